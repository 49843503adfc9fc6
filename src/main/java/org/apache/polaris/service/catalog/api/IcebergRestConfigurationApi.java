package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import java.util.Map;

/**
 * REST resource for the Iceberg REST configuration endpoint. Its nested classes are the invokers
 * that setupEndpoints names.
 */
@Path("/api/catalog")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class IcebergRestConfigurationApi {

    @GET
    @Path("v1/config")
    public Object getConfig(@QueryParam("warehouse") String warehouse) {
        // The warehouse names a catalog, the prefix of its catalog paths.
        return Map.of("defaults", Map.of(), "overrides", warehouse == null ? Map.of() : Map.of("prefix", warehouse));
    }

    public static class quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e extends io.quarkus.runner.ResourceMethodInvoker {
    }

}
