/*
 * Creates an OTelExporterRecorder on the general OTel and OTLP exporter runtime configs, hands it
 * the Vert.x supplier that VertxCoreProcessor build stored, and stores the exporter function under
 * key 1. doStart deploys this task after the Vert.x task for that reason.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the creation function of the OTLP span exporter on the Vert.x instance.
 */
public class OtlpExporterProcessor$createSpanProcessor1745252248 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OtlpExporterProcessor.createSpanProcessor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder recorder = new io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder(
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class, "quarkus.otel")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig.class, "quarkus.otel.exporter.otlp")));
        // The cast checks only that the value is a Supplier, not that it yields a Vert.x instance.
        // The key is present because VertxCoreProcessor build runs earlier in doStart.
        Object exporter = recorder.spanExporterForOtlp((java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"));
        context.putValue("proxykey:OtlpExporterProcessor$createSpanProcessor1745252248:1", exporter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
