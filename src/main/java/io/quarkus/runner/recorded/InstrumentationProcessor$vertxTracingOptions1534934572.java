/*
 * Builds the Vert.x tracing options for OpenTelemetry and stores them on the startup context.
 * deploy_0 reads both the build-time and the runtime mappings under the quarkus.otel prefix from
 * SmallRyeConfig. It wraps the runtime mapping in a RuntimeValue and hands both to a new
 * InstrumentationRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.tracing.instrumentation.InstrumentationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class InstrumentationProcessor$vertxTracingOptions1534934572 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object buildConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig.class,
                "quarkus.otel");
        // The two mappings share the prefix but are distinct mapping classes, so each one is
        // requested separately.
        Object runtimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class,
                "quarkus.otel");
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue<>(runtimeConfig);
        // The constructor takes the build-time mapping directly and the runtime one only inside
        // its holder.
        InstrumentationRecorder recorder = new io.quarkus.opentelemetry.runtime.tracing.instrumentation.InstrumentationRecorder(
                ((io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig) buildConfig), ((io.quarkus.runtime.RuntimeValue<io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig>) runtimeValue));
        Object tracingOptions = recorder.getVertxTracingOptions();
        // Consumers must read the options back with this exact key.
        context.putValue("proxykey:InstrumentationProcessor$vertxTracingOptions1534934572:1", tracingOptions);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
