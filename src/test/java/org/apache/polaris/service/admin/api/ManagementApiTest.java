package org.apache.polaris.service.admin.api;

import static io.quarkus.runner.RunningApplication.json;
import static io.quarkus.runner.RunningApplication.send;
import static io.quarkus.runner.RunningApplication.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runner.RunningApplication;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManagementApiTest {

    private static final String API = "/api/management/v1/";

    private static String root;

    @BeforeAll
    static void start() throws Exception {
        RunningApplication.start();
        root = token("root", "s3cr3t");
    }

    private static int status(String method, String path, String body) throws Exception {
        return send(method, API + path, root, body).statusCode();
    }

    private static String get(String path) throws Exception {
        var answer = send("GET", API + path, root, null);
        assertEquals(200, answer.statusCode());
        return answer.body();
    }

    @Test
    void principalGetsTokensWithItsOwnCredentialsUntilRotated() throws Exception {
        var created = json(send("POST", API + "principals", root, "{\"name\":\"alice\",\"properties\":{\"team\":\"data\"}}"));
        String clientId = created.get("credentials").get("clientId").asText();
        String secret = created.get("credentials").get("clientSecret").asText();
        assertEquals(200, send("GET", "/api/management/v1/principals", token(clientId, secret), null).statusCode());
        assertEquals(200, status("PUT", "principals/alice", "{\"properties\":{\"team\":\"ops\"}}"));
        assertEquals("ops", json(send("GET", API + "principals/alice", root, null)).get("properties").get("team").asText());

        assertEquals(200, status("POST", "principals/alice/rotate", null));
        assertEquals(401, send("POST", "/api/catalog/v1/oauth/tokens", null,
                "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + secret).statusCode());
        assertEquals(204, status("DELETE", "principals/alice", null));
        assertEquals(404, status("GET", "principals/alice", null));
    }

    @Test
    void principalRolesJoinPrincipalsAndCatalogRoles() throws Exception {
        status("POST", "catalogs", "{\"name\":\"hr\",\"properties\":{\"default-base-location\":\"file:///tmp/hr\"}}");
        status("POST", "catalogs/hr/catalog-roles", "{\"name\":\"readers\"}");
        status("POST", "principals", "{\"name\":\"bob\"}");
        assertEquals(201, status("POST", "principal-roles", "{\"name\":\"analyst\"}"));
        assertEquals(201, status("PUT", "principals/bob/principal-roles", "{\"name\":\"analyst\"}"));
        assertEquals(201, status("PUT", "principal-roles/analyst/catalog-roles/hr", "{\"name\":\"readers\"}"));
        assertEquals("[{\"name\":\"bob\",", get("principal-roles/analyst/principals").substring(0, 15));
        assertEquals("[{\"name\":\"readers\",\"properties\":{}}]", get("principal-roles/analyst/catalog-roles/hr"));
        assertEquals("[{\"name\":\"analyst\",\"properties\":{}}]", get("catalogs/hr/catalog-roles/readers/principal-roles"));

        assertEquals(204, status("DELETE", "principal-roles/analyst/catalog-roles/hr/readers", null));
        assertEquals("[]", get("principal-roles/analyst/catalog-roles/hr"));
        assertEquals(204, status("DELETE", "principal-roles/analyst", null));
        assertEquals("[]", get("principals/bob/principal-roles"));
    }

    @Test
    void catalogsHoldRolesWithGrants() throws Exception {
        assertEquals(201, status("POST", "catalogs", "{\"name\":\"sales\",\"type\":\"INTERNAL\",\"properties\":"
                + "{\"default-base-location\":\"file:///tmp/sales\"},\"storageConfigInfo\":{\"storageType\":\"FILE\"}}"));
        assertEquals("FILE", json(send("GET", API + "catalogs/sales", root, null)).get("storageConfigInfo").get("storageType").asText());
        assertEquals(201, status("POST", "catalogs/sales/catalog-roles", "{\"name\":\"writers\"}"));
        String grant = "{\"type\":\"table\",\"namespace\":[\"eu\"],\"tableName\":\"orders\",\"privilege\":\"TABLE_WRITE_DATA\"}";
        assertEquals(201, status("PUT", "catalogs/sales/catalog-roles/writers/grants", grant));
        assertEquals("[" + grant + "]", get("catalogs/sales/catalog-roles/writers/grants"));
        assertEquals(204, status("POST", "catalogs/sales/catalog-roles/writers/grants", grant));
        assertEquals("[]", get("catalogs/sales/catalog-roles/writers/grants"));

        status("POST", "principal-roles", "{\"name\":\"loader\"}");
        status("PUT", "principal-roles/loader/catalog-roles/sales", "{\"name\":\"writers\"}");
        assertEquals(204, status("DELETE", "catalogs/sales/catalog-roles/writers", null));
        assertEquals("[]", get("principal-roles/loader/catalog-roles/sales"));
        assertEquals(204, status("DELETE", "catalogs/sales", null));
        assertEquals(404, status("GET", "catalogs/sales/catalog-roles", null));
    }

    @Test
    void errorsAnswerTheirStatus() throws Exception {
        status("POST", "principal-roles", "{\"name\":\"taken\"}");
        var conflict = send("POST", API + "principal-roles", root, "{\"name\":\"taken\"}");
        assertEquals(409, conflict.statusCode());
        assertEquals(409, json(conflict).get("error").get("code").asInt());
        assertEquals(404, status("PUT", "principals/nobody/principal-roles", "{\"name\":\"taken\"}"));
        assertEquals(404, status("PUT", "principals/root/principal-roles", "{\"name\":\"nothing\"}"));
        assertEquals(400, status("POST", "principals", "{\"properties\":{}}"));
        assertEquals(400, status("POST", "catalogs", "{\"name\":\"nowhere\",\"properties\":{}}"));
        status("POST", "catalogs", "{\"name\":\"c\",\"properties\":{\"default-base-location\":\"file:///tmp/c\"}}");
        status("POST", "catalogs/c/catalog-roles", "{\"name\":\"r\"}");
        assertEquals(400, status("PUT", "catalogs/c/catalog-roles/r/grants", "{\"type\":\"table\",\"privilege\":\"TABLE_READ_DATA\"}"));
        assertEquals(400, status("PUT", "catalogs/c/catalog-roles/r/grants", "{\"type\":\"planet\",\"privilege\":\"TABLE_READ_DATA\"}"));
        assertEquals(404, status("POST", "catalogs/c/catalog-roles/r/grants", "{\"type\":\"catalog\",\"privilege\":\"CATALOG_MANAGE_CONTENT\"}"));
        assertEquals(401, send("GET", API + "principals", null, null).statusCode());
    }

}
