package io.quarkus.runner;

/**
 * Looks up the configuration mappings of the running application's SmallRyeConfig.
 */
public final class ConfigMappings {

    private ConfigMappings() {
    }

    public static <M> M mapping(Class<M> type, String prefix) {
        return ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(type, prefix);
    }

}
