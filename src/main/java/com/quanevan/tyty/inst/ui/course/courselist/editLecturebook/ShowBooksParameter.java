/*
 * Carries the group id and lecture ids of the books screen through an intent, and serves them to
 * readers through iParameter. Its static helpers open ClassroomActivity, either for a given
 * lecture with the "call" flag set or with no extras at all.
 */
package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.tools.IntentHelper;

import java.util.List;

/** The lectures of one class whose books are shown. */
public class ShowBooksParameter implements iParameter {
    public List<String> lectureIds;
    public String groupId;

    /**
     * Reads back what EditLectureBooksActivity.start stored with IntentHelper.putExtra.
     */
    public static iParameter getFromIntent(BaseActivity activity) {
        return IntentHelper.getExtra(activity.getIntent(), ShowBooksParameter.class);
    }

    /** Opens the lecture to call the roll. */
    public static void openCurrentLecture(BaseActivity activity, String lectureId, LectureBooksConfig config) {
        activity.startActivity(new Intent(activity, ClassroomActivity.class).putExtra("lectureId", lectureId).putExtra("call", true));
    }

    /** Enters the classroom. */
    public static void joinClass(BaseActivity activity, LectureBooksConfig config) {
        activity.startActivity(new Intent(activity, ClassroomActivity.class));
    }

    @Override
    public List getLectureIds() {
        return lectureIds;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }
}
