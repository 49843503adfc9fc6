/*
 * Tests the Iceberg-style catalog REST API, along with generic tables and policies, against the
 * shared running application. The BeforeAll hook creates catalog lake with namespaces eu and
 * eu.north and table eu.orders without checking the answers. Every test then reads or changes that
 * fixture through the call helper, which prefixes each path with the catalog's prefix and
 * authenticates as root. Assertions compare status and body as one single-quoted string, and often
 * only the status, through its first three characters.
 */
package org.apache.polaris.service.catalog.api;

import static io.quarkus.runner.RunningApplication.json;
import static io.quarkus.runner.RunningApplication.send;
import static io.quarkus.runner.RunningApplication.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CatalogApiTest {

    private static final String API = "/api/catalog/v1/lake/";
    /**
     * Schema id 0 with one required long field; the transaction test derives schema 1 from this
     * text by string replacement.
     */
    private static final String SCHEMA = "{'type':'struct','schema-id':0,'fields':[{'id':1,'name':'id','required':true,'type':'long'}]}";

    private static String root;

    @org.junit.jupiter.api.BeforeAll
    static void start() throws Exception {
        io.quarkus.runner.RunningApplication.start();
        root = token("root", "s3cr3t");
        send("POST", "/api/management/v1/catalogs", root, "{'name':'lake','properties':{'default-base-location':'file:///tmp/lake'}}");
        send("POST", API + "namespaces", root, "{'namespace':['eu']}");
        // eu.north is the child namespace that the %1F-encoded paths below refer to.
        send("POST", API + "namespaces", root, "{'namespace':['eu','north']}");
        send("POST", API + "namespaces/eu/tables", root, "{'name':'orders','schema':" + SCHEMA + "}");
    }

    /** The status and body, with single quotes, of a call under the catalog's prefix. */
    private static String call(String method, String path, String body) throws Exception {
        var answer = send(method, API + path, root, body);
        return answer.statusCode() + " " + answer.body().replace('"', '\'');
    }

    @Test
    void rootGetsATokenThatOpensTheConfig() throws Exception {
        var answer = send("POST", "/api/catalog/v1/oauth/tokens", null, "grant_type=client_credentials&scope=PRINCIPAL_ROLE:ALL&client_id=root&client_secret=s3cr3t");
        assertEquals("bearer", json(answer).get("token_type").asText());
        // Without a bearer token the config endpoint answers 401; with root's token it names lake
        // as the prefix that catalog calls use.
        assertEquals(401, send("GET", "/api/catalog/v1/config?warehouse=lake", null, null).statusCode());
        var config = send("GET", "/api/catalog/v1/config?warehouse=lake", json(answer).get("access_token").asText(), null);
        assertEquals("lake", json(config).get("overrides").get("prefix").asText());
    }

    @Test
    void wrongSecretOrGrantIsRefused() throws Exception {
        var wrongSecret = send("POST", "/api/catalog/v1/oauth/tokens", null, "grant_type=client_credentials&client_id=root&client_secret=wrong");
        assertEquals("401 invalid_client", wrongSecret.statusCode() + " " + json(wrongSecret).get("error").asText());
        // A password grant is refused as a bad request, 400, not as a failed client, 401.
        assertEquals(400, send("POST", "/api/catalog/v1/oauth/tokens", null, "grant_type=password&client_id=root&client_secret=s3cr3t").statusCode());
        assertEquals(401, send("GET", "/api/catalog/v1/config", "not-a-token", null).statusCode());
    }

    @Test
    void schemaChangeCommittedInATransactionIsReadBack() throws Exception {
        // Listing without a parent shows only the top-level namespace eu, not its child eu.north.
        assertEquals("200 {'namespaces':[['eu']],'next-page-token':null}", call("GET", "namespaces", null));
        assertEquals("200", call("POST", "namespaces/eu/views", "{'name':'recent','schema':" + SCHEMA + ",'view-version':{'version-id':1,"
                + "'timestamp-ms':1,'schema-id':0,'summary':{},'representations':[{'type':'sql','sql':'select 1','dialect':'spark'}],"
                + "'default-namespace':['eu']}}").substring(0, 3));
        assertEquals("204 ", call("HEAD", "namespaces/eu/views/recent", null));
        // The commit requires current schema 0, adds schema 1 and makes it current. The first
        // replace renumbers the copy, the second turns the closing }]} of the field list into a
        // second, optional string field note with id 2, and schema id -1 in set-current-schema
        // means the schema added in this same commit.
        assertEquals("204 ", call("POST", "transactions/commit", "{'table-changes':[{'identifier':{'namespace':['eu'],'name':'orders'},"
                + "'requirements':[{'type':'assert-current-schema-id','current-schema-id':0}],'updates':[{'action':'add-schema','schema':"
                + SCHEMA.replace("'schema-id':0", "'schema-id':1").replace("}]}", "},{'id':2,'name':'note','required':false,'type':'string'}]}")
                + "},{'action':'set-current-schema','schema-id':-1}]}]}"));
        var metadata = json(send("GET", API + "namespaces/eu/tables/orders", root, null)).get("metadata");
        // Reading the table back should show current-schema-id 1, with note as the second field of
        // the second schema.
        assertEquals("1 note", metadata.get("current-schema-id") + " " + metadata.get("schemas").get(1).get("fields").get(1).get("name").asText());
        assertEquals("200 {'storage-credentials':[]}", call("GET", "namespaces/eu/tables/orders/credentials", null));
    }

    @Test
    void catalogErrorsAnswerTheIcebergErrorShape() throws Exception {
        // Paths for a catalog that was never created and for an unknown namespace both answer 404.
        assertEquals("404", call("GET", "../nowhere/namespaces", null).substring(0, 3));
        assertEquals("404", call("GET", "namespaces/asia/tables", null).substring(0, 3));
        assertEquals("409", call("POST", "namespaces", "{'namespace':['eu']}").substring(0, 3));
        assertEquals("409", call("POST", "transactions/commit", "{'table-changes':[{'identifier':{'namespace':['eu'],'name':'orders'},"
                + "'requirements':[{'type':'assert-table-uuid','uuid':'00000000-0000-0000-0000-000000000000'}],'updates':[]}]}").substring(0, 3));
        // The notification's answer is not checked; the HEAD after it only confirms that orders
        // still exists.
        call("POST", "namespaces/eu/tables/orders/notifications", "{'notification-type':'UPDATE','payload':{'metadata-location':'x'}}");
        assertEquals("204 ", call("HEAD", "namespaces/eu/tables/orders", null));
        assertEquals("400", call("POST", "namespaces", "{'properties':{}}").substring(0, 3));
        // A namespace body without a namespace and a truncated body both answer 400; the truncated
        // body still starts with {, so send() posts it as JSON.
        assertEquals("400", call("POST", "namespaces", "{'namespace':").substring(0, 3));
    }

    @Test
    void genericTablesAreCreatedListedLoadedAndDropped() throws Exception {
        String table = "{'name':'clicks','format':'delta','base-location':'file:///tmp/clicks','doc':'raw','properties':{}}";
        // Creating a generic table echoes the full definition with 200, and loading it later
        // returns the same text.
        assertEquals("200 " + table, call("POST", "namespaces/eu/generic-tables", table));
        assertEquals("200 {'identifiers':[{'namespace':['eu'],'name':'clicks'}]}", call("GET", "namespaces/eu/generic-tables", null));
        assertEquals("200 " + table, call("GET", "namespaces/eu/generic-tables/clicks", null));
        assertEquals("204 ", call("DELETE", "namespaces/eu/generic-tables/clicks", null));
        // After the drop the namespace lists no generic tables, so the test leaves the fixture as
        // it found it.
        assertEquals("200 {'identifiers':[]}", call("GET", "namespaces/eu/generic-tables", null));
    }

    @Test
    void policiesApplyBelowTheirTarget() throws Exception {
        // Prefix of the expected policy body, left open so each check appends the version: 0 after
        // creation and 1 after one update, with {} swapped in for the content created first.
        String policy = "{'name':'keep','type':'snapshot-expiry','description':null,'content':'7 days','version':";
        assertEquals("200 " + policy.replace("7 days", "{}") + "0}", call("POST", "namespaces/eu/policies", "{'name':'keep','type':'snapshot-expiry','content':'{}'}"));
        assertEquals("200 {'identifiers':[{'namespace':['eu'],'name':'keep'}]}", call("GET", "namespaces/eu/policies?policyType=snapshot-expiry", null));
        assertEquals("200 " + policy + "1}", call("PUT", "namespaces/eu/policies/keep", "{'content':'7 days'}"));
        // PUT on mappings attaches the policy to namespace eu; POST with the same target detaches
        // it.
        assertEquals("204 ", call("PUT", "namespaces/eu/policies/keep/mappings", "{'target':{'type':'namespace','path':['eu']}}"));
        // Asked about table orders in eu.north, with %1F separating the namespace levels, the
        // answer holds the policy attached to eu one level above.
        assertEquals("200 {'applicable-policies':[" + policy + "1}]}", call("GET", "applicable-policies?namespace=eu%1Fnorth&target-name=orders", null));
        assertEquals("204 ", call("POST", "namespaces/eu/policies/keep/mappings", "{'target':{'type':'namespace','path':['eu']}}"));
        assertEquals("200 {'applicable-policies':[]}", call("GET", "applicable-policies?namespace=eu", null));
        assertEquals("204 ", call("DELETE", "namespaces/eu/policies/keep", null));
        // Once the policy is deleted, loading it answers 404.
        assertEquals("404", call("GET", "namespaces/eu/policies/keep", null).substring(0, 3));
    }

    @Test
    void genericTableAndPolicyErrorsAnswerTheirStatus() throws Exception {
        call("POST", "namespaces/eu%1Fnorth/generic-tables", "{'name':'once','format':'csv'}");
        // A second generic table with the same name in eu.north conflicts with 409.
        assertEquals("409", call("POST", "namespaces/eu%1Fnorth/generic-tables", "{'name':'once','format':'csv'}").substring(0, 3));
        assertEquals("404", call("GET", "namespaces/asia/generic-tables", null).substring(0, 3));
        assertEquals("404", call("GET", "namespaces/eu/generic-tables/never", null).substring(0, 3));
        assertEquals("400", call("POST", "namespaces/eu%1Fnorth/generic-tables", "{'name':'noformat'}").substring(0, 3));
        call("POST", "namespaces/eu%1Fnorth/policies", "{'name':'p','type':'compaction'}");
        // A mapping whose target type is unknown answers 400.
        assertEquals("400", call("PUT", "namespaces/eu%1Fnorth/policies/p/mappings", "{'target':{'type':'planet'}}").substring(0, 3));
    }

}
