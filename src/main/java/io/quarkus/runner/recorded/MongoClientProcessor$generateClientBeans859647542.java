/*
 * Creates one MongoClientRecorder on the MongoDB runtime config and uses it four times. It stores
 * a client supplier and a check-active supplier for the blocking client named <default>, then the
 * same pair for the reactive client named <default-reactive>, each under its own key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;

/**
 * Startup task for the default MongoDB clients: keys 1 and 3 supply the blocking and reactive
 * clients, keys 2 and 4 are their check-active suppliers.
 */
public class MongoClientProcessor$generateClientBeans859647542 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder(
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runner.ConfigMappings.mapping(io.quarkus.mongodb.runtime.MongoConfig.class, "quarkus.mongodb")));
        // The two checkActive calls differ only in the name, so a key's meaning comes from its
        // index: 2 pairs with the blocking client and 4 with the reactive one.
        context.putValue("proxykey:MongoClientProcessor$generateClientBeans859647542:1", recorder.mongoClientSupplier("<default>"));
        context.putValue("proxykey:MongoClientProcessor$generateClientBeans859647542:2", recorder.checkActive("<default>"));
        context.putValue("proxykey:MongoClientProcessor$generateClientBeans859647542:3", recorder.reactiveMongoClientSupplier("<default-reactive>"));
        context.putValue("proxykey:MongoClientProcessor$generateClientBeans859647542:4", recorder.checkActive("<default-reactive>"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
