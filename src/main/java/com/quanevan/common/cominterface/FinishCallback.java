/*
 * Reports that work ended, with whether it succeeded.
 */
package com.quanevan.common.cominterface;

public interface FinishCallback {
    void onFinish(boolean success);
}
