/*
 * Registers CurrentVertxRequest as a request-scoped bean. Every caller of get receives the same
 * proxy. Each proxy call asks the active request context for this bean's instance and forwards to
 * it; the context obtains that instance through create on first use within a request.
 */
package io.quarkus.vertx.http.runtime;

import jakarta.enterprise.context.spi.CreationalContext;

/**
 * The request-scoped bean of the current Vert.x request. get hands out one proxy whose methods
 * act on the instance that the active request context holds; create makes that instance.
 */
public class CurrentVertxRequest_Bean extends io.quarkus.arc.setup.SingletonBean<CurrentVertxRequest> {

    /**
     * One proxy for the bean's whole lifetime, so it can be kept anywhere while each request still
     * sees its own routing context.
     */
    private final CurrentVertxRequest proxy = new CurrentVertxRequest() {

        private CurrentVertxRequest current() {
            // Looked up on every call and never cached, so a call made during another request
            // reaches that request's instance.
            return io.quarkus.arc.Arc.container().requestContext().get(CurrentVertxRequest_Bean.this,
                    new io.quarkus.arc.impl.CreationalContextImpl<>(CurrentVertxRequest_Bean.this));
        }

        @Override
        public io.vertx.ext.web.RoutingContext getCurrent() {
            return current().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current) {
            return current().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current, Object otherHttpContextObject) {
            return current().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return current().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            current().setOtherHttpContextObject(otherHttpContextObject);
        }
    };

    public CurrentVertxRequest_Bean() {
        // The bean types are CurrentVertxRequest and Object.
        super(CurrentVertxRequest.class, Object.class);
    }

    @Override
    public Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.enterprise.context.RequestScoped.class;
    }

    @Override
    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
        // A blank holder per request; setCurrent fills in the routing context later.
        return new CurrentVertxRequest();
    }

    @Override
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
        return proxy;
    }

}
