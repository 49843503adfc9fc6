package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;

/**
 * REST resource for generic tables. Each method's invoker is the nested class that
 * ResteasyReactiveProcessor setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisCatalogGenericTableApi {

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables/{genericTable}")
    public Response dropGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables")
    public Response listGenericTables(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables/{genericTable}")
    public Response loadGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/generic-tables")
    public Response createGenericTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            Map<String, Object> body) {
        return Response.status(501).build();
    }

    public static class quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadGenericTable_ef41903a90b7c31718389a79ce075bd155195ee5 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$createGenericTable_dddb51cb44534343d504e7ee9cc2505ae8703dcc extends ResourceMethodInvoker {
    }

}
