/*
 * Base screen that loads a course's chapters and leaves building the chapter tabs to subclasses.
 * start puts the course id into the Intent, and onCreate reads it back, finds the button container
 * and requests the chapters. The response callback hands a non-empty list to showChapters and then
 * selects the first tab.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.media.model.ChaptersResponse;
import com.quanevan.service.media.model.SChapter;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.LoadingDialog;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

import java.util.List;

public abstract class LessonListActivity extends SubviewSplitActivity {

    protected String courseId;
    protected ButtonContainer scrollView;

    public static void start(Activity activity, Class cls, String courseId) {
        Intent intent = new Intent(activity, cls);
        IntentHelper.putExtra(intent, courseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // scrollView and courseId must both be set before loadChapters, because a subclass's
        // showChapters uses them when the response arrives.
        scrollView = (ButtonContainer) findView(R.id.scrollview);

        this.courseId = IntentHelper.getExtra(getIntent(), String.class);
        loadChapters(this.courseId);
    }

    public abstract void showChapters(List<SChapter> chapters);


    public void loadChapters(String courseId) {
        final LoadingDialog.WaitDialog dialog = new LoadingDialog.WaitDialog(getActivity());
        dialog.show();
        Services.chapterService.getChapters(courseId, 0, 100, new ResponseCallback<ChaptersResponse>() {
            @Override
            public void onFinish(ChaptersResponse response, Exception e) {
                // The dialog is dismissed first so that the wait dialog closes on every outcome,
                // including errors and empty results.
                dialog.dismiss();

                if (!ResponseChecker.check(getActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqnrzjlb))) {
                    return;
                }

                // A null or empty chapter list returns quietly. showChapters therefore never
                // receives an empty list, and no tab is selected.
                if (null == response.chapters || response.chapters.size() == 0) {
                    return;
                }

                showChapters(response.chapters);

                //展现第一章
                selectTab(0);
            }
        });
    }

}
