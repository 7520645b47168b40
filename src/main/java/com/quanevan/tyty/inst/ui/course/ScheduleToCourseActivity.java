/*
 * Adds a static start to ScheduleToCourseActivityQP; ActivityRouter.pickLayout decides which of
 * the two classes the intent opens.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.ui.course.model.ScheduleCourseParam;
import com.quanevan.tyty.qpinst.ui.course.ScheduleToCourseActivityQP;

/**
 * The scheduling screen in landscape; the portrait one is ScheduleToCourseActivityQP.
 */
public class ScheduleToCourseActivity extends ScheduleToCourseActivityQP {

    public static void start(Activity activity, ScheduleCourseParam param) {
        Intent intent = new Intent(activity, ActivityRouter.pickLayout(ScheduleToCourseActivity.class, ScheduleToCourseActivityQP.class));
        // Whichever class is picked, the parameters travel under kParameter.
        intent.putExtra("kParameter", param);
        activity.startActivity(intent);
    }
}
