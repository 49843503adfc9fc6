/*
 * Holds every principal, principal role, catalog and catalog role in linked maps keyed by name,
 * and answers the calls that create, look up, delete and link them, plus issuing and resolving
 * access tokens. Lookups go through found, which turns a missing entry into a 404
 * WebApplicationException, and creation goes through add, which turns a taken key into a 409;
 * callers let these propagate as error responses. Links are held as names: a principal lists
 * principal role names, and a principal role lists catalog role names per catalog name, so each
 * delete also removes its name from whatever points to it. Every public instance method
 * synchronizes on the store, the monitor the catalog resources lock as STORE.
 */
package org.apache.polaris.service.persistence;

import com.fasterxml.jackson.annotation.JsonIgnore;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The service's entities, held in memory: nothing is kept across restarts. Root, the first
 * principal, takes its client id and secret from configuration. Every entity has a name and its
 * properties; the JSON of an entity is its public fields. A principal's secret is only shown when
 * it is issued. A catalog's generic tables and policies are keyed by namespace levels and name,
 * and each policy's targets by their type and path.
 */
public final class EntityStore {

    /**
     * Built when the class loads; MicroProfile Config's getValue fails on an absent property, so
     * the store cannot exist without both root settings.
     */
    public static final EntityStore INSTANCE = new EntityStore(org.eclipse.microprofile.config.ConfigProvider.getConfig());

    /**
     * Supplies the bytes for client ids, secrets and tokens.
     */
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    /** The kinds of securable that a grant applies to, with the names each needs. */
    private static final Map<String, List<String>> GRANT_TARGETS = Map.of("catalog", List.of(), "namespace", List.of("namespace"),
            "table", List.of("namespace", "tableName"), "view", List.of("namespace", "viewName"), "policy", List.of("namespace", "policyName"));

    /**
     * update replaces properties as a whole instead of merging into them.
     */
    public static class Entity {
        public String name;
        public Map<String, Object> properties = new LinkedHashMap<>();
    }

    /**
     * The secret and the role names are JSON-ignored, so a principal written out shows only its
     * name, properties and clientId.
     */
    public static final class Principal extends Entity {
        @com.fasterxml.jackson.annotation.JsonProperty("clientId")
        public String clientId;
        @JsonIgnore
        public String clientSecret;
        @JsonIgnore
        public final Set<String> principalRoles = new LinkedHashSet<>();
    }

    public static final class PrincipalRole extends Entity {
        @JsonIgnore
        public final Map<String, Set<String>> catalogRoles = new LinkedHashMap<>();
    }

    public static final class Catalog extends Entity {
        public String type;
        @com.fasterxml.jackson.annotation.JsonProperty("storageConfigInfo")
        public Map<String, Object> storageConfigInfo;
        @JsonIgnore
        public final Map<String, CatalogRole> catalogRoles = new LinkedHashMap<>();
        @JsonIgnore
        public final Map<List<String>, Map<String, Object>> genericTables = new LinkedHashMap<>();
        @JsonIgnore
        public final Map<List<String>, Map<String, Object>> policies = new LinkedHashMap<>();
        /**
         * Each policy's attachments as the type-and-path strings the policy resource builds, under
         * the policy's key.
         */
        @JsonIgnore
        public final Map<List<String>, Set<String>> policyTargets = new LinkedHashMap<>();
    }

    public static final class CatalogRole extends Entity {
        @JsonIgnore
        public final List<Map<String, Object>> grants = new java.util.ArrayList<>();
    }

    public final Map<String, Principal> principals = new LinkedHashMap<>();
    public final Map<String, PrincipalRole> principalRoles = new LinkedHashMap<>();
    public final Map<String, Catalog> catalogs = new LinkedHashMap<>();
    /**
     * issueToken adds tokens and nothing here removes them; principalOfToken checks that the
     * principal is still the stored one.
     */
    private final Map<String, Principal> principalsByToken = new java.util.HashMap<>();

    private EntityStore(org.eclipse.microprofile.config.Config config) {
        Principal root = new Principal();
        root.name = "root";
        root.clientId = config.getValue("catalog-service.root.client-id", String.class);
        root.clientSecret = config.getValue("catalog-service.root.client-secret", String.class);
        principals.put(root.name, root);
    }

