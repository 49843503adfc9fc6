/*
 * Serves the catalog management API under /api/management/v1. Every handler delegates to the
 * shared EntityStore and returns either a Response, where it sets a status, or the store's object,
 * which the Jackson writer turns into JSON. Path parameters arrive as strings, and each Map body
 * is read from JSON by the Jackson reader. The nested invoker classes are what setupDeployment
 * reads from setupEndpoints, and each one's name begins with the resource method it serves.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for catalogs, their roles and grants. Its nested classes are the invokers that
 * setupEndpoints names.
 */
@Path("/api/management/v1")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisCatalogsApi {

    /**
     * A single store serves all requests and all handlers; resource instances hold no state of
     * their own.
     */
    private static final EntityStore STORE = EntityStore.INSTANCE;

    /**
     * DELETE /api/management/v1/catalogs/sales removes catalog sales and answers 204 with no body.
     */
    @DELETE
    @Path("catalogs/{catalogName}")
    public Response deleteCatalog(@PathParam("catalogName") String catalogName) {
        STORE.deleteCatalog(catalogName);
        return Response.noContent().build();
    }

    @DELETE
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}")
    public Response deleteCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName) {
        STORE.deleteCatalogRole(catalogName, catalogRoleName);
        return Response.noContent().build();
    }

    @GET
    @Path("catalogs/{catalogName}")
    public Object getCatalog(@PathParam("catalogName") String catalogName) {
        // The returned object becomes the JSON response entity as the store gives it.
        return STORE.catalog(catalogName);
    }

    @GET
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}")
    public Object getCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName) {
        return STORE.catalogRole(catalogName, catalogRoleName);
    }

    @GET
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}/principal-roles")
    public Object listAssigneePrincipalRolesForCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName) {
        return STORE.principalRolesWith(catalogName, catalogRoleName);
    }

    @GET
    @Path("catalogs/{catalogName}/catalog-roles")
    public Object listCatalogRoles(@PathParam("catalogName") String catalogName) {
        // Looks up the catalog first, then lists its catalogRoles field through the store.
        return STORE.list(STORE.catalog(catalogName).catalogRoles);
    }

    @GET
    @Path("catalogs")
    public Object listCatalogs() {
        // Lists the store's catalogs field; this method takes no parameters.
        return STORE.list(STORE.catalogs);
    }

    @GET
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    public Object listGrantsForCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName) {
        return STORE.grants(catalogName, catalogRoleName);
    }

    /**
     * The unannotated body is a BODY parameter read from JSON into a Map. The answer is 201 with
     * the entity the store creates.
     */
    @POST
    @Path("catalogs")
    public Response createCatalog(Map<String, Object> body) {
        return Response.status(Response.Status.CREATED).entity(STORE.createCatalog(body)).build();
    }

    @POST
    @Path("catalogs/{catalogName}/catalog-roles")
    public Response createCatalogRole(@PathParam("catalogName") String catalogName, Map<String, Object> body) {
        return Response.status(Response.Status.CREATED).entity(STORE.createCatalogRole(catalogName, body)).build();
    }

    /**
     * POST on the grants path revokes a grant and answers 204, while PUT on the same path adds
     * one.
     */
    @POST
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    public Response revokeGrantFromCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName, Map<String, Object> body) {
        STORE.revokeGrant(catalogName, catalogRoleName, body);
        return Response.noContent().build();
    }

    @PUT
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    public Response addGrantToCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName, Map<String, Object> body) {
        // Answers 201 without an entity after the store adds the grant.
        STORE.addGrant(catalogName, catalogRoleName, body);
        return Response.status(Response.Status.CREATED).build();
    }

    @PUT
    @Path("catalogs/{catalogName}")
    public Object updateCatalog(@PathParam("catalogName") String catalogName, Map<String, Object> body) {
        // Looks up the catalog, applies the body to it and returns the store's result.
        return STORE.update(STORE.catalog(catalogName), body);
    }

    @PUT
    @Path("catalogs/{catalogName}/catalog-roles/{catalogRoleName}")
    public Object updateCatalogRole(@PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName, Map<String, Object> body) {
        // Same pattern as updateCatalog, applied to the role found by both path parameters.
        return STORE.update(STORE.catalogRole(catalogName, catalogRoleName), body);
    }

    /**
     * Each invoker extends ResourceMethodInvoker with no members of its own, and setupDeployment
     * asks it for method() to find its resource method. The text between $ and the underscore
     * matches that method's name, for example deleteCatalog.
     */
    public static class quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$createCatalog_25eccd51b70717e899da37e5e5d260b6a1d15e29 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$createCatalogRole_81cf69a6d45fddce047979681dbe21f84037fc9a extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36 extends ResourceMethodInvoker {}

}
