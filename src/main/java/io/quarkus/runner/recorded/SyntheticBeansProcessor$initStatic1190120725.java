/*
 * Does for the static phase what the runtime synthetic-bean task does for the runtime phase. Four
 * context values from other tasks are wrapped with ArcRecorder.createFunction and republished
 * under this task's numbered keys. Six bean entries, four from those keys and two read directly
 * from the validator task, then go to initStaticSupplierBeans along with an empty second map. The
 * tasks that publish the keys read here must deploy before this one.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder ArcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        Object val1;
        Object val2;
        Object val3;
        Object val4;
        // Each value is republished before the map block reads it back as key1 to key4; reversing
        // that order would break the lookup.
        val1 = context.getValue("proxykey:JacksonProcessor$jacksonSupport1304410591:1");
        val1 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val1);
        context.putValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:1", val1);
        val2 = context.getValue("proxykey:MongoClientProcessor$build1012657246:1");
        val2 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val2);
        context.putValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:2", val2);
        val3 = context.getValue("proxykey:SecurityProcessor$registerSecurityInterceptors1355215712:1");
        val3 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val3);
        context.putValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:3", val3);
        val4 = context.getValue("proxykey:SecurityProcessor$createSecurityCheckStorage1282948564:2");
        // With no cast, the Object-typed createFunction variant applies. The result becomes the
        // SecurityCheckStorage entry.
        val4 = ArcRecorder.createFunction(val4);
        context.putValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:4", val4);
        java.util.Map<String, Object> supplierBeans = new java.util.LinkedHashMap<>();
        Object key1 = context.getValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:1");
        supplierBeans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", key1);
        Object key2 = context.getValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:2");
        supplierBeans.put("io_quarkus_mongodb_runtime_MongoClientSupport_fd4cc49417d49533edf4c6356ca483265120af22", key2);
        Object key3 = context.getValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:3");
        supplierBeans.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", key3);
        Object key4 = context.getValue("proxykey:SyntheticBeansProcessor$initStatic1190120725:4");
        supplierBeans.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", key4);
        // Both validator values are taken unwrapped. Index 2 goes to the Validator entry and index
        // 1 to the factory entry, the reverse of the order in which they appear in the map.
        Object key5 = context.getValue("proxykey:HibernateValidatorProcessor$build523769098:2");
        supplierBeans.put("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62", key5);
        Object key6 = context.getValue("proxykey:HibernateValidatorProcessor$build523769098:1");
        supplierBeans.put("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873", key6);
        // This map stays empty, so no bean in this phase has an entry in it. It is still created
        // and passed to the recorder.
        java.util.Map<String, Object> checkActiveSuppliers = new java.util.LinkedHashMap<>();
        ArcRecorder.initStaticSupplierBeans((java.util.Map) supplierBeans, (java.util.Map) checkActiveSuppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
