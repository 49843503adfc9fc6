package org.apache.polaris.service.catalog.api;

import static io.quarkus.runner.RunningApplication.json;
import static io.quarkus.runner.RunningApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.quarkus.runner.RunningApplication;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IcebergRestOAuth2ApiTest {

    @BeforeAll
    static void start() throws Exception {
        RunningApplication.start();
    }

    @Test
    void rootGetsATokenThatOpensTheConfig() throws Exception {
        var answer = send("POST", "/api/catalog/v1/oauth/tokens", null,
                "grant_type=client_credentials&scope=PRINCIPAL_ROLE:ALL&client_id=root&client_secret=s3cr3t");
        assertEquals(200, answer.statusCode());
        assertEquals("bearer", json(answer).get("token_type").asText());
        String token = json(answer).get("access_token").asText();
        assertFalse(token.isEmpty());

        assertEquals(401, send("GET", "/api/catalog/v1/config?warehouse=sales", null, null).statusCode());
        var config = send("GET", "/api/catalog/v1/config?warehouse=sales", token, null);
        assertEquals(200, config.statusCode());
        assertEquals("sales", json(config).get("overrides").get("prefix").asText());
    }

    @Test
    void wrongSecretOrGrantIsRefused() throws Exception {
        var wrongSecret = send("POST", "/api/catalog/v1/oauth/tokens", null,
                "grant_type=client_credentials&client_id=root&client_secret=wrong");
        assertEquals(401, wrongSecret.statusCode());
        assertEquals("invalid_client", json(wrongSecret).get("error").asText());
        var wrongGrant = send("POST", "/api/catalog/v1/oauth/tokens", null, "grant_type=password&client_id=root&client_secret=s3cr3t");
        assertEquals(400, wrongGrant.statusCode());
        assertEquals(401, send("GET", "/api/catalog/v1/config", "not-a-token", null).statusCode());
    }

}
