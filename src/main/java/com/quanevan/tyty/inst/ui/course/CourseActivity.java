/*
 * Hosts course management as a row of tabs in a ButtonContainer, each tab backed by a subview
 * registered through addSubview with a title and often a tag. The static launchers pass groupInfo,
 * fromCourse, showMyCourse and showCourseTab extras; onCreate reads them, derives seriesEnabled,
 * and, only with live-management permission, inflates a bottom panel with charge buttons and loads
 * the remaining live time. setupTabs then adds tabs in an order that depends on fromCourse,
 * groupInfo, permissions and feature flags, and selects either the first tab or the one with the
 * requested tag. Several handlers select tabs by index, so those indices hold only while the add
 * order stays as it is. Back navigation posts on the global notifier before the activity closes.
 */
package com.quanevan.tyty.inst.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.app.eLan;
import com.quanevan.service.apppages.model.eMainItemActionType;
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
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.tools.ActionTypeNames;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.nonfinance.period.NFMemberPeriodSubview;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;
import com.quanevan.tyty.inst.ui.course.live.CourseLessonService;
import com.quanevan.tyty.inst.ui.course.period.MemberPeriodSubview;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressSubview;
import com.quanevan.tyty.inst.ui.course.remark.RemarkSubview;
import com.quanevan.tyty.inst.ui.course.remark.eRemarkFromType;
import com.quanevan.tyty.inst.ui.course.series.SeriesCourseSubview;
import com.quanevan.tyty.inst.ui.course.timetable.AdminTimetableSubview;
import com.quanevan.tyty.inst.ui.course.timetable.CourseChargeActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableActivity;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableSubview;
import com.quanevan.tyty.inst.ui.course.timetable.WeekTimetableSubview;
import com.quanevan.tyty.inst.ui.mine.MyCourseSubview;
import com.quanevan.tyty.qpinst.ui.course.CoursePortActivity;

// 课程管理
public class CourseActivity extends SubviewSplitActivity {
    /**
     * When non-null, setupTabs skips the timetable, series, course-type, progress, remark and
     * member-period tabs.
     */
    private SGroupInfo groupInfo = null;// 若带上此参数则只显示该组的课程
    /**
     * Read in onCreate with default 0; the values the code checks are 1 (set by launchWithTab), 3
     * (set by launchWithGroup) and 4 (week timetable variant).
     */
    private int fromCourse;
    private WeekTimetableSubview weekTimetableSubview;
    /**
     * Makes ensureCourseTabShown switch tabs at most once.
     */
    private boolean tabShown;

    private MyTimetableSubview myTimetableSubview;
    private TextView surplusLiveTimeText; // 直播剩余时长
    /**
     * True only when fromCourse is 1 and the series-courses feature is on.
     */
    private boolean seriesEnabled;

    public static void launchWithGroup(BaseActivity activity, SGroupInfo groupInfo, boolean show) {
        // ActivityRouter.pickLayout chooses between this class and CoursePortActivity; every
        // launcher routes through it.
        Intent intent = new Intent(activity, ActivityRouter.pickLayout(CourseActivity.class, CoursePortActivity.class));
        intent.putExtra("groupInfo", groupInfo);
        intent.putExtra("fromCourse", 3);
        // The show flag decides, together with the permission, whether the My Course tab is added.
        intent.putExtra("showMyCourse", show);
        activity.startActivity(intent);
    }

    public static void launchFrom(BaseActivity activity, int from) {
        Intent intent = new Intent(activity, ActivityRouter.pickLayout(CourseActivity.class, CoursePortActivity.class));
        intent.putExtra("fromCourse", from);
        activity.startActivity(intent);
    }

