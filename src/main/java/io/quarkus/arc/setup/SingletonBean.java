package io.quarkus.arc.setup;

/**
 * A hand-written singleton bean: its types, the first of them its bean class, and create, which
 * makes the one instance that get hands out. The bean's identifier is its bean class's name.
 */
public abstract class SingletonBean<T> implements io.quarkus.arc.InjectableBean<T> {

    private final Class<?> beanClass;
    private final java.util.Set<java.lang.reflect.Type> types;
    private volatile T instance;

    protected SingletonBean(java.lang.reflect.Type... types) {
        this.beanClass = (Class<?>) types[0];
        this.types = java.util.Set.of(types);
    }

    @Override
    public String getIdentifier() {
        return beanClass.getName();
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
    public T get(jakarta.enterprise.context.spi.CreationalContext<T> creationalContext) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(creationalContext);
                }
            }
        }
        return instance;
    }

    /** The bean of these types whose one instance the creator makes. */
    public static <T> SingletonBean<T> of(java.util.function.Supplier<T> creator, java.lang.reflect.Type... types) {
        return new SingletonBean<>(types) {
            @Override
            public T create(jakarta.enterprise.context.spi.CreationalContext<T> creationalContext) {
                return creator.get();
            }
        };
    }

}
