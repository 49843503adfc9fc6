package org.apache.polaris.service.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The service's entities, held in memory: nothing is kept across restarts. Root, the first
 * principal, takes its client id and secret from configuration.
 */
public final class EntityStore {

    public static final EntityStore INSTANCE = new EntityStore(org.eclipse.microprofile.config.ConfigProvider.getConfig());

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    /**
     * A principal: a name, its properties and its client credentials. The secret is only shown
     * when it is issued.
     */
    public static final class Principal {
        public String name;
        public Map<String, String> properties = new LinkedHashMap<>();
        public String clientId;
        @com.fasterxml.jackson.annotation.JsonIgnore
        public String clientSecret;
    }

    final Map<String, Principal> principals = new LinkedHashMap<>();
    private final Map<String, String> principalsByToken = new java.util.concurrent.ConcurrentHashMap<>();

    private EntityStore(org.eclipse.microprofile.config.Config config) {
        Principal root = new Principal();
        root.name = "root";
        root.clientId = config.getValue("catalog-service.root.client-id", String.class);
        root.clientSecret = config.getValue("catalog-service.root.client-secret", String.class);
        principals.put(root.name, root);
    }

    /**
     * A new random string for a secret or a token.
     */
    static String randomString(int bytes) {
        byte[] value = new byte[bytes];
        RANDOM.nextBytes(value);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    /**
     * A new access token for the principal with these credentials, or null when none has them.
     */
    public synchronized String issueToken(String clientId, String clientSecret) {
        for (Principal principal : principals.values()) {
            if (principal.clientId.equals(clientId) && principal.clientSecret.equals(clientSecret)) {
                String token = randomString(32);
                principalsByToken.put(token, principal.name);
                return token;
            }
        }
        return null;
    }

    /**
     * The name of the principal that holds this token, or null for an unknown token.
     */
    public String principalOfToken(String token) {
        return principalsByToken.get(token);
    }

}
