/*
 * Answers permission questions for the current account held in AppConfig. Most checks look up one
 * fixed key in the account's permission set. Three delegate to the account's category-management
 * check, one reads a feature flag, and one accepts either of two roles.
 */
package com.quanevan.tyty.common.app;

/**
 * What the signed-in account may do, by the permissions its profile grants.
 */
public class AppPermissions {

    public static boolean canManageCourse() {
        return AppConfig.account.permissions.has("manageCourse");
    }

    public static boolean canArrangeCourse() {
        return AppConfig.account.permissions.has("arrangeCourse");
    }

    public static boolean canViewSchoolTimetable() {
        return AppConfig.account.permissions.has("viewSchoolTimetable");
    }

    public static boolean canViewMyCourse() {
        return AppConfig.account.permissions.has("viewMyCourse");
    }

    public static boolean canManageLive() {
        return AppConfig.account.permissions.has("manageLive");
    }

    public static boolean isCourseAdmin() {
        return AppConfig.account.permissions.has("courseAdmin");
    }

    public static boolean isLiveTimeVisible() {
        return AppConfig.account.permissions.has("viewLiveTime");
    }

    /**
     * canDelete, canAddBook and canDeleteBook all share this one check, so changing who may manage
     * categories changes all three.
     */
    public static boolean canDelete() {
        return AppConfig.account.canManageCategories();
    }

    public static boolean canAddBook() {
        return AppConfig.account.canManageCategories();
    }

    public static boolean canDeleteBook() {
        return AppConfig.account.canManageCategories();
    }

    /**
     * Reads the app's feature set, not the account, so it gives the same answer for every user.
     */
    public static boolean canShareBook() {
        return AppConfig.features.hasShareToOther;
    }

    /**
     * True for either role; no permission key is consulted.
     */
    public static boolean hasManagePermission() {
        return AppConfig.account.isAdmin() || AppConfig.account.isManager();
    }
}
