/*
 * Creates the main router on the Vert.x instance supplied by VertxCoreProcessor build and stores
 * it under this task's key 1. It then stores a Mutiny wrapper around that router under key 2.
 * newRecorder builds the HTTP recorder that this task, finalizeRouter and openSocket each create
 * for themselves. The Vert.x supplier must be in the context before this runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that creates the main router on the Vert.x instance (key 1) and its Mutiny
 * wrapper (key 2).
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = newRecorder();
        Object router = recorder.initializeRouter((java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"));
        // Stored before the wrapper is built; finalizeRouter later reads both keys.
        context.putValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:1", router);
        // The wrapper is made from the same RuntimeValue, so keys 1 and 2 refer to one underlying
        // router.
        Object mutinyRouter = recorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) router);
        context.putValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:2", mutinyRouter);
    }

    /**
     * The HTTP recorder with the build-time and runtime HTTP, management and shutdown mappings.
     */
    static io.quarkus.vertx.http.runtime.VertxHttpRecorder newRecorder() {
        // Each call returns a new recorder. Build-time mappings are passed directly, runtime ones
        // are wrapped in RuntimeValue, and the value registry comes from the current application,
        // so one must be current when this runs.
        return new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                ConfigMappings.mapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http"),
                ConfigMappings.mapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management"),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown")),
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runtime.Application.currentApplication().getValueRegistry()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
