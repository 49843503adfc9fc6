package org.apache.polaris.service.catalog.api;

/**
 * REST resource for the Iceberg REST catalog.
 */
public class IcebergRestCatalogApi {
}