    /** The failure to answer: the status and an error body of the Iceberg REST error shape. */
    public static WebApplicationException failure(Response.Status status, String type, String message) {
        // Returns rather than throws, so callers write throw failure(...) and an exception mapper
        // can take its response.
        return new WebApplicationException(Response.status(status).type(jakarta.ws.rs.core.MediaType.APPLICATION_JSON)
                .entity(org.apache.iceberg.rest.responses.ErrorResponse.builder().responseCode(status.getStatusCode()).withType(type)
                        .withMessage(message).build()).build());
    }

    public static <T> T found(T entity, String kind, String name) {
        if (entity == null) {
            // Example: found(null, "Catalog", "c1") throws a 404 whose message is "Catalog c1 does
            // not exist".
            throw failure(Response.Status.NOT_FOUND, "NotFoundException", kind + " " + name + " does not exist");
        }
        return entity;
    }

    public static String required(Map<String, Object> body, String field) {
        Object value = body == null ? null : body.get(field);
        // A null body, an absent field, a non-string value or a blank string such as "  " all
        // answer 400.
        if (!(value instanceof String text) || text.isBlank()) {
            throw failure(Response.Status.BAD_REQUEST, "BadRequestException", "The field " + field + " is required");
        }
        return text;
    }

    /** Adds the entry under its key unless the key is taken. */
    public synchronized <K, V> V add(Map<K, V> entries, K key, V entry, String kind) {
        // The message shows the key as is, so a List key prints in brackets.
        if (entries.containsKey(key)) {
            throw failure(Response.Status.CONFLICT, "AlreadyExistsException", kind + " " + key + " already exists");
        }
        entries.put(key, entry);
        return entry;
    }

    /** Adds an entity named by the body, with the body's properties, unless the name is taken. */
    private <E extends Entity> E add(Map<String, E> entities, E entity, Map<String, Object> body, String kind) {
        // update fills the new entity before the conflict check, so a 409 leaves the stored entity
        // as it was.
        entity.name = required(body, "name");
        return add(entities, entity.name, update(entity, body), kind);
    }

    /** Takes the properties, and a catalog's storage settings, that the body gives. */
    public synchronized <E extends Entity> E update(E entity, Map<String, Object> body) {
        if (body == null) {
            return entity;
        }
        // The properties are copied into a new map; a body without a properties map keeps the
        // current ones.
        if (body.get("properties") instanceof Map<?, ?> properties) {
            entity.properties = new LinkedHashMap<>((Map<String, Object>) properties);
        }
        if (entity instanceof Catalog catalog && body.get("storageConfigInfo") instanceof Map<?, ?> storage) {
            catalog.storageConfigInfo = (Map<String, Object>) storage;
        }
        return entity;
    }

    public synchronized <E> List<E> list(Map<String, E> entities) {
        // A snapshot, so callers can iterate it after the lock is released.
        return List.copyOf(entities.values());
    }

