/*
 * Supplies three singleton beans for HTTP security. Each bean is built by a static factory method
 * that beans() hands to SingletonBean.of, together with the types the bean is exposed as. The
 * factories read the quarkus.http mappings and look up collaborators in the ArC container, so the
 * container must be running when a factory is called.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SingletonBean;
import io.quarkus.runner.ConfigMappings;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import jakarta.enterprise.inject.spi.BeanManager;

/**
 * The beans of HTTP security: the path-matching policy, which applies the
 * quarkus.http.auth.permission settings, and the authenticator and authorizer that the
 * authentication and permission-check handlers look up per request. They sit in this package
 * because their constructors are package-private.
 */
public final class HttpSecurityBeans {

    /**
     * Only static members; the class is never instantiated.
     */
    private HttpSecurityBeans() {
    }

    public static java.util.List<SingletonBean<?>> beans() {
        // The path policy is exposed as PathMatchingHttpSecurityPolicy,
        // AbstractPathMatchingHttpSecurityPolicy, HttpSecurityPolicy and Object, so a lookup by
        // any of those types can match it. The authenticator and the authorizer are each exposed
        // under their own type and Object.
        return java.util.List.of(SingletonBean.of(HttpSecurityBeans::pathMatchingPolicy, PathMatchingHttpSecurityPolicy.class,
                AbstractPathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class, Object.class),
                SingletonBean.of(HttpSecurityBeans::authenticator, HttpAuthenticator.class, Object.class),
                SingletonBean.of(HttpSecurityBeans::authorizer, HttpAuthorizer.class, Object.class));
    }

    static PathMatchingHttpSecurityPolicy pathMatchingPolicy() {
        // Receives both the runtime and the build-time quarkus.http mappings, plus an Instance of
        // the HttpSecurityPolicy beans.
        return new PathMatchingHttpSecurityPolicy(ConfigMappings.mapping(VertxHttpConfig.class, "quarkus.http"),
                ConfigMappings.mapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http"),
                Arc.container().select(HttpSecurityPolicy.class));
    }

    static HttpAuthenticator authenticator() {
        BeanManager beanManager = Arc.container().beanManager();
        // IdentityProviderManager is resolved at once with get(). Failure and success events are
        // selected by their event types, and the identity providers are passed as a raw Instance.
        return new HttpAuthenticator(Arc.container().instance(io.quarkus.security.identity.IdentityProviderManager.class).get(),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthenticationFailureEvent.class),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthenticationSuccessEvent.class),
                beanManager, ConfigMappings.mapping(VertxHttpConfig.class, "quarkus.http"),
                (jakarta.enterprise.inject.Instance) Arc.container().select(io.quarkus.security.identity.IdentityProvider.class), false);
    }

    static HttpAuthorizer authorizer() {
        BeanManager beanManager = Arc.container().beanManager();
        // ExecutorRecorder::getCurrent is passed as a method reference, so the executor is read
        // when the blocking executor calls that supplier, not when the authorizer is built.
        return new HttpAuthorizer(Arc.container().instance(io.quarkus.security.identity.IdentityProviderManager.class).get(),
                new io.quarkus.security.spi.runtime.AuthorizationController(), Arc.container().select(HttpSecurityPolicy.class),
                io.quarkus.security.spi.runtime.BlockingSecurityExecutor.createBlockingExecutor(io.quarkus.runtime.ExecutorRecorder::getCurrent),
                beanManager, beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthorizationFailureEvent.class),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthorizationSuccessEvent.class), false);
    }

}
