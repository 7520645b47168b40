package com.quanevan.tyty.inst.ui.select.media;

import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;

/**
 * Handles the lessons picked to be added to a playlist.
 */
public class SelectLessonsAddToPlayerlist {

    public static class Parameter implements iActivityListenerCreator<SelectLessonsAddToPlayerlist> {
        @Override
        public SelectLessonsAddToPlayerlist create(ActivityHost activity) {
            return new SelectLessonsAddToPlayerlist();
        }
    }
}
