/*
 * Removes the subscription it was returned for.
 */
package com.quanevan.common.notify;

public interface NotifyHandle {
    void cancel();
}
