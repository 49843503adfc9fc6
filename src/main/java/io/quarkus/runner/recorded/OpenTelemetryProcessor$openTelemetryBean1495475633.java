/*
 * Creates an OpenTelemetryRecorder on the runtime OTel config under quarkus.otel and stores the
 * function that opentelemetryBean returns under key 1. It reads no other task's values.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the creation function of the OpenTelemetry bean.
 */
public class OpenTelemetryProcessor$openTelemetryBean1495475633 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.openTelemetryBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder recorder = new io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder(
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runner.ConfigMappings.mapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class, "quarkus.otel")));
        // The key string carries this class name, so any reader must use the same name and index
        // 1.
        context.putValue("proxykey:OpenTelemetryProcessor$openTelemetryBean1495475633:1", recorder.opentelemetryBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
