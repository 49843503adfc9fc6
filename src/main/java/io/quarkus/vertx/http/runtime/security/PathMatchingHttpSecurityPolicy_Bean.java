package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.setup.SingletonBean;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import jakarta.enterprise.context.spi.CreationalContext;

/**
 * The bean of the path-matching HTTP security policy, which applies the
 * quarkus.http.auth.permission settings. It sits in this package because the policy's constructor
 * is package-private.
 */
public class PathMatchingHttpSecurityPolicy_Bean extends SingletonBean<PathMatchingHttpSecurityPolicy> {

    public PathMatchingHttpSecurityPolicy_Bean() {
        super(PathMatchingHttpSecurityPolicy.class, AbstractPathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class, Object.class);
    }

    @Override
    public PathMatchingHttpSecurityPolicy create(CreationalContext<PathMatchingHttpSecurityPolicy> creationalContext) {
        return new PathMatchingHttpSecurityPolicy(mapping(VertxHttpConfig.class, "quarkus.http"),
                mapping(VertxHttpBuildTimeConfig.class, "quarkus.http"),
                io.quarkus.arc.Arc.container().select(HttpSecurityPolicy.class));
    }

}
