package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that builds the creation function of the OTLP span exporter on the Vert.x instance.
 */
public class OtlpExporterProcessor$createSpanProcessor1745252248 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OtlpExporterProcessor.createSpanProcessor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder recorder = new io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder(
                new io.quarkus.runtime.RuntimeValue<>(config.getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class, "quarkus.otel")),
                new io.quarkus.runtime.RuntimeValue<>(config.getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig.class, "quarkus.otel.exporter.otlp")));
        Object exporter = recorder.spanExporterForOtlp((java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"));
        context.putValue("proxykey:OtlpExporterProcessor$createSpanProcessor1745252248:1", exporter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
