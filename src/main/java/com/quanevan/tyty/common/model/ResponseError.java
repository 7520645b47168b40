/*
 * Holds why a request failed: the server's response, the thrown exception, or both. The
 * one-argument constructors leave the other field null.
 */
package com.quanevan.tyty.common.model;

import com.quanevan.service.common.ServiceResponse;

public class ResponseError {
    public final ServiceResponse response;
    public final Exception exception;

    public ResponseError(ServiceResponse response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }

    public ResponseError(ServiceResponse response) {
        this(response, null);
    }

    public ResponseError(Exception exception) {
        this(null, exception);
    }
}
