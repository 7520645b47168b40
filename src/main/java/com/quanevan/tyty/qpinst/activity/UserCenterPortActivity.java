/*
 * Shows the personal centre as a column of tab buttons, each bound to a subview through the
 * SubviewSplitActivity base. It opens in one of two modes, chosen by the launch extras. With an
 * eOpenTag it builds a single subview for that tag. Otherwise getItems picks items from login,
 * role and feature switches, and addItem turns each into a button and subview, so an item's index
 * equals its tab position. The first tab, or the launch item's tab, is selected in onCreate; the
 * friends item and tag mode instead wait for the first window focus gain, and defaultSubviewShown
 * records that this selection happened.
 */
package com.quanevan.tyty.qpinst.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.attainment.BrowseHistorySubview;
import com.quanevan.tyty.inst.ui.friends.FriendsSubview;
import com.quanevan.tyty.inst.ui.mine.MergedQuizSubview;
import com.quanevan.tyty.inst.ui.mine.MyContentListener;
import com.quanevan.tyty.inst.ui.mine.ExerciseSubview;
import com.quanevan.tyty.inst.ui.mine.MyExercisesFragment;
import com.quanevan.tyty.inst.ui.mine.ReadingPlanSubview;
import com.quanevan.tyty.inst.ui.mine.WorkSubview;
import com.quanevan.tyty.inst.ui.user.InfoSettingSubview;
import com.quanevan.tyty.inst.ui.user.info.SUserProvider;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;
import com.quanevan.tyty.inst.ui.user.info.study.StudyScoreSubview;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.ui.attainment.AttainmentSubview;
import com.quanevan.tyty.qpinst.ui.mine.MyBooksQPSubview;
import com.quanevan.tyty.inst.ui.mine.MyBooksSubview;
import com.quanevan.tyty.qpinst.ui.mine.ReadingRecordSubview;
import com.quanevan.tyty.qpinst.ui.user.mine.MyContentSubview;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class UserCenterPortActivity extends SubviewSplitActivity implements SubviewCloseable {

    /**
     * Intent extra keys written by the launch helpers and read back in onCreate.
     */
    private static String hasFriendsExtra = ".HasFriends";
    private static String openTagExtra = ".OpenTag";
    private static String itemExtra = "item";

    /**
     * Tags for single-subview mode; showSubviewForTag builds one subview for each tag.
     */
    public enum eOpenTag {
        infoSetting, starContent, studyRecord,
    }

    /**
     * Opens tag mode: onCreate builds only the tagged subview and skips the item list.
     */
    public static void launchWithTag(Context context, eOpenTag openTag) {
        Intent intent = new Intent(context, UserCenterPortActivity.class);
        intent.putExtra(openTagExtra, openTag);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithTag, but the intent goes through BaseActivity.startForResult, which takes
     * the callback for the result.
     */
    public static void launchWithTagForResult(BaseActivity context, eOpenTag openTag, ActivityLauncher.Callback resultListener) {
        Intent intent = new Intent(context, UserCenterPortActivity.class);
        intent.putExtra(openTagExtra, openTag);
        context.startForResult(intent, resultListener);
    }

    /**
     * Opens list mode with item preselected. item.index is used as a tab position, so it has to
     * come from a getItems list built with the same switches and hasFriends value, or a different
     * tab may open.
     */
    public static void launchWithItem(Activity activity, boolean hasFriends, UserCenterItem item) {
        Intent intent = new Intent(activity, UserCenterPortActivity.class);
        intent.putExtra(hasFriendsExtra, hasFriends);
        intent.putExtra(itemExtra, item);
        activity.startActivity(intent);
    }

    /**
     * Opens list mode on the first tab; hasFriends decides whether the friends item is listed.
     */
    public static void launchWithFriendsFlag(Activity activity, boolean hasFriends) {
        Intent intent = new Intent(activity, UserCenterPortActivity.class);
        intent.putExtra(hasFriendsExtra, hasFriends);
        activity.startActivity(intent);
    }

    /**
     * Column of tab buttons; every subview added here gets one button in it.
     */
    private ButtonContainer scrollView;
    /**
     * Set once the initial tab is selected, in onCreate or in onWindowFocusChanged, so later focus
     * gains do not select it again.
     */
    boolean defaultSubviewShown = false;
    /**
     * Most recently built favourites subview, refreshed on REFRESH_FAVORITES.
     */
    private MyBooksSubview favSubview;
    /**
     * Set only when a MyContent item is built; closeSubview does nothing while it is null.
     */
    private NavigationSubview myContentSubview;
    /**
     * Launch item read from the intent; null means the first tab is selected.
     */
    private UserCenterItem initialItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as false, which leaves the friends item out of the list.
        boolean hasFriends = getIntent().getBooleanExtra(hasFriendsExtra, false);
        initialItem = (UserCenterItem) getIntent().getSerializableExtra(itemExtra);
        eOpenTag openTag = (eOpenTag) getIntent().getSerializableExtra(openTagExtra);

        // 切换视图
        initViews();
        // 按钮列表
        scrollView = (ButtonContainer) findView(R.id.scrollview);
        // Tag mode returns before the list is built. The tag sets the title, defaultSubviewShown
        // stays false and initialItem is null, so onWindowFocusChanged later selects tab 0, the
        // tagged subview.
        if (openTag != null) {
            //如果标签不为空，直接跳转到对应的子视图
            showSubviewForTag(openTag);
            return;
        }
        // Only list mode gets the personal centre title.
        setTitleText(h.c(R.string.description_personal_center));

        // Items are added in the order of getItems, and selectTab(0) at the end opens the first
        // one. Reordering blocks there changes the default.
        for (UserCenterItem item : getItems(hasFriends)) {
            // Each item adds exactly one button, the friends item included, so an index from
            // getItems matches its tab position.
            addItem(item);
        }
        if (initialItem == null) {
            // 打开第一个
            selectTab(0);
            defaultSubviewShown = true;
        } else {
            // A friends item is not selected here; defaultSubviewShown stays false and
            // onWindowFocusChanged selects it on the first focus gain.
            if (initialItem.actionType != eMineItemActionType.FriendsSubview) {
                selectTab(initialItem.index);
                defaultSubviewShown = true;
            }
        }
    }

    /**
     * The personal centre's items, picked by the sign-in, role and feature switches, in the order
     * of its buttons: an item's index is its button's.
     */
    public static List<UserCenterItem> getItems(boolean hasFriends) {
        // Example: a logged-out user outside WaterMelon style gets one item, Favorites at index 0
        // titled button_yxznr. A logged-out user in WaterMelon style gets an empty list.
        List<UserCenterItem> items = new ArrayList<>();
        if (AppConfig.account.isLoggedIn()) {
            if (AppConfig.features.isAttainmentStyle()) {
                //信息设置
                addItem(items, eMineItemActionType.InfoSetting, R.string.button_wdxx);
                // In restricted mode the attainment-style list holds only InfoSetting.
                if (!AppConfig.isRestrictedMode()) {
                    //收藏内容
                    addItem(items, eMineItemActionType.Attainment, R.string.button_scnr_shou);
                    //浏览历史
                    addItem(items, eMineItemActionType.BrowseHistory, R.string.description_title_bfls);
                    //阅读时间
                    if (AppConfig.features.hasBookMark)
                        addItem(items, eMineItemActionType.ReadingRecord, R.string.button_ydsq);
                }

            } else {
                //信息设置
                addItem(items, eMineItemActionType.InfoSetting, R.string.button_wdxx);

                // If any of these checks fails, the list holds only InfoSetting.
                if (AppConfig.settings.enterMainSuccess && !AppConfig.isRestrictedMode() && !AppConfig.features.isWaterMelonStyle()) {
                    // 教师上传
                    if (!AppConfig.isVisitorMode() && AppConfig.account.isTeacher() && !AppConfig.isContentLocked() && !AppConfig.isSimplifiedMode() && (AppConfig.features.hasMyContent || AppConfig.account.permissions.canUploadContent)) {
                        // getIndexOfMyContent picks the placement: 1 puts the item here and -1
                        // puts it after the favourites item. Any other value adds no item.
                        if (AppConfig.features.getIndexOfMyContent() == 1) {
                            addItem(items, eMineItemActionType.MyContent, R.string.button_zzjc);
                        }
                    }

                    // 学习统计
                    if (AppConfig.account.isLearner() && !AppConfig.isVisitorMode()) {
                        // Same placement rule as MyContent: 1 puts StudyScore right after
                        // InfoSetting or MyContent, -1 puts it after the quiz items below, and any
                        // other value adds no item.
                        if (AppConfig.features.getIndexOfLearnSattus() == 1) {
                            addItem(items, eMineItemActionType.StudyScore, R.string.button_xxcj);
                        }
                    }

                    if (!AppConfig.isVisitorMode()) {
                        // With a material library only learners get Work; without one, every
                        // non-visitor does.
                        if (AppConfig.features.myMaterialLibrary != null) {
                            if (AppConfig.account.isLearner()) {
                                addItem(items, eMineItemActionType.Work, AppConfig.features.hasSolutions && AppConfig.account.isTeacher() ? R.string.button_jjzp : R.string.button_wdzp_work);
                            }
                        } else {
                            // A teacher gets button_jjzp when hasSolutions is on or dubbing is
                            // off, and everyone else gets button_wdzp_work. For example, a teacher
                            // with hasSolutions false and no dubbing gets button_jjzp.
                            addItem(items, eMineItemActionType.Work, AppConfig.features.hasSolutions && AppConfig.account.isTeacher() ? R.string.button_jjzp : (!AppConfig.features.hasDubbing() && AppConfig.account.isTeacher() ? R.string.button_jjzp : R.string.button_wdzp_work));
                        }

                        if (AppConfig.account.isLearner() && !AppConfig.isSimplifiedMode()) {
                            addItem(items, eMineItemActionType.ReadingPlan, R.string.description_czrj);
                        }
                    }

                    if (!AppConfig.isVisitorMode() && AppConfig.account.isLearner() && !AppConfig.isSimplifiedMode()) {
                        // The merged quiz replaces both Paper and Exercise; those two are listed
                        // only when it is off.
                        if (AppConfig.features.hasMergePagerQuiz) {
                            addItem(items, eMineItemActionType.MergedQuiz, R.string.title_ztjl);
                        } else {
                            // 试卷
                            if (AppConfig.features.hasExaminationPaper()) {
                                addItem(items, eMineItemActionType.Paper, R.string.title_my_paper);
                            }

                            // 课时练
                            if (AppConfig.features.hasQuiz) {
                                addItem(items, eMineItemActionType.Exercise, R.string.button_to_my_exercises);
                            }
                        }
                    }
                    if (AppConfig.account.isLearner() && !AppConfig.isVisitorMode()) {
                        if (AppConfig.features.getIndexOfLearnSattus() == -1) {
                            addItem(items, eMineItemActionType.StudyScore, R.string.button_xxcj);
                        }
                    }

                    // This is the only place FriendsSubview can enter the list, so hasFriends
                    // false means no friends tab.
                    if (!AppConfig.isVisitorMode() && hasFriends && !AppConfig.isSimplifiedMode()) {
                        //我的朋友
                        addItem(items, eMineItemActionType.FriendsSubview, R.string.button_wdpy);
                    }

                    // Listed with hasFavContent, or for a learner when a material library and
                    // sharing are both on; the title tells the two cases apart.
                    if ((AppConfig.features.hasFavContent || (AppConfig.features.myMaterialLibrary != null && AppConfig.features.hasShareToOther && AppConfig.account.isLearner())) && !AppConfig.isSimplifiedMode()) {
                        addItem(items, eMineItemActionType.Favorites, AppConfig.features.hasFavContent ? R.string.button_scnr_shou : R.string.button_teacher_share);
                    }
                    if (AppConfig.account.isTeacher() && !AppConfig.isContentLocked() && !AppConfig.isSimplifiedMode() && (AppConfig.features.hasMyContent || AppConfig.account.permissions.canUploadContent)) {
                        // && binds tighter than ||, so this reads (not visitor and hasMyContent)
                        // or (no hasMyContent and canUploadContent). A visitor teacher who can
                        // upload therefore still gets the item when hasMyContent is off.
                        if (!AppConfig.isVisitorMode() && AppConfig.features.hasMyContent || !AppConfig.features.hasMyContent && AppConfig.account.permissions.canUploadContent) {
                            if (AppConfig.features.getIndexOfMyContent() == -1) {
                                addItem(items, eMineItemActionType.MyContent, R.string.button_zzjc);
                            }
                        }
                    }
                    //阅读时间
                    if (AppConfig.features.hasBookMark && !AppConfig.isSimplifiedMode()) {
                        addItem(items, eMineItemActionType.ReadingRecord, R.string.button_ydsq);
                    }
                }

            }
        } else if (!AppConfig.features.isWaterMelonStyle()) {
            addItem(items, eMineItemActionType.Favorites, R.string.button_yxznr);
        }
        return items;
    }

    private static void addItem(List<UserCenterItem> items, eMineItemActionType type, int titleRes) {
        // index is the list size before the add, so indices run 0, 1, 2 in insertion order; every
        // item shares the same icon.
        items.add(new UserCenterItem(items.size(), type, h.c(titleRes), R.drawable.ls_mine_item_icon));
    }

    /** The item's button and subview. */
    private void addItem(UserCenterItem item) {
        // Friends gets its own inflated button with an arrow, so it skips the plain button created
        // below.
        if (item.actionType == eMineItemActionType.FriendsSubview) {
            addFriendsItem(item);
            return;
        }
        // The button is created before the switch so the Work and Favorites cases can attach
        // badges to its badgeView.
        SubviewHolder holder = (SubviewHolder) scrollView.addPlainButton(this);
        Subview subview;
        switch (item.actionType) {
            case InfoSetting:
                // Non-teachers get MyContentSubview under the InfoSetting title.
                subview = AppConfig.account.isTeacher() ? new InfoSettingSubview(activity) : new MyContentSubview(activity);
                break;
            case Attainment:
                subview = new AttainmentSubview(activity);
                break;
            case BrowseHistory:
                subview = new BrowseHistorySubview(activity);
                break;
            case ReadingRecord:
                subview = new ReadingRecordSubview(this);
                break;
            case MyContent:
                // closeSubview acts on this instance.
                myContentSubview = new NavigationSubview(this);
                MyContentListener myContentListener = new MyContentListener(this, myContentSubview, this);
                myContentSubview.setSubview(myContentListener);
                subview = myContentSubview;
                break;
            case StudyScore:
                subview = new StudyScoreSubview(this, AppConfig.account.user.userId, new SUserProvider() {
                    @Override
                    public SUser getUser() {
                        return AppConfig.account.user.toSUser();
                    }
                });
                break;
            case Work:
                subview = new WorkSubview(this);
                // Badges are attached only for learners, and the review and upload badges only
                // when hasSolutions is off; all of them share this button's badge view.
                if (AppConfig.account.isLearner()) {
                    AppConfig.managers.badges.workBadge.attach(holder.badgeView);
                    if (!AppConfig.features.hasSolutions) {
                        AppConfig.managers.badges.workReviewBadge.attach(holder.badgeView);
                        AppConfig.managers.badges.workUploadBadge.attach(holder.badgeView);
                    }
                }
                break;
            case ReadingPlan:
                subview = new ReadingPlanSubview(getActivity());
                break;
            case MergedQuiz:
                subview = new MergedQuizSubview(getActivity());
                break;
            case Paper:
                subview = new MyExercisesFragment(getActivity());
                break;
            case Exercise:
                subview = new ExerciseSubview(getActivity());
                break;
            // Also catches any action type without its own case, which then gets a favourites
            // subview.
            default: // Favorites
                // Replaces any earlier favSubview, so only the most recently built favourites
                // subview is refreshed.
                favSubview = new MyBooksSubview(activity);
                subview = favSubview;
                // The badge and the refresh listener are registered only for a signed-in user.
                if (AppConfig.account.isLoggedIn()) {
                    AppConfig.managers.badges.favoriteBadge.attach(holder.badgeView);
                    registerNotify(NotifyEvents.REFRESH_FAVORITES, new NotifyListener() {
                        @Override
                        public void onNotifyMessage(int msgWhat, final Object message) {
                            if (favSubview != null)
                                favSubview.refresh();
                        }
                    });
                }
                break;
        }
        // Binds the button, title and subview together in the split-view base.
        addSubview(holder, item.itemName, subview);
    }

    private void addFriendsItem(UserCenterItem item) {
        // Inflates a custom button layout in the button column instead of a plain button.
        View containerView = scrollView.inflateButtonView(this, R.layout.container_category_manage_port);

        ImageView arrowImage = containerView.findViewById(R.id.category_manage_arrow);

        SubviewHolder holder = new SubviewHolder(containerView);
        //我的朋友
        FriendsSubview friendsSubview = new FriendsSubview(getActivity());
        addSubview(holder, item.itemName, friendsSubview);
        friendsSubview.setOnSelectListener(new FriendsSubview.OnSelectListener() {
            @Override
            public void onSelectChanged(boolean isSelected) {
                // The arrow is white while the tab is selected and black otherwise.
                h.a(arrowImage, isSelected ? R.drawable.ls_sort_right_white_arrows : R.drawable.ls_sort_right_black_arrows);
            }
        });
        friendsSubview.setTabView(containerView);

        // One red-dot view collects both the group-message badges and the new-friend badge.
        TextView tvMessageForfriend = containerView.findViewById(R.id.tab_reddot_big);
        if (FriendsSubview.isGroupChatEnabled()) {
            //检查群消息
            for (SGroupInfo info : AppConfig.managers.groupCache.getGroups()) {
                // One badge attachment for each cached group, keyed by its hxGroupId.
                AppConfig.managers.badges.friendBadge.attachGroup(tvMessageForfriend, info.hxGroupId, false, true);
            }
        }
        if (AppConfig.account.profile.hasFriend) {
            // 新的好友
            AppConfig.managers.badges.friendBadge.attach(tvMessageForfriend);
        }
    }

    // 根据标记打开子界面
    private void showSubviewForTag(eOpenTag openTag) {
        // Each case adds exactly one button and subview, and onWindowFocusChanged later selects it
        // as tab 0; a tag without a case adds nothing.
        switch (openTag) {
            case infoSetting: {
                setTitleText(h.c(R.string.button_wdxx));
                // This tag always uses MyContentSubview, whereas the list item gives teachers
                // InfoSettingSubview.
                MyContentSubview subview = new MyContentSubview(activity);
                addSubview(scrollView.addPlainButton(this), R.string.button_wdxx, subview);
            }
            break;
            case starContent: {
                setTitleText(h.c(R.string.title_my_collection));
                ColorFiltButton shareButton = addTopButton(h.c(R.string.button_s_chu), 20);

                // The top share button is passed into the subview.
                final MyBooksQPSubview my_booksSubview = new MyBooksQPSubview(this, shareButton);
                SubviewHolder holder = (SubviewHolder) scrollView.addPlainButton(this);
                addSubview(holder, R.string.title_my_collection, my_booksSubview);
                AppConfig.managers.badges.favoriteBadge.attach(holder.badgeView);
                // The listener captures this subview rather than favSubview, which tag mode never
                // sets.
                registerNotify(NotifyEvents.REFRESH_FAVORITES, (msgWhat, message) -> {
                    refreshBooksSubview(my_booksSubview, msgWhat, message);
                });
            }
            break;
            case studyRecord: {
                setTitleText(h.c(R.string.button_ydsq));

                // Both the clear and the share top buttons are passed into the
                // ReadingRecordSubview.
                ColorFiltButton deleteButton = addTopButton(h.c(R.string.button_q_kong), 0);
                ColorFiltButton shareButton = addTopButton(h.c(R.string.button_s_chu), 20);
                addSubview(scrollView.addPlainButton(this), R.string.button_ydsq, new ReadingRecordSubview(this, deleteButton, shareButton));
            }
            break;
            default:
                break;
        }
    }

    //我的书单收藏接收到刷新后执行的逻辑
    private static void refreshBooksSubview(MyBooksQPSubview booksSubview, int msgWhat, Object message) {
        // msgWhat and message are ignored; any REFRESH_FAVORITES event only reloads the subview.
        booksSubview.refresh();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain until the initial tab is selected; later focus changes do
        // nothing.
        if (hasFocus && !defaultSubviewShown) {
            // Covers tag mode and list launches without an item.
            if (initialItem == null) {
                // 打开第一个
                selectTab(0);
                defaultSubviewShown = true;
            } else {
                // Only the friends item is selected here; any other launch item was already
                // selected in onCreate.
                if (initialItem.actionType == eMineItemActionType.FriendsSubview) {
                    selectTab(initialItem.index);
                    defaultSubviewShown = true;
                }
            }
        }
    }

    @Override
    public void closeSubview() {
        // Forwards the close to the MyContent navigation subview, if one was built.
        if (myContentSubview != null) {
            myContentSubview.close();
        }
    }
}
