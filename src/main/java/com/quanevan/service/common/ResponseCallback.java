package com.quanevan.service.common;

/**
 * Receives a service answer on the main thread: the parsed response, or the exception that kept
 * the request from being answered.
 */
public interface ResponseCallback<T> {
    void onFinish(T response, Exception e);
}
