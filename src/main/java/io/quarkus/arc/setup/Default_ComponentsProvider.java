package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.micrometer.runtime.export.exemplars.OpenTelemetryContextUnwrapper;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.enterprise.context.spi.CreationalContext;
import org.apache.polaris.service.auth.BearerTokenAuthentication;

/**
 * Lists the application's beans for the Arc container, which finds this class through
 * META-INF/services. The container refuses to start unless the built-in qualifiers are registered.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        java.util.List<InjectableBean<?>> beans = java.util.List.of(
                new io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean(),
                new io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean(),
                new io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean(),
                new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean(),
                new SyntheticBean<>("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                        io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class, Object.class),
                new SingletonBean<OpenTelemetryContextUnwrapper>(OpenTelemetryContextUnwrapper.class, Object.class) {
                    @Override
                    public OpenTelemetryContextUnwrapper create(CreationalContext<OpenTelemetryContextUnwrapper> creationalContext) {
                        return new io.quarkus.micrometer.runtime.export.exemplars.NoopOpenTelemetryExemplarContextUnwrapper();
                    }
                },
                new SingletonBean<IdentityProviderManager>(IdentityProviderManager.class, Object.class) {
                    @Override
                    public IdentityProviderManager create(CreationalContext<IdentityProviderManager> creationalContext) {
                        return new io.quarkus.security.runtime.IdentityProviderManagerCreator().ipm(
                                (jakarta.enterprise.inject.Instance) Arc.container().select(IdentityProvider.class),
                                Arc.container().select(io.quarkus.security.identity.SecurityIdentityAugmentor.class),
                                io.quarkus.security.spi.runtime.BlockingSecurityExecutor.createBlockingExecutor(io.quarkus.runtime.ExecutorRecorder::getCurrent));
                    }
                },
                new SingletonBean<BearerTokenAuthentication>(BearerTokenAuthentication.class,
                        io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism.class, IdentityProvider.class, Object.class) {
                    @Override
                    public BearerTokenAuthentication create(CreationalContext<BearerTokenAuthentication> creationalContext) {
                        return new BearerTokenAuthentication();
                    }
                },
                new SingletonBean<ObjectMapper>(ObjectMapper.class, Object.class) {
                    @Override
                    public ObjectMapper create(CreationalContext<ObjectMapper> creationalContext) {
                        // The Iceberg REST request and response classes take these settings and serializers.
                        ObjectMapper objectMapper = new ObjectMapper()
                                .setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.FIELD, com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY)
                                .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                                .setPropertyNamingStrategy(com.fasterxml.jackson.databind.PropertyNamingStrategies.KEBAB_CASE);
                        org.apache.iceberg.rest.RESTSerializers.registerAll(objectMapper);
                        return objectMapper;
                    }
                });
        java.util.Set<String> qualifiers = java.util.Set.of(
                jakarta.enterprise.inject.Any.class.getName(),
                jakarta.enterprise.inject.Default.class.getName(),
                jakarta.inject.Named.class.getName(),
                jakarta.enterprise.context.Initialized.class.getName(),
                jakarta.enterprise.context.BeforeDestroyed.class.getName(),
                jakarta.enterprise.context.Destroyed.class.getName(),
                jakarta.enterprise.inject.Intercepted.class.getName());
        return new Components(beans, java.util.List.of(), java.util.List.of(), java.util.Set.of(), java.util.Map.of(),
                java.util.List::of, java.util.Map.of(), qualifiers, java.util.Map.of());
    }

}
