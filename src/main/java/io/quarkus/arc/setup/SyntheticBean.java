package io.quarkus.arc.setup;

import jakarta.enterprise.context.spi.CreationalContext;

/**
 * A synthetic bean: its instance comes from the creation function that the SyntheticBeansProcessor
 * tasks registered under the bean's identifier.
 */
public class SyntheticBean<T> extends SingletonBean<T> {

    private final String identifier;

    public SyntheticBean(String identifier, java.lang.reflect.Type... types) {
        super(types);
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // The functions that createFunction made ignore the synthetic creational context.
        return (T) io.quarkus.arc.runtime.ArcRecorder.syntheticBeanProviders.get(identifier).apply(null);
    }

}
