package org.apache.polaris.service.catalog.api;

/**
 * REST resource for generic tables.
 */
public class PolarisCatalogGenericTableApi {
}
