/*
 * Creates the JSON log formatter for socket output and publishes it on the startup context.
 * deploy_0 reads the quarkus.log JSON mapping and the quarkus.application mapping from
 * SmallRyeConfig. It wraps each in a RuntimeValue and passes both to a new LoggingJsonRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingJsonProcessor$setUpSocketFormatter280384652 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpSocketFormatter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object jsonLogConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class, "quarkus.log");
        Object applicationConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.runtime.ApplicationConfig.class, "quarkus.application");
        // The recorder expects the log holder first and the application holder second, which the
        // casts below preserve.
        Object jsonLogConfigValue = new io.quarkus.runtime.RuntimeValue<>(jsonLogConfig);
        Object applicationConfigValue = new io.quarkus.runtime.RuntimeValue<>(applicationConfig);
        LoggingJsonRecorder recorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder(
                ((io.quarkus.runtime.RuntimeValue<io.quarkus.logging.json.runtime.JsonLogConfig>) jsonLogConfigValue), ((io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ApplicationConfig>) applicationConfigValue));
        Object formatter = recorder.initializeSocketJsonLogging();
        // The socket formatter is stored under this task's own key with suffix 1, which readers
        // must match exactly.
        context.putValue("proxykey:LoggingJsonProcessor$setUpSocketFormatter280384652:1", formatter);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
