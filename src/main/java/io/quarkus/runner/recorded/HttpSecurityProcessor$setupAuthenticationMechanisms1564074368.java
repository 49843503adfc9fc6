/*
 * Turns the handler made by the createHttpAuthenticationHandler task into the authenticator
 * handler. It also creates the permission check handler and publishes each result on the startup
 * context. The recorder receives the HTTP build-time mapping and an empty runtime holder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1564074368 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue();
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue) runtimeValue), ((VertxHttpBuildTimeConfig) buildTimeConfig));
        // The source handler is read by its proxy key and cast to RuntimeValue, so
        // createHttpAuthenticationHandler must have stored it before this task runs.
        Object authenticatorHandler = recorder.getHttpAuthenticatorHandler(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey:HttpSecurityProcessor$createHttpAuthenticationHandler1734501983:1")));
        context.putValue("proxykey:HttpSecurityProcessor$setupAuthenticationMechanisms1564074368:1", authenticatorHandler);
        Object permissionCheckHandler = recorder.permissionCheckHandler();
        // Both results share one key prefix. Suffix 1 marks the authenticator handler and suffix 2
        // the permission check handler, and readers must not mix them up.
        context.putValue("proxykey:HttpSecurityProcessor$setupAuthenticationMechanisms1564074368:2", permissionCheckHandler);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
