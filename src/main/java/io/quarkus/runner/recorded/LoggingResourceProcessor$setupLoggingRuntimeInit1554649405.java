/*
 * Builds a LoggingSetupRecorder from the build-time log, runtime log and console configs. It
 * collects the five JSON formatter values that earlier tasks stored, passes them to
 * initializeLogging and stores the returned shutdown listener under key 1. Each formatter key must
 * hold a RuntimeValue when it is read, since the value is cast to that type.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that installs the log handlers with the formatters that the five LoggingJsonProcessor
 * tasks stored, so those tasks must run first.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(
                ConfigMappings.mapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log"),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.runtime.logging.LogRuntimeConfig.class, "quarkus.log")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.runtime.console.ConsoleRuntimeConfig.class, "quarkus.console")));
        // Reads the five formatter keys by their exact names, so this task must be deployed after
        // all five LoggingJsonProcessor tasks, as doStart does. Each value is cast to RuntimeValue
        // and wrapped in its own one-element list. The launch mode passed is NORMAL.
        Object shutdownListener = recorder.initializeLogging(io.quarkus.runtime.logging.DiscoveredLogComponents.ofEmpty(), java.util.Map.of(), false,
                null, java.util.List.of(), java.util.List.of(),
                java.util.List.of((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:LoggingJsonProcessor$setUpConsoleFormatter1902619606:1")),
                java.util.List.of((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:LoggingJsonProcessor$setUpFileFormatter422776940:1")),
                java.util.List.of((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:LoggingJsonProcessor$setUpSyslogFormatter94478860:1")),
                java.util.List.of((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:LoggingJsonProcessor$setUpSocketFormatter280384652:1")),
                java.util.List.of((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:LoggingJsonProcessor$setUpNamedFormatters1393314595:1")),
                new io.quarkus.runtime.RuntimeValue<>(java.util.Optional.empty()), io.quarkus.runtime.LaunchMode.NORMAL, true);
        // Stored for later tasks; nothing else in this task uses the listener.
        context.putValue("proxykey:LoggingResourceProcessor$setupLoggingRuntimeInit1554649405:1", shutdownListener);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
