package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that starts the Arc container from the beans that the ComponentsProviders list. It
 * must run after SyntheticBeansProcessor initStatic, which installs the synthetic bean map.
 */
public class ArcProcessor$initializeContainer647015011 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        Object container;
        try {
            container = recorder.initContainer((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), null, false, false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        context.putValue("proxykey:ArcProcessor$initializeContainer647015011:1", container);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
