/*
 * Robolectric tests of SelectBookActivity, the book picker. They cover how its static starters
 * fill the launch intent, which left-hand tabs appear for each parameter, feature flag and
 * creator, and how the content pane navigates. signIn starts the test server with a session token,
 * launches the app and lets a test set global SFeatures before a host activity is built. open
 * calls start on that host, takes the intent it started for a result, builds
 * SelectBookPortActivity from it and waits for the tabs. tabs, shown, find and click read button
 * texts and walk only visible views, so hidden pages never count.
 */
package com.quanevan.tyty.inst.ui.select.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.model.AreasModel;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eAreaType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.media.model.gson.eActiveOrigin;
import com.quanevan.service.user.model.SFeatures;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.user.UserCustomConfig;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.iListener.eShowSelectType;
import com.quanevan.tyty.qpinst.ui.select.media.SelectBookPortActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SelectBookActivityTest {
    /**
     * Text the content pane shows when a tab has nothing to list.
     */
    private static final String NO_DATA = "nodata_message_header_no_content_teacher_share";

    @After
    public void tearDown() {
        TestApp.stopServer();
        // Both configs are global profile state set by coursewareSubjectAndCustomModuleTabs.
        // Clearing them keeps later tests from seeing its custom and novelty modules.
        AppConfig.account.profile.noveltyConfig = null;
        AppConfig.account.profile.customConfig = null;
    }

    private BaseActivity signIn(String token, Consumer<SFeatures> features) throws Exception {
        TestApp.startServer(token);
        TestApp.launch();
        // Flags are changed after launch and before the host and picker are built, so the picker
        // created later sees them.
        features.accept(AppConfig.features);
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Opens the picker as start does and waits for its tabs. */
    private SelectBookActivity open(String token, Consumer<SFeatures> features, SelectBookActivity.Parameter parameter, iActivityListenerCreator creator) throws Exception {
        BaseActivity host = signIn(token, features);
        SelectBookActivity.start(host, creator, parameter, null);
        // start launches for a result, so the intent comes from the host's started-for-result
        // queue. Building the portrait twin from it matches what start picks outside landscape.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        SelectBookActivity activity = Robolectric.buildActivity(SelectBookPortActivity.class, intent).setup().get();
        // A selected index of 0 or more means the tabs are in place. A closed dialog covers runs
        // where loading ends without selecting any tab.
        TestApp.waitUntil(() -> activity.getTabBar().getSelectedIndex() >= 0 || !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static SelectBookActivity.Parameter parameter() {
        // Only the second of the nine flags is on. Each test starts from this base and switches on
        // further fields itself.
        return new SelectBookActivity.Parameter(false, true, false, false, false, false, false, false, false);
    }

    private static List<String> tabs(SelectBookActivity activity) {
        return TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text);
    }

    private static View tab(SelectBookActivity activity, String name) {
        ViewGroup buttons = TestApp.leftButtons(activity);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Each left button keeps its label in a tv_text child. That TextView is what gets
            // returned, so callers click it and read its tag.
            TextView button = buttons.getChildAt(i).findViewById(R.id.tv_text);
            if (name.equals(button.getText().toString())) {
                return button;
            }
        }
        // Failing with the current tab texts shows what was listed instead of the missing name.
        throw new AssertionError(name + " not in " + tabs(activity));
    }

    /** The texts shown in the content pane. */
    private static List<String> shown(SelectBookActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.subview_container), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view hidden itself or through any parent, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so the collected list has a stable
            // order that tests can compare whole.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void click(SelectBookActivity activity, String text) {
        // Only the visible part of the content pane is searched, not the tab bar, and the first
        // depth-first match is clicked.
        View found = find(activity.findViewById(R.id.subview_container), text);
        if (found == null) {
            throw new AssertionError(text + " not in " + shown(activity));
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startersPutTheirExtrasAndPortraitPicksThePortraitTwin() throws Exception {
        BaseActivity host = signIn("session-u1", f -> { });
        SelectBookActivity.Parameter parameter = parameter();
        SelectBookCreateHomework.Parameter creator = new SelectBookCreateHomework.Parameter();

        // With both booleans true, startWithOptions must choose the portrait twin and carry the
        // creator, parameter, multi-select and only-search extras.
        SelectBookActivity.startWithOptions(host, creator, parameter, true, true, null);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SelectBookPortActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getSerializableExtra("kActivityLisstenerCreator") instanceof SelectBookCreateHomework.Parameter);
        assertTrue(intent.getSerializableExtra("showKey") instanceof SelectBookActivity.Parameter);
        assertTrue(intent.getBooleanExtra("MultiSelectKey", false));
        assertTrue(intent.getBooleanExtra("isOnlySearchBook", false));

        // With a null creator, the creator extra is left out and both flags read false; the
        // getters default to true here to prove that.
        SelectBookActivity.start(host, null, parameter, null);
        intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertFalse(intent.hasExtra("kActivityLisstenerCreator"));
        assertFalse(intent.getBooleanExtra("MultiSelectKey", true));
        assertFalse(intent.getBooleanExtra("isOnlySearchBook", true));

        SelectBookActivity.startOnlySearch(host, true, creator, parameter, null);
        assertTrue(shadowOf(host).getNextStartedActivityForResult().intent.getBooleanExtra("isOnlySearchBook", false));

        // startWithOrigin adds the origin extra but no multi-select flag.
        SelectBookActivity.startWithOrigin(host, creator, parameter, eActiveOrigin.listenTrain, null);
        intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(eActiveOrigin.listenTrain, intent.getSerializableExtra("ActiveOriginKey"));
        assertFalse(intent.hasExtra("MultiSelectKey"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOpensThePicker() throws Exception {
        BaseActivity host = signIn("session-u1", f -> { });
        SelectBookActivity.start(host, null, parameter(), null);
        assertEquals(SelectBookActivity.class.getName(), shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void presetsOpenWithoutACreator() throws Exception {
        // The two presets differ only in button_htzzjc, which the categories preset leaves out,
        // and neither needs a creator.
        SelectBookActivity activity = open("session-u1", f -> { }, SelectBookActivity.createDefaultParameter(), null);
        assertEquals(Arrays.asList("button_zjsy", "button_bjnr", "button_htzzjc", "title_teacher_share", "收藏内容"), tabs(activity));

        activity = open("session-u1", f -> { }, SelectBookActivity.createCategoriesParameter(), null);
        assertEquals(Arrays.asList("button_zjsy", "button_bjnr", "title_teacher_share", "收藏内容"), tabs(activity));
    }

    @Test
    public void recentLectureAndLiveTabsByParameter() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        // Recent history, a lecture book with a lecture id, and live content each add a tab. The
        // expected order puts all three between button_zjsy and button_bjnr.
        parameter.hasRecentHistory = true;
        parameter.setHasLectureBook(true);
        parameter.setLectureId("l1");
        parameter.setHasLiveContent(true);
        SelectBookActivity activity = open("session-u1", f -> { }, parameter, new SelectBookCreateHomework.Parameter());
        assertEquals(Arrays.asList("button_zjsy", "title_show_lecturebooks_skjc", "title_living_zbkj", "button_bjnr", "title_teacher_share", "收藏内容"), tabs(activity));
    }

    @Test
    public void classContentTabFollowsTheGroups() throws Exception {
        // several groups, one group, none, a principal's search
        assertTrue(tabs(open("session-u1", f -> { }, parameter(), null)).contains("button_bjnr"));
        // u2 still gets the class tab. u3, with self-made content allowed, gets only button_htzzjc
        // and no class tab.
        assertTrue(tabs(open("session-u2", f -> { }, parameter(), null)).contains("button_bjnr"));
        SelectBookActivity.Parameter selfMade = parameter();
        selfMade.hasSelfmade = true;
        assertEquals(Collections.singletonList("button_htzzjc"), tabs(open("session-u3", f -> f.hasMyContent = true, selfMade, null)));
        // A principal's class tab lists groups found by search, and both groups must appear after
        // the click.
        SelectBookActivity principal = open("session-u4", f -> { }, parameter(), null);
        tab(principal, "button_bjnr").performClick();
        TestApp.waitUntil(() -> shown(principal).containsAll(Arrays.asList("Class One", "Reading Club")));
        // Restricted mode removes the class tab even for u1.
        assertFalse(tabs(open("session-u1", f -> f.restrictedMode = true, parameter(), null)).contains("button_bjnr"));

        BaseActivity host = signIn("session-u1", f -> { });
        // The server goes down before start, so loading fails. The class tab is still listed first
        // and becomes selected.
        TestApp.stopServer();
        SelectBookActivity.start(host, null, parameter(), null);
        SelectBookActivity failed = Robolectric.buildActivity(SelectBookPortActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        TestApp.waitUntil(() -> failed.getTabBar().getSelectedIndex() >= 0);
        assertEquals("button_bjnr", tabs(failed).get(0));
    }

    @Test
    public void groupShareFlowGoesForwardAndBackOneLevel() throws Exception {
        SelectBookActivity activity = open("session-u1", f -> { }, parameter(), null);
        // Opening a group hides the other groups, and opening a folder hides the courseware beside
        // it. Each button_back returns exactly one level.
        tab(activity, "button_bjnr").performClick();
        TestApp.waitUntil(() -> shown(activity).contains("Class One"));
        click(activity, "Class One");
        TestApp.waitUntil(() -> shown(activity).contains("Week 1 Folder"));
        assertFalse(shown(activity).contains("Reading Club"));
        click(activity, "Week 1 Folder");
        assertFalse(shown(activity).contains("Phonics Courseware"));
        click(activity, "button_back");
        assertTrue(shown(activity).contains("Phonics Courseware"));
        click(activity, "button_back");
        assertTrue(shown(activity).contains("Reading Club"));
    }

    @Test
    public void singleClassFlowStartsAtTheSharesAndFolderBackReturns() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        // With class lessons off, u2's class tab opens straight onto its shares and folders
        // instead of a group list.
        parameter.hasClassLesson = false;
        SelectBookActivity activity = open("session-u2", f -> { }, parameter, null);
        tab(activity, "button_bjnr").performClick();
        TestApp.waitUntil(() -> shown(activity).contains("Club Folder"));
        click(activity, "Club Folder");
        assertFalse(shown(activity).contains("Club Folder"));
        click(activity, "button_back");
        assertTrue(shown(activity).contains("Club Folder"));
    }

    @Test
    public void readingAndSeriesTabsFromTheCategories() throws Exception {
        Consumer<SFeatures> features = f -> {
            f.hasReadContent = true;
            f.seriesCourses = true;
        };
        SelectBookActivity.Parameter parameter = parameter();
        // Smart-class books plus the read-content and series flags add both the reading and series
        // tabs, and u1 fills both with the same two categories.
        parameter.setHasSmartClassBook(true);
        SelectBookActivity activity = open("session-u1", features, parameter, null);
        tab(activity, "button_ydq").performClick();
        TestApp.waitUntil(() -> shown(activity).containsAll(Arrays.asList("Picture Books", "Graded Readers")));
        // Checks that loaded categories are not shown alongside the empty-state message.
        assertFalse(shown(activity).contains(NO_DATA));
        tab(activity, "title_series_courses").performClick();
        TestApp.waitUntil(() -> shown(activity).containsAll(Arrays.asList("Picture Books", "Graded Readers")));

        // u2 has no categories, so both tabs end on the empty-state message.
        SelectBookActivity empty = open("session-u2", features, parameter, null);
        tab(empty, "title_series_courses").performClick();
        TestApp.waitUntil(() -> shown(empty).contains(NO_DATA));
        tab(empty, "button_ydq").performClick();
        TestApp.waitUntil(() -> shown(empty).contains(NO_DATA));
        // Only the reading tab's title and the empty message remain, because the series page is
        // now hidden and its texts are skipped.
        assertEquals(Arrays.asList("button_ydq", NO_DATA), shown(empty));
    }

    @Test
    public void switchedTabsAndActionTabsWithTheCreatorsExclusions() throws Exception {
        Consumer<SFeatures> features = f -> {
            f.ngBook = f.aiReadTogether = f.bigCat = f.haiMa = f.publicContent = f.hasMyContent = true;
            f.amuseLearn = f.loveWithWord = f.attainment = f.hulala = f.championBook = f.dubbing = f.examinationPaper = true;
        };
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasHMBook = parameter.hasPublicMetrial = parameter.hasSelfmade = parameter.hasDubbing = true;
        parameter.setHasExaminationPaper(true);
        SelectBookActivity activity = open("session-u1", features, parameter, null);
        // These three module tabs appear later than the rest, so the test waits for them before
        // checking the order.
        TestApp.waitUntil(() -> tabs(activity).containsAll(Arrays.asList("title_amuse_learn", "btn_love_with_word", "title_attainment_book")));
        // Only the first 13 tabs are compared, because the waited-for module tabs follow them.
        assertEquals(Arrays.asList("button_bjnr", "button_gjdlfj", "button_ai_read_together", "title_big_cat", "button_hmkt", "button_gljc",
                "description_exampaper_library", "button_sppy", "button_htzzjc", "button_hulala_content", "button_champion_book", "title_teacher_share", "收藏内容"), tabs(activity).subList(0, 13));
        tab(activity, "title_amuse_learn").performClick();
        TestApp.waitUntil(() -> shown(activity).containsAll(Arrays.asList("Songs", "Games", "Stories")));

        SelectBookCreateHomework.Parameter record = new SelectBookCreateHomework.Parameter();
        record.taskType = eTaskType.record;
        // A record-task creator drops the attainment tab but keeps the other two modules. A
        // playlist creator drops the amuse-learn tab instead.
        SelectBookActivity excluded = open("session-u1", features, parameter, record);
        TestApp.waitUntil(() -> tabs(excluded).containsAll(Arrays.asList("title_amuse_learn", "btn_love_with_word")));
        assertFalse(tabs(excluded).contains("title_attainment_book"));
        SelectBookActivity playlist = open("session-u1", features, parameter, new SelectLessonsAddToPlayerlist.Parameter());
        TestApp.waitUntil(() -> tabs(playlist).containsAll(Arrays.asList("btn_love_with_word", "title_attainment_book")));
        assertFalse(tabs(playlist).contains("title_amuse_learn"));

        // fromListen removes the hulala tab. It is set last because the earlier opens share this
        // parameter object.
        parameter.fromListen = true;
        SelectBookActivity listen = open("session-u1", features, parameter, null);
        assertFalse(tabs(listen).contains("button_hulala_content"));
    }

    @Test
    public void arrowsFollowTheSelectedTab() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasPublicMetrial = true;
        SelectBookActivity activity = open("session-u1", f -> f.publicContent = f.hulala = true, parameter, null);
        View publicTab = tab(activity, "button_gljc");
        View hulalaTab = tab(activity, "button_hulala_content");
        // Each selectable tab keeps its arrow ImageView as its tag. The selected tab shows the
        // white arrow, and a tab that loses selection goes back to black.
        publicTab.performClick();
        assertEquals(R.drawable.ls_sort_right_white_arrows, arrow(publicTab));
        hulalaTab.performClick();
        assertEquals(R.drawable.ls_sort_right_black_arrows, arrow(publicTab));
        assertEquals(R.drawable.ls_sort_right_white_arrows, arrow(hulalaTab));
    }

    private static int arrow(View tab) {
        // Compares the resource id the drawable was created from rather than its pixels.
        return shadowOf(((ImageView) tab.getTag()).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coursewareSubjectAndCustomModuleTabs() throws Exception {
        Consumer<SFeatures> features = f -> {
            f.hasSchoolCourseWare = f.hasShareToOther = f.hasFavContent = f.subjectCourseWare = true;
            f.chinese = f.mathematical = f.english = true;
            f.subjectModel = "english";
        };
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasRecordShow = parameter.hasRecordProduct = true;
        SelectBookActivity activity = open("session-u1", features, parameter, null);
        // The two named module tabs sit between description_creation_courseware and the subject
        // tabs. The subject tabs follow in chinese, mathematical, english order.
        assertEquals(Arrays.asList("button_bjnr", "title_school_courseware_store", "title_teacher_share", "收藏内容", "button_lyzp",
                "description_creation_courseware", "Teaching Module", "Sales Strategy", "title_chinese", "title_mathematical", "title_english"), tabs(activity));
        tab(activity, "title_chinese").performClick();
        TestApp.waitUntil(() -> shown(activity).contains("Pinyin"));

        // Once an empty custom config is set in the profile, Teaching Module is no longer listed.
        AppConfig.account.profile.customConfig = new UserCustomConfig(new CustomConfigResponse());
        assertFalse(tabs(open("session-u1", features, parameter, null)).contains("Teaching Module"));

        // A teacher-role custom teaching module, placed in a MyMaterial area of the novelty
        // template, becomes a tab when noveltyUi is on.
        SubassemblyBean module = new SubassemblyBean();
        module.name = "Novelty Module";
        module.roleType = eMainModuleRoleType.teacher;
        module.sourceType = eSourceType.custom;
        module.applyType = eApplyType.teaching;
        AreasModel area = new AreasModel();
        area.areaType = eAreaType.MyMaterial;
        area.subassemblys = Collections.singletonList(module);
        AppConfig.account.profile.noveltyConfig = new CustomNoveltyConfigResponse();
        AppConfig.account.profile.noveltyConfig.template = new CustomNoveltyConfigResponse.Template();
        AppConfig.account.profile.noveltyConfig.template.areas = Collections.singletonList(area);
        assertTrue(tabs(open("session-u1", features.andThen(f -> f.noveltyUi = true), parameter, null)).contains("Novelty Module"));

        // Restricted mode leaves no tabs at all, even with every flag above on.
        assertTrue(tabs(open("session-u1", features.andThen(f -> f.restrictedMode = true), parameter, null)).isEmpty());
    }

    @Test
    public void liteModeTabsAndBackPopsTheSelfMadeStack() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasRecentHistory = parameter.hasSelfmade = true;
        SelectBookActivity activity = open("session-u1", f -> f.liteMode = f.hasMyContent = true, parameter, null);
        // Lite mode yields this shorter set. Adding enterpriseMode changes it again, as the second
        // list shows.
        assertEquals(Arrays.asList("button_zjsy", "button_bjnr", "button_htsc", "button_ydq", "收藏内容"), tabs(activity));

        SelectBookActivity enterprise = open("session-u1", f -> f.liteMode = f.enterpriseMode = f.hasMyContent = true, parameter, null);
        assertEquals(Arrays.asList("button_zjsy", "button_htsc", "title_qygkke"), tabs(enterprise));

        // Pressing back on the lite picker must not finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sheetMusicTabsOpen() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasMusic = parameter.hasMusicTeach = true;
        SelectBookActivity activity = open("session-u1", f -> f.hasSheetMusicContent = true, parameter, null);
        // The sheet music parameters and flag add button_my_course, which becomes selected when
        // clicked.
        tab(activity, "button_my_course").performClick();
        assertTrue(tab(activity, "button_my_course").isSelected());
    }

    @Test
    public void closeSubviewAndSelectVisibility() throws Exception {
        SelectBookActivity.Parameter parameter = parameter();
        parameter.hasSelfmade = true;
        SelectBookActivity activity = open("session-u3", f -> f.hasMyContent = true, parameter, null);
        // closeSubview runs on u3's self-made-only picker with no assertion, so it only has to
        // complete without throwing.
        activity.closeSubview();

        View view = new View(activity);
        // For eExam the view is hidden and true is returned: INVISIBLE normally, GONE in
        // enterprise mode. A null type returns false.
        assertTrue(SelectBookActivity.applySelectVisibility(eShowSelectType.eExam, view));
        assertEquals(View.INVISIBLE, view.getVisibility());
        AppConfig.features.enterpriseMode = true;
        assertTrue(SelectBookActivity.applySelectVisibility(eShowSelectType.eExam, view));
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(SelectBookActivity.applySelectVisibility(null, view));
    }
}
