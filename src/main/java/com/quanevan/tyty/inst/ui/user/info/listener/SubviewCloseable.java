/*
 * A single callback, closeSubview, asking the implementer to close a subview.
 */
package com.quanevan.tyty.inst.ui.user.info.listener;

public interface SubviewCloseable {
    void closeSubview();
}
