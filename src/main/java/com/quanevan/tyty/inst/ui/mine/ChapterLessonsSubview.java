package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The lessons of a chapter of a course.
 */
public class ChapterLessonsSubview extends Subview {
    public ChapterLessonsSubview(BaseActivity activity, String courseId, String chapterId) {
        super(activity);
    }
}
