/*
 * A BaseBar made from header_tab_menu; getTabMenu finds the view with id tab_menu in the bar and
 * casts it to TabMenu.
 */
package com.quanevan.tyty.inst.ui.common;

import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.R;

/** A header row holding a tab menu. */
public class TabMenuBuilder extends BaseBar {

    public TabMenuBuilder() {
        super(R.layout.header_tab_menu);
    }

    public TabMenu getTabMenu() {
        return (TabMenu) findView(R.id.tab_menu);
    }
}
