package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for policies, kept in the namespaces of the catalog that {prefix} names and
 * attached to the catalog, a namespace or a table. Its nested classes are the invokers that
 * setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisCatalogPolicyApi {

    private static final EntityStore STORE = EntityStore.INSTANCE;

    /**
     * updatePolicy changes the returned map in place, so its change is what later loads return.
     */
    private static Map<String, Object> policy(String prefix, String namespace, String policyName) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, policyName);
        synchronized (STORE) {
            return EntityStore.found(STORE.catalog(prefix).policies.get(key), "Policy", policyName);
        }
    }

    /** The targets of a policy that exists. */
    private static java.util.Set<String> targets(String prefix, String namespace, String policyName) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, policyName);
        // A missing policy answers 404 before computeIfAbsent runs, so no target set appears for
        // an unknown policy.
        EntityStore.found(STORE.catalog(prefix).policies.get(key), "Policy", policyName);
        // The returned set is the stored one, created empty on first use; attachPolicy and
        // detachPolicy hold the STORE lock while they change it.
        return STORE.catalog(prefix).policyTargets.computeIfAbsent(key, k -> new HashSet<>());
    }

    private static boolean typed(Map<String, Object> policy, String policyType) {
        // A null policyType matches every policy; otherwise the policy's type field must equal it,
        // e.g. policyType "A" keeps only policies stored with type "A".
        return policyType == null || policyType.equals(policy.get("type"));
    }

    /** The target of an attach or detach body as its type and path: the catalog, a namespace or a table. */
    private static String target(Map<String, Object> body) {
        // A null body or a missing target leaves target null, and required then answers 400 for
        // the missing type.
        Map<String, Object> target = body == null ? null : (Map<String, Object>) body.get("target");
        String type = EntityStore.required(target, "type");
        // Only catalog needs no path; namespace and table-like need a path that is a JSON array,
        // and any other type answers 400.
        if (!type.equals("catalog") && !(List.of("namespace", "table-like").contains(type) && target.get("path") instanceof List)) {
            throw EntityStore.failure(Response.Status.BAD_REQUEST, "BadRequestException", "A target is the catalog, or a namespace or table with its path");
        }
        return type + ":" + String.join("\u001f", type.equals("catalog") ? List.of() : (List<String>) target.get("path"));
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Response dropPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, policyName);
        synchronized (STORE) {
            EntityStore.found(STORE.catalog(prefix).policies.remove(key), "Policy", policyName);
            // Dropping the targets with the policy keeps a policy later created under the same key
            // from inheriting its attachments.
            STORE.catalog(prefix).policyTargets.remove(key);
        }
        return Response.noContent().build();
    }

    @GET
    @Path("v1/{prefix}/applicable-policies")
    public Object getApplicablePolicies(@PathParam("prefix") String prefix, @QueryParam("namespace") String namespace,
            @QueryParam("target-name") String targetName, @QueryParam("policyType") String policyType) {
        // The target and every level above it: the catalog, each enclosing namespace, the table.
        List<String> targets = new java.util.ArrayList<>(List.of("catalog:"));
        String path = "";
        for (String level : namespace == null ? new String[0] : IcebergRestCatalogApi.namespace(namespace).levels()) {
            path += (path.isEmpty() ? "" : "\u001f") + level;
            targets.add("namespace:" + path);
        }
        // Without a namespace the table target has no path part, so target-name t alone gives
        // table-like:t.
        if (targetName != null) {
            targets.add("table-like:" + path + (path.isEmpty() ? "" : "\u001f") + targetName);
        }
        synchronized (STORE) {
            EntityStore.Catalog catalog = STORE.catalog(prefix);
            // Every policy of the catalog is checked, whatever namespace holds it; one is kept
            // when its type matches and it is attached to any target on the chain, in the
            // policies' creation order.
            return Map.of("applicable-policies", catalog.policies.entrySet().stream()
                    .filter(policy -> typed(policy.getValue(), policyType)
                            && targets.stream().anyMatch(catalog.policyTargets.getOrDefault(policy.getKey(), java.util.Set.of())::contains))
                    .map(Map.Entry::getValue).toList());
        }
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/policies")
    public Object listPolicies(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @QueryParam("policyType") String policyType) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, "");
        synchronized (STORE) {
            // Keys of type-matching policies go to identifiers with the namespace's empty-name
            // key, as in listGenericTables.
            return IcebergRestCatalogApi.identifiers(STORE.catalog(prefix).policies.entrySet().stream()
                    .filter(policy -> typed(policy.getValue(), policyType)).map(Map.Entry::getKey).toList(), key);
        }
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Object loadPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName) {
        return policy(prefix, namespace, policyName);
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/policies")
    public Object createPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            Map<String, Object> body) {
        // name is checked first, then type; both must be non-blank strings.
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, EntityStore.required(body, "name"));
        EntityStore.required(body, "type");
        Map<String, Object> policy = new java.util.LinkedHashMap<>();
        // Only these four fields are kept; any the body lacks is stored as null, and version
        // starts at 0.
        List.of("name", "type", "description", "content").forEach(field -> policy.put(field, body.get(field)));
        policy.put("version", 0);
        return STORE.add(STORE.catalog(prefix).policies, key, policy, "Policy");
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}/mappings")
    public Response detachPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        synchronized (STORE) {
            // targets runs before the body is read, so a missing policy answers 404 even for a bad
            // body; removing a target that is not attached still answers 204.
            targets(prefix, namespace, policyName).remove(target(body));
        }
        return Response.noContent().build();
    }

    @PUT
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}/mappings")
    public Response attachPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        synchronized (STORE) {
            // The target set ignores a second attach of the same target.
            targets(prefix, namespace, policyName).add(target(body));
        }
        return Response.noContent().build();
    }

    @PUT
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Object updatePolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        synchronized (STORE) {
            Map<String, Object> policy = policy(prefix, namespace, policyName);
            // Only description and content change, and a field sent as null overwrites the stored
            // value; name and type keep their first values.
            body.keySet().stream().filter(List.of("description", "content")::contains).forEach(field -> policy.put(field, body.get(field)));
            // Each update adds one: a new policy goes from version 0 to 1 on its first update.
            policy.put("version", (Integer) policy.get("version") + 1);
            return policy;
        }
    }

    public static class quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de extends ResourceMethodInvoker {}

}
