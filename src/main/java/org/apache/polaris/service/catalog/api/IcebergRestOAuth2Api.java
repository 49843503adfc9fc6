package org.apache.polaris.service.catalog.api;

/**
 * REST resource for the OAuth2 token endpoint.
 */
public class IcebergRestOAuth2Api {
}