    public static void launchWithTab(BaseActivity activity, String tabTag) {
        Intent intent = new Intent(activity, ActivityRouter.pickLayout(CourseActivity.class, CoursePortActivity.class));
        // fromCourse 1 drops the course-manage tab and adds the course-type tab; the tag is then
        // matched by selectTabByTag.
        intent.putExtra("fromCourse", 1);
        intent.putExtra("showCourseTab", tabTag);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LSLogUtils.point(ePreSetType.course.toString());

        groupInfo = (SGroupInfo) getIntent().getSerializableExtra("groupInfo");
        // Defaults to true, so only launchWithGroup can hide the My Course tab.
        boolean showAddCourse = getIntent().getBooleanExtra("showMyCourse", true);
        fromCourse = getIntent().getIntExtra("fromCourse", 0);
        String courseTab = getIntent().getStringExtra("showCourseTab");
        // Computed before the tabs are built because addSmartClassTab and ensureCourseTabShown
        // read it.
        seriesEnabled = (1 == fromCourse && AppConfig.features.hasSeriesCourses());

        initViews();

        // The bottom panel and its views exist only under this permission; surplusLiveTimeText
        // stays null otherwise, and loadSurplusLiveTime is called only inside this block, so its
        // callback always has the text view.
        if (AppPermissions.canManageLive()) {
            // 左边栏底部的 control view
            ViewStub viewStub = (ViewStub) findView(R.id.bottom_layout);
            viewStub.setLayoutResource(R.layout.layout_leftview_container);
            // The stub must be inflated before the findView calls below, because those views live
            // in the stub's layout.
            viewStub.inflate();

            // 直播收费说明
            ColorFiltButton noteChargeBtn = (ColorFiltButton) findView(R.id.charege_note_btn);
            ImageView liveNoteIcon = (ImageView) findView(R.id.course_wh);
            setButtonText(noteChargeBtn, R.string.description_ls_live_charge_help_no);
            // The help icon shows only outside restricted mode and when the live-charge
            // instruction feature is on.
            if (!AppConfig.isRestrictedMode() && AppConfig.features.hasLiveChargeInstruction()) {
                liveNoteIcon.setVisibility(View.VISIBLE);
            } else {
                liveNoteIcon.setVisibility(View.GONE);
            }

            ColorFiltButton todayCourseBtn = (ColorFiltButton) findView(R.id.course_today_tea);
            setButtonText(todayCourseBtn, R.string.button_today_course);
            applyButtonStyle(todayCourseBtn, false);
            todayCourseBtn.setOnClickListener(this::onTodayCourseClick);

            applyButtonStyle(noteChargeBtn, true);
            noteChargeBtn.setOnClickListener(this::onChargeNoteClick);
            noteChargeBtn.setCanClickableWithoutAlpha(AppConfig.features.hasLiveChargeInstruction());

            //获取直播时长
            surplusLiveTimeText = (TextView) findView(R.id.surplus_live_time_long_tv);
            applyButtonStyle(surplusLiveTimeText, true);
            surplusLiveTimeText.setOnClickListener(this::onSurplusTimeClick);
            // Clicking the remaining time opens the charge page only when the live-charge
            // instruction feature is on.
            surplusLiveTimeText.setClickable(AppConfig.features.hasLiveChargeInstruction());
            loadSurplusLiveTime();
        }

        // Tabs are built last, after the bottom panel, and the initial tab is selected inside
        // setupTabs.
        setupTabs(showAddCourse, courseTab);
    }

    private void onTodayCourseClick(View v) {
        MyTimetableActivity.start(getActivity());
    }

    private void onChargeNoteClick(View v) {
        startActivity(new Intent(this, CourseChargeActivity.class));
    }

    private void onSurplusTimeClick(View v) {
        startActivity(new Intent(this, CourseChargeActivity.class));
    }


    /**
     * Add order: course manage (with permission and fromCourse not 1); then, without a group,
     * timetable, series, course type, progress, remark and member periods; then My Course. Each
     * added tab takes the next index used by selectTab.
     */
    private void setupTabs(boolean showAddCourse, String tabTag) {
        ButtonContainer buttonContainer = findViewById(R.id.scrollview);

        addCourseManageTab(buttonContainer);
        if (null == groupInfo) {
            // 单班课程不显示 该tab
            addTimetableTab(buttonContainer);
            addSmartClassTab(buttonContainer);
            addCourseTypeTab(buttonContainer);

            SubviewHolder subviewHolder = (SubviewHolder) buttonContainer.addPlainButton(this);
            addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_skjd), new CourseProgressSubview(getActivity()), "course_progress_tag");

