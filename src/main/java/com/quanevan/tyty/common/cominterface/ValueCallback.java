/*
 * Receives one result value of type T when work finishes.
 */
package com.quanevan.tyty.common.cominterface;

public interface ValueCallback<T> {
    void onFinish(T value);
}
