package com.quanevan.tyty.qpinst.activity.main.mode;

import java.util.List;

/**
 * A grid of personal-centre items on the "mine" page.
 */
public class FunctionItem {
    public List<UserCenterItem> items;

    public FunctionItem(List<UserCenterItem> items) {
        this.items = items;
    }
}
