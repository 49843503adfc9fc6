/*
 * Creates the JSON log formatter for syslog output and publishes it on the startup context.
 * deploy_0 reads the JSON log mapping under quarkus.log and the application mapping under
 * quarkus.application. It wraps each in its own RuntimeValue and passes both to a new
 * LoggingJsonRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.logging.json.runtime.LoggingJsonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingJsonProcessor$setUpSyslogFormatter94478860 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpSyslogFormatter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object jsonLogConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class, "quarkus.log");
        Object applicationConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.runtime.ApplicationConfig.class, "quarkus.application");
        // Separate holders match the recorder constructor, which takes the log config first and
        // the application config second.
        Object jsonLogConfigValue = new io.quarkus.runtime.RuntimeValue<>(jsonLogConfig);
        Object applicationConfigValue = new io.quarkus.runtime.RuntimeValue<>(applicationConfig);
        LoggingJsonRecorder recorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder(
                ((io.quarkus.runtime.RuntimeValue<io.quarkus.logging.json.runtime.JsonLogConfig>) jsonLogConfigValue), ((io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ApplicationConfig>) applicationConfigValue));
        Object formatter = recorder.initializeSyslogJsonLogging();
        context.putValue("proxykey:LoggingJsonProcessor$setUpSyslogFormatter94478860:1", formatter);

    }

    public Object[] $quarkus$createArray() {
        // Returns a new zero-length array on each call; deploy passes it to deploy_0 as
        // methodArgs.
        return new Object[0];
    }

}
