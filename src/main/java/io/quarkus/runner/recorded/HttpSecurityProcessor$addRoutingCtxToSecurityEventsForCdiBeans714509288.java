/*
 * Builds the supplier of extra security event properties and publishes it on the startup context.
 * deploy records the step name and runs deploy_0, which reads the HTTP build-time mapping from
 * SmallRyeConfig and gives it, with an empty runtime holder, to a new HttpSecurityRecorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.addRoutingCtxToSecurityEventsForCdiBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        // The holder is created with no value, so this recorder gets only the build-time mapping
        // and no runtime HTTP config.
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue();
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue) runtimeValue), ((VertxHttpBuildTimeConfig) buildTimeConfig));
        Object supplier = recorder.createAdditionalSecEventPropsSupplier();
        // Any reader of this supplier must use this exact key string.
        context.putValue("proxykey:HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288:1", supplier);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
