/*
 * Creates the HTTP authentication mechanism handler and stores it on the startup context. The
 * initializeHttpSecurity and setupAuthenticationMechanisms tasks later fetch it by this same key.
 * The recorder gets only the HTTP build-time mapping and an empty runtime holder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$createHttpAuthenticationHandler1734501983 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.createHttpAuthenticationHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue();
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue) runtimeValue), ((VertxHttpBuildTimeConfig) buildTimeConfig));
        // Both flags are passed as false.
        Object handler = recorder.authenticationMechanismHandler(false, false);
        // Both tasks that read this value cast it to RuntimeValue, so the recorder result must
        // remain a RuntimeValue.
        context.putValue("proxykey:HttpSecurityProcessor$createHttpAuthenticationHandler1734501983:1", handler);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
