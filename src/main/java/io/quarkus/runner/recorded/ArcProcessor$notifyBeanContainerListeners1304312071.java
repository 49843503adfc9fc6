package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that wraps the Arc container in the BeanContainer that the security and REST tasks
 * read. There are no listeners to notify.
 */
public class ArcProcessor$notifyBeanContainerListeners1304312071 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        Object container = context.getValue("proxykey:ArcProcessor$initializeContainer647015011:1");
        Object beanContainer;
        try {
            beanContainer = recorder.initBeanContainer((io.quarkus.arc.ArcContainer) container, java.util.List.of());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        context.putValue("proxykey:ArcProcessor$notifyBeanContainerListeners1304312071:1", beanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
