package com.quanevan.tyty.inst.ui.select.media;

import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;

/**
 * Handles the book picked for a new homework of the task type.
 */
public class SelectBookCreateHomework {

    public static class Parameter implements iActivityListenerCreator<SelectBookCreateHomework> {
        public eTaskType taskType;

        @Override
        public SelectBookCreateHomework create(ActivityHost activity) {
            return new SelectBookCreateHomework();
        }
    }
}
