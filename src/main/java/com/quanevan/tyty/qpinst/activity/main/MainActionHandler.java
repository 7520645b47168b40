/*
 * Turns the actions of the main panel, its side panel and the personal centre into screens, each
 * started from the activity given at construction. Each open method goes to a dedicated screen
 * where one exists. Web addresses reach the level-test web page through openUrl. Anything else
 * falls back to MainActionActivity with an action string. handleMainItem and handleApply dispatch
 * items described by a type or an address. openCentreItem searches the personal centre's item list
 * and falls back only when no item matches.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.content.Intent;
import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.LevelTestWebActivity;
import com.quanevan.tyty.inst.ui.course.CourseActivity;
import com.quanevan.tyty.inst.ui.mine.MyCourseHistoryActivity;
import com.quanevan.tyty.inst.ui.select.media.SelectBookActivity;
import com.quanevan.tyty.qpinst.activity.SelectAccountPortActivity;
import com.quanevan.tyty.qpinst.activity.TaskStatisticsActivity;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.ui.group.rank.RankActivity;

import java.util.Arrays;

/**
 * Opens what the main panel's actions ask for: the app's screen for it, a web address in the web
 * page, else the action's own page.
 */
public class MainActionHandler {
    /**
     * Every screen here is started from this activity, and it is also the context of every intent
     * built here.
     */
    private final BaseActivity activity;
    /**
     * Both flags start true and change through their setters or by direct writes, since they are
     * public.
     */
    public boolean bookEnabled = true;
    public boolean slidingVisible = true;

    public MainActionHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void handleApply(String actionTargetText, eApplyType type, String url, String urlType) {
        // TextUtils.isEmpty is true for both null and "", so a present address always wins and
        // opens without refresh. Otherwise the action's own page opens, named by actionTargetText.
        if (!TextUtils.isEmpty(url)) {
            openUrl(url, false);
        } else {
            MainActionActivity.start(activity, actionTargetText);
        }
    }

    public void handleMainItem(String typeStr, eMainItemActionType type, String title) {
        // An unknown kind names its page by the title, or by the raw type string when the title is
        // null or empty.
        if (type == null) {
            MainActionActivity.start(activity, TextUtils.isEmpty(title) ? typeStr : title);
            return;
        }
        // Only the two course kinds go to openCourse; every other kind opens the content picker.
        switch (type) {
            case seriesCourses:
            case actionFamousTeacherCourses:
                openCourse(type, title);
                break;
            default:
                openAction(type);
                break;
        }
    }

    /** A course item of the main page: the series courses on their tab, else the course screen. */
    public void openCourse(eMainItemActionType type, String title) {
        // Series courses open the course screen on the smart_class_tag tab. Famous-teacher
        // courses, and any other type passed in, go through launchFrom with 0.
        if (type == eMainItemActionType.seriesCourses) {
            CourseActivity.launchWithTab(activity, "smart_class_tag");
        } else {
            CourseActivity.launchFrom(activity, 0);
        }
    }

    /** The content areas are the content picker's tabs. */
    public void openAction(eMainItemActionType type) {
        // A fresh parameter whose only flag set here is hasPublicMetrial; the picker's other two
        // arguments are null.
        SelectBookActivity.Parameter parameter = new SelectBookActivity.Parameter();
        parameter.hasPublicMetrial = true;
        SelectBookActivity.start(activity, null, parameter, null);
    }

    public void openNotice() {
        MainActionActivity.start(activity, "notice");
    }

    public void openMessages() {
        MainActionActivity.start(activity, "messages");
    }

    public void setBookEnabled(boolean enabled) {
        bookEnabled = enabled;
    }

    public void setSlidingVisible(boolean visible) {
        slidingVisible = visible;
    }

    public void openStudyRecord() {
        UserCenterPortActivity.launchWithTag(activity, UserCenterPortActivity.eOpenTag.studyRecord);
    }

    public void openParentAccount() {
        openAccount("parent");
    }

    public void openTeacherAccount() {
        openAccount("teacher");
    }

    private void openAccount(String role) {
        // The role extra, parent or teacher, is the only thing that differs between the two
        // account openers.
        activity.startActivity(new Intent(activity, SelectAccountPortActivity.class).putExtra("role", role));
    }

    public void openStudyPlan() {
        // The study plan opens the first centre item of kind ReadingPlan; with no such item the
        // studyPlan page opens instead.
        openCentreItem("studyPlan", eMineItemActionType.ReadingPlan);
    }

    public void openHomework() {
        ExamineHomeworkActivity.launch(activity);
    }

    public void openAchievement() {
        MainActionActivity.start(activity, "achievement");
    }

    public void openRanking() {
        RankActivity.start(activity, null);
    }

    public void openCertificate() {
        MainActionActivity.start(activity, "certificate");
    }

    public void openCourseRecord() {
        openCourseHistory(1);
    }

    public void openTeacherRecord() {
        openCourseHistory(0);
    }

    /** type 0: the courses, 1: the history. */
    private void openCourseHistory(int type) {
        // The user id is read from the signed-in account, so AppConfig.account.user must be set
        // before any course history opens.
        activity.startActivity(new Intent(activity, MyCourseHistoryActivity.class)
                .putExtra("type", type).putExtra("userId", AppConfig.account.user.userId));
    }

    public void openSection(String url) {
        openUrl(url, false);
    }

    public void openReport() {
        TaskStatisticsActivity.launch(activity);
    }

    public void openListening() {
        MainActionActivity.start(activity, "listening");
    }

    public void openWebUrl(String url) {
        openUrl(url, false);
    }

    /** The bound books are tabs of the content picker. */
    public void openBindBook(String name, eBindType bindType) {
        SelectBookActivity.start(activity, null, new SelectBookActivity.Parameter(), null);
    }

    public void openGame() {
        MainActionActivity.start(activity, "game");
    }

    public void openPractice() {
        MainActionActivity.start(activity, "practice");
    }

    public void openUrl(String url, boolean needRefresh) {
        // Every web route in this class ends here, and all of them except direct callers pass
        // false for the refresh flag.
        LevelTestWebActivity.start(activity, url, needRefresh);
    }

    public void openQuiz() {
        // Either an Exercise or a MergedQuiz item opens the quiz. The first matching item in list
        // order wins, whichever of the two kinds it is.
        openCentreItem("quiz", eMineItemActionType.Exercise, eMineItemActionType.MergedQuiz);
    }

    /** The personal centre on its item of one of these kinds, else the action's own page. */
    private void openCentreItem(String action, eMineItemActionType... types) {
        // The friend flag decides which item list is built, and it is passed on so the centre
        // opens with that same list.
        boolean hasFriends = AppConfig.account.profile.hasFriend;
        for (UserCenterItem item : UserCenterPortActivity.getItems(hasFriends)) {
            // Matching is by the item's kind only, so the order of the types given does not
            // matter; the order of the items does. For example, items [MergedQuiz at index 5,
            // Exercise at index 2] in that order open the MergedQuiz item.
            if (Arrays.asList(types).contains(item.actionType)) {
                UserCenterPortActivity.launchWithItem(activity, hasFriends, item);
                return;
            }
        }
        // Reached only when no item matched, which includes an empty item list.
        MainActionActivity.start(activity, action);
    }
}
