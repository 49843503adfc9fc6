/*
 * Supplies the container's bean list: the HTTP security beans plus hand-built singletons for
 * request access, HTTP metrics settings, exemplar unwrapping, identity management, bearer-token
 * authentication and the JSON mapper, together with the standard qualifier names. Each singleton
 * is a SingletonBean whose supplier runs only on the first get. Lookups such as the synthetic-bean
 * map or Arc.container() therefore happen once the container exists, not when the list is built.
 */
package io.quarkus.arc.setup;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.micrometer.runtime.export.exemplars.OpenTelemetryContextUnwrapper;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import org.apache.polaris.service.auth.BearerTokenAuthentication;

/**
 * Lists the application's beans for the Arc container, which finds this class through
 * META-INF/services. The container refuses to start unless the built-in qualifiers are registered.
 */
public class Default_ComponentsProvider implements io.quarkus.arc.ComponentsProvider {

    /**
     * Each call builds new bean objects, so the singleton instances are cached per returned
     * Components and not across calls.
     */
    @Override
    public Components getComponents(io.quarkus.arc.CurrentContextFactory currentContextFactory) {
        // Copies the security beans into an ArrayList so that addAll below can append to it,
        // whatever kind of list beans() returns.
        java.util.List<io.quarkus.arc.InjectableBean<?>> beans = new java.util.ArrayList<>(io.quarkus.vertx.http.runtime.security.HttpSecurityBeans.beans());
        // The first type given to SingletonBean.of becomes the bean class and identifier, so it
        // must be a Class. The synthetic-bean lambda matters because initializeContainer runs
        // before SyntheticBeansProcessor initRuntime in doStart, and the map lookup waits until
        // the bean is first requested. BearerTokenAuthentication also lists IdentityProvider among
        // its types, so the identity manager's select(IdentityProvider.class) can return it.
        java.util.Collections.addAll(beans, new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean(),
                // A synthetic bean, made by the function that initRuntime registered under its id.
                SingletonBean.of(() -> io.quarkus.arc.runtime.ArcRecorder.syntheticBeanProviders
                        .get("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732").apply(null),
                        io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class, Object.class),
                SingletonBean.of(io.quarkus.micrometer.runtime.export.exemplars.NoopOpenTelemetryExemplarContextUnwrapper::new,
                        OpenTelemetryContextUnwrapper.class, Object.class),
                SingletonBean.of(() -> new io.quarkus.security.runtime.IdentityProviderManagerCreator().ipm(
                        (jakarta.enterprise.inject.Instance) Arc.container().select(IdentityProvider.class),
                        Arc.container().select(io.quarkus.security.identity.SecurityIdentityAugmentor.class),
                        io.quarkus.security.spi.runtime.BlockingSecurityExecutor.createBlockingExecutor(io.quarkus.runtime.ExecutorRecorder::getCurrent)),
                        IdentityProviderManager.class, Object.class),
                SingletonBean.of(BearerTokenAuthentication::new, BearerTokenAuthentication.class,
                        io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism.class, IdentityProvider.class, Object.class),
                SingletonBean.of(Default_ComponentsProvider::objectMapper, ObjectMapper.class, Object.class));
        // Set.of rejects duplicate elements, so each qualifier name may appear only once here.
        java.util.Set<String> qualifiers = java.util.Set.of(
                jakarta.enterprise.inject.Any.class.getName(),
                jakarta.enterprise.inject.Default.class.getName(),
                jakarta.inject.Named.class.getName(),
                jakarta.enterprise.context.Initialized.class.getName(),
                jakarta.enterprise.context.BeforeDestroyed.class.getName(),
                jakarta.enterprise.context.Destroyed.class.getName(),
                jakarta.enterprise.inject.Intercepted.class.getName());
        // Only the bean list and the qualifier names carry content; every other collection passed
        // is empty.
        return new Components(beans, java.util.List.of(), java.util.List.of(), java.util.Set.of(), java.util.Map.of(),
                java.util.List::of, java.util.Map.of(), qualifiers, java.util.Map.of());
    }

    /** The JSON mapper, with the settings and serializers of the Iceberg REST classes. */
    static ObjectMapper objectMapper() {
        // Field visibility ANY lets Jackson read and write private fields directly. Unknown JSON
        // properties are skipped instead of failing. Java names map to kebab-case, so a field
        // metadataLocation is read and written as metadata-location.
        ObjectMapper objectMapper = new ObjectMapper()
                .setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.FIELD, com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY)
                .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .setPropertyNamingStrategy(com.fasterxml.jackson.databind.PropertyNamingStrategies.KEBAB_CASE);
        // The Iceberg REST serializers are added to this same mapper in place, after the settings
        // above, and that instance is returned.
        org.apache.iceberg.rest.RESTSerializers.registerAll(objectMapper);
        return objectMapper;
    }

}
