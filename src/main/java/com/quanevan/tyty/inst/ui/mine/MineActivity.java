/*
 * Builds a deprecated "mine" screen as a column of left-side buttons, each bound to a subview
 * through addSubview. onCreate reads the launch extras, registers a bookshelf refresh on
 * BOOKS_CHANGED, then picks one of three layouts. A class page (isShare or groupId set) shows the
 * bookshelf and optional self-made content. With the share feature on, a personal page shows
 * works, courses, scores, friends, bookshelf and help; otherwise only the bookshelf. Leaving a
 * shared class page sets result code 162 if the bookshelf content changed.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.adapter.BookShelfAdapter;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.friends.FriendsSubview;
import com.quanevan.tyty.inst.ui.user.info.SUserProvider;
import com.quanevan.tyty.inst.ui.user.info.study.StudyScoreSubview;
import com.quanevan.tyty.qpinst.ui.mine.ReadingRecordSubview;

import java.util.List;

/**
 * 机构版"我的"模块
 */
@Deprecated
public class MineActivity extends SubviewSplitActivity {

    /**
     * Built unconditionally in onCreate, so the back handling reads it without a null check.
     */
    MyBooksSubview myBooksSubview;
    WorkSubview worksSubview;
    /**
     * Created only when the share feature is enabled. Every place that adds it is either inside
     * that condition or checks it for null.
     */
    MyContentListener shareSubview;

    /**
     * Both are created only in the personal-page branch with sharing enabled, just before they are
     * added as tabs.
     */
    UsageHelpSubview feedbackSubview;
    ReadingRecordSubview appointSubview;

    /**
     * Filled by loadIntentExtras from the launch Intent.
     */
    private boolean isShare = false;
    private String userId = null;
    private String groupId = null;
    private String groupName = null;
    private boolean hasFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run first, because groupId, groupName, isShare, userId and hasFriend decide
        // both the bookshelf setup and which layout branch is built.
        loadIntentExtras();

        // The listener is registered before the bookshelf subview exists, which is why it checks
        // for null.
        registerNotify(NotifyEvents.BOOKS_CHANGED, new NotifyListener() {

            @Override
            public void onNotifyMessage(int immType, Object msg) {
                if (myBooksSubview != null) {
                    myBooksSubview.refresh();
                }
            }
        });

        initViews();

        ButtonContainer container = (ButtonContainer) findView(R.id.scrollview);
        boolean enableShare = AppConfig.features.hasShareToOther;

        // 我的书架
        myBooksSubview = new MyBooksSubview(activity);
        myBooksSubview.init(groupId, groupName, isShare, userId);

