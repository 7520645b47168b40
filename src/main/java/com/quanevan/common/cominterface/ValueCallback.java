/*
 * Reports that work ended, with its value of type T.
 */
package com.quanevan.common.cominterface;

public interface ValueCallback<T> {
    void onFinish(T value);
}
