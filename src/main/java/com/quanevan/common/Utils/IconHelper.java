package com.quanevan.common.Utils;

import com.quanevan.tyty.common.R;

/** The drawable of an icon number: 101 the empty list of members. */
public class IconHelper {
    public static int get(int icon) {
        return icon == 101 ? R.drawable.icon_usermanagement_portrait : R.drawable.ls_default_works_icon;
    }
}
