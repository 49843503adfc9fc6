/*
 * Prepares the HTTP security configuration, then initializes the authenticator handler. deploy_0
 * builds a recorder from the runtime and build-time HTTP config and asks it for the security
 * configuration, passing the shutdown context. It publishes that result and then joins two values:
 * the handler made by createHttpAuthenticationHandler and the bean container from ArcProcessor.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initializeHttpSecurity1654790034 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initializeHttpSecurity");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        Object config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        Object httpConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        Object buildTimeConfig = ((io.smallrye.config.SmallRyeConfig) config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
        HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(((io.quarkus.runtime.RuntimeValue) runtimeValue), ((VertxHttpBuildTimeConfig) buildTimeConfig));
        // The shutdown context is read under its class-name key, not under a proxy key.
        Object securityConfiguration = recorder.prepareHttpSecurityConfiguration(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        context.putValue("proxykey:HttpSecurityProcessor$initializeHttpSecurity1654790034:1", securityConfiguration);
        // Both values must already be on the context. The createHttpAuthenticationHandler task and
        // the ArcProcessor notifyBeanContainerListeners task therefore have to run first. The
        // casts below will throw ClassCastException if either key holds another type.
        Object authenticationHandler = context.getValue("proxykey:HttpSecurityProcessor$createHttpAuthenticationHandler1734501983:1");
        Object beanContainer = context.getValue("proxykey:ArcProcessor$notifyBeanContainerListeners1304312071:1");
        recorder.initializeHttpAuthenticatorHandler(((io.quarkus.runtime.RuntimeValue) authenticationHandler), ((io.quarkus.arc.runtime.BeanContainer) beanContainer));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
