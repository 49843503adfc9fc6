/*
 * Authenticates HTTP requests by bearer token in two halves. The mechanism half pulls the token
 * from the Authorization header and hands a TokenAuthenticationRequest to the Quarkus identity
 * provider manager. The manager passes it to a provider for that request type, such as the
 * provider half of this class. That half asks EntityStore for the token's principal and builds an
 * identity holding only that principal name.
 */
package org.apache.polaris.service.auth;

import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

/**
 * Authenticates requests by the bearer access token that the token endpoint issued: the
 * mechanism reads the Authorization header, the identity provider finds the token's principal.
 */
public class BearerTokenAuthentication implements io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism, io.quarkus.security.identity.IdentityProvider<TokenAuthenticationRequest> {

    /**
     * The trailing space is part of the prefix, so its length is seven and the token starts right
     * after it.
     */
    private static final String BEARER = "Bearer ";

    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext context, io.quarkus.security.identity.IdentityProviderManager identityProviderManager) {
        String authorization = context.request().getHeader("Authorization");
        // The prefix match ignores case, so bearer and BEARER are accepted. A missing or
        // non-bearer header yields a null item, meaning this mechanism offers no credentials, not
        // that authentication failed.
        if (authorization == null || !authorization.regionMatches(true, 0, BEARER, 0, BEARER.length())) {
            return Uni.createFrom().nullItem();
        }
        // The prefix is cut and the rest trimmed, so a header of Bearer, two spaces, abc and a
        // trailing space gives the token abc.
        return identityProviderManager.authenticate(io.quarkus.vertx.http.runtime.security.HttpSecurityUtils.setRoutingContextAttribute(
                new TokenAuthenticationRequest(new io.quarkus.security.credential.TokenCredential(authorization.substring(BEARER.length()).trim(), "bearer")),
                context));
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext context) {
        return Uni.createFrom().item(new ChallengeData(jakarta.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode(), "WWW-Authenticate", "Bearer"));
    }

    @Override
    public Class<TokenAuthenticationRequest> getRequestType() {
        return TokenAuthenticationRequest.class;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(TokenAuthenticationRequest request, io.quarkus.security.identity.AuthenticationRequestContext context) {
        String principal = org.apache.polaris.service.persistence.EntityStore.INSTANCE.principalOfToken(request.getToken().getToken());
        // An unknown token fails authentication instead of leaving the request anonymous.
        if (principal == null) {
            return Uni.createFrom().failure(new io.quarkus.security.AuthenticationFailedException("Unknown access token"));
        }
        return Uni.createFrom().item(io.quarkus.security.runtime.QuarkusSecurityIdentity.builder()
                .setPrincipal(new io.quarkus.security.runtime.QuarkusPrincipal(principal)).build());
    }

}
