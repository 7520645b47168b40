/*
 * Callbacks that the main page's code makes on the screen hosting it. Apart from the two TextView
 * getters, every method returns nothing. Most ask the host to open a screen, sometimes with a URL
 * or a title. Others report taps and title changes, or set whether the panel and the book entry
 * are enabled.
 */
package com.quanevan.tyty.common.ui.webview.main;

import android.widget.TextView;

import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eMainItemActionType;

/**
 * What the main page asks of the screen that shows it.
 */
public interface MainActionListener {
    void onTextViewClick(TextView textView);

    void openDimActivity();

    /**
     * Three counts for the sliding panel, given in the order windows, messages, emails.
     */
    void updateSlidingPanel(int windowNumber, int msgNumber, int emailNumber);

    void onSlidingRefresh();

    /**
     * Carries the target text, apply type, URL and URL type of one apply action.
     */
    void onApplyAction(String actionTargetText, eApplyType type, String url, String urlType);

    void onMainItemAction(String typeStr, eMainItemActionType type, String title, String destinationUrl);

    void onMenuAction();

    void onItemAction(String typeStr, eMainItemActionType type);

    void onNoticeAction();

    void onExtraAction();

    void onSecondaryAction();

    void onTitleAction(String title);

    void onTitleClick(String title);

    void onTitleSelected(String title);

    void onTitleChanged(String title);

    void openSelfMadeBook();

    void openNotice();

    void openMessages();

    void setBookEnabled(boolean enabled);

    void openStudyRecord();

    TextView getTopTextView();

    TextView getBottomTextView();

    void refreshSlidingPanel();

    void openSystemSetting();

    void openParentAccount();

    void openTeacherAccount();

    void openStudyPlan();

    void openHomework();

    void openAchievement();

    void openRanking();

    void openCertificate();

    void openCourseRecord();

    void openTeacherRecord();

    void openSection(String url);

    void openReport();

    void openLoveWord();

    void setSlidingVisible(boolean needShowTab);

    void openReadingBook();

    void openListening();

    void openSpeaking();

    void openWebUrl(String url);

    void openChampionBook();

    void openHulalaBook();

    void openGame();

    void openGameCenter();

    void openPractice();

    void setPanelEnabled(boolean enabled);

    /**
     * The URL comes with a refresh flag, and what to do with it is up to the implementer.
     */
    void openUrlWithFlag(String url, boolean needRefresh);

    void openQuiz();

    void openLevelTest();

    void showLevelTestPopup();

    void refreshSlidingTop();

    void togglePanel();
}
