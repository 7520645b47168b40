package com.quanevan.tyty.common.model;

import com.quanevan.service.common.ServiceResponse;

public class ResponseError {
    public final ServiceResponse response;
    public final Exception exception;

    public ResponseError(ServiceResponse response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }
}
