package com.quanevan.tyty.inst.ui.common.header;

import android.content.Context;
import android.view.View;

import com.quanevan.tyty.common.customView.TabMenu;

public class Headers {

    /** A header of tab titles; its menu exists once the header is rendered. */
    public static class TabMenuHeader {
        private TabMenu tabMenu;

        public View createView(Context context) {
            tabMenu = new TabMenu(context);
            return tabMenu;
        }

        public TabMenu getTabMenu() {
            return tabMenu;
        }
    }
}
