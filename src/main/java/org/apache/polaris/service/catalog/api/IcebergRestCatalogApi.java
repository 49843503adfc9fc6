package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import java.util.Map;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import org.apache.iceberg.rest.requests.*;

/**
 * REST resource for the Iceberg REST catalog. Each method's invoker is the nested class that
 * ResteasyReactiveProcessor setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class IcebergRestCatalogApi {

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response dropNamespace(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace) {
        return Response.status(501).build();
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response dropTable(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @QueryParam("purgeRequested") String purgeRequested) {
        return Response.status(501).build();
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response dropView(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces")
    public Response listNamespaces(@PathParam("prefix") String prefix,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") String pageSize,
            @QueryParam("parent") String parent) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables")
    public Response listTables(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") String pageSize) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/views")
    public Response listViews(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") String pageSize) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/credentials")
    public Response loadCredentials(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response loadNamespaceMetadata(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response loadTable(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @QueryParam("snapshots") String snapshots) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response loadView(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return Response.status(501).build();
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response namespaceExists(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace) {
        return Response.status(501).build();
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response tableExists(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table) {
        return Response.status(501).build();
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response viewExists(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/transactions/commit")
    public Response commitTransaction(@PathParam("prefix") String prefix, CommitTransactionRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces")
    public Response createNamespace(@PathParam("prefix") String prefix, CreateNamespaceRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables")
    public Response createTable(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreateTableRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/views")
    public Response createView(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreateViewRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/register")
    public Response registerTable(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            RegisterTableRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/tables/rename")
    public Response renameTable(@PathParam("prefix") String prefix, RenameTableRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/views/rename")
    public Response renameView(@PathParam("prefix") String prefix, RenameTableRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response replaceView(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view,
            UpdateTableRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/metrics")
    public Response reportMetrics(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            ReportMetricsRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/notifications")
    public Response sendNotification(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            Map<String, Object> body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/properties")
    public Response updateProperties(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            UpdateNamespacePropertiesRequest body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response updateTable(@PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            UpdateTableRequest body) {
        return Response.status(501).build();
    }

    public static class quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf extends ResourceMethodInvoker {
    }

}
