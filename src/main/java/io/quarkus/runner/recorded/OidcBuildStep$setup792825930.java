/*
 * Builds an OidcRecorder on the OIDC and security configs, passes it three suppliers read from the
 * shared context, and stores the resulting tenant config bean function under key 1 for later
 * tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task that builds the creation function of the OIDC TenantConfigBean on the Vert.x
 * instance, the TLS registry and the proxy registry, whichever of them were produced.
 */
public class OidcBuildStep$setup792825930 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder(
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.oidc.runtime.OidcConfig.class, "quarkus.oidc")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.security.runtime.SecurityConfig.class, "quarkus.security")));
        // The Vert.x supplier comes from VertxCoreProcessor build, which doStart deploys earlier.
        // The TLS and proxy suppliers are read by their keys from the same context. Each cast
        // checks only that the value is a Supplier, not what it yields, and a null value passes
        // the cast unchanged.
        Object tenantConfigBean = recorder.createTenantConfigBean(
                (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey:VertxCoreProcessor$build216427889:1"),
                (java.util.function.Supplier<io.quarkus.tls.TlsConfigurationRegistry>) context.getValue("proxykey:CertificatesProcessor$initializeCertificate829381569:1"),
                (java.util.function.Supplier<io.quarkus.proxy.ProxyConfigurationRegistry>) context.getValue("proxykey:ProxyRegistryProcessor$initializeProxyConfigurationRegistry235496636:1"));
        context.putValue("proxykey:OidcBuildStep$setup792825930:1", tenantConfigBean);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
