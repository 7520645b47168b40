/*
 * A callback with no arguments, run when a subview exits.
 */
package com.quanevan.common.UI;

public interface SubviewExitListener {
    void onSubviewExit();
}
