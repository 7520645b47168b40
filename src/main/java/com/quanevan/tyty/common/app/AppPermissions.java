package com.quanevan.tyty.common.app;

/** What the signed-in account may do. */
public class AppPermissions {
    public static boolean hasManagePermission() {
        return AppConfig.account.isAdmin() || AppConfig.account.isManager();
    }
}
