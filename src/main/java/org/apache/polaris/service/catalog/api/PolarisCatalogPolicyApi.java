package org.apache.polaris.service.catalog.api;

/**
 * REST resource for policies.
 */
public class PolarisCatalogPolicyApi {
}
