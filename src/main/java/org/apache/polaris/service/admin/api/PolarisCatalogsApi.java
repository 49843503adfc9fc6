package org.apache.polaris.service.admin.api;

/**
 * REST resource for catalogs, their roles and grants.
 */
public class PolarisCatalogsApi {
}
