package com.quanevan.service.common;

/**
 * Base of every answer: code 0 is success, any other code comes with a message.
 */
public class ServiceResponse {
    public int code;
    public String message;

    public boolean isSuccess() {
        return code == 0;
    }
}
