/*
 * Builds the portrait course screen: onCreate reads the group and origin extras, optionally
 * inflates a bottom bar of shortcut buttons, optionally adds a course-type tab, and chooses a
 * timetable subview by permission when no group was passed. The header's overflow menu, built in
 * setupHeader, opens the progress, own-course, remark and student-lesson screens. When permitted,
 * the menu also opens a dialog that fetches the remaining live time through CourseLessonService.
 * Header back and the system back key both go through onBackPressed, which posts to the global
 * notifier before closing.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.AppPermissions;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.customView.ActionMenu;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.course.live.CourseLessonService;
import com.quanevan.tyty.inst.ui.course.timetable.CourseChargeActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkListActivity;
import com.quanevan.tyty.qpinst.ui.course.stucourse.StuCourseLessonActivity;
import com.quanevan.tyty.qpinst.ui.course.timetable.AdminTimetableSubviewQP;
import com.quanevan.tyty.qpinst.ui.course.timetable.CourseTimetableSubview;
import com.zhy.autolayout.utils.AutoUtils;

import solid.ren.skinlibrary.b.h;

public class CoursePortActivity extends SubviewSplitActivity {

    /**
     * Assigned only when a non-admin user gets the default timetable with no group passed; in
     * every other case it stays null.
     */
    private CourseTimetableSubview timetableSubview;
    /**
     * Group from the "groupInfo" extra; null is a normal case, since getSerializableExtra returns
     * null when the extra is absent, and only then does onCreate install a timetable.
     */
    private SGroupInfo groupInfo = null;

    /**
     * Bound only when the bottom layout is inflated, so for other accounts it stays null.
     */
    private TextView liveTimeTextView;

    /**
     * Origin flag from the "fromCourse" extra, 0 when absent; a value of 1 suppresses the
     * course-type tab.
     */
    private int fromCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        LSLogUtils.point(ePreSetType.course.toString());


        groupInfo = (SGroupInfo) getIntent().getSerializableExtra("groupInfo");
        fromCourse = getIntent().getIntExtra("fromCourse", 0);
        initHeader();
        setTitleText(h.c(R.string.title_cloud_classroom));

        // The shortcut bar appears only for institution accounts that are not running the personal
        // version.
        boolean needBottomLayout = AppConfig.account.isInstitution() && !AppConfig.isPersonalVersion();
        if(needBottomLayout) {
            // The bottom area is a ViewStub, and its child views join the hierarchy only after
            // inflate, so every findView for the bar's views must come after this call.
            ViewStub stub = (ViewStub) findView(R.id.bottom_layout);
            stub.setLayoutResource(R.layout.layout_leftview_container);
            stub.inflate();

            ColorFiltButton chargeRuleBtn = (ColorFiltButton) findView(R.id.charege_note_btn);
            ImageView instructionBadgeImg = (ImageView) findView(R.id.course_wh);

            setButtonText(chargeRuleBtn, R.string.description_ls_live_charge_help_no);
            // The badge needs both conditions, restricted mode off and the live-charge instruction
            // feature present; failing either one hides it.
            if(!AppConfig.isRestrictedMode() && AppConfig.features.hasLiveChargeInstruction()) {
                instructionBadgeImg.setVisibility(View.VISIBLE);
            }
            else {
                instructionBadgeImg.setVisibility(View.GONE);
            }

//机构端今天的课程
            ColorFiltButton courseTodayBtn = (ColorFiltButton) findView(R.id.course_today_tea);
            setButtonText(courseTodayBtn, R.string.button_today_course);
            applyButtonStyle(courseTodayBtn, false);
            courseTodayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyTimetableActivity.start(getActivity());
                }
            });
            // Both the charge button and the live-time text open CourseChargeActivity with no
            // extras.
            applyButtonStyle(chargeRuleBtn, true);
            chargeRuleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CoursePortActivity.this, CourseChargeActivity.class));
                }
            });

            // Clickability follows only the live-charge instruction feature, independent of
            // restricted mode, which also gates the badge above.
            chargeRuleBtn.setCanClickableWithoutAlpha(AppConfig.features.hasLiveChargeInstruction());

            liveTimeTextView = (TextView) findView(R.id.surplus_live_time_long_tv);
            applyButtonStyle(liveTimeTextView, true);
            liveTimeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CoursePortActivity.this, CourseChargeActivity.class));
                }
            });
            // setOnClickListener makes a view clickable, so this call has to come after it; when
            // the feature is absent, the listener stays attached but taps do nothing.
            liveTimeTextView.setClickable(AppConfig.features.hasLiveChargeInstruction());
        }



        final ButtonContainer courseTypeButtons = this.findViewById(R.id.scrollview);
        // Teachers, learners and parents see the tab unless fromCourse is 1; e.g. a parent opened
        // with fromCourse 0 sees it, and the same parent opened with fromCourse 1 does not.
        boolean showCourseChoose = (AppConfig.account.isTeacher() || AppConfig.account.isLearner() || AppConfig.account.isParent())&&1!=fromCourse;
        if (showCourseChoose) {
            // The title resource follows the non-finance flag, and the same flag chooses the
            // subview class inside addArrangeCourseTab.
            int title_res = AppConfig.isNonFinance() ? R.string.button_course_type : R.string.title_course_manage;
            addArrangeCourseTab(courseTypeButtons, title_res, groupInfo);
        }


        // Content is installed only when no group was passed; with a group, onCreate sets no
        // content subview here.
        if(groupInfo==null) {
            if ((AppPermissions.isCourseAdmin()))//课程管理员
            {
                // Course admins get the admin timetable, and timetableSubview stays null for them.
                setContentSubview(new AdminTimetableSubviewQP(getActivity()));
            } else {// 课程管理员以外
                this.setContentSubview(timetableSubview = new CourseTimetableSubview(getActivity()));
                // Non-admins start on the current date.
                timetableSubview.setDate(DateUtils.INSTANCE.now());
            }
        }
    }


    @Override
    protected void setupHeader() {
        // Menu items are rebuilt on every tap, so the wide-screen check and the live-time
        // permission are read at tap time rather than at creation.
        setHeaderWithMenu(h.c(R.string.title_cloud_classroom), R.drawable.icon_more_vertical_portrait, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionMenu.Builder builder = new ActionMenu.Builder();

                builder.addItem(h.c(R.string.button_skjd), (item)->{
                    openCourseProgress(item);
                });
                builder.addItem(h.c(R.string.button_wdkc), (item)->{
                    openTeacherCourse(item);
                });
                // The remark list is offered only on non-wide screens.
                if(AppConfig.isWideScreen() == false) {
                    builder.addItem(h.c(R.string.button_khdp), (item)->{
                        openRemarkList(item);
                    });
                }
                builder.addItem(h.c(R.string.button_stu_course_lesson), (item)->{
                    openStuCourseLesson(item);
                });
                // This item is the only route in this class to showSurplusLiveTime, so without the
                // permission the live-time dialog cannot be reached.
                if(AppPermissions.isLiveTimeVisible())
                    builder.addItem(h.c(R.string.message_live_time), (item)->{
                        openLiveTimeInfo(item);
                    });
                // The menu is anchored to the tapped header icon, and its width comes from
                // AutoUtils' percent-width scaling.
                builder.setBackgroundColor(AppConfig.global.colorScheme.getColor(5))
                        .setWidth(AutoUtils.getPercentWidthSize(150))
                        .showAt(getActivity(), v)
                        .show();

            }

            private void openCourseProgress(View v) {
                InstCourseProgressActivity.start(getActivity());
            }

            private void openTeacherCourse(View v) {
                TeacherCourseActivity.start(getActivity());
            }

            private void openRemarkList(View v) {
                RemarkListActivity.start(getActivity());
            }

            private void openStuCourseLesson(View v) {
                StuCourseLessonActivity.start(getActivity());
            }

            private void openLiveTimeInfo(View v) {
                showSurplusLiveTime();
            }
        });

    }

    /**
     * Adds a plain button to the container as the tab holder and registers the course-type subview
     * under "arrange_course_tag"; the subview class follows the non-finance flag and receives the
     * group, which may be null.
     */
    private void addArrangeCourseTab(final ButtonContainer courseTypeButtons, int titleRes, SGroupInfo groupInfo) {
        SubviewHolder subviewHolder = (SubviewHolder) courseTypeButtons.addPlainButton(this);
        CourseSubview subview = AppConfig.isNonFinance() ? new NFCourseTypeSubview(getActivity(), groupInfo) : new com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview(getActivity(), groupInfo);
        addSubview(subviewHolder, h.c(titleRes), subview, "arrange_course_tag");
    }

    private void showSurplusLiveTime() {
        // The request is asynchronous, so the dialog is built in the callback, not in this method.
        CourseLessonService.getInstance().getSurplusLiveTime(getActivity(), new ResponseCallback<SurplusCourseLessonResponse>() {
            @Override
            public void onFinish(SurplusCourseLessonResponse surplusCourseLessonResponse, Exception e) {
                handleResponse(surplusCourseLessonResponse, e);
            }

            public void handleResponse(SurplusCourseLessonResponse surplusCourseLessonResponse, Exception e) {
                // The dialog is built only when ResponseChecker accepts the response and error;
                // otherwise handleResponse returns without showing anything.
                if (ResponseChecker.check(getActivity(), surplusCourseLessonResponse, e,
                        h.c(R.string.message_tst_get_live_time_long), false, true)) {

                    // The sign is stripped first so that / and % by 60 work on a positive value,
                    // then put back as a leading "-"; e.g. -135 gives hour 2, minute 15 and "-"
                    // before the text. The positive value is also written back into the response
                    // object.
                    boolean isNegative = surplusCourseLessonResponse.available < 0;
                    if (isNegative) {
                        surplusCourseLessonResponse.available = -surplusCourseLessonResponse.available;
                    }
                    int hour = surplusCourseLessonResponse.available / 60;
                    int minute = surplusCourseLessonResponse.available % 60;
                    String desp_hour = String.format(h.c(R.string.description_surplus_live_hour), hour);
                    String desp_minute = String.format(h.c(R.string.description_surplus_live_minute), minute);

                    String message = h.c(R.string.description_ls_live_charge_help_no);
                    // The message is the help prefix, an optional "-", then the formatted hour
                    // text and the formatted minute text.
                    message += (isNegative ? "-" : "") + desp_hour + desp_minute;

                    MessageDialog dialog = new MessageDialog(getActivity());

                    dialog.setTitleText(h.c(R.string.title_live_time));
                    dialog.setMessage(message);
                    dialog.setTipText(h.c(R.string.message_live_tip));
                    dialog.setMessageGravity(Gravity.CENTER);
                    dialog.setPositiveButton(h.c(R.string.button_q_ding), v -> {
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onHeaderBack() {
        // Header back reuses onBackPressed, so both ways out post the same notification.
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // The post happens before super.onBackPressed, so it is sent before the activity finishes.
        AppConfig.global.notifier.post(42, true);
        super.onBackPressed();
    }
}