            // 课程点评
            subviewHolder = AppConfig.settings.isEn() ? (SubviewHolder) buttonContainer.addMatchAdjustableButton(this) : (SubviewHolder) buttonContainer.addAdjustableButton(this);
            addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_khdp), new RemarkSubview(getActivity(), AppConfig.account.user.userId, "", solid.ren.skinlibrary.b.h.c(R.string.button_khdp), eRemarkFromType.fromClass), "lecture_remark_tag");

            subviewHolder = (SubviewHolder) buttonContainer.addAdjustableButton(this);

            // Both variants share the member_period_tag tag, so selecting by tag works in either
            // mode.
            if (AppConfig.isNonFinance()) {
                addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_stu_course_lesson), new NFMemberPeriodSubview(getActivity()), "member_period_tag");

            } else {
                addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_stu_course_lesson), new MemberPeriodSubview(getActivity()), "member_period_tag");
            }
        }

        // 我的课程
        if (AppPermissions.canViewMyCourse() && showAddCourse) {
            SubviewHolder subviewHolder = (SubviewHolder) buttonContainer.addPlainButton(this);
            addSubview(subviewHolder, R.string.button_wdkc, new MyCourseSubview(getActivity(), AppConfig.account.user.userId, solid.ren.skinlibrary.b.h.c(R.string.button_wdkc)));
        }

        // With no tag, the first tab added is shown.
        if (TextUtils.isEmpty(tabTag)) {
            int showIndex = 0;
            selectTab(showIndex);
        } else {
            selectTabByTag(tabTag);
        }
    }

    private void addCourseManageTab(ButtonContainer buttonContainer) {
        // Example: with manage permission and fromCourse 1 nothing is added here, and
        // addCourseTypeTab later adds an arrange tab with the same arrange_course_tag tag.
        if (AppPermissions.canManageCourse() && 1 != fromCourse) {
            // 学校课程管理
            int titleId = AppConfig.isNonFinance() ? R.string.button_course_type : R.string.title_course_manage;
            addArrangeCourseTab(buttonContainer, titleId, groupInfo);
        }
    }

    private void addTimetableTab(ButtonContainer buttonContainer) {
        // 学校课表
        if (AppPermissions.canViewSchoolTimetable()) {
            SubviewHolder subviewHolder;

            // fromCourse 4 uses the week timetable with a click handler; other values use the
            // admin timetable without one; both use time_table_tag.
            if (fromCourse == 4) {
                subviewHolder = (SubviewHolder) buttonContainer.addAdjustableButton(this);
                weekTimetableSubview = new WeekTimetableSubview(getActivity());
                addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_jgkb), weekTimetableSubview, "time_table_tag", this::onTimetableTabClick);
            } else {
                subviewHolder = (SubviewHolder) buttonContainer.addTabButton(this, solid.ren.skinlibrary.b.h.c(R.string.button_jgkb));
                addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_kcb), new AdminTimetableSubview(getActivity()), "time_table_tag");
            }

            // The badge attaches to whichever holder this branch created.
            AppConfig.managers.badges.timetableBadge.attach(subviewHolder.badgeView);
        } else {
            // 我的课表
            SubviewHolder subviewHolder = (SubviewHolder) buttonContainer.addTabButton(this, solid.ren.skinlibrary.b.h.c(R.string.button_wdkb));
            // Kept in a field so the click handler below can move it to today's date.
            myTimetableSubview = new MyTimetableSubview(this);
            addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(R.string.button_kcb), myTimetableSubview, "time_table_tag", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index depends on fromCourse and the manage permission, and must agree
                    // with the add order in setupTabs.
                    if (1 == fromCourse) {
                        selectTab(0);
                    } else {
                        selectTab(AppPermissions.canManageCourse() ? 1 : 0);
                    }

                    // After the tab is selected, the timetable jumps to the current date.
                    myTimetableSubview.showDate(DateUtils.INSTANCE.now());
                }
            });
        }
    }

    /**
     * Index 1 when the course-manage tab occupies index 0.
     */
    private void onTimetableTabClick(View _v) {
        selectTab(AppPermissions.canManageCourse() ? 1 : 0);
        // This handler is registered only in the fromCourse 4 branch, right after
        // weekTimetableSubview is assigned, so the field is set when it runs.
        weekTimetableSubview.showDate(DateUtils.INSTANCE.now());
    }

    private void addSmartClassTab(ButtonContainer buttonContainer) {
        // The series tab needs seriesEnabled, which already requires fromCourse 1.
        if (!seriesEnabled) {
            return;
        }
        SubviewHolder subviewHolder = AppConfig.settings.language == eLan.en ? (SubviewHolder) buttonContainer.addMatchAdjustableButton(this) : (SubviewHolder) buttonContainer.addAdjustableButton(this);
        String title = ActionTypeNames.getTitle(eMainItemActionType.seriesCourses);
        addSubview(subviewHolder, title, new SeriesCourseSubview(getActivity(), title), "smart_class_tag");
    }

    private void addCourseTypeTab(ButtonContainer buttonContainer) {
        // Only fromCourse 1 gets this tab.
        if (1 != fromCourse) {
            return;
        }

        if (AppConfig.isNonFinance()) {
            // 课堂类型
            addArrangeCourseTab(buttonContainer, R.string.button_course_type, groupInfo);

        } else {
            // 排课管理
            if (AppPermissions.canArrangeCourse()) {
                // Outside non-finance mode the scheduling tab also needs arrange permission.
                addArrangeCourseTab(buttonContainer, R.string.title_course_scheduling, groupInfo);
            }
        }
    }

    public void ensureCourseTabShown() {
        // With seriesEnabled and no group, fromCourse 1 skips the manage tab, the timetable tab
        // sits at index 0 and the series tab at index 1, which is the tab selected here.
        if (seriesEnabled && !tabShown) {
            int showIndex = 1;
            selectTab(showIndex);
            tabShown = true;
        }
    }

    private void addArrangeCourseTab(ButtonContainer buttonContainer, @StringRes int resTitle, SGroupInfo groupInfo) {
        SubviewHolder subviewHolder = (SubviewHolder) buttonContainer.addPlainButton(this);
        // The subview class follows the non-finance flag, matching the title choice made by
        // callers.
        CourseSubview subview = AppConfig.isNonFinance() ? new NFCourseTypeSubview(getActivity(), groupInfo) : new CourseTypeSubview(getActivity(), groupInfo);
        addSubview(subviewHolder, solid.ren.skinlibrary.b.h.c(resTitle), subview, "arrange_course_tag");
    }

    /**
     * 获取直播时长
     */
    private void loadSurplusLiveTime() {
        CourseLessonService.getInstance().getSurplusLiveTime(getActivity(), new ResponseCallback<SurplusCourseLessonResponse>() {
            @Override
            public void onFinish(SurplusCourseLessonResponse r, Exception e) {
                // The text is updated only when ResponseChecker.check accepts the response and
                // error; otherwise it keeps its layout value.
                if (ResponseChecker.check(getActivity(), r, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_get_live_time_long), false, true)) {
                    //直播时间分钟
                    int time;
                    boolean isNegative = false;

                    // The sign is split off so division and remainder work on a non-negative
                    // count; example: available -75 gives time 75, then 1 hour and 15 minutes with
                    // a leading "-", while -75 / 60 and -75 % 60 would give -1 and -15.
                    if (r.available < 0) {
                        isNegative = true;
                        time = -r.available;
                    } else {
                        time = r.available;
                    }

                    String hourStr = String.format(solid.ren.skinlibrary.b.h.c(R.string.description_surplus_live_hour), time / 60);
                    String minuteStr = String.format(solid.ren.skinlibrary.b.h.c(R.string.description_surplus_live_minute), time % 60);
                    surplusLiveTimeText.setText((isNegative ? "-" : "") + hourStr + minuteStr);
                }
            }
        });
    }

    @Override
    public void onHeaderBack() {
        // Header back goes through onBackPressed so the notifier post below also runs.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed so the event goes out before the activity closes.
        AppConfig.global.notifier.post(42, true);
        super.onBackPressed();
    }
}
