/*
 * Starts the application once and checks its startup state. The startup context must hold a value
 * for each listed step and index, for indexes up to a count per step. Some of those values must
 * have the expected type or contents, and the tracing and synthetic bean recorders must hold
 * certain entries. A second test writes a log line and checks that its console output is JSON with
 * the configured level, logger and service fields.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, so both tests see the same started application and console.
        RunningApplication.start();
    }

    private static Object value(String key) {
        // Values are stored under "proxykey:" followed by the step key, a colon and an index.
        return ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey:" + key);
    }

    @Test
    void everyTaskStoresWhatItStores() {
        for (String key : ("LoggingJsonProcessor$setUpConsoleFormatter1902619606 LoggingJsonProcessor$setUpFileFormatter422776940 "
                + "LoggingJsonProcessor$setUpSyslogFormatter94478860 LoggingJsonProcessor$setUpSocketFormatter280384652 "
                + "LoggingJsonProcessor$setUpNamedFormatters1393314595 InstrumentationProcessor$vertxTracingOptions1534934572 "
                + "HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288 HttpSecurityProcessor$createHttpAuthenticationHandler1734501983 "
                + "HttpSecurityProcessor$initializeHttpSecurity1654790034 HttpSecurityProcessor$registerAuthMechanismSelectionInterceptor154784600").split(" ")) {
            // Each of these steps must have stored at least its first value.
            assertNotNull(value(key + ":1"), key);
        }
        for (int i = 1; i <= 80; i++) {
            // Every setupEndpoints index up to 80 must be present; the other checks read i > n ||
            // ..., so they only apply up to n: 3 for build, 2 for setupAuthenticationMechanisms,
            // 21 for initRuntime, 4 for initStatic. At i = 5, for instance, only the endpoint and
            // initRuntime values are checked.
            assertNotNull(value("ResteasyReactiveProcessor$setupEndpoints239807676:" + i), "endpoint " + i);
            assertTrue(i > 3 || value("VertxCoreProcessor$build216427889:" + i) != null);
            assertTrue(i > 2 || value("HttpSecurityProcessor$setupAuthenticationMechanisms1564074368:" + i) != null);
            assertTrue(i > 21 || value("SyntheticBeansProcessor$initRuntime975230615:" + i) != null);
            assertTrue(i > 4 || value("SyntheticBeansProcessor$initStatic1190120725:" + i) != null);
        }
        // The build step's first value is a Supplier, and what it supplies must be a Vertx.
        assertTrue(((java.util.function.Supplier<?>) value("VertxCoreProcessor$build216427889:1")).get() instanceof io.vertx.core.Vertx);
        // initFormAuth stores nothing: with form authentication off it adds no route.
        assertTrue(((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) value("VertxHttpProcessor$preinitializeRouter1141331088:1"))
                .getValue().getRoutes().stream().noneMatch(r -> "/j_security_check".equals(r.getPath())));
        assertTrue(TracerRecorder.dropNonApplicationUriTargets.contains("/q/health") && TracerRecorder.dropStaticResourceTargets.contains("/apache-polaris/NOTICE.txt"));
        assertTrue(ArcRecorder.syntheticBeanProviders.containsKey("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62"));
        assertTrue(ArcRecorder.syntheticBeanProviders.containsKey("software_amazon_awssdk_services_rds_RdsClient_1e84c633043d064850758f5f31d2c4db26de2197"));
        assertTrue(ArcRecorder.syntheticBeanCheckActive.containsKey("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680"));
    }

    @Test
    void consoleLogLinesAreJsonWithTheConfiguredFields() throws Exception {
        org.jboss.logging.Logger.getLogger("catalog.test").info("a line for the console");
        String line;
        // The console text is read while holding CONSOLE's monitor; orElseThrow fails the test
        // when no line holds the message.
        synchronized (RunningApplication.CONSOLE) {
            line = RunningApplication.CONSOLE.toString().lines().filter(l -> l.contains("a line for the console")).findFirst().orElseThrow();
        }
        var json = new com.fasterxml.jackson.databind.ObjectMapper().readTree(line);
        // The three fields are joined into one string so a failure shows all of them at once.
        assertEquals("INFO catalog.test catalog-test", json.get("level").asText() + " " + json.get("loggerName").asText() + " " + json.get("service").asText());
    }

}
