/*
 * Boots the service in two phases that share one StartupContext. The static initializer builds a
 * SmallRyeConfig with every mapping the tasks read, installs it as the application's config,
 * creates the context and deploys the static-init tasks. doStart then deploys the runtime tasks,
 * each reading values that earlier tasks stored in the context under proxykey names, and doStop
 * closes that context. Nothing here sorts the tasks, so the list order itself must keep each
 * producer ahead of its readers.
 */
package io.quarkus.runner;

import io.quarkus.runner.recorded.*;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application that Quarkus.run loads by name. Static init builds the configuration with the
 * mappings that the tasks read and runs the static-init tasks; doStart runs each runtime task
 * after the producers of the keys it reads.
 */
public class ApplicationImpl extends io.quarkus.runtime.Application {

    /**
     * Shared by static init, doStart and doStop. Every task deploys into it, so a value stored by
     * one task is visible to the tasks deployed after it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Marks the start of static init for the startup-time report printed at the end of
        // doStart.
        io.quarkus.bootstrap.runner.Timing.staticInitStarted(false);
        // Each withMapping registers an interface that ConfigMappings.mapping later looks up by
        // type and prefix. A task asking for a type not registered here would not find its mapping
        // in this config.
        io.smallrye.config.SmallRyeConfig config = io.quarkus.runtime.configuration.ConfigUtils.configBuilder()
                .withMapping(io.quarkus.runtime.ApplicationConfig.class)
                .withMapping(io.quarkus.runtime.ThreadPoolConfig.class)
                .withMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class)
                .withMapping(io.quarkus.runtime.LocalesBuildTimeConfig.class)
                .withMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class)
                .withMapping(io.quarkus.runtime.logging.LogRuntimeConfig.class)
                .withMapping(io.quarkus.runtime.console.ConsoleRuntimeConfig.class)
                .withMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class)
                .withMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class)
                .withMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class)
                .withMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class)
                .withMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class)
                .withMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class)
                .withMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class)
                .withMapping(io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig.class)
                .withMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class)
                .withMapping(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig.class)
                .withMapping(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class)
                .withMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class)
                .withMapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class)
                .withMapping(io.quarkus.mongodb.runtime.MongoConfig.class)
                .withMapping(io.quarkus.micrometer.runtime.config.MicrometerConfig.class)
                .withMapping(io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig.class)
                .withMapping(io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig.class)
                .withMapping(io.quarkus.micrometer.runtime.config.runtime.VertxConfig.class)
                .withMapping(io.quarkus.oidc.runtime.OidcConfig.class)
                .withMapping(io.quarkus.security.runtime.SecurityConfig.class)
                .build();
        // Installs this config as the one ConfigProvider.getConfig returns, which
        // ConfigMappings.mapping casts and queries. It must happen before any task runs.
        io.quarkus.runtime.configuration.QuarkusConfigFactory.setConfig(config);
        // Assigned before run below, because run deploys every task into this field.
        STARTUP_CONTEXT = new StartupContext();
        // The validator task stores keys 1 and 2, and SyntheticBeansProcessor initStatic then
        // reads them, so these two must stay in this order.
        run(new HibernateValidatorProcessor$build523769098(),
                new SyntheticBeansProcessor$initStatic1190120725());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Puts the arguments on the shared context before any runtime task runs.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // The five formatter tasks come before the logging setup that reads their keys.
        // initializeContainer comes before notifyBeanContainerListeners, which reads its key 1.
        // VertxCoreProcessor build comes before the OIDC and OTLP tasks that read its Vert.x
        // supplier. The HTTP binder task comes before initRuntime, which turns its configuration
        // into a bean. The container can start before initRuntime only because the synthetic beans
        // look up their functions lazily.
        run(new ThreadPoolSetup$createExecutor2117483448(),
                new LoggingJsonProcessor$setUpConsoleFormatter1902619606(),
                new LoggingJsonProcessor$setUpFileFormatter422776940(),
                new LoggingJsonProcessor$setUpSyslogFormatter94478860(),
                new LoggingJsonProcessor$setUpSocketFormatter280384652(),
                new LoggingJsonProcessor$setUpNamedFormatters1393314595(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new ArcProcessor$initializeContainer647015011(),
                new ArcProcessor$notifyBeanContainerListeners1304312071(),
                new InstrumentationProcessor$vertxTracingOptions1534934572(),
                new VertxBinderProcessor$build1514299033(),
                new VertxCoreProcessor$build216427889(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new HttpBinderProcessor$enableHttpBinders55378937(),
                new AgroalProcessor$generateDataSourceBeans121882814(),
                new MongoClientProcessor$generateClientBeans859647542(),
                new OpenTelemetryProcessor$openTelemetryBean1495475633(),
                new OtlpExporterProcessor$createSpanProcessor1745252248(),
                new OidcBuildStep$setup792825930(),
                new AmazonClientExtensionsProcessor$createClientBuilders2079455990(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new HttpSecurityProcessor$createHttpAuthenticationHandler1734501983(),
                new HttpSecurityProcessor$initializeHttpSecurity1654790034(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1564074368(),
                new HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288(),
                new HttpSecurityProcessor$registerAuthMechanismSelectionInterceptor154784600(),
                new HttpSecurityProcessor$initFormAuth1384654616(),
                new TracerProcessor$setupSampler1521736110(),
                new ResteasyReactiveProcessor$setupEndpoints239807676(),
                new VertxBinderProcessor$configureBinderAdapter1970042828(),
                new BlockingOperationControlBuildStep$blockingOP583264779(),
                new ResteasyReactiveProcessor$setupDeployment2105476233(),
                new VertxHttpProcessor$finalizeRouter1546893170(),
                new VertxHttpProcessor$openSocket311699016());
        // Prints the startup time with getName() and the active profiles, after every runtime task
        // has deployed.
        io.quarkus.bootstrap.runner.Timing.printStartupTime(getName(), null, "3.40.2", "",
                io.quarkus.runtime.configuration.ConfigUtils.getProfiles(), false, false);
    }

    /**
     * Deploys the tasks one at a time in array order. An exception from any task propagates, and
     * the tasks after it are not deployed.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        // Closes the context that every static and runtime task deployed into.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name also appears in the startup-time report printed by doStart.
        return "catalog-service";
    }

}
