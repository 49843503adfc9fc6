package org.apache.polaris.service.exception;

import com.fasterxml.jackson.core.JsonProcessingException;
import jakarta.ws.rs.core.Response;

/**
 * A request body that is not the JSON its endpoint reads answers 400.
 */
public class JsonProcessingExceptionMapper implements jakarta.ws.rs.ext.ExceptionMapper<JsonProcessingException> {

    @Override
    public Response toResponse(JsonProcessingException exception) {
        return org.apache.polaris.service.persistence.EntityStore.failure(Response.Status.BAD_REQUEST, "BadRequestException", exception.getOriginalMessage()).getResponse();
    }

}
