package com.quanevan.tyty.commonqp.ui;

import com.quanevan.tyty.common.app.AppConfig;

/**
 * Picks the landscape or the portrait variant of a screen's resource.
 */
public class ActivityRouter {

    public static int pickLayout(int landscape, int portrait) {
        return AppConfig.isLandscape() ? landscape : portrait;
    }

    public static Class<?> pickLayout(Class<?> landscape, Class<?> portrait) {
        return AppConfig.isLandscape() ? landscape : portrait;
    }
}
