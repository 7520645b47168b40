package com.quanevan.tyty.common.model;

/**
 * Requests one page of data: size items from offset, handed to the receiver.
 */
public interface DataRequester<T> {
    void onRequesterData(int offset, int size, ArrayReceiver<T> receiver);
}
