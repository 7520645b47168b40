package com.quanevan.tyty.common.ui.adapter.base;

/**
 * A cell that reacts to coming into view or leaving it.
 */
public interface VisibleCell {
    void setVisible(boolean visible);
}
