package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SingletonBean;
import jakarta.enterprise.context.spi.CreationalContext;

/**
 * The bean of the HTTP authenticator, which the authentication handler looks up per request. It
 * runs the HttpAuthenticationMechanism beans against the IdentityProvider beans.
 */
public class HttpAuthenticator_Bean extends SingletonBean<HttpAuthenticator> {

    public HttpAuthenticator_Bean() {
        super(HttpAuthenticator.class, Object.class);
    }

    @Override
    public HttpAuthenticator create(CreationalContext<HttpAuthenticator> creationalContext) {
        jakarta.enterprise.inject.spi.BeanManager beanManager = Arc.container().beanManager();
        return new HttpAuthenticator(Arc.container().instance(io.quarkus.security.identity.IdentityProviderManager.class).get(),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthenticationFailureEvent.class),
                beanManager.getEvent().select(io.quarkus.security.spi.runtime.AuthenticationSuccessEvent.class),
                beanManager, mapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http"),
                (jakarta.enterprise.inject.Instance) Arc.container().select(io.quarkus.security.identity.IdentityProvider.class), false);
    }

}
