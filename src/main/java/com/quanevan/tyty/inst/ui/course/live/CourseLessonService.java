package com.quanevan.tyty.inst.ui.course.live;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * The institution's live lessons: the remaining live time and whether a live lesson may start.
 */
public class CourseLessonService extends ServiceClient {
    private static final CourseLessonService instance = new CourseLessonService();

    public static CourseLessonService getInstance() {
        return instance;
    }

    public void getSurplusLiveTime(BaseActivity activity, ResponseCallback<SurplusCourseLessonResponse> callback) {
        post("/lesson/getSurplusLiveTime", params(), SurplusCourseLessonResponse.class, callback);
    }

    /** The callback gets whether a live lesson may start now; quiet: no message when it may not. */
    public void checkLive(BaseActivity activity, boolean quiet, FinishCallback callback) {
        post("/lesson/checkLive", params(), ServiceResponse.class,
                (r, e) -> callback.onFinish(ResponseChecker.check(activity, r, e, h.c(R.string.message_live_check_failed), true, !quiet)));
    }
}
