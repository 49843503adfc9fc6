/*
 * Starts the HTTP server with the Vert.x supplier stored by VertxCoreProcessor build and the
 * ShutdownContext from the startup context. The server is sized by the event-loop thread count
 * that vertxCoreRecorder computes. An IOException from startServer leaves deploy_0 as an
 * UncheckedIOException.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that starts the HTTP server on quarkus.http.host and quarkus.http.port. The
 * server is closed when the application stops.
 */
public class VertxHttpProcessor$openSocket311699016 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        try {
            VertxHttpProcessor$preinitializeRouter1141331088.newRecorder().startServer(
                    (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"),
                    (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    io.quarkus.runtime.LaunchMode.NORMAL, false, true, vertxCoreRecorder().calculateEventLoopThreads(),
                    java.util.List.of(), false, false);
        } catch (java.io.IOException e) {
            // deploy declares no checked exceptions, so the IOException is wrapped with its cause
            // kept, and startup fails with it.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The Vert.x core recorder with the Vert.x, thread-pool and shutdown mappings.
     */
    static io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder() {
        // Built afresh on each call from the quarkus.vertx, quarkus.thread-pool and
        // quarkus.shutdown mappings; openSocket uses it only to calculate event-loop threads.
        return new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
