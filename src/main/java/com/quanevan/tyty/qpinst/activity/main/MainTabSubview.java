/*
 * Builds the tab strip for the home content area. Each tab pairs a button taken from the
 * ButtonContainer with a Subview registered in a ContentSwitcher under a string tag. The account
 * role, AppConfig feature flags, tabType and groupInfo decide which tabs are added, and in what
 * order. After the last tab is added, index 0 is selected. release tears the switcher down before
 * the base release.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.ContentSwitcher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.tools.ActionTypeNames;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.period.NFMemberPeriodSubview;
import com.quanevan.tyty.inst.nonfinance.course.NFCourseTypeSubview;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.course.period.MemberPeriodSubview;
import com.quanevan.tyty.inst.ui.course.series.SeriesCourseSubview;
import com.quanevan.tyty.inst.ui.course.courselist.CourseTypeSubview;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressSubview;
import com.quanevan.tyty.inst.ui.course.remark.RemarkSubview;
import com.quanevan.tyty.inst.ui.course.remark.eRemarkFromType;
import com.quanevan.tyty.inst.ui.course.timetable.AdminTimetableSubview;
import com.quanevan.tyty.inst.ui.course.timetable.MyTimetableSubview;
import com.quanevan.tyty.inst.ui.mine.MyCourseSubview;

/**
 * 主界面icloud的subview
 */

public class MainTabSubview extends Subview {

    /**
     * Owns the tab buttons and their subviews. It is created in initSubviews and set to null in
     * release.
     */
    private ContentSwitcher tabManager;

    /**
     * Set only when the account is a teacher; the timetable click handler is attached only in that
     * case.
     */
    private MyTimetableSubview timetableView;

    private SGroupInfo groupInfo = null;

    /**
     * A value of 1 allows the series-course tab and skips the role-based arrange-course tab at the
     * top of the strip.
     */
    private int tabType = 1;

    private boolean seriesCourseEnabled;

    public MainTabSubview(BaseActivity context) {
        super(context, R.layout.subview_home_icloud);
    }

    @Override
    protected void initSubviews() {
        FrameLayout containerView = findView(R.id.subview_icloud_container);
        tabManager = new ContentSwitcher(containerView);

        // Must be computed before addSmartClassTab reads it below.
        this.seriesCourseEnabled = 1 == tabType && AppConfig.features.hasSeriesCourses();
        ButtonContainer buttonContainer = (ButtonContainer) findView(R.id.scrollview_tab);
        // 排课管理权限
        if ((AppConfig.account.isAdmin() || AppConfig.account.isPrincipal() || AppConfig.account.isManager())
                && 1 != tabType) {
            addArrangeCourseTab(buttonContainer, AppConfig.isNonFinance() ? R.string.button_course_type : R.string.title_course_manage, groupInfo);
        }

        // 非老师
        if (!AppConfig.account.isTeacher()) {
            // Non-teachers get the institution timetable, with the timetable badge attached to
            // this tab's badge view.
            SubviewHolder holder = (SubviewHolder) buttonContainer.addTabButton(getActivity(), solid.ren.skinlibrary.b.h.c(R.string.button_jgkb));

            addTab(holder, solid.ren.skinlibrary.b.h.c(R.string.button_kcb), new AdminTimetableSubview(getActivity()), "time_table_tag");
            AppConfig.managers.badges.timetableBadge.attach(holder.badgeView);
        } else {
            // 我的课表
            SubviewHolder holder = (SubviewHolder) buttonContainer.addTabButton(getActivity(), solid.ren.skinlibrary.b.h.c(R.string.button_wdkb));
            holder.button.setText(solid.ren.skinlibrary.b.h.c(R.string.button_kcb));
            holder.button.setOutlineProvider(null);
            timetableView = new MyTimetableSubview(getActivity());
            // For teachers, clicking the timetable tab also runs refreshTimetable, on top of the
            // switching done by ContentSwitcher.
            addTabWithClick(holder, R.drawable.btn_default, R.drawable.ls_first_level_tab_cursor_bg, timetableView, "time_table_tag", view -> {
                refreshTimetable(view);
            });
        }

        addSmartClassTab(buttonContainer);
        // Always adds a course-type or scheduling tab, whatever the role; this is separate from
        // the role-based tab at the top.
        addCourseTypeTab(buttonContainer);

        // 上课记录
        addTab(buttonContainer.addPlainButton(getActivity()), solid.ren.skinlibrary.b.h.c(R.string.button_skjd), new CourseProgressSubview(getActivity()), "course_progress_tag");

        if (AppConfig.hasLectureRemark()) {
            addTab(buttonContainer.addPlainButton(getActivity()), solid.ren.skinlibrary.b.h.c(R.string.button_khdp), new RemarkSubview(getActivity(), AppConfig.account.user.userId, "", solid.ren.skinlibrary.b.h.c(R.string.button_khdp), eRemarkFromType.fromClass), "lecture_remark_tag");
        }

        // The student lesson tab is added only when no group is set; non-finance mode gets the NF
        // subview, other modes the regular one.
        if (null == groupInfo) {
            SubviewHolder holder = (SubviewHolder) buttonContainer.addPlainButton(getActivity());

            if (AppConfig.isNonFinance()) {
                addTab(holder, solid.ren.skinlibrary.b.h.c(R.string.button_stu_course_lesson), new NFMemberPeriodSubview(getActivity()), "member_period_tag");
            } else {
                addTab(holder, solid.ren.skinlibrary.b.h.c(ActivityRouter.pickLayout(R.string.button_stu_course_lesson, R.string.title_xykc)), new MemberPeriodSubview(getActivity()), "member_period_tag");
            }
        }

        // 我的课程
        addTab(buttonContainer.addPlainButton(getActivity()), solid.ren.skinlibrary.b.h.c(R.string.button_wdkc), new MyCourseSubview(getActivity(), AppConfig.account.user.userId, solid.ren.skinlibrary.b.h.c(R.string.button_wdkc)), "my_course_tag");
        // Selects the first tab added. This is the timetable unless the role-based arrange tab
        // came first, which happens for an admin, principal or manager when tabType is not 1.
        tabManager.select(0);
    }

