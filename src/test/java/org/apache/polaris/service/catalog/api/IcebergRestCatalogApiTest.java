package org.apache.polaris.service.catalog.api;

import static io.quarkus.runner.RunningApplication.json;
import static io.quarkus.runner.RunningApplication.send;
import static io.quarkus.runner.RunningApplication.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runner.RunningApplication;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IcebergRestCatalogApiTest {

    private static final String API = "/api/catalog/v1/lake/";
    private static final String SCHEMA = "{\"type\":\"struct\",\"schema-id\":0,\"fields\":[{\"id\":1,\"name\":\"id\",\"required\":true,\"type\":\"long\"}]}";

    private static String root;

    @BeforeAll
    static void start() throws Exception {
        RunningApplication.start();
        root = token("root", "s3cr3t");
        send("POST", "/api/management/v1/catalogs", root, "{\"name\":\"lake\",\"properties\":{\"default-base-location\":\"file:///tmp/lake\"}}");
        send("POST", API + "namespaces", root, "{\"namespace\":[\"eu\"]}");
        send("POST", API + "namespaces/eu/tables", root, "{\"name\":\"orders\",\"schema\":" + SCHEMA + "}");
    }

    private static int status(String method, String path, String body) throws Exception {
        return send(method, API + path, root, body).statusCode();
    }

    @Test
    void schemaChangeCommittedInATransactionIsReadBack() throws Exception {
        assertEquals("[[\"eu\"]]", json(send("GET", API + "namespaces", root, null)).get("namespaces").toString());
        assertEquals(200, status("POST", "namespaces/eu/views", "{\"name\":\"recent\",\"schema\":" + SCHEMA + ",\"view-version\":{\"version-id\":1,"
                + "\"timestamp-ms\":1,\"schema-id\":0,\"summary\":{},\"representations\":[{\"type\":\"sql\",\"sql\":\"select 1\",\"dialect\":\"spark\"}],"
                + "\"default-namespace\":[\"eu\"]}}"));
        assertEquals(204, status("HEAD", "namespaces/eu/views/recent", null));
        assertEquals(204, status("POST", "transactions/commit", "{\"table-changes\":[{\"identifier\":{\"namespace\":[\"eu\"],\"name\":\"orders\"},"
                + "\"requirements\":[{\"type\":\"assert-current-schema-id\",\"current-schema-id\":0}],\"updates\":[{\"action\":\"add-schema\",\"schema\":"
                + SCHEMA.replace("\"schema-id\":0", "\"schema-id\":1").replace("}]}", "},{\"id\":2,\"name\":\"note\",\"required\":false,\"type\":\"string\"}]}")
                + "},{\"action\":\"set-current-schema\",\"schema-id\":-1}]}]}"));
        var metadata = json(send("GET", API + "namespaces/eu/tables/orders", root, null)).get("metadata");
        assertEquals(1, metadata.get("current-schema-id").asInt());
        assertEquals("note", metadata.get("schemas").get(1).get("fields").get(1).get("name").asText());
        assertEquals("{\"storage-credentials\":[]}", send("GET", API + "namespaces/eu/tables/orders/credentials", root, null).body());
    }

    @Test
    void errorsAnswerTheIcebergErrorShape() throws Exception {
        var unknown = send("GET", "/api/catalog/v1/nowhere/namespaces", root, null);
        assertEquals(404, unknown.statusCode());
        assertEquals(404, json(unknown).get("error").get("code").asInt());
        assertEquals(404, status("GET", "namespaces/asia/tables", null));
        assertEquals(404, status("HEAD", "namespaces/eu/tables/missing", null));
        var taken = send("POST", API + "namespaces", root, "{\"namespace\":[\"eu\"]}");
        assertEquals("AlreadyExistsException", json(taken).get("error").get("type").asText());
        assertEquals(409, taken.statusCode());
        assertEquals(409, status("POST", "transactions/commit", "{\"table-changes\":[{\"identifier\":{\"namespace\":[\"eu\"],\"name\":\"orders\"},"
                + "\"requirements\":[{\"type\":\"assert-table-uuid\",\"uuid\":\"00000000-0000-0000-0000-000000000000\"}],\"updates\":[]}]}"));
        assertEquals(409, status("DELETE", "namespaces/eu", null));
        assertEquals(400, status("POST", "namespaces", "{\"properties\":{}}"));
        assertEquals(400, status("POST", "namespaces", "{\"namespace\":"));
    }

}
