package org.apache.polaris.service.exception;

import com.fasterxml.jackson.core.JsonProcessingException;
import jakarta.ws.rs.core.Response;
import org.apache.polaris.service.persistence.EntityStore;

/**
 * A request body that is not the JSON its endpoint reads answers 400.
 */
@jakarta.ws.rs.ext.Provider
public class JsonProcessingExceptionMapper implements jakarta.ws.rs.ext.ExceptionMapper<JsonProcessingException> {

    @Override
    public Response toResponse(JsonProcessingException exception) {
        return EntityStore.failure(Response.Status.BAD_REQUEST, "BadRequestException", exception.getOriginalMessage()).getResponse();
    }

}
