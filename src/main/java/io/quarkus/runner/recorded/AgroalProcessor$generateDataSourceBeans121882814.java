/*
 * Reads the two datasource mappings, builds the recorder on them and stores its two results for
 * later tasks. It must run after ApplicationImpl's static init has installed the config that
 * ConfigMappings queries.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Startup task for the default datasource: key 1 is its check-active supplier and key 2 the
 * creation function of its AgroalDataSource bean.
 */
public class AgroalProcessor$generateDataSourceBeans121882814 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        // Both mappings are wrapped in RuntimeValue and share the quarkus.datasource prefix;
        // either lookup fails if the config lacks that mapping.
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder(
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource")),
                new io.quarkus.runtime.RuntimeValue<>(ConfigMappings.mapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource")));
        Object checkActive = recorder.agroalDataSourceCheckActiveSupplier("<default>");
        // Readers find this value by the exact key string, with the class name and index included,
        // so renaming the class changes the key.
        context.putValue("proxykey:AgroalProcessor$generateDataSourceBeans121882814:1", checkActive);
        Object dataSource = recorder.agroalDataSourceSupplier("<default>", java.util.Optional.empty(), java.util.Map.of());
        context.putValue("proxykey:AgroalProcessor$generateDataSourceBeans121882814:2", dataSource);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
