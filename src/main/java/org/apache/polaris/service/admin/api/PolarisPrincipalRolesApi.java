/*
 * Exposes principal-role management under /api/management/v1 by turning each HTTP call into one
 * call on the shared EntityStore and wrapping the result in a response. Reads return the store's
 * object as is, and the JSON writer sends it with status 200. Deletes and revokes answer 204 with
 * no body, creation answers 201 with the stored entity, and catalog-role assignment answers 201
 * with no body. Catalog-role grants are addressed by principal role and catalog name. On revoke
 * the catalog role comes from the path, and on assign it comes from the request body. The class
 * keeps no state of its own besides the store reference.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for principal roles. Its nested classes are the invokers that setupEndpoints names.
 */
@Path("/api/management/v1")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisPrincipalRolesApi {

    /**
     * This is the same EntityStore.INSTANCE that the principals, catalog and token code use, so
     * changes made here are visible to them.
     */
    private static final EntityStore STORE = EntityStore.INSTANCE;

    @DELETE
    @Path("principal-roles/{principalRoleName}")
    public Response deletePrincipalRole(@PathParam("principalRoleName") String principalRoleName) {
        // The store call runs first, so if it throws, the 204 below is never built and the
        // exception decides the answer.
        STORE.deletePrincipalRole(principalRoleName);
        return Response.noContent().build();
    }

    @DELETE
    @Path("principal-roles/{principalRoleName}/catalog-roles/{catalogName}/{catalogRoleName}")
    public Response revokeCatalogRoleFromPrincipalRole(@PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName, @PathParam("catalogRoleName") String catalogRoleName) {
        // The catalog role is named in the path here, whereas assignCatalogRoleToPrincipalRole
        // takes it from the body on the path one segment shorter.
        STORE.revokeCatalogRole(principalRoleName, catalogName, catalogRoleName);
        return Response.noContent().build();
    }

    @GET
    @Path("principal-roles/{principalRoleName}")
    public Object getPrincipalRole(@PathParam("principalRoleName") String principalRoleName) {
        return STORE.principalRole(principalRoleName);
    }

    @GET
    @Path("principal-roles/{principalRoleName}/principals")
    public Object listAssigneePrincipalsForPrincipalRole(@PathParam("principalRoleName") String principalRoleName) {
        return STORE.principalsWith(principalRoleName);
    }

    @GET
    @Path("principal-roles/{principalRoleName}/catalog-roles/{catalogName}")
    public Object listCatalogRolesForPrincipalRole(@PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName) {
        // This shares its path with the PUT below; the HTTP method alone separates listing a
        // catalog's roles from assigning one.
        return STORE.catalogRolesOf(principalRoleName, catalogName);
    }

    @GET
    @Path("principal-roles")
    public Object listPrincipalRoles() {
        return STORE.list(STORE.principalRoles);
    }

    @POST
    @Path("principal-roles")
    public Response createPrincipalRole(Map<String, Object> body) {
        // Whatever createPrincipalRole returns becomes the 201 body; the request map goes to the
        // store as received.
        return Response.status(Response.Status.CREATED).entity(STORE.createPrincipalRole(body)).build();
    }

    @PUT
    @Path("principal-roles/{principalRoleName}/catalog-roles/{catalogName}")
    public Response assignCatalogRoleToPrincipalRole(@PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName, Map<String, Object> body) {
        STORE.assignCatalogRole(principalRoleName, catalogName, body);
        // The answer is 201 with no entity, because nothing new is named in a location or body.
        return Response.status(Response.Status.CREATED).build();
    }

    @PUT
    @Path("principal-roles/{principalRoleName}")
    public Object updatePrincipalRole(@PathParam("principalRoleName") String principalRoleName, Map<String, Object> body) {
        // The role is looked up before update is called, so update receives the stored entity
        // together with the body. What update returns is sent back with 200.
        return STORE.update(STORE.principalRole(principalRoleName), body);
    }

    /**
     * These classes declare no members, so each behaves exactly as ResourceMethodInvoker and only
     * the class names differ.
     */
    public static class quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$createPrincipalRole_26799d866f5c09462ac835871e31ae03d5f034c5 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18 extends ResourceMethodInvoker {}

}