    private static String randomString(int bytes) {
        byte[] value = new byte[bytes];
        RANDOM.nextBytes(value);
        // URL-safe Base64 without padding: 12 bytes give 16 characters, 24 give 32 and 32 give 43.
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    /** The principal with a new secret, as create, reset and rotate answer it. */
    private static Map<String, Object> withNewCredentials(Principal principal) {
        principal.clientSecret = randomString(24);
        // Since the secret is JSON-ignored on Principal, this credentials map is the only way it
        // reaches a response; the old secret stops matching in issueToken.
        return Map.of("principal", principal, "credentials", Map.of("clientId", principal.clientId, "clientSecret", principal.clientSecret));
    }

    public synchronized Map<String, Object> createPrincipal(Map<String, Object> body) {
        Principal principal = add(principals, new Principal(), body, "Principal");
        // The client id is set once, right after insertion and under the same lock.
        principal.clientId = randomString(12);
        return withNewCredentials(principal);
    }

    public synchronized Principal principal(String name) {
        return found(principals.get(name), "Principal", name);
    }

    public synchronized void deletePrincipal(String name) {
        // principal answers 404 first; tokens issued to the removed principal then resolve to null
        // in principalOfToken.
        principals.remove(principal(name).name);
    }

    public synchronized Map<String, Object> newCredentials(String name) {
        return withNewCredentials(principal(name));
    }

    public synchronized void assignPrincipalRole(String principalName, Map<String, Object> body) {
        Principal principal = principal(principalName);
        // The role must exist; assigning it twice leaves one entry in the set.
        principal.principalRoles.add(principalRole(required(body, "name")).name);
    }

    public synchronized void revokePrincipalRole(String principalName, String principalRoleName) {
        // Both must exist or the call answers 404; revoking a role the principal lacks changes
        // nothing.
        principal(principalName).principalRoles.remove(principalRole(principalRoleName).name);
    }

    public synchronized List<PrincipalRole> principalRolesOf(String principalName) {
        // Names map back to roles without nulls because deletePrincipalRole removes its name from
        // every principal.
        return principal(principalName).principalRoles.stream().map(principalRoles::get).toList();
    }

    public synchronized PrincipalRole createPrincipalRole(Map<String, Object> body) {
        return add(principalRoles, new PrincipalRole(), body, "Principal role");
    }

    public synchronized PrincipalRole principalRole(String name) {
        return found(principalRoles.get(name), "Principal role", name);
    }

    public synchronized void deletePrincipalRole(String name) {
        principalRoles.remove(principalRole(name).name);
        // Removing the name from each principal keeps principalRolesOf and principalsWith from
        // meeting a deleted role.
        principals.values().forEach(principal -> principal.principalRoles.remove(name));
    }

    public synchronized List<Principal> principalsWith(String principalRoleName) {
        // Called only for its 404 on an unknown role.
        principalRole(principalRoleName);
        return principals.values().stream().filter(principal -> principal.principalRoles.contains(principalRoleName)).toList();
    }

    public synchronized void assignCatalogRole(String principalRoleName, String catalogName, Map<String, Object> body) {
        PrincipalRole principalRole = principalRole(principalRoleName);
        // catalogRole looks up the catalog first, so an unknown catalog answers 404 before the
        // role is looked up.
        String catalogRole = catalogRole(catalogName, required(body, "name")).name;
        principalRole.catalogRoles.computeIfAbsent(catalogName, c -> new LinkedHashSet<>()).add(catalogRole);
    }

    public synchronized void revokeCatalogRole(String principalRoleName, String catalogName, String catalogRoleName) {
        PrincipalRole principalRole = principalRole(principalRoleName);
        catalogRole(catalogName, catalogRoleName);
        // The fresh default set makes this a no-op for a principal role that holds no roles in
        // this catalog.
        principalRole.catalogRoles.getOrDefault(catalogName, new LinkedHashSet<>()).remove(catalogRoleName);
    }

    public synchronized List<CatalogRole> catalogRolesOf(String principalRoleName, String catalogName) {
        PrincipalRole principalRole = principalRole(principalRoleName);
        Catalog catalog = catalog(catalogName);
        return principalRole.catalogRoles.getOrDefault(catalogName, Set.of()).stream().map(catalog.catalogRoles::get).toList();
    }

    public synchronized Catalog createCatalog(Map<String, Object> body) {
        // The body must hold a properties map with a non-blank default-base-location before the
        // name is checked.
        required((Map<String, Object>) body.get("properties"), "default-base-location");
        Catalog catalog = add(catalogs, new Catalog(), body, "Catalog");
        // A type that is absent or not a string becomes INTERNAL.
        catalog.type = body.get("type") instanceof String type ? type : "INTERNAL";
        return catalog;
    }

    public synchronized Catalog catalog(String name) {
        return found(catalogs.get(name), "Catalog", name);
    }

    public synchronized void deleteCatalog(String name) {
        catalogs.remove(catalog(name).name);
        // The catalog's roles, tables and policies live in the removed Catalog object; this step
        // drops the principal roles' links into it.
        principalRoles.values().forEach(principalRole -> principalRole.catalogRoles.remove(name));
    }

    public synchronized CatalogRole createCatalogRole(String catalogName, Map<String, Object> body) {
        return add(catalog(catalogName).catalogRoles, new CatalogRole(), body, "Catalog role");
    }

    public synchronized CatalogRole catalogRole(String catalogName, String name) {
        return found(catalog(catalogName).catalogRoles.get(name), "Catalog role", name);
    }

    public synchronized void deleteCatalogRole(String catalogName, String name) {
        catalog(catalogName).catalogRoles.remove(catalogRole(catalogName, name).name);
        // Removes the role's name from every principal role's set for this catalog.
        principalRoles.values().forEach(principalRole -> principalRole.catalogRoles.getOrDefault(catalogName, new LinkedHashSet<>()).remove(name));
    }

    public synchronized List<PrincipalRole> principalRolesWith(String catalogName, String catalogRoleName) {
        catalogRole(catalogName, catalogRoleName);
        return principalRoles.values().stream()
                .filter(principalRole -> principalRole.catalogRoles.getOrDefault(catalogName, Set.of()).contains(catalogRoleName)).toList();
    }

    /** Checks a grant: a privilege, and a type of securable with the names it needs. */
    private static Map<String, Object> grant(Map<String, Object> body) {
        // Example: {privilege: p, type: table, namespace: n, tableName: t} passes, while the same
        // body without tableName answers 400 "The field tableName is required".
        required(body, "privilege");
        List<String> names = GRANT_TARGETS.get(required(body, "type"));
        if (names == null) {
            // A type with no entry answers 400 naming the known kinds; Map.of keeps no set order,
            // so the order of that list may vary.
            throw failure(Response.Status.BAD_REQUEST, "BadRequestException", "A grant applies to one of " + GRANT_TARGETS.keySet());
        }
        for (String name : names) {
            // The needed names only have to be present and non-null; unlike privilege and type
            // they may hold any JSON value.
            if (body.get(name) == null) {
                throw failure(Response.Status.BAD_REQUEST, "BadRequestException", "The field " + name + " is required");
            }
        }
        // The copy is what grants store and compare, so later changes to the body do not reach it.
        return new LinkedHashMap<>(body);
    }

    public synchronized void addGrant(String catalogName, String catalogRoleName, Map<String, Object> body) {
        Map<String, Object> grant = grant(body);
        List<Map<String, Object>> grants = catalogRole(catalogName, catalogRoleName).grants;
        // Map equality compares every field, so the same grant twice is stored once, while a body
        // with one extra field counts as a different grant.
        if (!grants.contains(grant)) {
            grants.add(grant);
        }
    }

    public synchronized void revokeGrant(String catalogName, String catalogRoleName, Map<String, Object> body) {
        Map<String, Object> grant = grant(body);
        // The body must equal a stored grant field for field, or the call answers 404.
        if (!catalogRole(catalogName, catalogRoleName).grants.remove(grant)) {
            throw failure(Response.Status.NOT_FOUND, "NotFoundException", "Catalog role " + catalogRoleName + " has no such grant");
        }
    }

    public synchronized List<Map<String, Object>> grants(String catalogName, String catalogRoleName) {
        return List.copyOf(catalogRole(catalogName, catalogRoleName).grants);
    }

    /** A new access token for the principal with these credentials, or null when none has them. */
    public synchronized String issueToken(String clientId, String clientSecret) {
        // A linear scan; both the id and the current secret must match.
        for (Principal principal : principals.values()) {
            if (principal.clientId.equals(clientId) && principal.clientSecret.equals(clientSecret)) {
                // 32 random bytes give a 43-character token.
                String token = randomString(32);
                principalsByToken.put(token, principal);
                return token;
            }
        }
        return null;
    }

    /** The principal that holds this token, or null for an unknown token or a deleted principal. */
    public synchronized String principalOfToken(String token) {
        Principal principal = principalsByToken.get(token);
        // The identity check rejects tokens of a deleted principal, even after a new principal
        // takes the same name.
        return principal != null && principals.get(principal.name) == principal ? principal.name : null;
    }

}
