/*
 * Completes the main router once the REST deployment, the security handlers and the router exist.
 * deploy_0 builds its own HTTP recorder and reads the REST request and failure handlers stored by
 * setupDeployment. It registers the authentication and authorization handlers as filters, then
 * passes everything to finalizeRouter together with the Vert.x supplier and the router and Mutiny
 * wrapper from preinitializeRouter. setupDeployment, setupAuthenticationMechanisms,
 * VertxCoreProcessor build and preinitializeRouter must have stored their keys before this runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.vertx.http.runtime.security.SecurityHandlerPriorities;

/**
 * Startup task that completes the main router: the authentication handler and the
 * permission-check handler as filters ahead of the REST route, which takes every other request.
 */
public class VertxHttpProcessor$finalizeRouter1546893170 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        // A new recorder built from the same config mappings as in preinitializeRouter, not the
        // instance used there.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = VertxHttpProcessor$preinitializeRouter1141331088.newRecorder();
        io.vertx.core.Handler<io.vertx.ext.web.RoutingContext> restHandler = (io.vertx.core.Handler) context.getValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:1");
        io.vertx.core.Handler<io.vertx.ext.web.RoutingContext> restFailureHandler = (io.vertx.core.Handler) context.getValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:2");
        // A filter of a higher priority runs first: authentication, then the permission check.
        io.quarkus.vertx.http.runtime.filters.Filters filters = new io.quarkus.vertx.http.runtime.filters.Filters()
                .register((io.vertx.core.Handler) context.getValue("proxykey:HttpSecurityProcessor$setupAuthenticationMechanisms1564074368:1"), SecurityHandlerPriorities.AUTHENTICATION)
                .register((io.vertx.core.Handler) context.getValue("proxykey:HttpSecurityProcessor$setupAuthenticationMechanisms1564074368:2"), SecurityHandlerPriorities.AUTHORIZATION);
        // The lambda sets up the default route: the REST handler serves the request, and its
        // failure handler takes errors raised on that route. The registered filters are copied
        // into a new list. The executor passed is whatever ExecutorRecorder holds at this moment.
        recorder.finalizeRouter(route -> route.handler(restHandler).failureHandler(restFailureHandler),
                new java.util.ArrayList<>(filters.getFilters()), new java.util.ArrayList<>(),
                (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"), null,
                java.util.Optional.empty(), (RuntimeValue) context.getValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:1"),
                (RuntimeValue) context.getValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:2"), null, null, "/", "/q/",
                io.quarkus.runtime.LaunchMode.NORMAL, new java.util.function.BooleanSupplier[0], null, recorder.createGracefulShutdownHandler(),
                io.quarkus.runtime.ExecutorRecorder.getCurrent(),
                io.quarkus.runner.ConfigMappings.mapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log"),
                null, java.util.List.of(), java.util.List.of(), java.util.Optional.empty());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