        if (enableShare) {
            shareSubview = new MyContentListener(this, null, null).init(groupId, groupName, isShare);
        }
        // This is a class page when either isShare is true or a groupId was passed. onHeaderBack
        // uses the stricter test of both.
        if (isShare || groupId != null) { // 班级页面
            addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou), myBooksSubview);
            if (shareSubview != null) {
                addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_zznr), shareSubview);
            }
        } else {
            if (enableShare) {
                feedbackSubview = new UsageHelpSubview(this);
                appointSubview = new ReadingRecordSubview(this);
                // 作品
                worksSubview = new WorkSubview(this);

                // 作品
                SubviewHolder workHolder = (SubviewHolder) container.addPlainButton(this);
                addSubview(workHolder, solid.ren.skinlibrary.b.h.c(R.string.button_wdzp_work), worksSubview);
                // Work badges are attached to the works button only for learner accounts.
                if (AppConfig.account.isLearner()) {
                    AppConfig.managers.badges.workBadge.attach(workHolder.badgeView);
                    AppConfig.managers.badges.workReviewBadge.attach(workHolder.badgeView);
                }
                // 我的课程
                if (AppConfig.account.isTeacher()) {
                    // Teachers get a course subview that also takes a title; others get a student
                    // course subview. Both use the logged-in user's id, not the userId extra.
                    addSubview(container.addPlainButton(this), R.string.button_wdkc, new TeacherCourseSubview(getActivity(), AppConfig.account.user.userId, solid.ren.skinlibrary.b.h.c(R.string.button_wdkc)));
                } else {
                    addSubview(container.addPlainButton(this), R.string.button_wdkc, new StudentCourseSubview(getActivity(), AppConfig.account.user.userId));
                }
                // 学习成绩
                if (AppConfig.account.isLearner()) {
                    // The provider converts the current account user on each call to getUser.
                    StudyScoreSubview studyView = new StudyScoreSubview(this, AppConfig.account.user.userId,
                            new SUserProvider() {
                                @Override
                                public SUser getUser() {
                                    return AppConfig.account.user.toSUser();
                                }
                            });
                    addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_xxcj), studyView);
                }

                // The friends tab uses a custom inflated button view, so its arrow can follow the
                // FriendsSubview slide state.
                if (hasFriend) {
                    // 我的拼友
                    View view = container.inflateButtonView(this, R.layout.container_category_manage);
                    ImageView arrowView = view.findViewById(R.id.category_manage_arrow);

                    SubviewHolder categoryHolder = new SubviewHolder(view);
                    FriendsSubview friendsSubview = new FriendsSubview(getActivity());
                    addSubview(categoryHolder, R.string.button_wdpy, friendsSubview);
                    friendsSubview.setOnSelectListener(new FriendsSubview.OnSelectListener() {
                        @Override
                        public void onSelectChanged(boolean slideOnRight) {
                            // Picks the black right-arrow drawable when slideOnRight is true and
                            // the white one otherwise.
                            solid.ren.skinlibrary.b.h.a(arrowView, slideOnRight ? R.drawable.ls_sort_right_black_arrows : R.drawable.ls_sort_right_white_arrows);
                        }
                    });
                    friendsSubview.setTabView(view);

                    TextView reddotView = view.findViewById(R.id.tab_reddot_big);
                    if (FriendsSubview.isGroupChatEnabled()) {
                        // The same red-dot view can get the friend badge several times: once per
                        // cached group when group chat is enabled, once more if the account has
                        // group chat, and once more if the profile has friends.
                        List<SGroupInfo> groupInfoList = AppConfig.managers.groupCache.getGroups();
                        for (SGroupInfo groupInfo : groupInfoList) {
                            AppConfig.managers.badges.friendBadge.attachGroup(reddotView, groupInfo.hxGroupId, false, true);
                        }
                    }
                    if (AppConfig.account.hasGroupChat()) {
                        AppConfig.managers.badges.friendBadge.attach(reddotView);
                    }

                    if (AppConfig.account.profile.hasFriend) {
                        AppConfig.managers.badges.friendBadge.attach(reddotView);
                    }

                }

                SubviewHolder bookHolder = (SubviewHolder) container.addPlainButton(this);
                addSubview(bookHolder, solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou), myBooksSubview);
                AppConfig.managers.badges.favoriteBadge.attach(bookHolder.badgeView);

                // 自制教材
                if (AppConfig.account.isTeacher() && !AppConfig.isRestrictedMode()) {
                    // shareSubview is non-null here because this branch only runs with sharing
                    // enabled.
                    addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_zzjc), shareSubview);
                }
                addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_ydsq), appointSubview);
                // 使用帮助
                addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_sybz), feedbackSubview);
            } else {
                // Without the share feature, the screen holds only the bookshelf, under a
                // different title string.
                addSubview(container.addPlainButton(this), solid.ren.skinlibrary.b.h.c(R.string.button_yxznr), myBooksSubview);
            }
        }

        // This runs after every addSubview, so the menu reflects all the buttons before the first
        // one is selected.
        leftMenu.update();
        selectTab(0);
    }

    private void loadIntentExtras() {
        // Absent booleans default to false and absent strings to null.
        isShare = getIntent().getBooleanExtra("isShare", false);
        userId = getIntent().getStringExtra("userId");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        hasFriend = getIntent().getBooleanExtra("hasFriend", false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHeaderBack() {
        // Only a class page with both isShare and a groupId reports back, and only if the
        // bookshelf marked its content as changed. In that case result code 162 is set before
        // finishing.
        if (isShare && groupId != null) { // 班级页面
            if (myBooksSubview.contentChanged) {
                setResult(162);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // onHeaderBack already calls finish(), and the default back handling then runs as well.
        onHeaderBack();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isShare) {
                BookShelfAdapter adapter = myBooksSubview.bookShelfAdapter;
            }
        }
        return super.onTouchEvent(event);
    }
}
