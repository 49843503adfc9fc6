/*
 * Tests the management REST API end to end against the shared running application. Every
 * management call carries a token obtained for the root principal in the BeforeAll hook. The call
 * helper folds each reply into a single string of status and body, so assertions can compare whole
 * JSON answers written with single quotes. The tests cover principal credentials and rotation,
 * principal roles that link principals to catalog roles, catalog roles that hold grants, and the
 * error statuses.
 */
package org.apache.polaris.service.admin.api;

import static io.quarkus.runner.RunningApplication.json;
import static io.quarkus.runner.RunningApplication.send;
import static io.quarkus.runner.RunningApplication.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ManagementApiTest {

    /**
     * Bearer token of the root principal, set once before any test runs and shared by all of them.
     */
    private static String root;

    @org.junit.jupiter.api.BeforeAll
    static void start() throws Exception {
        io.quarkus.runner.RunningApplication.start();
        root = token("root", "s3cr3t");
    }

    /** The status and body, with single quotes, of a management call. */
    private static String call(String method, String path, String body) throws Exception {
        var answer = send(method, "/api/management/v1/" + path, root, body);
        // Double quotes are turned back into single ones so expected values read like the request
        // bodies; an empty body leaves a trailing space, as in "204 ".
        return answer.statusCode() + " " + answer.body().replace('"', '\'');
    }

    @Test
    void principalGetsTokensWithItsOwnCredentialsUntilRotated() throws Exception {
        // Creating a principal answers its generated credentials; a form is built from them so the
        // token grant can be retried after rotation.
        var credentials = json(send("POST", "/api/management/v1/principals", root, "{'name':'alice'}")).get("credentials");
        String clientId = credentials.get("clientId").asText();
        String form = "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + credentials.get("clientSecret").asText();
        String token = token(clientId, credentials.get("clientSecret").asText());
        assertEquals(200, send("GET", "/api/management/v1/principals", token, null).statusCode());
        // Updating properties answers the principal together with its clientId, so the expected
        // string is built from the generated id.
        assertEquals("200 {'name':'alice','properties':{'team':'ops'},'clientId':'" + clientId + "'}",
                call("PUT", "principals/alice", "{'properties':{'team':'ops'}}"));
        assertEquals("200", call("POST", "principals/alice/rotate", null).substring(0, 3));
        // After rotation, the old secret is refused with 401 at the token endpoint.
        assertEquals(401, send("POST", "/api/catalog/v1/oauth/tokens", null, form).statusCode());
        assertEquals("204 ", call("DELETE", "principals/alice", null));
        assertEquals("404", call("GET", "principals/alice", null).substring(0, 3));
        // Re-creating alice under the same name must not revive the token issued to the deleted
        // principal, and the config call checks this.
        call("POST", "principals", "{'name':'alice'}");
        assertEquals(401, send("GET", "/api/catalog/v1/config", token, null).statusCode());
    }

    @Test
    void principalRolesJoinPrincipalsAndCatalogRoles() throws Exception {
        call("POST", "catalogs", "{'name':'hr','properties':{'default-base-location':'file:///tmp/hr'}}");
        call("POST", "catalogs/hr/catalog-roles", "{'name':'readers'}");
        call("POST", "principals", "{'name':'bob'}");
        assertEquals("201 {'name':'analyst','properties':{}}", call("POST", "principal-roles", "{'name':'analyst'}"));
        assertEquals("201 ", call("PUT", "principals/bob/principal-roles", "{'name':'analyst'}"));
        assertEquals("201 ", call("PUT", "principal-roles/analyst/catalog-roles/hr", "{'name':'readers'}"));
        // Only the first 19 characters, "200 " plus [{'name':'bob',, are compared, so the rest of
        // bob's entry is not pinned.
        assertEquals("200 [{'name':'bob',", call("GET", "principal-roles/analyst/principals", null).substring(0, 19));
        assertEquals("200 [{'name':'readers','properties':{}}]", call("GET", "principal-roles/analyst/catalog-roles/hr", null));
        assertEquals("200 [{'name':'analyst','properties':{}}]", call("GET", "catalogs/hr/catalog-roles/readers/principal-roles", null));
        // Revoking the link names both the catalog and the catalog role in the path; afterwards
        // the principal role lists no catalog roles in hr.
        assertEquals("204 ", call("DELETE", "principal-roles/analyst/catalog-roles/hr/readers", null));
        assertEquals("200 []", call("GET", "principal-roles/analyst/catalog-roles/hr", null));
        assertEquals("204 ", call("DELETE", "principal-roles/analyst", null));
        // Deleting the principal role also removes it from bob's assignments.
        assertEquals("200 []", call("GET", "principals/bob/principal-roles", null));
    }

    @Test
    void catalogsHoldRolesWithGrants() throws Exception {
        String catalog = "{'name':'sales','properties':{'default-base-location':'file:///tmp/sales'},'type':'INTERNAL','storageConfigInfo':{'storageType':'FILE'}}";
        assertEquals("201 " + catalog, call("POST", "catalogs", catalog));
        call("POST", "catalogs/sales/catalog-roles", "{'name':'writers'}");
        String grant = "{'type':'table','namespace':['eu'],'tableName':'orders','privilege':'TABLE_WRITE_DATA'}";
        // PUT grants the privilege and POST with the same body revokes it, which the empty list
        // that follows confirms.
        assertEquals("201 ", call("PUT", "catalogs/sales/catalog-roles/writers/grants", grant));
        assertEquals("200 [" + grant + "]", call("GET", "catalogs/sales/catalog-roles/writers/grants", null));
        assertEquals("204 ", call("POST", "catalogs/sales/catalog-roles/writers/grants", grant));
        assertEquals("200 []", call("GET", "catalogs/sales/catalog-roles/writers/grants", null));
        call("POST", "principal-roles", "{'name':'loader'}");
        call("PUT", "principal-roles/loader/catalog-roles/sales", "{'name':'writers'}");
        // Deleting a catalog role also drops its assignment to the loader principal role.
        assertEquals("204 ", call("DELETE", "catalogs/sales/catalog-roles/writers", null));
        assertEquals("200 []", call("GET", "principal-roles/loader/catalog-roles/sales", null));
        assertEquals("204 ", call("DELETE", "catalogs/sales", null));
        assertEquals("404", call("GET", "catalogs/sales/catalog-roles", null).substring(0, 3));
    }

    @Test
    void errorsAnswerTheirStatus() throws Exception {
        call("POST", "principal-roles", "{'name':'taken'}");
        // A duplicate name answers 409 with a body that starts with an error object; only those
        // first 14 characters are compared.
        assertEquals("409 {'error':{", call("POST", "principal-roles", "{'name':'taken'}").substring(0, 14));
        assertEquals("404", call("PUT", "principals/nobody/principal-roles", "{'name':'taken'}").substring(0, 3));
        // A principal without a name and a catalog without default-base-location are both rejected
        // with 400.
        assertEquals("400", call("POST", "principals", "{'properties':{}}").substring(0, 3));
        assertEquals("400", call("POST", "catalogs", "{'name':'nowhere','properties':{}}").substring(0, 3));
        call("POST", "catalogs", "{'name':'c','properties':{'default-base-location':'file:///tmp/c'}}");
        call("POST", "catalogs/c/catalog-roles", "{'name':'r'}");
        // A table grant without namespace and tableName, and a grant of an unknown type, both
        // answer 400; revoking a catalog grant that was never given answers 404.
        assertEquals("400", call("PUT", "catalogs/c/catalog-roles/r/grants", "{'type':'table','privilege':'TABLE_READ_DATA'}").substring(0, 3));
        assertEquals("400", call("PUT", "catalogs/c/catalog-roles/r/grants", "{'type':'planet','privilege':'TABLE_READ_DATA'}").substring(0, 3));
        assertEquals("404", call("POST", "catalogs/c/catalog-roles/r/grants", "{'type':'catalog','privilege':'CATALOG_MANAGE_CONTENT'}").substring(0, 3));
    }

}
