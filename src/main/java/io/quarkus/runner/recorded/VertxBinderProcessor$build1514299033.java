package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the micrometer Vert.x binder, a Consumer of VertxOptions that
 * VertxCoreProcessor build hands to configureVertx.
 */
public class VertxBinderProcessor$build1514299033 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder recorder = new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder();
        Object options = recorder.setVertxMetricsOptions();
        context.putValue("proxykey:VertxBinderProcessor$build1514299033:1", options);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
