package com.quanevan.tyty.common.app;

/** What the signed-in account may do. */
public class AppPermissions {

    public static boolean canDelete() {
        return AppConfig.account.canManageCategories();
    }

    public static boolean canAddBook() {
        return AppConfig.account.canManageCategories();
    }

    public static boolean canDeleteBook() {
        return AppConfig.account.canManageCategories();
    }

    public static boolean canShareBook() {
        return AppConfig.features.hasShareToOther;
    }
}
