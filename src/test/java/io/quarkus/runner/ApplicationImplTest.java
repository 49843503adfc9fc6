package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @BeforeAll
    static void start() throws Exception {
        RunningApplication.start();
    }

    private static Object value(String key) {
        return ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey:" + key);
    }

    @Test
    void everyTaskStoresWhatItStores() {
        for (String task : new String[] { "setUpConsoleFormatter1902619606", "setUpFileFormatter422776940",
                "setUpSyslogFormatter94478860", "setUpSocketFormatter280384652", "setUpNamedFormatters1393314595" }) {
            assertInstanceOf(io.quarkus.runtime.RuntimeValue.class, value("LoggingJsonProcessor$" + task + ":1"), task);
        }
        assertNotNull(value("InstrumentationProcessor$vertxTracingOptions1534934572:1"));
        assertInstanceOf(io.vertx.core.Vertx.class,
                ((java.util.function.Supplier<?>) value("VertxCoreProcessor$build216427889:1")).get());
        assertNotNull(value("VertxCoreProcessor$build216427889:2"));
        assertNotNull(value("VertxCoreProcessor$build216427889:3"));
        for (String key : new String[] { "addRoutingCtxToSecurityEventsForCdiBeans714509288:1",
                "createHttpAuthenticationHandler1734501983:1", "initializeHttpSecurity1654790034:1",
                "registerAuthMechanismSelectionInterceptor154784600:1", "setupAuthenticationMechanisms1564074368:1",
                "setupAuthenticationMechanisms1564074368:2" }) {
            assertNotNull(value("HttpSecurityProcessor$" + key), key);
        }
        // initFormAuth stores nothing: with form authentication off it adds no route.
        io.vertx.ext.web.Router router = ((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) value(
                "VertxHttpProcessor$preinitializeRouter1141331088:1")).getValue();
        assertTrue(router.getRoutes().stream().noneMatch(r -> "/j_security_check".equals(r.getPath())));
        assertTrue(io.quarkus.opentelemetry.runtime.tracing.TracerRecorder.dropNonApplicationUriTargets.contains("/q/health"));
        assertTrue(io.quarkus.opentelemetry.runtime.tracing.TracerRecorder.dropStaticResourceTargets.contains("/apache-polaris/NOTICE.txt"));
        for (int i = 1; i <= 4; i++) {
            assertNotNull(value("SyntheticBeansProcessor$initStatic1190120725:" + i));
        }
        for (int i = 1; i <= 21; i++) {
            assertNotNull(value("SyntheticBeansProcessor$initRuntime975230615:" + i));
        }
        assertTrue(io.quarkus.arc.runtime.ArcRecorder.syntheticBeanProviders
                .containsKey("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62"));
        assertTrue(io.quarkus.arc.runtime.ArcRecorder.syntheticBeanProviders
                .containsKey("software_amazon_awssdk_services_rds_RdsClient_1e84c633043d064850758f5f31d2c4db26de2197"));
        assertTrue(io.quarkus.arc.runtime.ArcRecorder.syntheticBeanCheckActive
                .containsKey("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680"));
        for (int i = 1; i <= 80; i++) {
            assertNotNull(value("ResteasyReactiveProcessor$setupEndpoints239807676:" + i), "endpoint " + i);
        }
    }

    @Test
    void consoleLogLinesAreJsonWithTheConfiguredFields() throws Exception {
        org.jboss.logging.Logger.getLogger("catalog.test").info("a line for the console");
        String line;
        synchronized (RunningApplication.CONSOLE) {
            line = RunningApplication.CONSOLE.toString().lines()
                    .filter(l -> l.contains("a line for the console")).findFirst().orElseThrow();
        }
        com.fasterxml.jackson.databind.JsonNode json = new com.fasterxml.jackson.databind.ObjectMapper().readTree(line);
        assertEquals("a line for the console", json.get("message").asText());
        assertEquals("INFO", json.get("level").asText());
        assertEquals("catalog.test", json.get("loggerName").asText());
        assertEquals("catalog-test", json.get("service").asText());
    }

}