    /**
     * The clicked view is not used. The method selects index 0 and moves the teacher timetable to
     * the current date, so the list shows today.
     */
    private void refreshTimetable(View view) {
        tabManager.select(0);
        timetableView.showDate(DateUtils.INSTANCE.now());
    }

    /**
     * Sets the caption and registers the tab with the default button and cursor backgrounds and no
     * extra click listener.
     */
    private void addTab(ButtonHolder holder, String tabName, Subview subview, String tag) {
        holder.button.setText(tabName);
        addTabWithClick(holder, R.drawable.btn_default, R.drawable.ls_first_level_tab_cursor_bg, subview, tag, null);
    }

    /**
     * Forces the button visible and removes its outline shadow before handing the button, cursor,
     * backgrounds, subview, tag and optional listener to the switcher.
     */
    private void addTabWithClick(ButtonHolder buttonHolder, int bgResId, int tabCursorId, Subview subview, String tag, View.OnClickListener listener) {
        buttonHolder.button.setVisibility(View.VISIBLE);
        buttonHolder.button.setOutlineProvider(null);
        tabManager.addTab(buttonHolder.button, buttonHolder.cursor, bgResId, tabCursorId, subview, tag, listener);
    }

    /**
     * 系列课
     */
    private void addSmartClassTab(ButtonContainer buttonContainer) {
        // Adds the tab only when series courses were enabled in initSubviews; its caption comes
        // from ActionTypeNames for the seriesCourses action type.
        if (seriesCourseEnabled) {
            SubviewHolder holder = (SubviewHolder) buttonContainer.addPlainButton(getActivity());

            String title = ActionTypeNames.getTitle(eMainItemActionType.seriesCourses);
            SeriesCourseSubview seriesCourseSubview = new SeriesCourseSubview(getActivity(), title);

            addTab(holder, title, seriesCourseSubview, "smart_class_tag");
        }
    }

    /**
     * 添加课程类型或排课
     */
    private void addCourseTypeTab(ButtonContainer buttonContainer) {
        // The mode changes only the caption; both paths go through addArrangeCourseTab, so they
        // use the same tag as the role-based tab.
        if (AppConfig.isNonFinance()) {
            addArrangeCourseTab(buttonContainer, R.string.button_course_type, groupInfo);
        } else {
            addArrangeCourseTab(buttonContainer, R.string.title_course_scheduling, groupInfo);
        }

    }

    /**
     * Non-finance mode uses the NF course-type subview and other modes the regular one; either
     * gets the passed group, which may be null.
     */
    private void addArrangeCourseTab(ButtonContainer buttonContainer, int titleResId, SGroupInfo groupInfo) {
        SubviewHolder holder = (SubviewHolder) buttonContainer.addPlainButton(getActivity());

        CourseSubview courseTypeSubview;
        if (AppConfig.isNonFinance()) {
            // 非金融收费
            courseTypeSubview = new NFCourseTypeSubview(getActivity(), groupInfo);
        } else {
            courseTypeSubview = new CourseTypeSubview(getActivity(), groupInfo);
        }
        addTab(holder, solid.ren.skinlibrary.b.h.c(titleResId), courseTypeSubview, "arrange_course_tag");
    }


    @Override
    public void release() {
        // The null check and reset make a second release skip the switcher and go straight to the
        // base release.
        if (tabManager != null) {
            tabManager.release();
            tabManager = null;
        }
        super.release();
    }
}
