/*
 * Exposes principal management under /api/management/v1 by delegating each HTTP call to the shared
 * EntityStore and wrapping the outcome in a response. Reads and credential calls return the
 * store's object, which is sent with status 200. Deletes and revokes answer 204. Creation answers
 * 201 with the stored entity, and principal-role assignment answers 201 with no body. Principal
 * roles granted here are the ones listed by listPrincipalRolesAssigned, which reads them back
 * through principalRolesOf. The class keeps no state apart from the store reference.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for principals. Its nested classes are the invokers that setupEndpoints names.
 */
@Path("/api/management/v1")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisPrincipalsApi {

    /**
     * This is the same EntityStore.INSTANCE that the principal-role, catalog and token code use,
     * so principals created here can be granted roles there.
     */
    private static final EntityStore STORE = EntityStore.INSTANCE;

    @DELETE
    @Path("principals/{principalName}")
    public Response deletePrincipal(@PathParam("principalName") String principalName) {
        // The store call runs first, so a failure there replaces the 204 below.
        STORE.deletePrincipal(principalName);
        return Response.noContent().build();
    }

    @DELETE
    @Path("principals/{principalName}/principal-roles/{principalRoleName}")
    public Response revokePrincipalRole(@PathParam("principalName") String principalName,
            @PathParam("principalRoleName") String principalRoleName) {
        // The principal role to revoke is named in the path, while assignPrincipalRole reads the
        // role to grant from the request body.
        STORE.revokePrincipalRole(principalName, principalRoleName);
        return Response.noContent().build();
    }

    @GET
    @Path("principals/{principalName}")
    public Object getPrincipal(@PathParam("principalName") String principalName) {
        return STORE.principal(principalName);
    }

    @GET
    @Path("principals/{principalName}/principal-roles")
    public Object listPrincipalRolesAssigned(@PathParam("principalName") String principalName) {
        // This reads only the roles granted to this principal; listPrincipals below reads the
        // store's whole principals collection instead.
        return STORE.principalRolesOf(principalName);
    }

    @GET
    @Path("principals")
    public Object listPrincipals() {
        return STORE.list(STORE.principals);
    }

    @POST
    @Path("principals")
    public Response createPrincipal(Map<String, Object> body) {
        // Whatever createPrincipal returns becomes the 201 body, so any fields the store adds
        // reach the client there.
        return Response.status(Response.Status.CREATED).entity(STORE.createPrincipal(body)).build();
    }

    @POST
    @Path("principals/{principalName}/reset")
    public Object resetCredentials(@PathParam("principalName") String principalName) {
        // Reset and rotate both pass the principal name to newCredentials, so both answer 200 with
        // whatever that call returns.
        return STORE.newCredentials(principalName);
    }

    @POST
    @Path("principals/{principalName}/rotate")
    public Object rotateCredentials(@PathParam("principalName") String principalName) {
        return STORE.newCredentials(principalName);
    }

    @PUT
    @Path("principals/{principalName}/principal-roles")
    public Response assignPrincipalRole(@PathParam("principalName") String principalName, Map<String, Object> body) {
        // The answer is 201 with no entity even though the grant is made with PUT.
        STORE.assignPrincipalRole(principalName, body);
        return Response.status(Response.Status.CREATED).build();
    }

    @PUT
    @Path("principals/{principalName}")
    public Object updatePrincipal(@PathParam("principalName") String principalName, Map<String, Object> body) {
        // The principal is looked up first and that entity is passed to update with the body. The
        // value update returns is sent with 200.
        return STORE.update(STORE.principal(principalName), body);
    }

    /**
     * These classes declare no members, so each behaves exactly as ResourceMethodInvoker and only
     * the class names differ.
     */
    public static class quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$resetCredentials_314362ee427d72c0322341728808ee6e191bc5c7 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817 extends ResourceMethodInvoker {}

}
