/*
 * Turns values that earlier startup tasks left in the shared StartupContext into the table of
 * runtime synthetic beans that ArcRecorder installs. deploy names the step and passes an empty
 * parameter array to deploy_0. deploy_0 first passes twenty-one context values through
 * ArcRecorder.createFunction and republishes each one under this task's own numbered key. It then
 * reads those keys back, together with five keys from other tasks taken unwrapped, into an ordered
 * map from bean identifier to value. A second map holds values for three of those beans, and both
 * maps go to initRuntimeSupplierBeans in one call. Every key read here must already hold a value,
 * so the tasks that publish them, including the Vert.x build task, must deploy first.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // $quarkus$createArray returns a new zero-length array each time, so parameters is empty
        // on this path.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Runs in two phases whose order matters. The wrapping block writes this task's keys :1 to
     * :21, and the map-building block reads those same keys back. Moving a read above its write
     * would return whatever the context holds for that key at that moment instead of the wrapped
     * function.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // A single fresh recorder instance serves every createFunction call and the final
        // initRuntimeSupplierBeans call. The local variable simply reuses the class's simple name.
        io.quarkus.arc.runtime.ArcRecorder ArcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        Object val1;
        Object val2;
        Object val3;
        Object val4;
        Object val5;
        Object val6;
        Object val7;
        Object val8;
        Object val9;
        Object val10;
        Object val11;
        Object val12;
        Object val13;
        Object val14;
        Object val15;
        Object val16;
        Object val17;
        Object val18;
        Object val19;
        Object val20;
        Object val21;
        // Each triple reads a value, wraps it and republishes it. The cast selects the
        // createFunction overload: most values are cast to Supplier, and the data-source, HTTP
        // binder, router and client-builder values are cast to RuntimeValue. A value of any other
        // type fails here with ClassCastException, while a null passes the cast. In this triple,
        // index 1 of the Mongo client task becomes this task's index 1 and later the MongoClient
        // entry.
        val1 = context.getValue("proxykey:MongoClientProcessor$generateClientBeans859647542:1");
        val1 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val1);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:1", val1);
        // Index 3 of the Vert.x build task holds the result of VertxCoreRecorder.bossSupplier.
        // After wrapping it becomes this task's index 2 and then, as key3, the first of the two
        // EventLoopGroup entries.
        val2 = context.getValue("proxykey:VertxCoreProcessor$build216427889:3");
        val2 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val2);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:2", val2);
        // Index 2 of the Vert.x build task holds the result of mainSupplier. It ends up as this
        // task's index 3 and the second EventLoopGroup entry, so the two event-loop beans differ
        // only in their identifiers, not in their type.
        val3 = context.getValue("proxykey:VertxCoreProcessor$build216427889:2");
        val3 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val3);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:3", val3);
        val4 = context.getValue("proxykey:AgroalProcessor$generateDataSourceSupportBean1262883253:1");
        val4 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val4);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:4", val4);
        val5 = context.getValue("proxykey:DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354:1");
        val5 = ArcRecorder.createFunction((io.quarkus.runtime.RuntimeValue<Object>) val5);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:5", val5);
        val6 = context.getValue("proxykey:HttpBinderProcessor$enableHttpBinders55378937:1");
        val6 = ArcRecorder.createFunction((io.quarkus.runtime.RuntimeValue<Object>) val6);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:6", val6);
        val7 = context.getValue("proxykey:MongoClientProcessor$generateClientBeans859647542:3");
        val7 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val7);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:7", val7);
        val8 = context.getValue("proxykey:OidcBuildStep$addDefaultCacheBean1802529874:1");
        val8 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val8);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:8", val8);
        val9 = context.getValue("proxykey:OpenTelemetryProcessor$setupDelayedAttribute711210215:1");
        val9 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val9);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:9", val9);
        val10 = context.getValue("proxykey:ProxyRegistryProcessor$initializeProxyConfigurationRegistry235496636:1");
        val10 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val10);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:10", val10);
        val11 = context.getValue("proxykey:CertificatesProcessor$initializeCertificate829381569:1");
        val11 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val11);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:11", val11);
        val12 = context.getValue("proxykey:ValueRegistryProcessor$valueRegistry295811999:1");
        val12 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val12);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:12", val12);
        val13 = context.getValue("proxykey:ValueRegistryProcessor$runtimeInfo1469417849:1");
        val13 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val13);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:13", val13);
        val14 = context.getValue("proxykey:SmallRyeContextPropagationProcessor$build1909893707:1");
        val14 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val14);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:14", val14);
        val15 = context.getValue("proxykey:VertxCoreProcessor$build216427889:1");
        val15 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val15);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:15", val15);
        val16 = context.getValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:1");
        val16 = ArcRecorder.createFunction((io.quarkus.runtime.RuntimeValue<Object>) val16);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:16", val16);
        val17 = context.getValue("proxykey:VertxHttpProcessor$preinitializeRouter1141331088:2");
        val17 = ArcRecorder.createFunction((io.quarkus.runtime.RuntimeValue<Object>) val17);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:17", val17);
        // Unlike the other reads, this key is a fixed StartupContext name rather than another
        // task's proxy key. Its value is cast to Supplier and becomes the java.lang.Object entry
        // (key22).
        val18 = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        val18 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val18);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:18", val18);
        val19 = context.getValue("proxykey:VirtualThreadsProcessor$setup1414761027:1");
        val19 = ArcRecorder.createFunction((java.util.function.Supplier<Object>) val19);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:19", val19);
        val20 = context.getValue("proxykey:ThreadPoolSetup$createExecutor2117483448:1");
        // With no cast, the createFunction variant that takes a plain Object applies. This is the
        // same executor key that the Vert.x build task casts to both ScheduledExecutorService and
        // ExecutorService, and its wrapped form becomes the ScheduledExecutorService entry
        // (key24).
        val20 = ArcRecorder.createFunction(val20);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:20", val20);
        val21 = context.getValue("proxykey:AmazonClientExtensionsProcessor$createClientBuilders2079455990:2");
        val21 = ArcRecorder.createFunction((io.quarkus.runtime.RuntimeValue<Object>) val21);
        context.putValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:21", val21);
        // LinkedHashMap keeps insertion order, so the recorder receives the beans in the order of
        // the put calls below. Every identifier is distinct, so no put overwrites another. Five
        // values (key2, key5, key11, key13 and key26) are read straight from other tasks' keys and
        // go in without passing through createFunction.
        java.util.Map<String, Object> supplierBeans = new java.util.LinkedHashMap<>();
        Object key1 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:1");
        supplierBeans.put("com_mongodb_client_MongoClient_a0f4dd3fb735fb31fae36044ac5f86adbf740fc3", key1);
        // This value is read unwrapped from the Agroal data-source task. That task's index 2
        // supplies the bean value here, and its index 1 goes into the second map under the same
        // identifier.
        Object key2 = context.getValue("proxykey:AgroalProcessor$generateDataSourceBeans121882814:2");
        supplierBeans.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", key2);
        Object key3 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:2");
        supplierBeans.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", key3);
        Object key4 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:3");
        supplierBeans.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", key4);
        Object key5 = context.getValue("proxykey:OpenTelemetryProcessor$openTelemetryBean1495475633:1");
        supplierBeans.put("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131", key5);
        Object key6 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:4");
        supplierBeans.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", key6);
        Object key7 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:5");
        supplierBeans.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", key7);
        Object key8 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:6");
        supplierBeans.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732", key8);
        Object key9 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:7");
        supplierBeans.put("io_quarkus_mongodb_reactive_ReactiveMongoClient_b01db61eaa38cb38dd59f5e37b4e01d4fc93548e", key9);
        Object key10 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:8");
        supplierBeans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", key10);
        Object key11 = context.getValue("proxykey:OidcBuildStep$setup792825930:1");
        supplierBeans.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", key11);
        Object key12 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:9");
        supplierBeans.put("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567", key12);
        Object key13 = context.getValue("proxykey:OtlpExporterProcessor$createSpanProcessor1745252248:1");
        supplierBeans.put("io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9", key13);
        Object key14 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:10");
        supplierBeans.put("io_quarkus_proxy_runtime_ProxyConfigurationRegistryImpl_c16c76ba79d0b95cbdf71a6d0169aca33601dc53", key14);
        Object key15 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:11");
        supplierBeans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", key15);
        Object key16 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:12");
        supplierBeans.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", key16);
        Object key17 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:13");
        supplierBeans.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", key17);
        Object key18 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:14");
        supplierBeans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", key18);
        // Traced end to end: the configureVertx result is stored at index 1 by the Vert.x build
        // task, wrapped as val15, republished at this task's index 15, read back here and
        // registered under the Vertx identifier.
        Object key19 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:15");
        supplierBeans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", key19);
        Object key20 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:16");
        supplierBeans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", key20);
        Object key21 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:17");
        supplierBeans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", key21);
        Object key22 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:18");
        supplierBeans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", key22);
        Object key23 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:19");
        supplierBeans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", key23);
        Object key24 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:20");
        supplierBeans.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", key24);
        Object key25 = context.getValue("proxykey:SyntheticBeansProcessor$initRuntime975230615:21");
        supplierBeans.put("software_amazon_awssdk_services_rds_RdsClientBuilder_979097c49de93d270771ec1b1a73a3abea0ea58b", key25);
        Object key26 = context.getValue("proxykey:AmazonClientExtensionsProcessor$createClientBuilders2079455990:3");
        supplierBeans.put("software_amazon_awssdk_services_rds_RdsClient_1e84c633043d064850758f5f31d2c4db26de2197", key26);
        // Holds only three entries, and each key repeats an identifier already in supplierBeans:
        // the Mongo client, the Agroal data source and the reactive Mongo client. For the Mongo
        // task, index 2 pairs with the value from index 1, and index 4 pairs with the value from
        // index 3. These values are stored as read, without createFunction.
        java.util.Map<String, Object> checkActiveSuppliers = new java.util.LinkedHashMap<>();
        Object key27 = context.getValue("proxykey:MongoClientProcessor$generateClientBeans859647542:2");
        checkActiveSuppliers.put("com_mongodb_client_MongoClient_a0f4dd3fb735fb31fae36044ac5f86adbf740fc3", key27);
        Object key28 = context.getValue("proxykey:AgroalProcessor$generateDataSourceBeans121882814:1");
        checkActiveSuppliers.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", key28);
        Object key29 = context.getValue("proxykey:MongoClientProcessor$generateClientBeans859647542:4");
        checkActiveSuppliers.put("io_quarkus_mongodb_reactive_ReactiveMongoClient_b01db61eaa38cb38dd59f5e37b4e01d4fc93548e", key29);
        // The raw Map casts let both maps pass whatever generic parameter types the recorder
        // method declares. The call runs once, after both maps are fully built.
        ArcRecorder.initRuntimeSupplierBeans((java.util.Map) supplierBeans, (java.util.Map) checkActiveSuppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
