/*
 * Shows the details of one task on a read-only screen. Callers pack the task's fields into a
 * Serializable Parameter and start the screen with start(), which stores it under the same extra
 * key that onCreate reads. onCreate builds the header and layout, then writes each field into its
 * own text view, most of them after a label.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;

import java.io.Serializable;

import solid.ren.skinlibrary.b.h;

public class TaskDescActivity extends ViewBaseActivity {

    /**
     * Serializable so it can travel as an intent extra; all fields are plain strings shown as
     * given.
     */
    public static class Parameter implements Serializable {
        public String taskName;
        public String taskStartTime;
        public String taskEndTime;
        public String assignTeacher;
        public String assignTime;
        public String taskDesc;
        public String duration;

        public Parameter(String taskName, String taskStartTime, String taskEndTime, String assignTeacher, String assignTime, String taskDesc, String duration) {
            this.taskName = taskName;
            this.taskStartTime = taskStartTime;
            this.taskEndTime = taskEndTime;
            this.assignTeacher = assignTeacher;
            this.assignTime = assignTime;
            this.taskDesc = taskDesc;
            this.duration = duration;
        }
    }

    public static void start(BaseActivity activity, Parameter parameter) {
        Intent intent = new Intent(activity, TaskDescActivity.class);
        intent.putExtra("key_task_desc_parameter", parameter);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHeader header = new CommonHeader(h.c(R.string.title_rwxq));
        setHeader(header);

        setContentLayout(R.layout.activity_desc_task);

        // Without a parameter the screen closes before any view is filled.
        Parameter parameter = (Parameter) getIntent().getSerializableExtra("key_task_desc_parameter");
        if (parameter == null) {
            finish();
            return;
        }

        TextView taskNameTv = (TextView) findView(R.id.task_name_tv);
        TextView startEndTimeTv = (TextView) findView(R.id.task_start_and_end_time_tv);
        TextView assignTeacherTv = (TextView) findView(R.id.task_assign_teacher_tv);
        TextView durationTv = (TextView) findView(R.id.task_assign_duration_tv);
        TextView assignTimeTv = (TextView) findView(R.id.task_assign_time_tv);
        TextView desTv = (TextView) findView(R.id.task_des_content_tv);

        taskNameTv.setText(h.c(R.string.description_rwmc_sub) + parameter.taskName);
        // Start and end times are joined by a spaced dash, for example a label followed by "start
        // — end".
        startEndTimeTv.setText(h.c(R.string.description_qzrq_sub) + parameter.taskStartTime + " " + "—" + " " + parameter.taskEndTime);
        assignTeacherTv.setText(h.c(R.string.description_buzr_sub) + parameter.assignTeacher);
        // The duration sits between a label and a suffix string.
        durationTv.setText(h.c(R.string.description_cxts_sub) + parameter.duration + h.c(R.string.description_tian));
        assignTimeTv.setText(h.c(R.string.description_bzrq_sub) + parameter.assignTime);
        // The description is shown on its own, with no label.
        desTv.setText(parameter.taskDesc);
    }
}
