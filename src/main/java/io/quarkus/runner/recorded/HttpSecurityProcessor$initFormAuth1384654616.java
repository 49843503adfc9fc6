/*
 * Registers the form-authentication POST handler on the router that the VertxHttpProcessor
 * preinitializeRouter task placed on the startup context. Unlike the build-time-only tasks, it
 * wraps the runtime HTTP config mapping in the RuntimeValue given to the recorder. It stores
 * nothing back on the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initFormAuth1384654616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object httpConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object runtimeValue =  new io.quarkus.runtime.RuntimeValue(httpConfig);
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue)runtimeValue), ((VertxHttpBuildTimeConfig)buildTimeConfig));
        // The router value is cast to RuntimeValue. The preinitializeRouter task must therefore
        // have stored it before this task runs. This recorder call returns no result to keep.
        recorder.formAuthPostHandler(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:1")));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
