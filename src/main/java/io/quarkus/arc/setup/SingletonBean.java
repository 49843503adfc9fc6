package io.quarkus.arc.setup;

import io.quarkus.arc.InjectableBean;
import jakarta.enterprise.context.spi.CreationalContext;

/**
 * A hand-written singleton bean: its types, the first of them its bean class, and create, which
 * makes the one instance that get hands out. The bean's identifier is its class name.
 */
public abstract class SingletonBean<T> implements InjectableBean<T> {

    private final Class<?> beanClass;
    private final java.util.Set<java.lang.reflect.Type> types;
    private volatile T instance;

    protected SingletonBean(java.lang.reflect.Type... types) {
        this.beanClass = (Class<?>) types[0];
        this.types = java.util.Set.of(types);
    }

    @Override
    public String getIdentifier() {
        return getClass().getName();
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(creationalContext);
                }
            }
        }
        return instance;
    }

    /**
     * The configuration mapping of the given type, under its prefix.
     */
    protected static <M> M mapping(Class<M> type, String prefix) {
        return ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(type, prefix);
    }

}
