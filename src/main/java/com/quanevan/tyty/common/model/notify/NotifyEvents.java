package com.quanevan.tyty.common.model.notify;

/**
 * Ids of the app's messages (AppConfig.global.notifier).
 */
public class NotifyEvents {
    public static final int BOOKS_CHANGED = 201;
    public static final int REFRESH_FAVORITES = 202;
    /** An AddSharesToCategoryEvent: content picked for a category. */
    public static final int ADD_TO_CATEGORY = 203;
}
