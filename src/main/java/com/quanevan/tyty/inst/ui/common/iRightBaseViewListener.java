/*
 * Holds eContentStyle, the grid-or-list choice for pull-to-refresh content views.
 */
package com.quanevan.tyty.inst.ui.common;

public interface iRightBaseViewListener {
    enum eContentStyle {
        ePullToRefreshGrid,
        ePullToRefreshList
    }
}
