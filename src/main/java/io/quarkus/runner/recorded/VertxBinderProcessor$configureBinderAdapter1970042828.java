package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that gives the micrometer Vert.x binder its HTTP binder configuration bean. The
 * HTTP server fails to listen until it has run.
 */
public class VertxBinderProcessor$configureBinderAdapter1970042828 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.configureBinderAdapter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder().configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
