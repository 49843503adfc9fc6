package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import io.quarkus.runtime.StartupContext;

/**
 * Static-init task that builds the creation functions of the HibernateValidatorFactory bean
 * (key 1) and the Validator bean (key 2). SyntheticBeansProcessor initStatic stores both as read.
 */
public class HibernateValidatorProcessor$build523769098 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder recorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
        // Nothing to validate: no constrained class, value extractor or XML file.
        Object factory = recorder.hibernateValidatorFactory(java.util.Set.of(), java.util.Set.of(), java.util.Set.of(), false,
                java.util.Optional.empty(),
                ConfigMappings.mapping(io.quarkus.runtime.LocalesBuildTimeConfig.class, "quarkus"),
                ConfigMappings.mapping(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator"));
        context.putValue("proxykey:HibernateValidatorProcessor$build523769098:1", factory);
        Object validator = recorder.hibernateValidator("quarkus-hibernate-validator-factory");
        context.putValue("proxykey:HibernateValidatorProcessor$build523769098:2", validator);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
