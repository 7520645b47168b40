/*
 * Handles a group picked on a group-selection screen for a given course, and either returns the
 * groups to the caller or opens the scheduling screen. Parameter holds the course and optional tab
 * titles and builds one instance of this class per host activity. For a single group, the group's
 * lecture dates are fetched first, and nothing else happens unless that response passes
 * ResponseChecker. Live-broadcast courses send the groups back as an activity result under
 * "paramGetGroupList". Other cases fill a ScheduleCourseParam, start ScheduleToCourseActivity, and
 * finish the picker.
 */
package com.quanevan.tyty.qpinst.ui.course.courselist.model;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.UserLectureService;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserLecturesDateResponse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.social.model.course.eCourseOpenType;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.ScheduleToCourseActivity;
import com.quanevan.tyty.inst.ui.course.model.ScheduleCourseParam;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class ParamForGroupQP implements GroupSelectListener {
    /**
     * Host screen that receives results and is finished once a choice is handled; each use of it
     * is null-checked.
     */
    private final BaseActivity activity;
    private final Parameter parameter;

    public ParamForGroupQP(BaseActivity activity, Parameter parameter) {
        this.activity = activity;
        this.parameter = parameter;
    }

    /**
     * The index later passed to onSelectTitledGroupList is looked up in titles, so the list needs
     * an entry for every index the picker can report.
     */
    public static iActivityListenerCreator<GroupSelectListener> createParamWithTitles(SCourseArgu courseArgu, List<String> titles){
        Parameter parameter = new Parameter();
        parameter.courseArgu = courseArgu;
        parameter.titles = titles;
        return parameter;
    }

    /**
     * titles stays null here, so onSelectTitledGroupList must not be reached through a listener
     * built this way.
     */
    public static iActivityListenerCreator<GroupSelectListener> createParam(SCourseArgu courseArgu){
        Parameter parameter = new Parameter();
        parameter.courseArgu = courseArgu;
        return parameter;
    }

    @Override
    public void onSelectGroup(SGroupInfo selectedGroup) {
        // The group is captured in the callback so onGroupLoaded can still use it when the date
        // response arrives.
        UserLectureService.instance.fetchLecturesDate(selectedGroup.id, parameter.courseArgu.lectureType,
                (resp, e) -> onGroupLoaded(selectedGroup, resp, e));
    }

    private void onGroupLoaded(SGroupInfo selectedGroup, UserLecturesDateResponse resp, Exception e) {
        // When the check fails, the method stops and the picker stays open.
        if (ResponseChecker.check(activity, resp, e, h.c(R.string.description_p_ke), false, true)) {
            // A live-broadcast course sends the single group back as a one-element list, the same
            // extra shape used by onSelectGroupList, so the caller reads both paths alike.
            if (parameter.courseArgu.hasLiveBroadcast) {
                List<SGroupInfo> result = new ArrayList<>();
                result.add(selectedGroup);

                ScheduleCourseParam scheduleCourseParam = new ScheduleCourseParam();
                Intent intent = new Intent();
                scheduleCourseParam.mGroupInfoLists = result;
                intent.putExtra("paramGetGroupList", scheduleCourseParam);
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else {
                // Offline and both live types schedule as non-public in mode 1, which carries
                // class name and id. public_course schedules as public in mode 2. Any other type
                // matches no case and nothing happens, for example a public_course with hasGratis
                // true gives mIsPublic true, hasGratis true, mode 2.
                switch (parameter.courseArgu.lectureType) {
                    case offline: // 线下课
                    case one_to_one_live:
                    case one_to_many_live:
                        scheduleCourseForGroup(selectedGroup, false, parameter.courseArgu.hasGratis,1);
                        break;
                    case public_course:
                        scheduleCourseForGroup(selectedGroup, true, parameter.courseArgu.hasGratis,2);
                        break;
                }
            }
        }
    }

    /**
     * @param mode 1 单班(带班级信息)  2 公开课
     */
    private void scheduleCourseForGroup(SGroupInfo selectedGroup, boolean mIsPublic, boolean hasGratis,int mode) {
        // Series courses are flagged as smart classroom in the scheduling parameters.
        boolean isSeriesCourse = eCourseOpenType.seriesCourses.equals(parameter.courseArgu.openType);
        List<SGroupInfo> result = new ArrayList<>();
        result.add(selectedGroup);

        ScheduleCourseParam scheduleCourseParam = new ScheduleCourseParam();
        scheduleCourseParam.mGroupInfoLists = result;
        scheduleCourseParam.mCourseId = parameter.courseArgu.id;
        scheduleCourseParam.mCourseName = parameter.courseArgu.title;
        // Only mode 1 copies the group's title and id as class info; mode 2 leaves those fields as
        // ScheduleCourseParam holds them.
        if (1 == mode) {
            scheduleCourseParam.mClassName = selectedGroup.title;
            scheduleCourseParam.mClassId = selectedGroup.id;
        }
        scheduleCourseParam.mClassMemberCount = selectedGroup.studentCount;
        scheduleCourseParam.mNumber = parameter.courseArgu.number;
        scheduleCourseParam.mLectureType = parameter.courseArgu.lectureType;
        scheduleCourseParam.isSmartClassroom = isSeriesCourse;
        scheduleCourseParam.mIsSchedule2AllSchool = false; //不展期到全校
        scheduleCourseParam.hasGratis = hasGratis;
        scheduleCourseParam.mIsPublic = mIsPublic;
        // The picker is finished after the launch, so back navigation from scheduling skips the
        // picker.
        ScheduleToCourseActivity.start(activity, scheduleCourseParam);
        //关闭选择组界面
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onSelectGroupList(List<SGroupInfo> result) {
        // Lists are only acted on for live-broadcast courses; otherwise the call does nothing.
        if (parameter.courseArgu.hasLiveBroadcast) {
            ScheduleCourseParam scheduleCourseParam = new ScheduleCourseParam();
            Intent intent = new Intent();
            scheduleCourseParam.mGroupInfoLists = result;
            intent.putExtra("paramGetGroupList", scheduleCourseParam);
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onSelectTitledGroupList(List<SGroupInfo> result, int selectedIndex) {
        // hasGratis is true only when the chosen tab's title equals the free-course title text.
        // For example, with titles of two entries whose second is that text, selectedIndex 1 gives
        // hasGratis true.
        String selectTitle = parameter.titles.get(selectedIndex);
        boolean isRecorded = h.c(R.string.title_freecourse).equals(selectTitle);
        boolean isSeriesCourse = eCourseOpenType.seriesCourses.equals(parameter.courseArgu.openType);

        ScheduleCourseParam param = new ScheduleCourseParam();
        param.mGroupInfoLists = result;
        param.mCourseId = parameter.courseArgu.id;
        param.mCourseName = parameter.courseArgu.title;
        param.mNumber = parameter.courseArgu.number;
        param.mLectureType = parameter.courseArgu.lectureType;
        param.isSmartClassroom = isSeriesCourse;
        param.mIsSchedule2AllSchool = false;//不展期到全校
        param.hasGratis = isRecorded;
        // Titled lists always schedule as public and set no class name or id, since they can hold
        // several groups.
        param.mIsPublic = true;
        ScheduleToCourseActivity.start(activity, param);

        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Serves both as the stored arguments and as the factory for the listener. create casts the
     * host's activity to BaseActivity, so the host must provide one.
     */
    public static class Parameter implements iActivityListenerCreator<GroupSelectListener> {
        public SCourseArgu courseArgu;
        public List<String> titles;

        @Override
        public GroupSelectListener create(ActivityHost activity) {
            return new ParamForGroupQP((BaseActivity) activity.getActivity(), this);
        }
    }
}
