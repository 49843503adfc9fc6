/*
 * Builds the Vert.x core at startup and publishes it for later tasks. Three config mappings are
 * each wrapped in a RuntimeValue and used to construct VertxCoreRecorder. The shared executor is
 * then wrapped for Mutiny, two customizer values from other tasks are collected, and
 * configureVertx runs in NORMAL launch mode with the context's ShutdownContext. The configureVertx
 * result and the main and boss suppliers are stored under this task's indexes 1 to 3, which the
 * runtime synthetic-bean task reads back as the Vertx entry and the two EventLoopGroup entries.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$build216427889 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        Object obj1;
        Object obj2;
        Object obj3;
        io.quarkus.runtime.RuntimeValue p1;
        io.quarkus.runtime.RuntimeValue p2;
        io.quarkus.runtime.RuntimeValue p3;
        io.quarkus.vertx.core.runtime.VertxCoreRecorder VertxCoreRecorder;
        Object val1;
        Object val2;
        Object val3;
        Object val4;
        Object val5;
        io.quarkus.runtime.LaunchMode launchMode;
        io.quarkus.runtime.ShutdownContext shutdown;
        java.util.concurrent.ExecutorService executor;
        // The cast expects the active MicroProfile config to be a SmallRyeConfig and throws
        // ClassCastException otherwise. Each mapping is looked up by its interface and prefix, so
        // obj1 holds the settings under quarkus.vertx.
        obj1 = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        obj2 = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        obj3 = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        p1 = new io.quarkus.runtime.RuntimeValue(obj1);
        p2 = new io.quarkus.runtime.RuntimeValue(obj2);
        p3 = new io.quarkus.runtime.RuntimeValue(obj3);
        VertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(p1, p2, p3);
        // This executor key is read twice, once cast to ScheduledExecutorService and once to
        // ExecutorService (executor). The stored object must implement both.
        val1 = context.getValue("proxykey:ThreadPoolSetup$createExecutor2117483448:1");
        VertxCoreRecorder.wrapMainExecutorForMutiny((java.util.concurrent.ScheduledExecutorService) val1);
        java.util.List customizers = new java.util.ArrayList<>(2);
        Object tracingOptions = context.getValue("proxykey:InstrumentationProcessor$vertxTracingOptions1534934572:1");
        // ArrayList accepts null, so a missing tracing or metrics value still takes a slot in the
        // two-element list.
        customizers.add(tracingOptions);
        Object metricsOptions = context.getValue("proxykey:VertxBinderProcessor$build1514299033:1");
        customizers.add(metricsOptions);
        // Both class-name lists are created empty and receive no entries before configureVertx is
        // called.
        java.util.List vertxServiceProviderClassNames = new java.util.ArrayList<>();
        java.util.List verticleFactoryClassNames = new java.util.ArrayList<>();
        // valueOf is called with a constant name here. A name that matched no LaunchMode constant
        // would throw IllegalArgumentException.
        launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        val2 = context.getValue("io.quarkus.runtime.ShutdownContext");
        shutdown = (io.quarkus.runtime.ShutdownContext) val2;
        executor = (java.util.concurrent.ExecutorService) context.getValue("proxykey:ThreadPoolSetup$createExecutor2117483448:1");
        val3 = VertxCoreRecorder.configureVertx(launchMode, shutdown, customizers, vertxServiceProviderClassNames, verticleFactoryClassNames, executor);
        // These values must be stored before the runtime synthetic-bean task reads index 1, and
        // the same applies to indexes 2 and 3 below.
        context.putValue("proxykey:VertxCoreProcessor$build216427889:1", val3);
        val4 = VertxCoreRecorder.mainSupplier();
        context.putValue("proxykey:VertxCoreProcessor$build216427889:2", val4);
        val5 = VertxCoreRecorder.bossSupplier();
        context.putValue("proxykey:VertxCoreProcessor$build216427889:3", val5);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
