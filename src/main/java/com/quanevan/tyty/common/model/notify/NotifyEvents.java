package com.quanevan.tyty.common.model.notify;

/**
 * Ids of the app's messages (AppConfig.global.notifier).
 */
public class NotifyEvents {
    public static final int BOOKS_CHANGED = 201;
    public static final int REFRESH_FAVORITES = 202;
    /** An AddSharesToCategoryEvent: content picked for a category. */
    public static final int ADD_TO_CATEGORY = 203;

    /** Group messages; the message is the SGroupInfo. */
    public static class Group {
        public static final int UPDATED = 301;
        public static final int REMOVED = 302;
        public static final int INFO_CHANGED = 303;
        public static final int REFRESH = 304;
        public static final int MEMBERS_REMOVED = 305;
    }
}
