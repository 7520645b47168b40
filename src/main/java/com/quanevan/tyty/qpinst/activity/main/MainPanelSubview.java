/*
 * Hosts the main screen's sliding panel and answers the main-page action callbacks for it. In full
 * mode with a sliding panel configured, initSubviews builds a SlidingPanel, loads it and registers
 * this object as the base class's action listener before the base setup runs. Most callbacks
 * either forward to the inherited actionHandler or start an activity directly. Panel lifecycle
 * events (pause, resume, key presses, toggling) are relayed to slidingPanel only when it exists.
 * Data-refresh callbacks use slidingPanel without a null check, so they assume initSubviews
 * created it.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.PermissionUtils;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.user.model.Remind;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RemindDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LevelTestWebActivity;
import com.quanevan.tyty.inst.activity.main.SystemSettingActivity;
import com.quanevan.tyty.inst.ui.leveltest.LevelTestActivity;
import com.quanevan.tyty.qpinst.activity.DIMActivity;
import com.quanevan.tyty.qpinst.ui.books.SelfMadeActivityPort;

/**
 * 拓展不适合放在panelSubview中一些方法
 */

public class MainPanelSubview extends PanelSubview implements com.quanevan.tyty.common.ui.webview.main.MainActionListener {

    /**
     * Assigned only in initSubviews, when not in lite mode and AppConfig.hasSlidingPanel() is
     * true; otherwise it stays null, so each use either checks for null or relies on that setup.
     */
    private SlidingPanel slidingPanel;

