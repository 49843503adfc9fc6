package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that tells blocking-operation control which threads are Vert.x I/O threads.
 * Requests fail until it has run.
 */
public class BlockingOperationControlBuildStep$blockingOP583264779 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        new io.quarkus.runtime.BlockingOperationRecorder().control(java.util.List.of(VertxHttpProcessor$openSocket311699016.vertxCoreRecorder().detector()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
