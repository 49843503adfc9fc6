/*
 * Serves the Iceberg REST catalog protocol for each catalog known to EntityStore, with the
 * {prefix} path segment naming the catalog. catalog() lazily builds one in-memory Iceberg catalog
 * per store catalog and keeps it in a weak map, so table and namespace state lives only in memory.
 * Every endpoint passes a lambda to answer() or run(). answer() turns a returned object into 200
 * and null into 204, while run() always yields 204 on success. Both map Iceberg's not-found,
 * conflict and validation exceptions to 404, 409 and 400 through EntityStore.failure. Request
 * bodies are checked by valid() inside those lambdas, so their failures get the same mapping.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.runner.ResourceMethodInvoker;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.*;
import org.apache.iceberg.inmemory.InMemoryCatalog;
import org.apache.iceberg.rest.CatalogHandlers;
import org.apache.iceberg.rest.requests.*;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * REST resource for the Iceberg REST catalog: each operation runs through Iceberg's CatalogHandlers
 * on the in-memory Iceberg catalog of the catalog that {prefix} names. Its nested classes are the
 * invokers that setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class IcebergRestCatalogApi {

    /**
     * Used only by reportMetrics, which logs reports and stores nothing.
     */
    private static final org.jboss.logging.Logger LOG = org.jboss.logging.Logger.getLogger(IcebergRestCatalogApi.class);

    /**
     * With weak keys, an Iceberg catalog can go away once nothing else holds its
     * EntityStore.Catalog, and the next catalog() call then starts a new, empty one. The
     * synchronized wrapper runs computeIfAbsent under one lock, so concurrent first requests for a
     * catalog build a single instance.
     */
    private static final Map<EntityStore.Catalog, InMemoryCatalog> CATALOGS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * The Iceberg catalog of the catalog that the prefix names, made when first used with the
     * catalog's default base location as its warehouse.
     */
    public static InMemoryCatalog catalog(String prefix) {
        // The store lookup runs on every call, not only the first, so the map key is whatever
        // object the store returns for the prefix at that moment.
        return CATALOGS.computeIfAbsent(EntityStore.INSTANCE.catalog(prefix), catalog -> {
            InMemoryCatalog iceberg = new InMemoryCatalog();
            // The Iceberg catalog takes the store catalog's name and uses its
            // default-base-location property as the warehouse location; no other properties are
            // passed.
            iceberg.initialize(catalog.name, Map.of(org.apache.iceberg.CatalogProperties.WAREHOUSE_LOCATION, String.valueOf(catalog.properties.get("default-base-location"))));
            return iceberg;
        });
    }

    /** A namespace of the path, its levels separated by the unit separator. */
    public static Namespace namespace(String namespace) {
        // The unit separator (U+001F) divides levels, so db, separator, sales gives levels db and
        // sales, and a segment without it gives one level. String.split drops trailing empty
        // parts, so db followed by a separator gives just db.
        return Namespace.of(namespace.split("\u001f"));
    }

    /** The key of a name in a namespace of the prefix's catalog, once the namespace is known to exist. */
    public static java.util.List<String> key(String prefix, String namespace, String name) {
        // run throws the mapped 404 failure when the namespace is missing. Its Response on success
        // is discarded, since only the check matters.
        run(prefix, c -> CatalogHandlers.namespaceExists(c, namespace(namespace)));
        // For namespace levels db and sales and the name orders, the key is [db, sales, orders]:
        // the levels followed by the name.
        java.util.List<String> key = new java.util.ArrayList<>(java.util.List.of(namespace(namespace).levels()));
        key.add(name);
        return key;
    }

    /** The identifiers of the keys in the namespace of the given key, in Iceberg's list shape. */
    public static Map<String, Object> identifiers(java.util.Collection<java.util.List<String>> keys, java.util.List<String> key) {
        // A key matches when it has the same length and the same leading namespace levels as the
        // given key, whose own last element is ignored. With key [db, orders], the keys [db, a]
        // and [db, orders] match, but [db, x, y] and [other, b] do not. The given key itself is
        // listed when it is in the collection.
        return Map.of("identifiers", keys.stream().filter(k -> k.size() == key.size() && k.subList(0, k.size() - 1).equals(key.subList(0, k.size() - 1)))
                .map(k -> TableIdentifier.of(k.toArray(new String[0]))).toList());
    }

    private static TableIdentifier identifier(String namespace, String name) {
        // Unlike key(), this does not check that the namespace exists; the catalog call that
        // receives the identifier does the checking.
        return TableIdentifier.of(namespace(namespace), name);
    }

    /**
     * Answers the operation's result on the prefix's catalog, 204 for none; Iceberg's exceptions
     * answer the status that they mean.
     */
    static Response answer(String prefix, java.util.function.Function<InMemoryCatalog, Object> operation) {
        // The catalog is fetched outside the try, so anything catalog() throws passes through
        // without the mapping below.
        InMemoryCatalog catalog = catalog(prefix);
        try {
            Object result = operation.apply(catalog);
            // A null result, which run always produces, gives 204; anything else is written as the
            // JSON body with 200.
            return result == null ? Response.noContent().build() : Response.ok(result).build();
        } catch (NoSuchNamespaceException | NoSuchTableException | NoSuchViewException e) {
            // The exception's simple class name, such as NoSuchTableException, becomes the error
            // type. The failure is thrown, not returned, so the caller gets no Response.
            throw EntityStore.failure(Response.Status.NOT_FOUND, e.getClass().getSimpleName(), e.getMessage());
        } catch (AlreadyExistsException | CommitFailedException | NamespaceNotEmptyException e) {
            // A duplicate name, a failed commit requirement and dropping a non-empty namespace all
            // land here as 409.
            throw EntityStore.failure(Response.Status.CONFLICT, e.getClass().getSimpleName(), e.getMessage());
        } catch (IllegalArgumentException | ValidationException e) {
            // These exceptions carry no fitting type, so the fixed type BadRequestException is
            // used, and String.valueOf turns a null message into text. Exceptions of any other
            // type are not caught and leave the method unchanged.
            throw EntityStore.failure(Response.Status.BAD_REQUEST, "BadRequestException", String.valueOf(e.getMessage()));
        }
    }

    /** The request, checked for the fields that it needs. */
    private static <T extends org.apache.iceberg.rest.RESTRequest> T valid(T request) {
        // Iceberg's checks throw IllegalArgumentException for a missing or malformed field. Every
        // caller invokes valid inside its operation lambda, so that failure reaches answer's catch
        // and becomes a 400.
        request.validate();
        return request;
    }

    static Response run(String prefix, java.util.function.Consumer<InMemoryCatalog> operation) {
        // The void operation is wrapped to return null, which makes answer reply 204 on success
        // while keeping the same exception mapping.
        return answer(prefix, catalog -> {
            operation.accept(catalog);
            return null;
        });
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response dropNamespace(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace) {
        // Success is 204. Whatever Iceberg throws for a missing or non-empty namespace is mapped
        // by answer.
        return run(prefix, c -> CatalogHandlers.dropNamespace(c, namespace(namespace)));
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response dropTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table, @QueryParam("purgeRequested") String purgeRequested) {
        return run(prefix, c -> {
            // Only a value equal to true, ignoring case, purges. An absent parameter or any other
            // text, such as yes, drops the table without purging.
            if ("true".equalsIgnoreCase(purgeRequested)) {
                CatalogHandlers.purgeTable(c, identifier(namespace, table));
            } else {
                CatalogHandlers.dropTable(c, identifier(namespace, table));
            }
        });
    }

    @DELETE
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response dropView(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return run(prefix, c -> CatalogHandlers.dropView(c, identifier(namespace, view)));
    }

    @GET
    @Path("v1/{prefix}/namespaces")
    public Response listNamespaces(@PathParam("prefix") String prefix, @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") String pageSize, @QueryParam("parent") String parent) {
        // With no parent the listing starts at the empty namespace, which is the top level.
        Namespace parentNamespace = parent == null ? Namespace.empty() : namespace(parent);
        // Paging is chosen by pageSize alone: a pageToken sent without pageSize is ignored and the
        // unpaged handler runs.
        return answer(prefix, c -> pageSize == null ? CatalogHandlers.listNamespaces(c, parentNamespace)
                : CatalogHandlers.listNamespaces(c, parentNamespace, pageToken, pageSize));
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables")
    public Response listTables(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken, @QueryParam("pageSize") String pageSize) {
        // This follows the same paging rule as listNamespaces: only a present pageSize selects the
        // paged handler.
        return answer(prefix, c -> pageSize == null ? CatalogHandlers.listTables(c, namespace(namespace))
                : CatalogHandlers.listTables(c, namespace(namespace), pageToken, pageSize));
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/views")
    public Response listViews(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken, @QueryParam("pageSize") String pageSize) {
        return answer(prefix, c -> pageSize == null ? CatalogHandlers.listViews(c, namespace(namespace))
                : CatalogHandlers.listViews(c, namespace(namespace), pageToken, pageSize));
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/credentials")
    public Response loadCredentials(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table) {
        // The in-memory storage used here needs no credentials.
        return answer(prefix, c -> {
            // The call is here only for the NoSuchTableException it raises on a missing table,
            // which answer turns into 404 before any response is built.
            CatalogHandlers.tableExists(c, identifier(namespace, table));
            // The credentials response is left empty, so no storage credentials are listed.
            return org.apache.iceberg.rest.responses.ImmutableLoadCredentialsResponse.builder().build();
        });
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response loadNamespaceMetadata(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace) {
        return answer(prefix, c -> CatalogHandlers.loadNamespace(c, namespace(namespace)));
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response loadTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table) {
        // This answers 200 with Iceberg's load-table response, or 404 through answer when the
        // namespace or table is missing.
        return answer(prefix, c -> CatalogHandlers.loadTable(c, identifier(namespace, table)));
    }

    @GET
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response loadView(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return answer(prefix, c -> CatalogHandlers.loadView(c, identifier(namespace, view)));
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}")
    public Response namespaceExists(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace) {
        // HEAD answers carry no body: 204 when the namespace exists, or 404 when the handler
        // throws for a missing one.
        return run(prefix, c -> CatalogHandlers.namespaceExists(c, namespace(namespace)));
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response tableExists(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table) {
        return run(prefix, c -> CatalogHandlers.tableExists(c, identifier(namespace, table)));
    }

    @HEAD
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response viewExists(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("view") String view) {
        return run(prefix, c -> CatalogHandlers.viewExists(c, identifier(namespace, view)));
    }

    @POST
    @Path("v1/{prefix}/transactions/commit")
    public Response commitTransaction(@PathParam("prefix") String prefix, CommitTransactionRequest body) {
        return run(prefix, c -> {
            // Every requirement is checked before any table changes.
            for (UpdateTableRequest change : valid(body).tableChanges()) {
                // The cast exposes the table's current metadata, against which each requirement is
                // validated. A failing requirement throws CommitFailedException (409), and a
                // missing table gives 404, both before the second loop starts.
                org.apache.iceberg.TableMetadata current = ((org.apache.iceberg.BaseTable) c.loadTable(change.identifier())).operations().current();
                change.requirements().forEach(requirement -> requirement.validate(current));
            }
            // Each change is then applied one table at a time through the same handler that a
            // single-table update uses.
            body.tableChanges().forEach(change -> CatalogHandlers.updateTable(c, change.identifier(), change));
        });
    }

    @POST
    @Path("v1/{prefix}/namespaces")
    public Response createNamespace(@PathParam("prefix") String prefix, CreateNamespaceRequest body) {
        // answer replies 200 with the created namespace and its properties.
        return answer(prefix, c -> CatalogHandlers.createNamespace(c, valid(body)));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables")
    public Response createTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            CreateTableRequest body) {
        // valid runs first in the condition, so both branches get a checked body. A staged create
        // returns table metadata without committing the table to the catalog.
        return answer(prefix, c -> valid(body).stageCreate() ? CatalogHandlers.stageTableCreate(c, namespace(namespace), body)
                : CatalogHandlers.createTable(c, namespace(namespace), body));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/views")
    public Response createView(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            CreateViewRequest body) {
        return answer(prefix, c -> CatalogHandlers.createView(c, namespace(namespace), valid(body)));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/register")
    public Response registerTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            RegisterTableRequest body) {
        // This registers an existing metadata file as a table in this namespace and answers 200
        // with the table's load response.
        return answer(prefix, c -> CatalogHandlers.registerTable(c, namespace(namespace), valid(body)));
    }

    @POST
    @Path("v1/{prefix}/tables/rename")
    public Response renameTable(@PathParam("prefix") String prefix, RenameTableRequest body) {
        // A rename answers 204; a missing source or a taken destination is mapped by answer.
        return run(prefix, c -> CatalogHandlers.renameTable(c, valid(body)));
    }

    @POST
    @Path("v1/{prefix}/views/rename")
    public Response renameView(@PathParam("prefix") String prefix, RenameTableRequest body) {
        // Views are renamed with the same RenameTableRequest type as tables.
        return run(prefix, c -> CatalogHandlers.renameView(c, valid(body)));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/views/{view}")
    public Response replaceView(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("view") String view, UpdateTableRequest body) {
        // A view replacement arrives as an UpdateTableRequest and is applied through updateView;
        // the answer is 200 with the view's new load response.
        return answer(prefix, c -> CatalogHandlers.updateView(c, identifier(namespace, view), valid(body)));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/metrics")
    public Response reportMetrics(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table, ReportMetricsRequest body) {
        // The catalog argument goes unused, but run still resolves the prefix's catalog first. The
        // table is only formatted into the log line and never checked, so the answer is 204.
        return run(prefix, c -> LOG.infof("Metrics report of %s: %s", identifier(namespace, table), body.report()));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}/notifications")
    public Response sendNotification(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table, Map<String, Object> body) {
        return run(prefix, c -> {
            // The type is read before the payload because a DROP needs no payload.
            String type = EntityStore.required(body, "notification-type");
            TableIdentifier identifier = identifier(namespace, table);
            if ("DROP".equals(type)) {
                // DROP removes the table without purging and returns before the payload is
                // touched.
                CatalogHandlers.dropTable(c, identifier);
                return;
            }
            // Any type other than DROP reaches this line, so an unknown type with no
            // metadata-location fails here before the type check below.
            String location = EntityStore.required((Map<String, Object>) body.get("payload"), "metadata-location");
            if ("UPDATE".equals(type)) {
                // The table now points at the new metadata file, read first.
                org.apache.iceberg.TableMetadataParser.read(c.loadTable(identifier).io(), location);
                // Dropping only after the read means that a location which cannot be read fails
                // the request while the old table is still in place.
                CatalogHandlers.dropTable(c, identifier);
            } else if (!"CREATE".equals(type)) {
                // An unknown type becomes IllegalArgumentException, which answer sends as 400.
                throw new IllegalArgumentException("Unknown notification type " + type);
            }
            // Both CREATE and the end of UPDATE register the table here. Registering a name that
            // still exists raises AlreadyExistsException, which is answered as 409.
            c.registerTable(identifier, location);
        });
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/properties")
    public Response updateProperties(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            UpdateNamespacePropertiesRequest body) {
        // This answers 200 with which properties were updated, which were removed and which were
        // missing.
        return answer(prefix, c -> CatalogHandlers.updateNamespaceProperties(c, namespace(namespace), valid(body)));
    }

    @POST
    @Path("v1/{prefix}/namespaces/{namespace}/tables/{table}")
    public Response updateTable(@PathParam("prefix") String prefix, @PathParam("namespace") String namespace,
            @PathParam("table") String table, UpdateTableRequest body) {
        // The handler checks the body's requirements against the table's current metadata, so a
        // mismatch becomes 409.
        return answer(prefix, c -> CatalogHandlers.updateTable(c, identifier(namespace, table), valid(body)));
    }

    /**
     * These classes declare no members, so each behaves exactly as ResourceMethodInvoker and only
     * the class names differ.
     */
    public static class quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093 extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06 extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc extends ResourceMethodInvoker {}
    public static class quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b extends ResourceMethodInvoker {}

    public static class quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf extends ResourceMethodInvoker {}

}
