package org.apache.polaris.service.admin.api;

/**
 * REST resource for principal roles.
 */
public class PolarisPrincipalRolesApi {
}
