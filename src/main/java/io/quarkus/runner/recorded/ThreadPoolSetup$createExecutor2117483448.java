package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that creates the main worker executor. VertxCoreProcessor build reads it both as a
 * ScheduledExecutorService and as an ExecutorService.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runner.ConfigMappings.mapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool")));
        // A null thread factory and context handler give the recorder's own defaults.
        Object executor = recorder.setupRunTime((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                io.quarkus.runtime.LaunchMode.NORMAL, null, null);
        context.putValue("proxykey:ThreadPoolSetup$createExecutor2117483448:1", executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
