/*
 * Serves create, list, load and drop calls for generic tables. Each table is a JSON map in its
 * catalog's genericTables, under a key that IcebergRestCatalogApi.key builds from the prefix,
 * namespace and table name. Every call first resolves the catalog through the shared EntityStore,
 * so an unknown prefix answers 404 before the table is looked at. Loads, lists and drops hold the
 * STORE monitor, the same lock that EntityStore's synchronized methods take, so the catalog lookup
 * and the map access act as one step against other store calls.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.List;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for generic tables, kept in the namespaces of the catalog that {prefix} names. Its
 * nested classes are the invokers that setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisCatalogGenericTableApi {

    private static final EntityStore STORE = EntityStore.INSTANCE;

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables/{genericTable}")
    public Response dropGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, genericTable);
        synchronized (STORE) {
            // remove returns the stored map or null, so found turns a missing table into a 404
            // "Generic table t does not exist" while an existing one is gone in the same step.
            EntityStore.found(STORE.catalog(prefix).genericTables.remove(key), "Generic table", genericTable);
        }
        return Response.noContent().build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables")
    public Object listGenericTables(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace) {
        // The empty name gives the key of the namespace itself, handed to identifiers together
        // with every generic-table key of the catalog.
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, "");
        synchronized (STORE) {
            return IcebergRestCatalogApi.identifiers(STORE.catalog(prefix).genericTables.keySet(), key);
        }
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables/{genericTable}")
    public Object loadGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable) {
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, genericTable);
        synchronized (STORE) {
            return EntityStore.found(STORE.catalog(prefix).genericTables.get(key), "Generic table", genericTable);
        }
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables")
    public Object createGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            java.util.Map<String, Object> body) {
        // The name is checked while the key is built, so a body lacking both fields fails on name
        // before format; both must be non-blank strings.
        List<String> key = IcebergRestCatalogApi.key(prefix, namespace, EntityStore.required(body, "name"));
        EntityStore.required(body, "format");
        // The body is copied into a map that keeps its field order; add answers 409 for a taken
        // key and otherwise returns the stored map.
        return STORE.add(STORE.catalog(prefix).genericTables, key, new java.util.LinkedHashMap<>(body), "Generic table");
    }

    public static class quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$loadGenericTable_ef41903a90b7c31718389a79ce075bd155195ee5 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$createGenericTable_dddb51cb44534343d504e7ee9cc2505ae8703dcc extends ResourceMethodInvoker {}

}
