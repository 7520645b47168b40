package com.quanevan.tyty.common.model;

import java.util.List;

/**
 * Takes a page of data, or a null list and the error that kept it from coming.
 */
public interface ArrayReceiver<T> {
    void receiveArray(List<T> data, ResponseError error);
}
