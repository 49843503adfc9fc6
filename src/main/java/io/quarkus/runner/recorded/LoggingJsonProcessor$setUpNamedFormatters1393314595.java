/*
 * Creates the named JSON log formatters and publishes the result on the startup context. deploy_0
 * reads the JSON log mapping under quarkus.log and the application mapping under
 * quarkus.application. It wraps each one in its own RuntimeValue and passes both to a new
 * LoggingJsonRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingJsonProcessor$setUpNamedFormatters1393314595 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpNamedFormatters");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object jsonLogConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class, "quarkus.log");
        Object applicationConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.runtime.ApplicationConfig.class, "quarkus.application");
        // Two separate holders are needed because the recorder constructor takes the log config
        // and the application config as distinct RuntimeValue arguments, in that order.
        Object jsonLogConfigValue = new io.quarkus.runtime.RuntimeValue<>(jsonLogConfig);
        Object applicationConfigValue = new io.quarkus.runtime.RuntimeValue<>(applicationConfig);
        LoggingJsonRecorder recorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder(
                ((io.quarkus.runtime.RuntimeValue<io.quarkus.logging.json.runtime.JsonLogConfig>) jsonLogConfigValue), ((io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ApplicationConfig>) applicationConfigValue));
        Object formatters = recorder.initializeNamedJsonLogging();
        // The whole recorder result is stored as one value under this task's key with suffix 1.
        context.putValue("proxykey:LoggingJsonProcessor$setUpNamedFormatters1393314595:1", formatters);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
