package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The classroom of a lecture; with "call", the roll call of the lecture "lectureId".
 */
public class ClassroomActivity extends BaseActivity {
}
