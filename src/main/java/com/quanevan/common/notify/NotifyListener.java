/*
 * Receives a posted message along with the id it was posted under.
 */
package com.quanevan.common.notify;

public interface NotifyListener {
    void onNotifyMessage(int msgWhat, Object message);
}
