/*
 * Builds a MicrometerRecorder from the metrics config and the three binder configs, asks it for
 * the HTTP metrics configuration and stores the result under key 1 of the shared context. It reads
 * only config, never another task's values, so its one ordering need is to run before
 * SyntheticBeansProcessor initRuntime.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the micrometer HTTP binder configuration, with server metrics on and
 * client metrics off. SyntheticBeansProcessor initRuntime makes it a bean.
 */
public class HttpBinderProcessor$enableHttpBinders55378937 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        // MicrometerConfig is passed as it is, while the server, client and Vert.x binder configs
        // are each wrapped in RuntimeValue. Each lookup uses the prefix written beside it.
        io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder(
                ConfigMappings.mapping(io.quarkus.micrometer.runtime.config.MicrometerConfig.class, "quarkus.micrometer"),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig.class, "quarkus.micrometer.binder.http-server")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig.class, "quarkus.micrometer.binder.http-client")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.micrometer.runtime.config.runtime.VertxConfig.class, "quarkus.micrometer.binder.vertx")));
        context.putValue("proxykey:HttpBinderProcessor$enableHttpBinders55378937:1", recorder.configureHttpMetrics(true, false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
