package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.InjectableBean;
import jakarta.enterprise.context.spi.CreationalContext;

/**
 * The singleton bean of the path-matching HTTP security policy, built from the HTTP mappings. It
 * sits in this package because the policy's constructor is package-private.
 */
public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean<PathMatchingHttpSecurityPolicy> {

    private volatile PathMatchingHttpSecurityPolicy instance;

    @Override
    public String getIdentifier() {
        return "PathMatchingHttpSecurityPolicy_Bean";
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return java.util.Set.of(PathMatchingHttpSecurityPolicy.class, AbstractPathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return PathMatchingHttpSecurityPolicy.class;
    }

    @Override
    public Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public PathMatchingHttpSecurityPolicy create(CreationalContext<PathMatchingHttpSecurityPolicy> creationalContext) {
        io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        return new PathMatchingHttpSecurityPolicy(config.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http"),
                config.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http"),
                io.quarkus.arc.Arc.container().select(HttpSecurityPolicy.class));
    }

    @Override
    public PathMatchingHttpSecurityPolicy get(CreationalContext<PathMatchingHttpSecurityPolicy> creationalContext) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(creationalContext);
                }
            }
        }
        return instance;
    }

}