    public MainPanelSubview(BaseActivity context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void initSubviews() {
        // Lite mode returns before the sliding panel is built and before this object is set as the
        // action listener.
        if (AppConfig.isLiteMode()) {
            super.initSubviews();
            return;
        }

        if (AppConfig.hasSlidingPanel()) {
            // The panel is built, initialised and loaded before super.initSubviews(), so it and
            // the listener are already in place when the base setup runs.
            slidingPanel = new SlidingPanel(getActivity(), this, getActivity());
            slidingPanel.init();
            slidingPanel.loadData();
            // Registers this object with the base class, so actions it reports arrive in the
            // MainActionListener overrides below.
            super.setActionListener(this);
        }
        super.initSubviews();
    }

    /**
     * Requires a sliding panel: each panel refresh is called on slidingPanel directly. The
     * progress indicator is hidden after the panel and level-theme refreshes are started but
     * before refreshUser.
     */
    @Override
    public void refreshAllData() {
        //动态加载url
        slidingPanel.loadUrls();
        //刷新通知
        slidingPanel.refreshNotifications();
        //刷新五小勋章
        slidingPanel.refreshMedals();

        //刷新系统公告
        slidingPanel.refreshAnnouncement();
        //刷新等级theme数据
        refreshLevelTheme();
        getActivity().hideProgress();
        //刷新user数据
        refreshUser();
    }

    @Override
    protected void pauseSlidingPanel() {
        if (slidingPanel != null) {
            slidingPanel.pause();
        }
    }

    @Override
    public void onTextViewClick(TextView textView) {
        handleTextViewClick();
    }

    @Override
    public void openDimActivity() {
        DIMActivity.start(getActivity());
    }

    @Override
    public void updateSlidingPanel(int windowNumber, int msgNumber, int emailNumber) {
        // Passes the three counters straight to the panel; nothing is validated or stored here.
        slidingPanel.updateCounts(windowNumber, msgNumber, emailNumber);
    }

    @Override
    public void onSlidingRefresh() {
        // Refreshes the panel first, then reloads this subview's own data through the base class.
        slidingPanel.refresh();
        reloadData();
    }

    @Override
    public void onApplyAction(String actionTargetText, eApplyType type, String url, String urlType) {
        actionHandler.handleApply(actionTargetText, type, url, urlType);
    }

    @Override
    public void onMainItemAction(String typeStr, eMainItemActionType type, String title, String destinationUrl) {
        // Only the type string, type and title are forwarded; destinationUrl is not passed on.
        actionHandler.handleMainItem(typeStr, type, title);
    }

    /**
     * This and the following empty callbacks ignore their events, so triggering them has no effect
     * on this screen.
     */
    @Override
    public void onMenuAction() {

    }

    @Override
    public void onItemAction(String typeStr, eMainItemActionType type) {
    }

    @Override
    public void onNoticeAction() {
    }

    @Override
    public void onExtraAction() {
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onTitleAction(String title) {
    }

    @Override
    public void onTitleClick(String title) {
    }

    @Override
    public void onTitleSelected(String title) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void openSelfMadeBook() {
        SelfMadeActivityPort.start(getActivity());
    }

    @Override
    public void openNotice() {
        actionHandler.openNotice();
    }

    @Override
    public void openMessages() {
        actionHandler.openMessages();
    }

    @Override
    public void setBookEnabled(boolean enabled) {
        actionHandler.setBookEnabled(enabled);
    }

    @Override
    public void openStudyRecord() {
        actionHandler.openStudyRecord();
    }

    @Override
    public TextView getTopTextView() {
        return slidingPanel.getTopTextView();
    }

    @Override
    public TextView getBottomTextView() {
        return slidingPanel.getBottomTextView();
    }

    @Override
    public void refreshSlidingPanel() {
        slidingPanel.refreshView();
    }

    @Override
    public void openSystemSetting() {
        SystemSettingActivity.start(getActivity());
    }

    @Override
    public void openParentAccount() {
        actionHandler.openParentAccount();
    }

    @Override
    public void openTeacherAccount() {
        actionHandler.openTeacherAccount();
    }

    @Override
    public void openStudyPlan() {
        actionHandler.openStudyPlan();
    }

    @Override
    public void openHomework() {
        actionHandler.openHomework();
    }

    @Override
    public void openAchievement() {
        actionHandler.openAchievement();
    }

    @Override
    public void openRanking() {
        actionHandler.openRanking();
    }

    @Override
    public void openCertificate() {
        actionHandler.openCertificate();
    }

    @Override
    public void openCourseRecord() {
        actionHandler.openCourseRecord();
    }

    @Override
    public void openTeacherRecord() {
        actionHandler.openTeacherRecord();
    }

    @Override
    public void openSection(String url) {
        actionHandler.openSection(url);
    }

    @Override
    public void openReport() {
        actionHandler.openReport();
    }

    @Override
    public void openLoveWord() {
        actionHandler.openAction(eMainItemActionType.loveWithWord);
    }

    @Override
    public void setSlidingVisible(boolean needShowTab) {
        actionHandler.setSlidingVisible(needShowTab);
    }

    @Override
    public void openReadingBook() {
        // Reading-book requests take the same handler path as openStudyRecord.
        actionHandler.openStudyRecord();
    }

    @Override
    public void openListening() {
        actionHandler.openListening();
    }

    @Override
    public void openSpeaking() {
        // Speaking requests reuse the listening handler.
        actionHandler.openListening();
    }

    @Override
    public void openWebUrl(String url) {
        actionHandler.openWebUrl(url);
    }

    @Override
    public void openChampionBook() {
        actionHandler.openBindBook("Champion_Book", eBindType.Champion_Book);
    }

    @Override
    public void openHulalaBook() {
        actionHandler.openBindBook("Hulala_Book", eBindType.Hulala_Book);
    }

    @Override
    public void openGame() {
        actionHandler.openGame();
    }

    @Override
    public void openGameCenter() {
        // The game center and game entries open the same handler.
        actionHandler.openGame();
    }

    @Override
    public void openPractice() {
        actionHandler.openPractice();
    }

    @Override
    public void setPanelEnabled(boolean enabled) {
        // Enabling the panel is routed to the handler's book-enabled switch.
        actionHandler.setBookEnabled(enabled);
    }

    @Override
    public void openUrlWithFlag(String url, boolean needRefresh) {
        actionHandler.openUrl(url, needRefresh);
    }

    @Override
    public void openQuiz() {
        actionHandler.openQuiz();
    }

    @Override
    public void openLevelTest() {
        LevelTestActivity.start(getActivity());
    }

    @Override
    public void showLevelTestPopup() {
        // Reads the account's level-test reminder; when there is no reminder, or popUp is false,
        // nothing is shown.
        Remind remind = AppConfig.account.reminds.levelTest;
        if (remind != null) {
            if (remind.popUp) {
                String message = remind.levelTestMessage;
                // The dialog counts as the parent variant unless the type is exactly "teacher":
                // null or "parent" give true, "teacher" gives false.
                boolean isParent = remind.levelTestType == null || !remind.levelTestType.equals("teacher");
                new RemindDialog(getActivity(), message, isParent).setOnConfirmListener(() -> {
                    // On confirm, the web test opens with the reminder's URL captured when the
                    // dialog was built.
                    openLevelTestWeb(remind);
                }).show();
            }
        }
    }

    private void openLevelTestWeb(Remind remind) {
        LevelTestWebActivity.start(getActivity(), remind.levelTestUrl, true);
    }

    @Override
    public void refreshSlidingTop() {
        slidingPanel.refreshTop();
    }

    @Override
    public void togglePanel() {
        // Opens only when the panel view exists and is not visible. Every other case, including a
        // null panel or view, goes to closePanel.
        if (slidingPanel != null && slidingPanel.getPanelView() != null
                && slidingPanel.getPanelView().getVisibility() != View.VISIBLE) {
            // Without the permission, a short toast is shown and the panel stays closed.
            if (!PermissionUtils.shared.hasPermission(getActivity())) {
                ToastUtil2.makeText(getActivity(), solid.ren.skinlibrary.b.h.c(R.string.description_xyccqx), Toast.LENGTH_SHORT).show();
                return;
            }
            openPanel(slidingPanel);
        } else {
            closePanel(slidingPanel);
        }
    }

    @Override
    protected void onPanelPause() {
        if (null != slidingPanel) {
            slidingPanel.onPause();
        }
    }

    @Override
    public void onResumePanel() {
        // The base class resumes first, then the panel, if present.
        super.onResumePanel();
        if (slidingPanel != null) {
            slidingPanel.onResume();
        }
    }

    @Override
    public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        if (slidingPanel != null) {
            // Every key code is treated as back: the panel's onBackPressed result decides whether
            // the event is consumed.
            return slidingPanel.onBackPressed();
        }

        // With no panel, false reports the key event as not handled.
        return false;
    }

    /**
     * Turns top sliding on or off through the panel's sliding consumer. This is a no-op when
     * either the panel or its consumer is missing, and each change is logged under the
     * SlidingConsumer tag.
     */
    public void setSlidingTopEnabled(boolean isEnabled) {
        if (this.slidingPanel == null) {
            return;
        }

        if (slidingPanel.getSlidingConsumer() == null) {
            return;
        }

        if (isEnabled) {
            slidingPanel.getSlidingConsumer().enableTop();
            LSLogUtils.dTag("SlidingConsumer", "enableTop");
        } else {
            slidingPanel.getSlidingConsumer().disableTop();
            LSLogUtils.dTag("SlidingConsumer", "disableTop");
        }
    }
}
