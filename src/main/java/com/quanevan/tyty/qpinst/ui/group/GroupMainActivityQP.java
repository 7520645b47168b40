/*
 * Shows one group or class as a split screen: a left column of buttons, each bound to a subview
 * that is shown beside it when its button is selected. start packs the group and two tab indexes
 * into an Intent, and onCreate reads them back and finishes at once if no group arrived. onCreate
 * then builds one of two button sets: class groups get material, homework and timetable tabs plus
 * rank, moment and chat outside lite mode, while other groups get a chat tab and rename and delete
 * buttons for permitted users. The lifecycle overrides pass pause, stop, restart, resume and
 * release on to whichever subviews were created. Registered notifications update or replace the
 * held group info.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.ui.UiUtils;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.ClassMomentActivity;
import com.quanevan.tyty.inst.ui.course.progress.ProgressSubview;
import com.quanevan.tyty.inst.ui.course.timetable.TimetableSubview;
import com.quanevan.tyty.inst.ui.group.GroupChatSubview;
import com.quanevan.tyty.inst.ui.group.GroupEditor;
import com.quanevan.tyty.inst.ui.group.content.MomentSubview;
import com.quanevan.tyty.inst.ui.group.content.MusicCourseGroupTabSubview;
import com.quanevan.tyty.inst.ui.group.content.TeachingMaterialSubview;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;
import com.quanevan.tyty.qpinst.ui.group.rank.RankActivity;
import com.quanevan.tyty.qpinst.ui.group.rank.RankSubview;
import com.quanevan.tyty.qpinst.ui.homework.FinishedHomeworkSubview;
import com.quanevan.tyty.qpinst.ui.homework.HomeworkSubview;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import solid.ren.skinlibrary.b.h;

public class GroupMainActivityQP extends SubviewSplitActivity
{
    /**
     * Intent extra keys shared by start and onCreate. A missing index falls back to 0, but a
     * missing group makes onCreate finish before any layout is built.
     */
    static String EXTRA_SELECT_TAB_INDEX = "kSelectTabIndex";
    static String EXTRA_SELECT_SUB_TAB_INDEX = "kSelectSubTabIndex";
    static String EXTRA_GROUP_INFO = "kGroupInfo";

    /**
     * The group on display. onGroupInfoChanged replaces the whole object, while onGroupUpdated
     * copies a few fields into the existing instance.
     */
    private SGroupInfo groupInfo;

    /**
     * Holds the left-column buttons. Every tab gets its button here, so the order of the
     * addSubview calls in onCreate fixes the positions that selectTab works with.
     */
    private ButtonContainer scrollView;

    /**
     * Read from the Intent in onCreate. The tab index goes to selectTab, and the sub-tab index is
     * passed only to TimetableSubview.
     */
    private int selectedTabIndex = 0;
    private int selectedSubTabIndex = 0;

    /**
     * Each subview field stays null unless its branch in onCreate runs, which is why every
     * lifecycle override checks for null first.
     */
    private TeachingMaterialSubview materialSubview;
    private ProgressSubview progressSubview;
    private GroupChatSubview chatSubview;
    private MusicCourseGroupTabSubview musicCourseSubview;

    private GroupEditor groupEditor;
    private Button deleteGroupButton;
    private Button editNameButton;

    private RankSubview rankSubview;
    private TimetableSubview timetableSubview;
    private TextView groupNameView;
    private View momentView;
    private View manageView;
    private MomentSubview momentSubview;
    private NavigationSubview stockSubview;
    private View rankView;

    /**
     * Opens the first tab with no timetable sub-tab chosen.
     */
    public static void start(Context context, SGroupInfo groupInfo){
        start(context,groupInfo,0);
    }

    public static void start(Context context,SGroupInfo groupInfo,int tabIndex){
        start(context,groupInfo,tabIndex,0);
    }


    /**
     * tabIndex counts tabs in the order onCreate adds them. For a class outside lite mode, the
     * library or material tab comes first, then unfinished homework, finished homework and the
     * timetable, so an index of 3 opens the timetable.
     */
    public static void start(Context context,SGroupInfo groupInfo,int tabIndex,int subTabIndex){
        Intent intent = new Intent(context,GroupMainActivityQP.class);
        intent.putExtra(EXTRA_GROUP_INFO,groupInfo);
        intent.putExtra(EXTRA_SELECT_TAB_INDEX,tabIndex);
        intent.putExtra(EXTRA_SELECT_SUB_TAB_INDEX,subTabIndex);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the launch did not come through start, and the
        // null check below catches that case.
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra(EXTRA_GROUP_INFO);
        selectedTabIndex = getIntent().getIntExtra(EXTRA_SELECT_TAB_INDEX,0);
        selectedSubTabIndex = getIntent().getIntExtra(EXTRA_SELECT_SUB_TAB_INDEX,0);
        if (groupInfo == null) {
            finish();
            return;
        }

        GroupPanelConfig.apply();

        if (groupInfo.isClass()) {
            // The left layout must be set before findView, because the scroll view and header are
            // looked up inside it.
            setLeftLayout(ActivityRouter.pickLayout(R.layout.layout_class_info_left, R.layout.layout_class_info_left_port));

            scrollView = (ButtonContainer) findView(R.id.scrollview);

            //班级
            boolean isClassMember = !groupInfo.amIGuest() && AppConfig.account.isClassUser(); //是否是班级成员
            AutoRelativeLayout layout_header = (AutoRelativeLayout) findView(R.id.layout_header);
            layout_header.setVisibility(AppConfig.isRankEnabled() ? View.VISIBLE : View.GONE);
            String btnResString = (AppConfig.account.isTeacher() && (AppConfig.account.isAdmin() || AppConfig.account.isManager() || groupInfo.amIAdmin()))
                    ? h.c(R.string.button_bjgl)
                    : h.c(R.string.button_bjcy);
            layout_header.setVisibility(View.GONE);

            // These icon buttons open separate screens rather than tabs; their click listeners are
            // attached after both branches, near the end of onCreate.
            momentView = addIconButton(h.c(R.string.button_class_moment),R.drawable.icon_moments_portrait);

            rankView = addIconButton(h.c(R.string.button_phb), R.drawable.icon_rank_portrait);

            manageView = addIconButton(h.c(R.string.button_g_li), R.drawable.icon_usermanagement_portrait);

            // Outside lite mode, the material tab comes first. In lite mode it is added last,
            // after the timetable, which shifts every tab index by one.
            if(!AppConfig.isLiteMode()) {
                if (isClassMember) {
                    layout_header.setLayoutParams(new AutoLinearLayout.LayoutParams(
                            AutoLinearLayout.LayoutParams.MATCH_PARENT, AppConfig.app.screen.scale(110)));
                }

                // A navigation stack is the tab's content. The first page is pushed as its root,
                // so later pages can be pushed onto it and popped off again inside the same tab.
                stockSubview = new NavigationSubview(this);
                //云端教材库
                if (AppConfig.features.myMaterialLibrary != null) {
                    MusicCourseGroupTabSubview.Parameter parameter = new MusicCourseGroupTabSubview.Parameter();
                    parameter.mClassGroupInfo = groupInfo;
                    parameter.mSubviewStock = stockSubview;

                    musicCourseSubview = new MusicCourseGroupTabSubview(this, parameter);
                    stockSubview.push(musicCourseSubview);

                    addSubview(scrollView.addPlainButton(this),
                            h.c(R.string.left_title_music_score_and_course),
                            stockSubview);
                }
                //本地教材
                else{
                    materialSubview = new TeachingMaterialSubview(GroupMainActivityQP.this, activity, groupInfo, false);
                    // Closing the material page pops it off the same stack it was attached to.
                    materialSubview.attach(stockSubview, new SubviewCloseable() {
                        @Override
                        public void closeSubview() {
                            if(stockSubview != null){
                                stockSubview.pop();
                            }
                        }
                    });
                    materialSubview.setCloseable(true);

                    stockSubview.push(materialSubview);
                    addSubview(scrollView.addPlainButton(this),
                            h.c(R.string.button_teaching_material),
                            stockSubview);
                }
            }

            //未完成的作业--------------------------
            HomeworkSubview homeworkSubview = new HomeworkSubview(this, groupInfo);
            addSubview(scrollView.addPlainButton(this),
                    h.c(R.string.description_wsddrw),
                    homeworkSubview);

            // 已完成的作业------------------------------------------------------------------------------
            FinishedHomeworkSubview finishedHomeworkSubview = new FinishedHomeworkSubview(this, groupInfo);
            addSubview(scrollView.addPlainButton(this),
                    h.c(R.string.description_ybzzy),
                    finishedHomeworkSubview);

            //主线课程表------------------------------------------------------------------------------------------------
            NavigationSubview stock = new NavigationSubview(getActivity());
            // Receives selectedSubTabIndex, so a caller can open a specific timetable sub-tab; its
            // close callback goes to the empty onSubviewClosed.
            timetableSubview = new TimetableSubview(this, groupInfo, selectedSubTabIndex);
            timetableSubview.attach(stock, new SubviewCloseable() {
                @Override
                public void closeSubview() {
                    onSubviewClosed();
                }
            });
            SubviewHolder viewHolder = (SubviewHolder)scrollView.addPlainButton(this);
            stock.push(timetableSubview);
            addSubview(viewHolder,
                    h.c(R.string.button_k_cheng),
                    stock);

            if(!AppConfig.isLiteMode()) {
                //排行榜--------------------------
                if(AppConfig.isRankEnabled()) {
                    // This field is non-null only for a class screen with ranking enabled;
                    // onManageResult refreshes it after management returns RESULT_OK.
                    rankSubview = new RankSubview(this, RankPresenter.eFrom.eClass, groupInfo.id);
                    addSubview(scrollView.addPlainButton(this), h.c(R.string.button_phb), rankSubview);
                }

                //班级动态--------------------------
                momentSubview = new MomentSubview(getActivity(), groupInfo.getID(), eMomentType.class_moment, eTargetType.inst_class);
                momentSubview.embedded = true;
                SubviewHolder momentViewHolder = (SubviewHolder) scrollView.addPlainButton(this);
                // Ties the moment button's badge to this group's moment count; onMomentClick
                // clears the count to 0 when the tab is opened.
                TextView text = momentViewHolder.badgeView;
                AppConfig.managers.badges.momentBadge.attachGroup(text, groupInfo.id, false, true);
                // This overload registers the tab under the tag "dynamic" and adds a click
                // handler; onMomentClick looks the tab up by the same tag.
                addSubview(momentViewHolder,
                        h.c(R.string.button_class_moment),"dynamic" ,momentSubview,v->onMomentClick(v));

                //实时交流
                if (isClassMember) {
                    // Chat is added only for class members, and its badge is keyed by hxGroupId
                    // rather than id.
                    SubviewHolder chatViewHolder = (SubviewHolder) scrollView.addPlainButton(this);
                    chatSubview = new GroupChatSubview(activity, groupInfo.hxGroupId);
                    AppConfig.managers.badges.chatBadge.attachGroup(chatViewHolder.badgeView, groupInfo.hxGroupId, false, true);
                    addSubview(chatViewHolder, h.c(R.string.button_j_liu), chatSubview);
                }
            }else{
                stockSubview = new NavigationSubview(this);
                //本地教材
                materialSubview = new TeachingMaterialSubview(GroupMainActivityQP.this, activity, groupInfo, false);
                materialSubview.attach(stockSubview, new SubviewCloseable() {
                    @Override
                    public void closeSubview() {
                        if(stockSubview != null){
                            stockSubview.pop();
                        }
                    }
                });
                materialSubview.setCloseable(true);

                stockSubview.push(materialSubview);
                addSubview(scrollView.addPlainButton(this),
                        h.c(R.string.button_teaching_material),
                        stockSubview);
            }

            // Called only after every tab exists, so that any index a caller passed can be matched
            // to a tab.
            selectTab(selectedTabIndex);
        }
        else {
            setLeftLayout(ActivityRouter.pickLayout(R.layout.layout_group_info_left, R.layout.layout_group_info_left_port));

            // Group screens use their own left layout, with a different scroll view id and a
            // layout-provided manage button.
            scrollView = (ButtonContainer) findView(R.id.group_scrollview);

            //群
            if(AppConfig.isLandscape()) {
                scrollView.collapse();
            }
            // Both branches assign manageView, so the click listener set after the branches always
            // has a view to attach to.
            manageView = findView(R.id.group_manage_btn);
            groupNameView = (TextView) findView(R.id.group_name_tv);
            ((TextView)manageView).setText(h.c(R.string.button_cygl));
            groupNameView.setVisibility(View.VISIBLE);
            groupNameView.setText(groupInfo.title);
            UiUtils.adjustTextSize(this, new View[]{groupNameView});

            // The chat button is created for every user, then hidden for guests further down.
            SubviewHolder viewHolder = (SubviewHolder)scrollView.addPlainButton(this);
            // Edit buttons show for a plain group's admin or educator, or for an account admin or
            // manager when the type is inst_class. For example, a manager viewing a plain group
            // who is not its admin or educator gets false.
            boolean canShowGroupBtn = ( (groupInfo.amIAdmin() || groupInfo.amIGroupEducator()) && groupInfo.groupType == eGroupType.group ) ||
                    ( (AppConfig.account.isAdmin() || AppConfig.account.isManager()) && groupInfo.groupType == eGroupType.inst_class );
            if(canShowGroupBtn){

                deleteGroupButton = findViewById(R.id.group_left_delete_group);
                editNameButton = findViewById(R.id.group_left_edit_name);

                deleteGroupButton.setVisibility(View.VISIBLE);
                editNameButton.setVisibility(View.VISIBLE);

                // groupEditor exists only when the edit buttons are shown, which is why onDestroy
                // checks it for null.
                groupEditor = GroupEditor.create(activity, h.c(R.string.title_q_zu), groupInfo);

                deleteGroupButton.setOnClickListener(v -> onDeleteGroupClick(v));
                editNameButton.setOnClickListener(v -> onEditNameClick(v));
            }

            // For non-guests, chat is the only tab, so tab 0 is selected. Guests have no tab, and
            // selectTab is not called.
            if(!groupInfo.amIGuest()){
                chatSubview = new GroupChatSubview(activity, groupInfo.hxGroupId);
                addSubview(viewHolder, h.c(R.string.button_j_liu), chatSubview);
                selectTab(0);
            }else{
                viewHolder.itemView.setVisibility(View.GONE);
            }

            // Registered only in this branch, because the handler writes to groupNameView, which
            // is looked up only here.
            registerNotify(NotifyEvents.Group.INFO_CHANGED, (code,data)->onGroupInfoChanged(code,data));
        }

        manageView.setOnClickListener(v -> onManageClick(v));
        // rankView and momentView are assigned only in the class branch and are null for other
        // groups.
        if(rankView != null){
            rankView.setOnClickListener(v->onRankClick(v));
        }
        if(momentView != null){
            momentView.setOnClickListener(v->onClassMomentClick(v));
        }

        registerNotify(NotifyEvents.Group.REFRESH, (code, data) -> onGroupRefresh(code, data));

        // Registered for both kinds of group; the handler merges student counts and courses into
        // groupInfo.
        registerNotify(37, (code, data) -> onGroupUpdated(code, data));

        TextView titleView = setTitleText(groupInfo.title);
        // Limits the title width so that long group names do not push other title-bar content
        // aside.
        titleView.setMaxWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(300));
    }

    private void onMomentClick(View view){
        // Selects by tag rather than by index, because the moment tab's position depends on lite
        // mode and on the rank setting.
        selectTabByTag("dynamic");
        AppConfig.managers.badges.momentBadge.setCount(0);
    }

    private void onDeleteGroupClick(View view) {
        groupEditor.confirmDelete(h.c(R.string.message_alt_group_info_delete_group), null);
    }

    private void onEditNameClick(View view) {
        // Caps the new name at 12 characters; the completion listener takes no action.
        groupEditor.editName(groupInfo, 12, flag -> onFlagChanged(flag),
                h.c(R.string.description_set_group_name_num_limit));//限制字符长度
    }

    private static void onFlagChanged(boolean flag) {
    }

    private void onGroupInfoChanged(int code, Object o) {
        // Casts the payload without a check, so anything other than an SGroupInfo would throw
        // here.
        groupInfo = (SGroupInfo) o;
        groupNameView.setText(groupInfo.title);
    }

    private void onManageClick(View view){
        openManage(groupInfo);
    }

    private void onRankClick(View view){
        RankActivity.start(getActivity(), groupInfo);
    }

    private void onClassMomentClick(View view){
        ClassMomentActivity.start(getActivity(),groupInfo.id);
    }

    private void onGroupRefresh(int code, Object o) {
        refresh();
    }

    /**
     * Copies fields into the existing object instead of replacing it. Subviews built with this
     * same reference therefore see the new counts and courses.
     */
    private void onGroupUpdated(int code, Object object) {
        if (object instanceof SGroupInfo) {
            SGroupInfo updateInfo = (SGroupInfo) object;
            groupInfo.studentCount = updateInfo.studentCount;
            groupInfo.studentMaxCount = updateInfo.studentMaxCount;
            groupInfo.setCourses(updateInfo.getCourses());
        }
    }

    private static void onSubviewClosed() {
    }

    private void openManage(SGroupInfo group) {
        // Waits for the management screen's result and passes its result code to onManageResult.
        startForResult(GroupManageActivityPort.createIntent(getActivity(), group), (i, d) -> onManageResult(i, d));
    }

    private void onManageResult(int resultCode, Intent data) {
        // Only RESULT_OK triggers a rank refresh, and only when a rank subview exists.
        if (resultCode == Activity.RESULT_OK) {
            if (rankSubview != null) rankSubview.refresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch on empty space hides any keyboard that the material subview has open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (materialSubview != null) {
                materialSubview.hideSoftInput();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(chatSubview != null) {
            chatSubview.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatSubview != null) {
            chatSubview.stop();
        }
        // The timetable stops in onStop and restarts in onRestart, not in onResume, so it stays
        // active while the screen is only paused.
        if(timetableSubview != null){
            timetableSubview.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(timetableSubview != null){
            timetableSubview.restart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(chatSubview != null){
            chatSubview.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases each created subview and nulls its field, so a second release cannot happen
        // through these fields.
        super.onDestroy();
        if(groupEditor != null){
            groupEditor.release();
        }

        if (rankSubview != null) {
            rankSubview.release();
            rankSubview = null;
        }
        if (chatSubview != null) {
            chatSubview.release();
            chatSubview = null;
        }
        if (materialSubview != null) {
            materialSubview.release();
            materialSubview = null;
        }
        if (progressSubview != null) {
            progressSubview.release();
            progressSubview = null;
        }
        if (momentSubview != null) {
            momentSubview.release();
            momentSubview = null;
        }
        if(timetableSubview != null){
            timetableSubview.release();
            timetableSubview = null;
        }
    }
}
