/*
 * Builds the main screen as a split activity. Each of four buttons in the scroll container is
 * paired with a subview: the main panel, the course tabs, the mine list and the groups panel. Tab
 * 0 is selected at start. The activity also listens to the mine list and turns its clicks into
 * screens. It forwards resume, pause, the back key and destroy to the panel and tab subviews. A
 * TokenManager is built last and loads its initial data once the views exist.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.inst.fragment.MainPanelFragment;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectBookActivity;
import com.quanevan.tyty.qpinst.activity.CreationActivityPort;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;
import com.quanevan.tyty.qpinst.activity.main.adapter.MineAdapter;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;

import solid.ren.skinlibrary.b.h;

/**
 * The main screen: the main panel, the course tabs, the "mine" list and the groups panel, one left
 * button each.
 */
public class MainActivity extends SubviewSplitActivity implements MineAdapter.MineAdapterListener {
    private MainPanelSubview panelSubview;
    private MainTabSubview tabSubview;
    private MineAdapter mineAdapter;
    private TokenManager tokenManager;
    /**
     * Null until the groups tab is first shown; a non-null value marks the fragment as already
     * added.
     */
    private MainPanelFragment groupPanel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before the title is set and the scroll container is looked up.
        initViews();
        setTitleText(AppConfig.account.inst.title);
        ButtonContainer buttons = (ButtonContainer) findView(R.id.scrollview);
        panelSubview = new MainPanelSubview(this, R.layout.subview_main_panel);
        // The four addSubview calls run in a fixed order, one new plain button each, so the
        // buttons appear in this order.
        addSubview(buttons.addPlainButton(this), R.string.title_main_panel, panelSubview);
        tabSubview = new MainTabSubview(this);
        addSubview(buttons.addPlainButton(this), R.string.title_main_course, tabSubview);
        // The adapter is made before MineSubview, whose createView attaches it. Its data is filled
        // after all subviews are added.
        mineAdapter = new MineAdapter(this, this);
        addSubview(buttons.addPlainButton(this), R.string.title_mine, new MineSubview(this));
        addSubview(buttons.addPlainButton(this), R.string.title_main_groups, new Subview(this, R.layout.subview_main_groups) {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The fragment is added only the first time the groups tab becomes visible.
                // commitNow attaches it at once, so refreshGroups runs on an added fragment.
                if (visible && groupPanel == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.main_groups_container, groupPanel = new MainPanelFragment()).commitNow();
                    groupPanel.refreshGroups();
                }
            }
        });
        // No recent-study records are given at start, only the centre items, which depend on
        // whether the account has friends.
        mineAdapter.updateData(null, UserCenterPortActivity.getItems(AppConfig.account.profile.hasFriend));
        selectTab(0);
        tokenManager = new TokenManager(this);
        // getTokenManager returns null until this point, so the manager is made only after all
        // subviews exist.
        tokenManager.loadInitialData();
    }

    public MainPanelSubview getPanelSubview() {
        return panelSubview;
    }

    public TokenManager getTokenManager() {
        return tokenManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The panel refreshes after the activity's own resume has run.
        panelSubview.onResumePanel();
    }

    @Override
    protected void onPause() {
        // The panel pauses before the activity's own pause.
        panelSubview.onPanelPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the panel. When the panel takes it, the activity stops
        // there; otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && panelSubview.onPanelKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The tab subview is released before the base activity is destroyed.
        tabSubview.release();
        super.onDestroy();
    }

    @Override
    public void onCreationCourseClicked() {
        CreationActivityPort.start(this);
    }

    @Override
    public boolean onRecordClicked(int position, SUserUsageRecord record) {
        // A recent-study record opens the generic action page named by its media title.
        MainActionActivity.start(this, record.mediaTitle);
        return true;
    }

    @Override
    public boolean onBottomItemClicked(int position, UserCenterItem item) {
        UserCenterPortActivity.launchWithItem(this, AppConfig.account.profile.hasFriend, item);
        return true;
    }

    @Override
    public void onBackgroundCourseClicked() {
        MainActionActivity.start(this, h.c(R.string.button_bjkcg));
    }

    @Override
    public void onExamLibraryClicked() {
        // The exam library is the content picker with only hasExaminationPaper set.
        SelectBookActivity.Parameter parameter = new SelectBookActivity.Parameter();
        parameter.hasExaminationPaper = true;
        SelectBookActivity.start(this, null, parameter, null);
    }

    @Override
    public void onMoreRecentStudyClicked() {
        UserCenterPortActivity.launchWithTag(this, UserCenterPortActivity.eOpenTag.studyRecord);
    }

    /** The "mine" list. */
    private class MineSubview extends Subview {

        MineSubview(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected View createView() {
            // The list is built in code rather than inflated, and it uses the activity's one
            // adapter.
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(mineAdapter);
            return recyclerView;
        }
    }
}
