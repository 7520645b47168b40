/*
 * Hosts a two-tab scheduling screen, calendar first and regular second, each backed by a
 * ScheduleCourseAdapter built from a ScheduleCourseParam passed under "kParameter". The start
 * overloads build that parameter and enable batch selection only for public courses. setupContent
 * then configures both adapters for either per-class or batch scheduling. Tab clicks swap
 * currentAdapter. The confirm button sits in a footer on wide screens and in the tab menu
 * otherwise, and it hands the parameter's schedule target to whichever adapter is current.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.course.eScheduleCourseType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.ui.ButtonUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity;
import com.quanevan.tyty.inst.ui.course.model.ScheduleCourseParam;

import java.util.List;

import solid.ren.skinlibrary.b.h;

public class ScheduleToCourseActivityQP extends HeaderTopMenuActivity {

    /**
     * Batch selection is on only for eLectureType.public_course; a null type leaves it off and
     * later makes the title fall back to the appointment string.
     */
    public static void start(Activity activity, eLectureType LectureType)
    {
        Intent intent = new Intent(activity, ScheduleToCourseActivityQP.class);

        ScheduleCourseParam param = new ScheduleCourseParam();
        param.mCanBatchSelect = (LectureType == eLectureType.public_course);
        param.mIsSchedule2AllSchool = false;
        param.mLectureType = LectureType;

        intent.putExtra("kParameter", param);
        activity.startActivity(intent);
    }

    /**
     * Same as the other overload, but it also carries the group list, which both adapter setups
     * pass on.
     */
    public static void start(Activity activity, eLectureType LectureType, List<SGroupInfo> groupInfoLists) {
        Intent intent = new Intent(activity, ScheduleToCourseActivityQP.class);

        ScheduleCourseParam param = new ScheduleCourseParam();
        param.mCanBatchSelect = (LectureType == eLectureType.public_course);
        param.mIsSchedule2AllSchool = false;
        param.mLectureType = LectureType;
        param.mGroupInfoLists = groupInfoLists;

        intent.putExtra("kParameter", param);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupContent();
    }

    /**
     * currentAdapter must track the visible tab's adapter, because submit acts on it.
     */
    private ScheduleCourseAdapter regularAdapter, calendarAdapter, currentAdapter;
    private ScheduleCourseParam param;
    private void setupContent()
    {
        setTabTitles(new String[]{h.c(R.string.description_rlpk), h.c(R.string.description_glpk)});

        // Precondition: the activity is started through start, which always puts a
        // ScheduleCourseParam under "kParameter"; param is dereferenced right away.
        param = (ScheduleCourseParam) getIntent().getSerializableExtra("kParameter");



        String title = (param.mLectureType == null) ? h.c(R.string.button_appointment) : param.mLectureType.getTypeName();
        setHeaderTitle(title);


        // The shared param has its schedule type set just before each adapter is constructed,
        // Regular and then Calendar, so it ends holding Calendar.
        param.mScheduleCourseType = eScheduleCourseType.Regular;
        regularAdapter = new ScheduleCourseAdapter(this, param);

        param.mScheduleCourseType = eScheduleCourseType.Calendar;
        calendarAdapter = new ScheduleCourseAdapter(this, param);

        // Without batch selection, each adapter gets the per-class fields; with it, each gets the
        // all-school flag (false from both start overloads), the group list and the number.
        if (param.mCanBatchSelect == false) //一对一约课或一对多约课
        {
            regularAdapter.setClassSchedule(param.mClassId, param.mClassName, param.mScheduleToPerson, param.mAddUsers, param.mNumber, param.mIsPublic, param.mGroupInfoLists);
            calendarAdapter.setClassSchedule(param.mClassId, param.mClassName, param.mScheduleToPerson, param.mAddUsers, param.mNumber, param.mIsPublic, param.mGroupInfoLists);
        } else { //批量约课
            regularAdapter.setAllSchoolSchedule(param.mIsSchedule2AllSchool, param.mGroupInfoLists, param.mNumber);
            calendarAdapter.setAllSchoolSchedule(param.mIsSchedule2AllSchool, param.mGroupInfoLists, param.mNumber);
        }

        // Calendar is added first so that it is index 0, which matches onTabSelected and the
        // initial currentAdapter.
        addTab(calendarAdapter);//日历约课在前
        addTab(regularAdapter);
        getTabMenu().getTabView().setOnItemClickListener((v, index) -> onTabSelected(v, index));
        setDefaultTab(0);
        currentAdapter = calendarAdapter;

        ColorFiltButton confirmBtn;
        // On wide screens the confirm button goes into a new footer bar; otherwise it is placed in
        // the tab menu and explicitly enabled.
        if (AppConfig.isWideScreen()) {
            FooterBar footerBar = new FooterBar();
            setFooterBar(footerBar);
            confirmBtn = footerBar.addTextButton(h.c(R.string.button_q_ding));
        }else {
            confirmBtn = getTabMenu().addTextButton(R.string.button_q_ding);
            ButtonUtils.setEnabled(confirmBtn, true);
        }
        confirmBtn.setOnClickListener((v)->{
            submit(v);
        });
    }


    private void onTabSelected(View v, int index) {
        // Index 0 is the calendar tab and any other index is the regular tab, mirroring the addTab
        // order.
        if (index == 0) {
            currentAdapter = calendarAdapter;
        } else {
            currentAdapter = regularAdapter;
        }
        selectTab(index);
    }

    private void submit(View v) {
        // Confirm only forwards mScheduleToPerson to the current tab's adapter.
        currentAdapter.setScheduleToPerson(param.mScheduleToPerson);
    }

    @Override
    protected void onDestroy() {
        // Drops the adapters and parameter so the destroyed activity no longer holds them.
        this.regularAdapter = null;
        this.calendarAdapter = null;
        this.param = null;
        super.onDestroy();
    }

}
