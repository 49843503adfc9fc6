package org.apache.polaris.service.admin.api;

/**
 * REST resource for principals.
 */
public class PolarisPrincipalsApi {
}
