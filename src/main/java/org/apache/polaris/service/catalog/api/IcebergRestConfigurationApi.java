package org.apache.polaris.service.catalog.api;

/**
 * REST resource for the Iceberg REST configuration endpoint.
 */
public class IcebergRestConfigurationApi {
}
