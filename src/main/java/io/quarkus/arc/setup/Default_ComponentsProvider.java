package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;

/**
 * Lists the application's beans for the Arc container, which finds this class through
 * META-INF/services. The container refuses to start unless the built-in qualifiers are registered.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        java.util.List<InjectableBean<?>> beans = java.util.List.of(
                new io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean());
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
