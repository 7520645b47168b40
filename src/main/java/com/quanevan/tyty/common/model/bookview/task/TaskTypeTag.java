package com.quanevan.tyty.common.model.bookview.task;

import com.quanevan.tyty.inst.R;

/**
 * The tag icon of a task's type.
 */
public class TaskTypeTag {

    public static int getIcon(String labelType) {
        return R.drawable.ls_default_homework_icon;
    }
}
