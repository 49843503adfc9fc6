package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the creation function of the default RDS client bean (key 3), which
 * builds the client from the RdsClientBuilder bean.
 */
public class AmazonClientExtensionsProcessor$createClientBuilders2079455990 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AmazonClientExtensionsProcessor.createClientBuilders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkiverse.amazon.common.runtime.AmazonClientCommonRecorder recorder = new io.quarkiverse.amazon.common.runtime.AmazonClientCommonRecorder();
        Object client = recorder.build(software.amazon.awssdk.services.rds.RdsClientBuilder.class, "<default>");
        context.putValue("proxykey:AmazonClientExtensionsProcessor$createClientBuilders2079455990:3", client);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
