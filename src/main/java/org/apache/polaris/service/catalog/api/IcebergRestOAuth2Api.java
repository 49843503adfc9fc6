/*
 * Issues bearer access tokens for the client_credentials grant. The form's client id and secret go
 * to EntityStore.issueToken, and the returned token is wrapped in Iceberg's OAuth token response.
 * Failures answer with a body holding error and error_description instead of throwing.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;

/**
 * REST resource for the OAuth2 token endpoint. Its nested classes are the invokers that
 * setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class IcebergRestOAuth2Api {

    @POST
    @Path("v1/oauth/tokens")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response getToken(@FormParam("grant_type") String grantType,
            @FormParam("client_id") String clientId, @FormParam("client_secret") String clientSecret) {
        // Any other grant, including a missing grant_type, is refused with 400 before the
        // credentials are looked at.
        if (!"client_credentials".equals(grantType)) {
            return oauthError(Response.Status.BAD_REQUEST, "unsupported_grant_type", "Only the client_credentials grant is supported");
        }
        String token = org.apache.polaris.service.persistence.EntityStore.INSTANCE.issueToken(clientId, clientSecret);
        // A null token means the store issued none for these credentials, so the answer is 401
        // with invalid_client.
        if (token == null) {
            return oauthError(Response.Status.UNAUTHORIZED, "invalid_client", "The client credentials are not valid");
        }
        // The response marks the token as a bearer access token.
        return Response.ok(org.apache.iceberg.rest.responses.OAuthTokenResponse.builder().withToken(token).withTokenType("bearer")
                .withIssuedTokenType(org.apache.iceberg.rest.auth.OAuth2Properties.ACCESS_TOKEN_TYPE).build()).build();
    }

    private static Response oauthError(Response.Status status, String error, String description) {
        return Response.status(status).entity(Map.of("error", error, "error_description", description)).build();
    }

    public static class quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f extends io.quarkus.runner.ResourceMethodInvoker {}

}
