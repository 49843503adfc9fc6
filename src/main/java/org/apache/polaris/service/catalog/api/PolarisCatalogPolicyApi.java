package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;

/**
 * REST resource for policies. Each method's invoker is the nested class that
 * ResteasyReactiveProcessor setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PolarisCatalogPolicyApi {

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Response dropPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/applicable-policies")
    public Response getApplicablePolicies(@PathParam("prefix") String prefix, @QueryParam("namespace") String namespace,
            @QueryParam("target-name") String targetName, @QueryParam("policyType") String policyType) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/policies")
    public Response listPolicies(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @QueryParam("policyType") String policyType) {
        return Response.status(501).build();
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Response loadPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/policies")
    public Response createPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            Map<String, Object> body) {
        return Response.status(501).build();
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}/mappings")
    public Response detachPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        return Response.status(501).build();
    }

    @PUT
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}/mappings")
    public Response attachPolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        return Response.status(501).build();
    }

    @PUT
    @Path("v1/{prefix}/namespaces/{namespace}/policies/{policyName}")
    public Response updatePolicy(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName, Map<String, Object> body) {
        return Response.status(501).build();
    }

    public static class quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956 extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b extends ResourceMethodInvoker {
    }

    public static class quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de extends ResourceMethodInvoker {
    }

}
