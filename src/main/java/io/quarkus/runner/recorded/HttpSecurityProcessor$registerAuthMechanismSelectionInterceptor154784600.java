/*
 * Produces the creator for the interceptor that selects an authentication mechanism and publishes
 * it on the startup context. It then has the recorder switch mechanism selection to annotations.
 * Only the HTTP build-time mapping and an empty runtime holder go to the recorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$registerAuthMechanismSelectionInterceptor154784600 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.registerAuthMechanismSelectionInterceptor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue();
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue) runtimeValue), ((VertxHttpBuildTimeConfig) buildTimeConfig));
        Object interceptorCreator = recorder.authMechanismSelectionInterceptorCreator();
        // The creator is put on the context before selectAuthMechanismViaAnnotation is called, so
        // it is published even if that later call throws.
        context.putValue("proxykey:HttpSecurityProcessor$registerAuthMechanismSelectionInterceptor154784600:1", interceptorCreator);
        recorder.selectAuthMechanismViaAnnotation();

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
