package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SingletonBean;
import jakarta.enterprise.context.spi.CreationalContext;

/**
 * The bean of the HTTP authorizer, which the permission-check handler looks up per request. It
 * applies the HttpSecurityPolicy beans, the path-matching policy among them.
 */
public class HttpAuthorizer_Bean extends SingletonBean<HttpAuthorizer> {

    public HttpAuthorizer_Bean() {
        super(HttpAuthorizer.class, Object.class);
    }

    @Override
    public HttpAuthorizer create(CreationalContext<HttpAuthorizer> creationalContext) {
        jakarta.enterprise.inject.spi.BeanManager beanManager = Arc.container().beanManager();
        return new HttpAuthorizer(Arc.container().instance(io.quarkus.security.identity.IdentityProviderManager.class).get(),
                new io.quarkus.security.spi.runtime.AuthorizationController(), Arc.container().select(HttpSecurityPolicy.class),
                io.quarkus.security.spi.runtime.BlockingSecurityExecutor.createBlockingExecutor(io.quarkus.runtime.ExecutorRecorder::getCurrent),
                beanManager, beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthorizationFailureEvent.class),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthorizationSuccessEvent.class), false);
    }

}
