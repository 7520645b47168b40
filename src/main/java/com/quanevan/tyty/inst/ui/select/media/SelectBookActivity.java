/*
 * Builds a tabbed picker activity from which books, courseware, shares and other media are chosen,
 * using a Parameter of feature flags plus the app's global configuration. The static launchers
 * pack the Parameter, an optional listener creator and option flags into the Intent, and initTabs
 * reads them back before any tab is built. Some tabs are added at once, while others appear only
 * after an asynchronous group or category request returns, so the final tab order depends on when
 * each callback runs. Many tabs are SubviewStack instances that let a tab push deeper pages and
 * pop back through SubviewCloseable callbacks. Fields such as parameter, onlySearchBook and the
 * stack and arrow fields are shared between the builders, the network callbacks and the tab-change
 * listener, so each must be set before the code that reads it runs.
 */
package com.quanevan.tyty.inst.ui.select.media;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.SubviewStack;
import com.quanevan.common.UI.TabBar;
import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.JsonHelper;
import com.quanevan.common.app.eLan;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.apppages.model.AreasModel;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.apppages.model.eApplyType;
import com.quanevan.service.apppages.model.eAreaType;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainModuleRangeType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.media.model.gson.eActiveOrigin;
import com.quanevan.service.social.model.AmuseLearnCategoriesResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.PaidBookTypeConstant;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eUseType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.TabItemHolder;
import com.quanevan.tyty.common.model.CellBindable;
import com.quanevan.tyty.common.model.user.UserCustomConfig;
import com.quanevan.tyty.common.tools.ActionTypeNames;
import com.quanevan.tyty.common.ui.ViewUtils;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.BookModuleSubview;
import com.quanevan.tyty.inst.ui.books.BookSearchSubview;
import com.quanevan.tyty.inst.ui.books.BookTabSubview;
import com.quanevan.tyty.inst.ui.books.NoDataSubview;
import com.quanevan.tyty.inst.ui.books.SchoolCoursewareSubview;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.course.courselist.editLecturebook.SelectContent;
import com.quanevan.tyty.inst.ui.group.list.GroupListSubview;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.CoursewareListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.RecordListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.ShareListener;
import com.quanevan.tyty.inst.ui.select.media.iListener.eShowSelectType;
import com.quanevan.tyty.inst.ui.select.media.subview.AmuseCategorySubview;
import com.quanevan.tyty.inst.ui.select.media.subview.BigCatSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.CategoryListSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.CategorySubview;
import com.quanevan.tyty.inst.ui.select.media.subview.ChineseCategorySubview;
import com.quanevan.tyty.inst.ui.select.media.subview.CoursewareSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.DubbingSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.EnglishCategorySubview;
import com.quanevan.tyty.inst.ui.select.media.subview.FolderPickerSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.FolderSearchSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.GroupPickerSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.GroupSharePickerSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.LectureSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.LiveSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.MediaListSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.PaperSources;
import com.quanevan.tyty.inst.ui.select.media.subview.RecordProductSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.ShareFavoriteSubview;
import com.quanevan.tyty.inst.ui.select.media.subview.ShareItemView;
import com.quanevan.tyty.inst.ui.select.media.subview.TabContentSubview;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;
import com.quanevan.tyty.qpinst.ui.books.PaidBookSubview;
import com.quanevan.tyty.qpinst.ui.select.media.SelectBookPortActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择绘本界面———>图书
 */
public class SelectBookActivity extends SelectContentActivity implements SubviewCloseable {

    /**
     * Stack for the series-course tab; buildSmartClassTab creates it before the category request,
     * and onSmartClassCategoriesLoaded or showEmptySeriesTab pushes exactly one page into it when
     * the response arrives.
     */
    private SubviewStack seriesTab;
    /**
     * Stack for the reading tab, created right before loadCategories so that onCategoriesLoaded
     * and showEmptyReadTab have a stack to push into whichever result comes back.
     */
    private SubviewStack readTab;
    /**
     * Created by buildSubjectTabs before loadChineseCategories runs; the callback pushes either
     * the category page or the no-data page into it.
     */
    private SubviewStack chineseTab;
    /**
     * Created by buildSubjectTabs before loadEnglishCategories runs; the callback pushes either
     * the category page or the no-data page into it.
     */
    private SubviewStack englishTab;
    /**
     * Set either in the sheet-music branch of buildBookTabs or for principals and admins viewing
     * school material; it stays null on every other path, which is why closeSubview checks it
     * before popping.
     */
    private SubviewStack schoolBookTab;
    /**
     * Rebuilt on each call to buildMyContentTabs or buildBookTabs, even when its tab is not added;
     * in lite mode onKeyDown and finish pop pages from it.
     */
    private SubviewStack myContentTab;
    /**
     * Assigned only by buildSchoolCoursewareTab, and only when school courseware is enabled and
     * the Parameter allows the courseware tab.
     */
    private SubviewStack schoolCoursewareTab;
    /**
     * Assigned in both buildMyContentTabs and buildCoursewareTabs, each holding a
     * CoursewareSubview root page.
     */
    private SubviewStack subjectCoursewareTab;
    /**
     * Kept as a field because the tab-change listener highlights it by name; only buildBookTabs
     * assigns it, so on other paths it stays null and setArrowHighlight skips it.
     */
    private ImageView readArrow;
    /**
     * Arrow of the public-material tab; it is also stored as the tab button's tag, which is how
     * the tab-change listener reaches it.
     */
    private ImageView publicArrow;
    /**
     * Arrow of the dubbing tab; its first drawable depends on parameter.hasDubbing, and the
     * tab-change listener switches it afterwards.
     */
    private ImageView dubbingArrow;
    /**
     * Stack of the recent-history tab, also handed to several TabContentSubview pages built in
     * buildBookTabs and buildSubjectTabs; it is still null at those calls whenever the history tab
     * was not built.
     */
    private SubviewStack recentHistoryTab;

    // 只搜索图书
    private boolean onlySearchBook;

    /**
     * Read from the "showKey" extra in initTabs; nearly every builder dereferences it, so every
     * launch must supply a Parameter.
     */
    private Parameter parameter;
    /**
     * Optional origin from the "ActiveOriginKey" extra; only startWithOrigin sets it, and it is
     * passed to each GroupSharePickerSubview.
     */
    private eActiveOrigin activeOrigin;

    /**
     * Lets the activity itself act as a SubviewCloseable; it pops the school-material stack and
     * does nothing when no such stack was built.
     */
    @Override
    public void closeSubview() {
        if (schoolBookTab != null)
            schoolBookTab.pop();
    }

    /**
     * Serializable so it can travel as the "showKey" Intent extra; fields default to false unless
     * declared with an initial true, and the constructors below only overwrite the flags they
     * take.
     */
    public static class Parameter implements Serializable {
        public boolean hasClassLesson;
        public boolean removeSchoolBookItem;
        public boolean hasRecordShow;
        public boolean hasSelfmade;
        public boolean isDubbingTask;
        public boolean hasDubbing;
        public boolean hasPublicMetrial;
        public boolean hasRecordProduct;
        public boolean hasRecentHistory;   //是否有最近使用

        public boolean hasMusic;  //是否有音乐绘本.
        public boolean hasMusicTeach;  //是否有音乐教程.

        public boolean hasLiveContent;
        public boolean hasSelfDubbing;

        public String lectureId;
        public boolean hasLectureBook;

        /**
         * Defaults to true and every multi-argument constructor sets it to true again, so only
         * direct field writes can turn school material off.
         */
        public boolean showSchoolMateral = true;
        public boolean showBookArea = true;
        public boolean hasAgcTypeTab = true;
        public boolean hasNGbook = true;
        public boolean hasNGbookExplain = false;
        public boolean hasNGbookInterestingGuide = false;
        public boolean hasBigCat = true;
        public boolean hasAiReadTogether = true;
        public boolean hasHMBook;
        /**
         * Both task-type switches default to true and are read only in buildBookTabs, where they
         * gate the two BookTabSubview tabs that take fixed key strings.
         */
        public boolean isShowChimpionWithTaskType = true;
        public boolean isShowHashulalaWithTaskType = true;
        public boolean hasChinese = true;
        public boolean hasEnglish = true;
        public boolean hasMathematical = true;
        public boolean hasAmuseLearnBook = true;
        public boolean hasSmartClassBook = false;
        /**
         * Set only through the multi-argument constructors; createCategoriesParameter is the
         * factory here that sets it to true.
         */
        public boolean justCategories;

        public boolean hasLoveWithWord = true;
        public boolean hasAttainment = true;
        public boolean hasExaminationPaper = false;
        /**
         * Besides callers setting it, initTabs sets it to true when the launch origin is
         * eActiveOrigin.listenTrain, which hides the two fixed-key book tabs in buildBookTabs.
         */
        public boolean fromListen;   //从跟读训练进入

        /**
         * Leaves every flag at its declared default, so callers set the fields they need one by
         * one.
         */
        public Parameter() {
        }

        /**
         * Base nine-flag form; hasAgcTypeTab, the subject flags and every other field keep their
         * declared defaults.
         */
        public Parameter(boolean justCategories, boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow,
                         boolean hasSelfmade, boolean isDubbingTask, boolean hasDubbing, boolean hasPublicMetrial, boolean hasRecordProduct) {
            this.justCategories = justCategories;
            this.hasClassLesson = hasClassLesson;
            this.removeSchoolBookItem = removeSchoolBookItem;
            this.hasRecordShow = hasRecordShow;
            this.hasSelfmade = hasSelfmade;
            this.isDubbingTask = isDubbingTask;
            this.hasDubbing = hasDubbing;
            this.hasPublicMetrial = hasPublicMetrial;
            this.hasRecordProduct = hasRecordProduct;
            this.showSchoolMateral = true;
            this.showBookArea = true;
        }

        /**
         * Same as the nine-flag form plus an explicit hasAgcTypeTab, so callers can hide the
         * courseware-creation tabs.
         */
        public Parameter(boolean justCategories, boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow,
                         boolean hasSelfmade, boolean isDubbingTask, boolean hasDubbing, boolean hasPublicMetrial, boolean hasRecordProduct, boolean hasAgcTypeTab) {
            this.justCategories = justCategories;
            this.hasClassLesson = hasClassLesson;
            this.removeSchoolBookItem = removeSchoolBookItem;
            this.hasRecordShow = hasRecordShow;
            this.hasSelfmade = hasSelfmade;
            this.isDubbingTask = isDubbingTask;
            this.hasDubbing = hasDubbing;
            this.hasPublicMetrial = hasPublicMetrial;
            this.hasRecordProduct = hasRecordProduct;
            this.hasAgcTypeTab = hasAgcTypeTab;
            this.showSchoolMateral = true;
            this.showBookArea = true;
        }

        /**
         * Adds hasMusic and hasMusicTeach, which are only read in the sheet-music branch of
         * buildBookTabs.
         */
        public Parameter(boolean justCategories, boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow,
                         boolean hasSelfmade, boolean isDubbingTask, boolean hasDubbing, boolean hasPublicMetrial,
                         boolean hasRecordProduct, boolean hasAgcTypeTab, boolean hasMusic, boolean hasMusicTeach) {
            this.justCategories = justCategories;
            this.hasClassLesson = hasClassLesson;
            this.removeSchoolBookItem = removeSchoolBookItem;
            this.hasRecordShow = hasRecordShow;
            this.hasSelfmade = hasSelfmade;
            this.isDubbingTask = isDubbingTask;
            this.hasDubbing = hasDubbing;
            this.hasPublicMetrial = hasPublicMetrial;
            this.hasRecordProduct = hasRecordProduct;
            this.hasAgcTypeTab = hasAgcTypeTab;
            this.showSchoolMateral = true;
            this.showBookArea = true;
            this.hasMusic = hasMusic;
            this.hasMusicTeach = hasMusicTeach;
        }

        /**
         * Eleven-flag form whose last argument is hasRecentHistory; it differs from the
         * twelve-flag music form only by argument count, so an extra or missing boolean picks a
         * different overload.
         */
        public Parameter(boolean justCategories, boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow,
                         boolean hasSelfmade, boolean isDubbingTask, boolean hasDubbing, boolean hasPublicMetrial,
                         boolean hasRecordProduct, boolean hasAgcTypeTab, boolean hasRecentHistory) {
            this.justCategories = justCategories;
            this.hasClassLesson = hasClassLesson;
            this.removeSchoolBookItem = removeSchoolBookItem;
            this.hasRecordShow = hasRecordShow;
            this.hasSelfmade = hasSelfmade;
            this.isDubbingTask = isDubbingTask;
            this.hasDubbing = hasDubbing;
            this.hasPublicMetrial = hasPublicMetrial;
            this.hasRecordProduct = hasRecordProduct;
            this.hasAgcTypeTab = hasAgcTypeTab;
            this.showSchoolMateral = true;
            this.showBookArea = true;
            this.hasRecentHistory = hasRecentHistory;
        }


        /**
         * Short form that fixes justCategories false, hasDubbing false, hasPublicMetrial true and
         * hasRecordProduct true, then delegates to the nine-flag constructor.
         */
        public Parameter(boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow, boolean hasSelfmade, boolean isDubbingTask) {
            this(false, hasClassLesson, removeSchoolBookItem, hasRecordShow, hasSelfmade, isDubbingTask, false, true, true);
        }

        /**
         * Same fixed values as the five-flag form, also passing hasAgcTypeTab to the ten-flag
         * constructor.
         */
        public Parameter(boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow, boolean hasSelfmade, boolean isDubbingTask,boolean hasAgcTypeTab) {
            this(false, hasClassLesson, removeSchoolBookItem, hasRecordShow, hasSelfmade, isDubbingTask, false, true, true,hasAgcTypeTab);
        }


        /**
         * Same fixed values again, passing hasAgcTypeTab and hasRecentHistory to the eleven-flag
         * constructor.
         */
        public Parameter(boolean hasClassLesson, boolean removeSchoolBookItem, boolean hasRecordShow,
                         boolean hasSelfmade, boolean isDubbingTask, boolean hasAgcTypeTab, boolean hasRecentHistory) {
            this(false, hasClassLesson, removeSchoolBookItem, hasRecordShow, hasSelfmade, isDubbingTask, false, true, true, hasAgcTypeTab, hasRecentHistory);
        }

        /**
         * The lecture tab is built only when this id is non-null and hasLectureBook is also true,
         * so both must be set.
         */
        public void setLectureId(String lectureId) {
            this.lectureId = lectureId;
        }

        public void setHasLectureBook(boolean hasLectureBook) {
            this.hasLectureBook = hasLectureBook;
        }

        /**
         * Read by initTabs and buildBasicTabs; the live tab is also suppressed in restricted mode
         * and, on the lite path, in enterprise mode.
         */
        public void setHasLiveContent(boolean hasLiveContent) {
            this.hasLiveContent = hasLiveContent;
        }

        /**
         * The series-course tab additionally needs AppConfig.features.hasSeriesCourses() and is
         * built only inside the reading-area branch of buildBookTabs.
         */
        public void setHasSmartClassBook(boolean hasSmartClassBook) {
            this.hasSmartClassBook = hasSmartClassBook;
        }

        /**
         * Gates the exam-paper tab in buildBookTabs and is also passed to each
         * GroupSharePickerSubview through setShowExamPaper.
         */
        public void setHasExaminationPaper(boolean hasExaminationPaper) {
            this.hasExaminationPaper = hasExaminationPaper;
        }
    }

    /**
     * Standard picker set-up: class lessons, school-book removal and self-made content are on,
     * record show is on unless in lite mode, dubbing is off, and public content and record
     * products follow the feature switches. Recent history is then enabled and mathematics, which
     * defaults to true, is turned off.
     */
    static public Parameter createDefaultParameter() {
        Parameter selectType = new Parameter(false, true, true, !AppConfig.isLiteMode(), true, false, false, AppConfig.features.hasPublicContent(), AppConfig.features.hasRecordingWork);
        selectType.hasRecentHistory = true;
        selectType.hasMathematical = false;
        return selectType;
    }

    /**
     * Identical to createDefaultParameter except that justCategories is true and hasSelfmade is
     * false, so the self-made content tab cannot appear through the hasSelfmade path.
     */
    static public Parameter createCategoriesParameter() {
        Parameter selectType = new Parameter(true, true, true, !AppConfig.isLiteMode(), false, false, false, AppConfig.features.hasPublicContent(), AppConfig.features.hasRecordingWork);
        selectType.hasRecentHistory = true;
        selectType.hasMathematical = false;
        return selectType;
    }

    /**
     * Single-select launch that is not restricted to book search.
     */
    public static void start(BaseActivity activity, iActivityListenerCreator listener, Parameter parameter, ActivityLauncher.Callback callback) {
        startWithOptions(activity, listener, parameter, false, false, callback);
    }

    /**
     * Like startWithOptions but also stores the origin under "ActiveOriginKey" and puts no
     * "MultiSelectKey" extra; the target class comes from ActivityRouter.pickActivity, choosing
     * between this class and SelectBookPortActivity.
     */
    public static void startWithOrigin(BaseActivity activity, iActivityListenerCreator listener, Parameter parameter, eActiveOrigin origin, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, ActivityRouter.pickActivity(SelectBookActivity.class, SelectBookPortActivity.class));
        if (listener != null) {
            intent.putExtra("kActivityLisstenerCreator", listener);
        }
        intent.putExtra("showKey", parameter);
        intent.putExtra("ActiveOriginKey", origin);
        intent.putExtra("isOnlySearchBook", false);
        activity.startForResult(intent, callback);
    }

    /**
     * Single-select launch that passes the caller's search-only flag on to the search-capable
     * subviews.
     */
    public static void startOnlySearch(BaseActivity activity, boolean isOnlySearchBook, iActivityListenerCreator listener, Parameter parameter, ActivityLauncher.Callback callback) {
        startWithOptions(activity, listener, parameter, false, isOnlySearchBook, callback);
    }

    /**
     * Common launcher; the listener creator is stored only when non-null, which is why every
     * reader of "kActivityLisstenerCreator" checks for null or uses instanceof before use.
     */
    public static void startWithOptions(BaseActivity activity, iActivityListenerCreator listener, Parameter parameter, boolean isMultiSelect, boolean isOnlySearchBook, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, ActivityRouter.pickActivity(SelectBookActivity.class, SelectBookPortActivity.class));
        if (listener != null) {
            intent.putExtra("kActivityLisstenerCreator", listener);
        }
        intent.putExtra("showKey", parameter);
        intent.putExtra("MultiSelectKey", isMultiSelect);
        intent.putExtra("isOnlySearchBook", isOnlySearchBook);
        activity.startForResult(intent, callback);
    }

    /**
     * Reads the launch extras and starts tab building. In lite mode all work goes to
     * buildBasicTabs; otherwise the history, lecture and live tabs are added at once, and the book
     * tabs wait until the group request finishes, so the class-content tab that
     * handleGroupsResponse adds comes before them.
     */
    @Override
    public void initTabs() {
        parameter = (Parameter) getIntent().getSerializableExtra("showKey");
        onlySearchBook = getIntent().getBooleanExtra("isOnlySearchBook", false);
        activeOrigin = (eActiveOrigin) getIntent().getSerializableExtra("ActiveOriginKey");
        // The origin is optional; only a listenTrain origin changes the Parameter, and any other
        // origin leaves fromListen as the caller set it.
        if (activeOrigin != null) {
            if (activeOrigin == eActiveOrigin.listenTrain) {
                // Changes the Parameter object read from the Intent, so later builders see
                // fromListen as true.
                parameter.fromListen = true;
            }
        }

        // Lite mode takes a separate path and returns, so none of the book, subject or courseware
        // tabs below are built for it.
        if (AppConfig.isLiteMode()) {
            buildBasicTabs();
            return;
        } else {
            // The history tab needs the flag and a mode other than restricted; its stack is kept
            // in a field because the book-tab builders pass it on later.
            if (parameter.hasRecentHistory && !AppConfig.isRestrictedMode()) {
                recentHistoryTab = new SubviewStack(this);
                eUseType useType = eUseType.workcell;
                iActivityListenerCreator listener = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                // The creator is asked for its listener here; when that listener is a
                // SelectContent the history page uses the course use type instead of workcell.
                if (listener != null && listener.create(creatorContext) instanceof SelectContent) {  //如果是课程编辑
                    useType = eUseType.course;
                }
                // The closeable passed in pops the history stack, which is how a page pushed
                // inside this tab returns to the one under it.
                TabContentSubview recentHistorySubview = new TabContentSubview(this, useType, this, this, recentHistoryTab, new SubviewCloseable() {
                    @Override
                    public void closeSubview() {
                        recentHistoryTab.pop();
                    }
                });
                recentHistoryTab.push(recentHistorySubview);
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_zjsy)), solid.ren.skinlibrary.b.h.c(R.string.button_zjsy), recentHistoryTab);
            }

            // Needs both the flag and a non-null lecture id, and is skipped in restricted mode.
            if (parameter.hasLectureBook && parameter.lectureId != null && !AppConfig.isRestrictedMode()) {
                LectureSubview lectureSubview = new LectureSubview(this, parameter.lectureId, this);
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_show_lecturebooks_skjc)), solid.ren.skinlibrary.b.h.c(R.string.title_show_lecturebooks_skjc), lectureSubview);
            }


            // Live content tab, added before the group request so it appears ahead of the group
            // and book tabs.
            if (parameter.hasLiveContent && !AppConfig.isRestrictedMode()) {
                LiveSubview liveSubview = new LiveSubview(this, this);
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_living_zbkj)), solid.ren.skinlibrary.b.h.c(R.string.title_living_zbkj), liveSubview);
            }


            //载入班级后再构建图书标签
            loadGroupsThen(parameter.hasClassLesson, _visible -> refreshBookTabs(_visible));
        }
    }

    /**
     * Callback target for loadGroupsThen; it runs buildBookTabs once the group tab, if any, has
     * been added.
     */
    private void refreshBookTabs(boolean _visible) {
        buildBookTabs();
    }

    /**
     * Lite-mode tab set. It repeats the history tab, adds the live tab only outside restricted and
     * enterprise modes, and adds the lecture tab without the restricted-mode check. Enterprise
     * mode builds the content tabs at once; other lite modes first wait for the group request.
     */
    private void buildBasicTabs() {
        if (parameter.hasRecentHistory && !AppConfig.isRestrictedMode()) {
            recentHistoryTab = new SubviewStack(this);
            eUseType useType = eUseType.workcell;
            iActivityListenerCreator listener = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
            if (listener != null && listener.create(creatorContext) instanceof SelectContent) {  //如果是课程编辑
                useType = eUseType.course;
            }
            TabContentSubview recentHistorySubview = new TabContentSubview(this, useType, this, this, recentHistoryTab, new SubviewCloseable() {
                @Override
                public void closeSubview() {
                    recentHistoryTab.pop();
                }
            });
            recentHistoryTab.push(recentHistorySubview);
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_zjsy)), solid.ren.skinlibrary.b.h.c(R.string.button_zjsy), recentHistoryTab);
        }

        if (parameter.hasLiveContent && !AppConfig.isRestrictedMode() && !AppConfig.isEnterpriseMode()) {
            LiveSubview liveSubview = new LiveSubview(this, this);
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_living_zbkj)), solid.ren.skinlibrary.b.h.c(R.string.title_living_zbkj), liveSubview);
        }

        if (parameter.hasLectureBook && parameter.lectureId != null) {
            LectureSubview lectureSubview = new LectureSubview(this, parameter.lectureId, this);
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_show_lecturebooks_skjc)), solid.ren.skinlibrary.b.h.c(R.string.title_show_lecturebooks_skjc), lectureSubview);
        }


        // Enterprise mode skips the group request and its class-content tab entirely.
        if (AppConfig.isEnterpriseMode()) {
            buildMyContentTabs();
            return;
        }

        //载入班级后再构建我的内容标签
        loadGroupsThen(parameter.hasClassLesson, _visible -> refreshMyContentTabs(_visible));
    }

    /**
     * Callback target for loadGroupsThen in lite mode; it builds the content tabs after the group
     * tab has been added.
     */
    private void refreshMyContentTabs(boolean _visible) {
        buildMyContentTabs();
    }

    /**
     * Builds the lite-mode content tabs: self-made content, then reading or enterprise paid books,
     * custom modules, favourites and courseware creation, and finally resets the tab layout.
     */
    private void buildMyContentTabs() {

        // Example: a dubbing task with dubbing enabled gives 2; self dubbing with dubbing enabled
        // gives 0; a dubbing task on an app without dubbing falls to the third branch unless
        // hasSelfDubbing applies, giving 1.
        int filterType = 0;
        if (parameter.isDubbingTask && AppConfig.features.hasDubbing()) {
            filterType = 2;
        } else if (parameter.hasSelfDubbing && AppConfig.features.hasDubbing()) {
            filterType = 0;
        } else {
            filterType = 1;
        }

        // The stack and its root page are created even when the tab is not added below, so
        // onKeyDown and finish can always read myContentTab afterwards.
        myContentTab = new SubviewStack(this);
        TabContentSubview tabContentSubview = new TabContentSubview(this, eMyMediaQueryType.ugc, true, filterType, this,
                this, myContentTab, onlySearchBook, () -> dismissMyContentTab());
        myContentTab.push(tabContentSubview);

        // True only when the app has no my-content feature but the user setting still asks to show
        // it.
        boolean showRecordProduction = false;
        if (!AppConfig.features.hasMyContent) {
            if (AppConfig.settings.showMyContent) {
                showRecordProduction = true;
            }
        }

        // Hides self-made content for dubbing tasks when the account lacks dubbing.
        boolean filterDubbingTask = false;
        if (parameter.isDubbingTask && !AppConfig.account.hasDubbing) {
            filterDubbingTask = true;
        }

        boolean bParentTaskWithSelfMade = parameter.hasSelfmade;
        // Example: a teacher app with hasMyContent on, hasSelfmade true, no dubbing task and not
        // restricted adds the tab; a parent client reaches it only through showRecordProduction.
        if ((showRecordProduction || (bParentTaskWithSelfMade && !AppConfig.isParentClient() && AppConfig.features.hasMyContent)) && !filterDubbingTask && !AppConfig.isRestrictedMode()) {
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_htsc)), solid.ren.skinlibrary.b.h.c(R.string.button_htsc), myContentTab);
        }


        // Enterprise mode shows a PaidBookSubview tab in place of the reading tab.
        if (AppConfig.isEnterpriseMode()) {
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_qygkke)), solid.ren.skinlibrary.b.h.c(R.string.title_qygkke),
                    new PaidBookSubview(getBaseActivity(), this, true, true));
        } else {
            // Chinese uses the full category layout and every other language the small one; the
            // arrow is found inside whichever layout is inflated.
            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);
            ImageView readArrowView = view.findViewById(R.id.category_manage_arrow);
            if (readArrowView != null) {
                readArrowView.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
            }
            TabItemHolder tabItemHolder = new TabItemHolder(view);
            ViewUtils.styleTextView(tabItemHolder.button);
            //将ImageView挂到tag上
            tabItemHolder.button.setTag(readArrowView);


            // Created before loadCategories so its callback can push the category page or the
            // no-data page into it.
            readTab = new SubviewStack(this);
            addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_ydq), readTab);
            loadCategories(tabItemHolder);
        }

        // Custom-module tabs sit between the reading tab and the favourites tab in this lite path.
        buildCustomModuleTabs();

        // Learners get ShareFavoriteSubview and everyone else a favourites MediaListSubview;
        // enterprise mode gets neither.
        if (!AppConfig.isEnterpriseMode()) {
            CourseSubview collection;
            if (AppConfig.account.isLearner()) {
                collection = new ShareFavoriteSubview(this.getBaseActivity(), this, this);
            } else {
                collection = new MediaListSubview(this, eMyMediaQueryType.favorites, true, 0, this, this);
            }
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou)), solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou), collection);
        }

        // The courseware-creation tab needs the Parameter flag and is never shown for dubbing
        // tasks.
        boolean hasWKCZTab = (parameter.hasAgcTypeTab && !parameter.isDubbingTask) ? true : false;
        if (hasWKCZTab) {
            iActivityListenerCreator creator = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
            CoursewareListener coursewareListener = null;
            ShareListener shareListener = null;


            // A listener may implement both interfaces, so both checks run separately and may both
            // succeed.
            if (creator != null) {
                Object listener = creator.create(creatorContext);
                if (listener instanceof ShareListener) {
                    shareListener = (ShareListener) listener;
                }
                if (listener instanceof CoursewareListener) {
                    coursewareListener = (CoursewareListener) listener;
                }
            }

            // Either subject or general courseware enables the tab, and both share the same
            // CoursewareSubview root.
            if (AppConfig.features.hasSubjectCourseWare() || AppConfig.features.hasGeneralCourseWare()) {
                SubviewStack contentSubview = subjectCoursewareTab = new SubviewStack(this.getBaseActivity());

                CoursewareSubview coursewareSubview = new CoursewareSubview(this.getBaseActivity(), false, false, coursewareListener, shareListener, contentSubview);
                contentSubview.push(coursewareSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_wkcz)), solid.ren.skinlibrary.b.h.c(R.string.title_wkcz), contentSubview);
            }
        }

        // Runs after the tabs this method adds directly; tabs added later by asynchronous
        // callbacks are not yet present at this point.
        refreshTabLayout(0);
    }

    /**
     * Pops one page from the content stack; used as the closeable of its root page.
     */
    private void dismissMyContentTab() {
        myContentTab.pop();
    }


    /**
     * Builds the full tab set outside lite mode. The sheet-music branch returns early; otherwise
     * reading sources are skipped for dubbing tasks, then the exam, dubbing, self-made and
     * fixed-key book tabs follow, the courseware, custom and subject tabs are added outside
     * restricted mode, and a listener keeps tab arrows in step with the selection.
     */
    private void buildBookTabs() {

        // Sheet-music apps get only the music tabs, and the early return means the arrow listener
        // and refreshTabLayout below never run for them.
        if (AppConfig.features.hasSheetMusicContent) {
            // The music tabs share one stack, built before they take it.
            schoolBookTab = new SubviewStack(getBaseActivity());
            // Each enabled music option adds two tabs on the same stack, with loadGroupsThenBuild
            // started between them.
            if (parameter.hasMusic) {  //添加音乐模块；
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_school_muisc)), solid.ren.skinlibrary.b.h.c(R.string.button_school_muisc), schoolBookTab);

                loadGroupsThenBuild();
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_my_muisc)), solid.ren.skinlibrary.b.h.c(R.string.button_my_muisc), schoolBookTab);

            }
            if (parameter.hasMusicTeach) {  //添加 音乐教程模块；
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_school_course)), solid.ren.skinlibrary.b.h.c(R.string.button_school_course), schoolBookTab);

                loadGroupsThenBuild();
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_my_course)), solid.ren.skinlibrary.b.h.c(R.string.button_my_course), schoolBookTab);

            }
            return;
        }

        // For dubbing tasks every reading source below is skipped, leaving only exam, dubbing,
        // self-made, fixed-key book and later tabs.
        if (!parameter.isDubbingTask) {
            //有阅读权限并且开关打开
            if (parameter.showBookArea && ActionTypeNames.isEnabled(eMainItemActionType.readArea) && AppConfig.features.hasReadContent && !AppConfig.isRestrictedMode()) {
                // The series-course tab is built only inside this reading condition, so it always
                // appears just before the reading tab when present.
                buildSmartClassTab();

                View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);
                // Stored in the field so the tab-change listener can highlight this exact arrow by
                // the reading tab's label.
                readArrow = view.findViewById(R.id.category_manage_arrow);
                if (readArrow != null) {
                    readArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
                }
                TabItemHolder tabItemHolder = new TabItemHolder(view);

                ViewUtils.styleTextView(tabItemHolder.button);
                //将ImageView挂到tag上
                tabItemHolder.button.setTag(readArrow);

                // Must exist before loadCategories, whose callback pushes into it.
                readTab = new SubviewStack(this);
                addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_ydq), readTab);
                loadCategories(tabItemHolder);
            }

            // Each source tab below wraps a TabContentSubview in its own stack, and the closeable
            // it gets pops that same stack.
            if (AppConfig.features.hasNGBook() && parameter.hasNGbook) {

                SubviewStack contentSubview = new SubviewStack(this);

                // The lambda captures this tab's own stack, so closing pops only this tab even
                // though several stacks share the name contentSubview.
                TabContentSubview bookTabSubview = new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.button_gjdlfj), PaperSources.ngBooks(ownerActivity), this, this, recentHistoryTab, () -> closeBookTab(contentSubview));
                contentSubview.push(bookTabSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_gjdlfj)), solid.ren.skinlibrary.b.h.c(R.string.button_gjdlfj), contentSubview);
            }

            // Off unless both the feature and the Parameter flag are set, since hasNGbookExplain
            // defaults to false.
            if (AppConfig.features.hasNGbookExplain() && parameter.hasNGbookExplain) {
                SubviewStack contentSubview = new SubviewStack(this);

                TabContentSubview bookTabSubview = new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.button_geo_explain), PaperSources.ngBookExplains(ownerActivity), this, this, recentHistoryTab, () -> closeExplainTab(contentSubview));
                contentSubview.push(bookTabSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_geo_explain)), solid.ren.skinlibrary.b.h.c(R.string.button_geo_explain), contentSubview);
            }

            // Also off by default, because hasNGbookInterestingGuide is declared false.
            if (AppConfig.features.hasNGbookInterestingGuide() && parameter.hasNGbookInterestingGuide) {
                SubviewStack contentSubview = new SubviewStack(this);

                TabContentSubview bookTabSubview = new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.button_geo_guide), PaperSources.ngBookGuides(ownerActivity), this, this, recentHistoryTab, () -> closeGuideTab(contentSubview));
                contentSubview.push(bookTabSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_geo_guide)), solid.ren.skinlibrary.b.h.c(R.string.button_geo_guide), contentSubview);
            }

            if (AppConfig.features.hasAiReadTogether() && parameter.hasAiReadTogether) {

                SubviewStack contentSubview = new SubviewStack(this);

                // The method reference contentSubview::pop does the same work as the static close
                // helpers used by the tabs above.
                TabContentSubview bookTabSubview = new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.button_ai_read_together), PaperSources.aiReadTogetherBooks(ownerActivity), this, this, recentHistoryTab, contentSubview::pop);

                contentSubview.push(bookTabSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_ai_read_together)), solid.ren.skinlibrary.b.h.c(R.string.button_ai_read_together), contentSubview);
            }


            // Added directly as a subview, not inside a stack, and still receives the history
            // stack.
            if (AppConfig.features.hasBigCat() && parameter.hasBigCat) {
                BigCatSubview bigCatSubview = new BigCatSubview(this, this, this, recentHistoryTab);
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_big_cat)), solid.ren.skinlibrary.b.h.c(R.string.title_big_cat), bigCatSubview);
            }


            // Needs hasHMBook, which defaults to false, plus the feature and a mode other than
            // restricted.
            if (parameter.hasHMBook && AppConfig.features.hasHaiMa() && !AppConfig.isRestrictedMode()) {    //海马绘本

                // Local stack captured by the anonymous closeable, so closing pops this tab's
                // stack only.
                SubviewStack hmTab = new SubviewStack(this);

                TabContentSubview bookTabSubview = new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.button_hmkt), PaperSources.haiMaBooks(ownerActivity), this, this, recentHistoryTab, new SubviewCloseable() {
                    @Override
                    public void closeSubview() {
                        hmTab.pop();
                    }
                });
                hmTab.push(bookTabSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_hmkt)), solid.ren.skinlibrary.b.h.c(R.string.button_hmkt), hmTab);
            }

            // School-material tab for principals and admins only; parents, restricted mode or a
            // missing school-content feature hide it.
            if ((AppConfig.account.isPrincipal() || AppConfig.account.isAdmin()) && parameter.showSchoolMateral && !AppConfig.isParentClient() && AppConfig.features.hasSchoolContent && !AppConfig.isRestrictedMode()) {

                // Replaces any earlier schoolBookTab, so closeSubview now pops this stack.
                schoolBookTab = new SubviewStack(getBaseActivity());

                // Search page rooted on the string "0" that also receives the school stack and the
                // activity as closeable.
                BookSearchSubview contentSubview = new BookSearchSubview(getBaseActivity(), "0", solid.ren.skinlibrary.b.h.c(R.string.title_qbnr), true, onlySearchBook, this, schoolBookTab, this);
                schoolBookTab.push(contentSubview);

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_qbnr)), solid.ren.skinlibrary.b.h.c(R.string.button_qbnr), schoolBookTab);
            }

            // Three nested gates: the Parameter flag, the public-content action being enabled,
            // then the feature switch outside restricted mode.
            if (parameter.hasPublicMetrial) {
                if (ActionTypeNames.isEnabled(eMainItemActionType.publicContent)) {
                    if (AppConfig.features.hasPublicContent() && !AppConfig.isRestrictedMode()) {

                        View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);


                        // Public-material page passes null where the fixed-key book tabs pass a
                        // key string.
                        BookTabSubview contentSubview = new BookTabSubview(getBaseActivity(), "", "", true, onlySearchBook, null, this);

                        TabItemHolder tabItemHolder = new TabItemHolder(view);
                        publicArrow = view.findViewById(R.id.category_manage_arrow);
                        ViewUtils.styleTextView(tabItemHolder.button);
                        // The arrow goes on the button tag, and the tab-change listener reads it
                        // back from there for this tab.
                        tabItemHolder.button.setTag(publicArrow);

                        addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_gljc), contentSubview);

                        // Touch events on the tab button go to the content page, which replaces
                        // any touch listener set before.
                        tabItemHolder.button.setOnTouchListener(contentSubview.getTouchListener());
                    }
                }
            }

            // Hidden when the listener creator is a SelectLessonsAddToPlayerlist.Parameter,
            // besides the feature and restricted-mode checks.
            if (parameter.hasAmuseLearnBook && AppConfig.features.hasAmuseLearn() && !AppConfig.isRestrictedMode() && !(getIntent().getSerializableExtra("kActivityLisstenerCreator") instanceof SelectLessonsAddToPlayerlist.Parameter)) {
                // The tab is not added here; addActionTab starts a request and the tab appears
                // only if categories come back.
                addActionTab(eMainItemActionType.amuseLearn);
            }

            if (parameter.hasLoveWithWord && AppConfig.features.hasLoveWithWord() && !AppConfig.isRestrictedMode()) {
                addActionTab(eMainItemActionType.loveWithWord);
            }

            boolean bShow = true;   //录音或考试作业不显示成就
            if (getIntent().getSerializableExtra("kActivityLisstenerCreator") instanceof SelectBookCreateHomework.Parameter) {
                // This local named parameter shadows the field for the rest of the if block only;
                // the check after the block reads the activity's Parameter again.
                SelectBookCreateHomework.Parameter parameter = (SelectBookCreateHomework.Parameter) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                if (eTaskType.record == parameter.taskType || eTaskType.exam == parameter.taskType) {
                    bShow = false;
                }
            }
            // Example: a record or exam homework creator sets bShow to false, so the attainment
            // tab is skipped even with both flags on.
            if (parameter.hasAttainment && AppConfig.features.hasAttainment() && bShow) {
                addActionTab(eMainItemActionType.attainment);
            }
        }

        // Off by default because hasExaminationPaper is declared false; it also needs the feature
        // and a mode other than restricted.
        if (AppConfig.features.hasExaminationPaper() && parameter.hasExaminationPaper && !AppConfig.isRestrictedMode()) {    //卷子库
            buildExamPaperTab();
        }

        // Same mapping as in buildMyContentTabs: 2 for dubbing tasks, 0 for self dubbing, 1
        // otherwise, each of the first two only when dubbing is enabled.
        int filterType = 0;
        if (parameter.isDubbingTask && AppConfig.features.hasDubbing()) {
            filterType = 2;
        } else if (parameter.hasSelfDubbing && AppConfig.features.hasDubbing()) {
            filterType = 0;
        } else {
            filterType = 1;
        }

        // Replaces the stack made by any earlier call; onKeyDown and finish read whichever was
        // built last.
        myContentTab = new SubviewStack(this);
        TabContentSubview tabContentSubview = new TabContentSubview(this, eMyMediaQueryType.ugc, true,
                filterType, this, this, myContentTab, onlySearchBook, new SubviewCloseable() {
            @Override
            public void closeSubview() {
                myContentTab.pop();
            }
        });
        myContentTab.push(tabContentSubview);

        // Shown for dubbing tasks or when hasDubbing is set, as long as dubbing is enabled and the
        // mode is not restricted.
        if (AppConfig.features.hasDubbing() && (parameter.isDubbingTask || parameter.hasDubbing) && !AppConfig.isRestrictedMode()) {
            DubbingSubview contentSubview = new DubbingSubview(this, this);

            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            TabItemHolder dubbingTabItemHolder = new TabItemHolder(view);
            dubbingArrow = view.findViewById(R.id.category_manage_arrow);
            if (dubbingArrow != null) {
                // When hasDubbing is set the arrow starts in the same white drawable that
                // setArrowHighlight uses for a highlighted tab.
                dubbingArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b((parameter.hasDubbing ? R.drawable.ls_sort_right_white_arrows : R.drawable.ls_sort_right_black_arrows)));
            }
            ViewUtils.styleTextView(dubbingTabItemHolder.button);
            //将ImageView挂到tag上
            dubbingTabItemHolder.button.setTag(dubbingArrow);

            addTab(dubbingTabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_sppy), contentSubview);

            // The dubbing page receives the tab button's touches, as the other category tabs do.
            dubbingTabItemHolder.button.setOnTouchListener(contentSubview.getTouchListener());
        }

        // Same self-made content rule as buildMyContentTabs, shown here under the button_htzzjc
        // label.
        boolean showRecordProduction = false;
        if (!AppConfig.features.hasMyContent) {
            if (AppConfig.settings.showMyContent) {
                showRecordProduction = true;
            }
        }

        boolean filterDubbingTask = false;
        if (parameter.isDubbingTask && !AppConfig.account.hasDubbing) {
            filterDubbingTask = true;
        }

        boolean bParentTaskWithSelfMade = parameter.hasSelfmade;
        if ((showRecordProduction || (bParentTaskWithSelfMade && !AppConfig.isParentClient() && AppConfig.features.hasMyContent)) && !filterDubbingTask && !AppConfig.isRestrictedMode()) {
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_htzzjc)), solid.ren.skinlibrary.b.h.c(R.string.button_htzzjc), myContentTab);
        }

        // Hidden when the picker was opened from listen training, and also by the task-type
        // switch, the feature check or restricted mode.
        if (!parameter.fromListen && AppConfig.features.isHasHulala() && parameter.isShowHashulalaWithTaskType && !AppConfig.isRestrictedMode()) {

            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            // Differs from the public-material page only by the fixed key string passed where that
            // page passes null.
            BookTabSubview contentSubview = new BookTabSubview(this.getBaseActivity(), "", "", true, onlySearchBook, "Hulala_Book", this);
            TabItemHolder tabItemHolder = new TabItemHolder(view);

            ImageView hulalaManageArrow = view.findViewById(R.id.category_manage_arrow);
            if (hulalaManageArrow != null) {
                hulalaManageArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
            }

            ViewUtils.styleTextView(tabItemHolder.button);
            tabItemHolder.button.setTag(hulalaManageArrow);

            addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_hulala_content), contentSubview);

            tabItemHolder.button.setOnTouchListener(contentSubview.getTouchListener());
        }

        // Same gates as the previous book tab, with its own feature check and task-type switch.
        if (!parameter.fromListen && AppConfig.features.hasChampionBook() && parameter.isShowChimpionWithTaskType && !AppConfig.isRestrictedMode()) {

            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            // Another fixed key string selects this tab's books; the layout, arrow and touch
            // handling match the previous tab.
            BookTabSubview contentSubview = new BookTabSubview(this.getBaseActivity(), "", "", true, onlySearchBook, "Champion_Book", this);

            TabItemHolder tabItemHolder = new TabItemHolder(view);

            ImageView championManageArrow = view.findViewById(R.id.category_manage_arrow);
            if (championManageArrow != null) {
                championManageArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
            }

            ViewUtils.styleTextView(tabItemHolder.button);
            tabItemHolder.button.setTag(championManageArrow);

            addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.button_champion_book), contentSubview);

            tabItemHolder.button.setOnTouchListener(contentSubview.getTouchListener());

        }

        // In restricted mode none of the school courseware, favourites, courseware creation,
        // custom module or subject tabs are added; the call order fixes their order on the bar.
        if (!AppConfig.isRestrictedMode()) {
            buildSchoolCoursewareTab();

            buildCoursewareTabs();

            buildCustomModuleTabs();

            buildSubjectTabs();
        }

        // 选中与取消选中标签时切换箭头颜色
        getTabBar().setOnTabChangeListener(new TabBar.OnTabChangeListener() {
            // Highlights the arrow of the newly selected tab; views that are not Buttons are
            // ignored.
            @Override
            public void onTabSelected(View view, Subview subview) {
                if (view instanceof Button) {
                    String name = ((Button) view).getText().toString();

                    // Tabs are matched by their displayed text. Two tabs sharing a label, or a
                    // changed string, changes which arrow gets toggled. The public, Hulala and
                    // champion tabs toggle the arrow on their button's tag.
                    if (solid.ren.skinlibrary.b.h.c(R.string.button_gljc).equals(name) || solid.ren.skinlibrary.b.h.c(R.string.button_hulala_content).equals(name)
                            || solid.ren.skinlibrary.b.h.c(R.string.button_champion_book).equals(name)) {
                        // These tabs store their arrow on the button tag; a null tag reaches
                        // setArrowHighlight, which ignores it.
                        setArrowHighlight((ImageView) view.getTag(), true);
                    } else if (solid.ren.skinlibrary.b.h.c(R.string.button_ydq).equals(name)) {
                        // The reading tab uses the readArrow field, which is null unless
                        // buildBookTabs built this tab, in which case nothing changes.
                        setArrowHighlight(readArrow, true);
                    } else if (solid.ren.skinlibrary.b.h.c(R.string.button_sppy).equals(name)) {
                        setArrowHighlight(dubbingArrow, true);
                    } else {
                        // Other tabs fall back to a custom module page's arrow, which
                        // addCustomModuleTab registers through setArrowView.
                        if (subview instanceof BookModuleSubview) {
                            setArrowHighlight(((BookModuleSubview) subview).getArrowView(), true);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(View view, Subview subview) {
                if (view instanceof Button) {
                    String name = ((Button) view).getText().toString();

                    if (solid.ren.skinlibrary.b.h.c(R.string.button_gljc).equals(name) || solid.ren.skinlibrary.b.h.c(R.string.button_hulala_content).equals(name)
                            || solid.ren.skinlibrary.b.h.c(R.string.button_champion_book).equals(name)) {
                        setArrowHighlight((ImageView) view.getTag(), false);
                    } else if (solid.ren.skinlibrary.b.h.c(R.string.button_ydq).equals(name)) {
                        setArrowHighlight(readArrow, false);
                    } else if (solid.ren.skinlibrary.b.h.c(R.string.button_sppy).equals(name)) {
                        setArrowHighlight(dubbingArrow, false);
                    } else {
                        if (subview instanceof BookModuleSubview) {
                            setArrowHighlight(((BookModuleSubview) subview).getArrowView(), false);
                        }
                    }
                }
            }
        });

        // Runs once every synchronous tab and the listener are in place; the amuse-learn callbacks
        // call it again when their tabs arrive.
        refreshTabLayout(0);
    }

    /**
     * Static because it only pops the stack it is given; the closeable lambda supplies the right
     * stack.
     */
    private static void closeBookTab(SubviewStack contentSubview) {
        contentSubview.pop();
    }

    private static void closeExplainTab(SubviewStack contentSubview) {
        contentSubview.pop();
    }

    private static void closeGuideTab(SubviewStack contentSubview) {
        contentSubview.pop();
    }

    /**
     * Exam-paper tab whose arrow is switched on directly through the holder, unlike the other
     * category tabs.
     */
    private void buildExamPaperTab() {
        View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

        TabItemHolder tabItemHolder = new TabItemHolder(view);
        tabItemHolder.setArrowVisible(true);

        ExamPaperSubview contentSubview = new ExamPaperSubview(this, this);

        addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.description_exampaper_library), contentSubview);

        // Notifies the page on ACTION_UP only and returns false, so the event is not consumed and
        // the button still handles the touch itself.
        tabItemHolder.button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    contentSubview.onTabTouched(v);
                }
                return false;
            }
        });
    }

    /**
     * Prepares the holder and arrow, but the tab is added only by onAmuseCategoriesLoaded when the
     * request returns categories.
     */
    private void addActionTab(eMainItemActionType actionType) {
        View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

        TabItemHolder holder = new TabItemHolder(view);
        ImageView arrowView = view.findViewById(R.id.category_manage_arrow);
        ViewUtils.styleTextView(holder.button);
        holder.button.setTag(arrowView);

        loadAmuseCategories(holder, arrowView, actionType);
    }

    /**
     * Runs only when both the Parameter flag, which defaults to false, and the series-courses
     * feature are on; its title comes from ActionTypeNames.
     */
    private void buildSmartClassTab() {
        if (parameter.hasSmartClassBook && AppConfig.features.hasSeriesCourses()) {
            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            TabItemHolder holder = new TabItemHolder(view);
            ImageView arrowView = view.findViewById(R.id.category_manage_arrow);
            ViewUtils.styleTextView(holder.button);
            holder.button.setTag(arrowView);

            seriesTab = new SubviewStack(this);

            addTab(holder, ActionTypeNames.getTitle(eMainItemActionType.seriesCourses), seriesTab);

            // The tab is already on the bar; the request only decides which page fills seriesTab.
            loadSmartClassCategories(holder);
        }
    }

    /**
     * Collects module descriptions, then turns them into tabs. With the novelty UI they come from
     * MyMaterial and schoolMaterial areas of the novelty template; otherwise from the account's
     * custom config or a bundled asset, then each module is filtered by role and type.
     */
    private void buildCustomModuleTabs() {
        List<CustomConfigResponse.ModulesBean> moduleBeanList = new ArrayList<>();

        CustomNoveltyConfigResponse noveltyConfig = AppConfig.account.profile.noveltyConfig;
        if (AppConfig.isNoveltyUi()) {
            // Any null level in the novelty config leaves the list empty, so no module tabs are
            // added.
            if (noveltyConfig != null && noveltyConfig.template != null && noveltyConfig.template.areas != null) {
                List<SubassemblyBean> subassemblys = new ArrayList<>();
                for (int i = 0; i < noveltyConfig.template.areas.size(); i++) {
                    AreasModel area = noveltyConfig.template.areas.get(i);
                    if (area.areaType == eAreaType.MyMaterial || area.areaType == eAreaType.schoolMaterial) {
                        // Areas with a null or empty subassembly list add nothing.
                        if (area.subassemblys != null && !area.subassemblys.isEmpty()) {
                            subassemblys.addAll(area.subassemblys);
                        }
                    }
                }

                for (int i = 0; i < subassemblys.size(); i++) {
                    SubassemblyBean subassembly = subassemblys.get(i);
                    // Every novelty subassembly is converted with the teach range type before the
                    // shared filter below.
                    CustomConfigResponse.ModulesBean moduleBean =
                            CustomConfigResponse.ModulesBean.createEduCenterDataWithNewUiData(subassembly, eMainModuleRangeType.teach);

                    moduleBeanList.add(moduleBean);
                }
            }
        } else {
            UserCustomConfig customConfigObj;
            // Without a custom config on the profile, the modules come from a JSON asset named
            // after the subject model.
            if (AppConfig.account.profile.customConfig != null) {
                customConfigObj = AppConfig.account.profile.customConfig;
            } else {
                // Example: a subjectModel of foo reads custom/main/foo.json.
                String jsonPath = String.format("custom/main/%s.json", AppConfig.features.subjectModel);
                String jsonStr = JsonHelper.readAsset(getBaseActivity(), jsonPath, true);
                CustomConfigResponse customConfigResponse = JsonHelper.fromJson(jsonStr, CustomConfigResponse.class);
                customConfigObj = new UserCustomConfig(customConfigResponse);
            }
            moduleBeanList.addAll(customConfigObj.modules);
        }

        CustomConfigResponse.ModulesBean moduleBean;
        for (int i = 0, size = moduleBeanList.size(); i < size; i++) {
            moduleBean = moduleBeanList.get(i);
            // Because && binds tighter than ||, the first clause is (principal or admin or
            // manager) and a manage module. Example: a teacher with a manage-type module fails
            // unless the app is in lite mode, where every module passes.
            boolean agencyCheck = AppConfig.isLiteMode() || (
                    (AppConfig.account.isPrincipal() || AppConfig.account.isAdmin() || AppConfig.account.isManager()) && moduleBean.moduleType == eMainModuleRoleType.manage
                            || (AppConfig.account.isTeacher() && moduleBean.moduleType == eMainModuleRoleType.teacher)
                            || (AppConfig.account.isLearner() && moduleBean.moduleType == eMainModuleRoleType.student));
            // These paid action types get a paid tab regardless of role, source or apply type.
            if (moduleBean.moduleActionType == eMainItemActionType.actionFamousTeacherCourses ||
                    moduleBean.moduleActionType == eMainItemActionType.actionSalesStrategy ||
                    moduleBean.moduleActionType == eMainItemActionType.actionSellingSkills ||
                    moduleBean.moduleActionType == eMainItemActionType.actionTelemarketingSkills ||
                    moduleBean.moduleActionType == eMainItemActionType.actionCommunityMarking ||
                    moduleBean.moduleActionType == eMainItemActionType.actionMarketingSkills) {
                addPaidModuleTab(moduleBean);
            } else {
                // Other modules need the role check plus a custom source and the teaching apply
                // type.
                boolean showModule = agencyCheck && moduleBean.sourceType == eSourceType.custom && moduleBean.moduleApplyType == eApplyType.teaching;
                if (showModule) {
                    // Enterprise mode shows such modules as paid-book pages, every other mode as
                    // BookModuleSubview tabs.
                    if (AppConfig.isEnterpriseMode()) {
                        addEducationModuleTab(moduleBean);
                    } else {
                        addCustomModuleTab(moduleBean);
                    }
                }
            }
        }
    }

    //自定义模块 tag
    private void addCustomModuleTab(CustomConfigResponse.ModulesBean moduleBean) {
        // Chinese layouts go through ActivityRouter.pickLayout to pick the normal or portrait
        // layout; other languages use the small layout.
        View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch
                ? ActivityRouter.pickLayout(R.layout.container_category_manage, R.layout.container_category_manage_port)
                : R.layout.container_category_manage_small);

        // The module id decides what the page lists.
        BookModuleSubview bookModuleView = new BookModuleSubview(ownerActivity, this, true, moduleBean.moduleId);

        TabItemHolder customHolder = new TabItemHolder(view);
        ImageView customArrow = view.findViewById(R.id.category_manage_arrow);
        if (customArrow != null) {
            customArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
        }
        // Registered on the page so the tab-change listener's fallback branch can find and switch
        // this arrow.
        bookModuleView.setArrowView(customArrow);
        ViewUtils.styleTextView(customHolder.button);
        customHolder.button.setTag(customArrow);

        addTab(customHolder, moduleBean.moduleName, bookModuleView);

        // The module page takes over touches on its tab button, like the other category tabs.
        customHolder.button.setOnTouchListener(bookModuleView.getTouchListener());
    }

    //付费课程 tag
    private void addPaidModuleTab(CustomConfigResponse.ModulesBean moduleBean) {
        // The paid-book type is derived from the module's action type through
        // PaidBookTypeConstant.
        PaidBookSubview contentSubview = new PaidBookSubview(ownerActivity, this, true, moduleBean.moduleId, moduleBean.moduleName,
                PaidBookTypeConstant.getPaidBookType(moduleBean.moduleActionType));
        addTab(createTabItem(moduleBean.moduleName), moduleBean.moduleName, contentSubview);
    }

    //自定义模块 tag（付费图书视图）
    private void addEducationModuleTab(CustomConfigResponse.ModulesBean moduleBean) {
        // Enterprise form of a custom module: a paid-book page keyed by module id, shown under the
        // module name.
        PaidBookSubview contentSubview = new PaidBookSubview(ownerActivity, this, true, moduleBean.moduleId);
        addTab(createTabItem(moduleBean.moduleName), moduleBean.moduleName, contentSubview);
    }

    /**
     * 载入图书分类
     */
    private void loadCategories(final ButtonHolder buttonHolder) {
        // The progress shown here is hidden in onCategoriesLoaded whatever the outcome.
        showProgress();
        Services.social.getCategories(0, 0, false, (response, e) -> onCategoriesLoaded(buttonHolder, response, e));
    }

    /**
     * The reading tab always receives exactly one page: the category page when categories exist,
     * otherwise the no-data page, and also when the check fails. The response decides only which
     * page is pushed; the categories are not passed on.
     */
    private void onCategoriesLoaded(ButtonHolder buttonHolder, CategoriesResponse response, Exception e) {
        hideProgress();
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqfl)) && ownerActivity != null) {
            if (response.categories == null || response.categories.size() == 0) {
                showEmptyReadTab();
            } else {
                CategorySubview contentSubview = new CategorySubview(getBaseActivity(), this, onlySearchBook);
                readTab.push(contentSubview);
                // The category page takes over touches on the reading tab button.
                buttonHolder.button.setOnTouchListener(contentSubview.getTouchListener());
            }
        } else {
            showEmptyReadTab();
        }
    }

    /**
     * Uses the same category request with the same arguments as loadCategories, but the result
     * fills seriesTab.
     */
    private void loadSmartClassCategories(final TabItemHolder buttonHolder) {
        showProgress();
        Services.social.getCategories(0, 0, false, (response, e) -> onSmartClassCategoriesLoaded(buttonHolder, response, e));
    }

    /**
     * Like onCategoriesLoaded, but a non-empty result goes to seriesTab and receives the listener
     * creator from the intent. Empty or failed results show the no-data view in seriesTab.
     */
    private void onSmartClassCategoriesLoaded(TabItemHolder buttonHolder, CategoriesResponse response, Exception e) {
        hideProgress();
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqfl)) && ownerActivity != null) {
            if (response.categories == null || response.categories.size() == 0) {
                showEmptySeriesTab();
            } else {
                // The creator may be null when none was supplied at launch; it is handed to the
                // list page as is.
                iActivityListenerCreator creator = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                CategoryListSubview contentSubview = new CategoryListSubview(this.getBaseActivity(),
                        "", "", true, null, this, creator);
                seriesTab.push(contentSubview);
                buttonHolder.button.setOnTouchListener(contentSubview.getTouchListener());
            }
        } else {
            showEmptySeriesTab();
        }
    }


    /**
     * The holder's tab is added by the callback, so a failed or empty response leaves no tab at
     * all.
     */
    private void loadAmuseCategories(final TabItemHolder buttonHolder, ImageView arrowView, eMainItemActionType actionType) {
        showProgress();
        Services.social.getAmuseLearnCategories(actionType, (response, e) -> onAmuseCategoriesLoaded(arrowView, actionType, buttonHolder, response, e));
    }

    /**
     * Adds the action tab only when the response passes the check and holds at least one category;
     * on an empty list or a failed check it returns without adding a tab.
     */
    private void onAmuseCategoriesLoaded(ImageView arrowView,
                                         eMainItemActionType actionType,
                                         TabItemHolder buttonHolder,
                                         AmuseLearnCategoriesResponse response, Exception e) {
        hideProgress();
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqfl)) && ownerActivity != null) {
            if (response.categories == null || response.categories.size() == 0) {
                return;
            } else {
                // The arrow is shown only when the response reports more categories.
                if (response.hasmore) {
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }

                iActivityListenerCreator creator = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                AmuseCategorySubview contentSubview = new AmuseCategorySubview(this.getBaseActivity(),
                        actionType, "", "", true, null, this, creator);
                // Each action type maps to its own title; any other type would add no tab but
                // would still reach the layout refresh.
                switch (actionType) {
                    case amuseLearn:
                        addTab(buttonHolder, solid.ren.skinlibrary.b.h.c(R.string.title_amuse_learn), contentSubview);
                        break;

                    case loveWithWord:
                        addTab(buttonHolder, solid.ren.skinlibrary.b.h.c(R.string.btn_love_with_word), contentSubview);
                        break;
                    case attainment:
                        addTab(buttonHolder, solid.ren.skinlibrary.b.h.c(R.string.title_attainment_book), contentSubview);
                        break;
                }
                // Needed because this tab is added after buildBookTabs already refreshed the
                // layout.
                refreshTabLayout(0);
                buttonHolder.button.setOnTouchListener(contentSubview.getTouchListener());
            }
        }
    }

    /**
     * 载入中文分类
     */
    private void loadChineseCategories(final ButtonHolder buttonHolder) {

        // Subject categories are requested with the "Child_Chinese" key.
        showProgress();
        Services.social.getSubjectCategories(0, 0, "Child_Chinese", (response, e) -> onChineseCategoriesLoaded(buttonHolder, response, e));
    }

    /**
     * Like onCategoriesLoaded, but pushes the Chinese page or the no-data page into chineseTab.
     */
    private void onChineseCategoriesLoaded(ButtonHolder buttonHolder, CategoriesResponse response, Exception e) {
        hideProgress();
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqfl)) && ownerActivity != null) {
            if (response.categories == null || response.categories.size() == 0) {
                showEmptyChineseTab();
            } else {
                ChineseCategorySubview contentSubview = new ChineseCategorySubview(this.getBaseActivity(),
                        this, onlySearchBook);
                chineseTab.push(contentSubview);
                buttonHolder.button.setOnTouchListener(contentSubview.getTouchListener());
                hideProgress();
            }
        } else {
            showEmptyChineseTab();
        }
    }

    /**
     * 载入英文分类
     */
    private void loadEnglishCategories(final ButtonHolder buttonHolder) {

        // Subject categories are requested with the "Child_English" key.
        showProgress();
        Services.social.getSubjectCategories(0, 0, "Child_English", (response, e) -> onEnglishCategoriesLoaded(buttonHolder, response, e));
    }


    /**
     * Like the Chinese callback but for englishTab; empty or failed results push the no-data page.
     */
    private void onEnglishCategoriesLoaded(ButtonHolder buttonHolder, CategoriesResponse response, Exception e) {
        hideProgress();
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqfl)) && ownerActivity != null) {
            if (response.categories == null || response.categories.size() == 0) {
                showEmptyEnglishTab();
            } else {
                EnglishCategorySubview contentSubview = new EnglishCategorySubview(this.getBaseActivity(),
                        this, onlySearchBook);
                englishTab.push(contentSubview);

                buttonHolder.button.setOnTouchListener(contentSubview.getTouchListener());
                hideProgress();
            }
        } else {
            showEmptyEnglishTab();
        }
    }

    /**
     * 显示空的阅读区
     */
    private void showEmptyReadTab() {
        // Uses the reading label as title, and depends on readTab having been created before the
        // request started.
        NoDataSubview subview = new NoDataSubview(getBaseActivity(), solid.ren.skinlibrary.b.h.c(R.string.button_ydq), solid.ren.skinlibrary.b.h.c(R.string.nodata_message_header_no_content_teacher_share));
        readTab.push(subview);
    }

    /**
     * Uses the series-course title from ActionTypeNames, and depends on seriesTab being set.
     */
    private void showEmptySeriesTab() {
        NoDataSubview subview = new NoDataSubview(getBaseActivity(), ActionTypeNames.getTitle(eMainItemActionType.seriesCourses), solid.ren.skinlibrary.b.h.c(R.string.nodata_message_header_no_content_teacher_share));
        seriesTab.push(subview);
    }

    /**
     * Pushes the no-data page into chineseTab under the Chinese title.
     */
    private void showEmptyChineseTab() {
        NoDataSubview subview = new NoDataSubview(getBaseActivity(), solid.ren.skinlibrary.b.h.c(R.string.title_chinese), solid.ren.skinlibrary.b.h.c(R.string.nodata_message_header_no_content_teacher_share));
        chineseTab.push(subview);
    }

    /**
     * Pushes the no-data page into englishTab under the English title.
     */
    private void showEmptyEnglishTab() {
        NoDataSubview subview = new NoDataSubview(getBaseActivity(), solid.ren.skinlibrary.b.h.c(R.string.title_english), solid.ren.skinlibrary.b.h.c(R.string.nodata_message_header_no_content_teacher_share));
        englishTab.push(subview);
    }

    /**
     * 构建学校课件列表
     */
    private void buildSchoolCoursewareTab() {

        // Needs both the school-courseware feature and the Parameter's courseware flag.
        boolean hasSchoolCourseWare = AppConfig.features.hasSchoolCourseWare;
        if (hasSchoolCourseWare && parameter.hasAgcTypeTab) {
            schoolCoursewareTab = new SubviewStack(this.getBaseActivity());
            SchoolCoursewareSubview viewCourseWare = new SchoolCoursewareSubview(this.getBaseActivity(), this,
                    schoolCoursewareTab, this);
            schoolCoursewareTab.push(viewCourseWare);

            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_school_courseware_store)), solid.ren.skinlibrary.b.h.c(R.string.title_school_courseware_store), schoolCoursewareTab);
        }
    }

    /**
     * White marks the selected tab and black the rest; a null arrow is ignored so callers need not
     * check.
     */
    private void setArrowHighlight(ImageView imageView, boolean isHighlight) {
        if (imageView != null) {
            imageView.setImageDrawable(solid.ren.skinlibrary.b.h.b((isHighlight ? R.drawable.ls_sort_right_white_arrows : R.drawable.ls_sort_right_black_arrows)));
        }
    }

    /**
     * In lite mode Back pops one page from the content stack when it is deeper than its root and
     * is always consumed, so Back never closes the activity there. Example: size 1 pops nothing
     * and still returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && AppConfig.isLiteMode()) {
            if (myContentTab != null && myContentTab.size() > 1) {
                myContentTab.pop();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only lite enterprise mode changes finish: with more than one page on the content stack it
     * pops one page instead of closing. Every other mode finishes at once.
     */
    @Override
    public void finish() {
        if (AppConfig.isLiteMode())
            if (AppConfig.isEnterpriseMode()) {
                if (myContentTab != null && myContentTab.size() > 1) {
                    myContentTab.pop();
                } else {
                    super.finish();
                }
            } else {
                super.finish();
            }
        else {
            super.finish();
        }
    }

    /**
     * load group types depend on user role
     */
    private void loadGroupsThenBuild() {
        // In restricted mode nothing is requested, so neither the group tab nor the courseware
        // tabs built in the callback appear.
        if (AppConfig.isRestrictedMode())
            return;

        showProgress();
        // The false argument selects the class-picker forms in onGroupsLoaded rather than the
        // share-picker forms.
        this.requestGroups(false, new ResponseCallback<GroupsResponse>() {
            @Override
            public void onFinish(GroupsResponse response, Exception e) {
                // The group tab is added before the courseware tabs, so it comes first on the bar.
                onGroupsLoaded(response, e);

                hideProgress();

                // and then build tab
                buildSchoolCoursewareTab();

                buildCoursewareTabs();
            }
        });
    }

    /**
     * One group opens a picker fixed to that group; more than one gives a group list picker; a
     * failed check also gives the list picker; an empty list adds no group tab.
     */
    private void onGroupsLoaded(GroupsResponse response, Exception e) {
        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqbjsj))) {
            if (response.groups != null && response.groups.size() > 0) {
                if (response.groups.size() == 1) {
                    showClassPicker(response.groups.get(0).id);
                } else {
                    showClassSharePicker();
                }
            }
        } else {
            showClassSharePicker();
        }
    }

    /**
     * 载入群组
     */
    private void loadGroupsThen(boolean isClassGroup, final FinishCallback callComplete) {
        // The progress shown here is hidden in the callback after the response is handled.
        showProgress();
        this.requestGroups(isClassGroup, new ResponseCallback<GroupsResponse>() {
            @Override
            public void onFinish(GroupsResponse response, Exception e) {
                handleGroupsResponse(isClassGroup, response, e);

                hideProgress();

                // Runs after the group tab, if any, has been added and always passes true, so the
                // follow-on tabs are built whatever the group outcome.
                callComplete.onFinish(true);
            }
        });
    }

    // 创建收藏、分享与课件标签
    private void buildCoursewareTabs() {
        // Builds the teacher-share, favourites, record-product and courseware-creation tabs, in
        // that order.
        CourseSubview collection;

        // Lite mode and learners get the share favourites page; others get the favourites media
        // list.
        if (AppConfig.isLiteMode() || AppConfig.account.isLearner()) {
            collection = new ShareFavoriteSubview(this.getBaseActivity(), this, this);
        } else {
            collection = new MediaListSubview(this, eMyMediaQueryType.favorites, true, 0, this, this);
        }

        // 教师分享
        if (!AppConfig.isLiteMode() && AppConfig.account.isStaff() && AppConfig.features.hasShareToOther) {
            // Only staff outside lite mode with sharing enabled see the teacher-share tab.
            TeacherShareSubview shareSubview = new TeacherShareSubview(this.getBaseActivity(), this);
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_teacher_share)), solid.ren.skinlibrary.b.h.c(R.string.title_teacher_share), shareSubview);
        }

        // The favourites tab is added in both branches; hasRecordShow only adds the chance of a
        // record-product tab after it.
        if (AppConfig.features.hasFavContent) {
            if (parameter.hasRecordShow) {
                iActivityListenerCreator creator = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                RecordListener recordListener = null;
                ShareListener shareListener = null;
                // A missing creator gives a null listener, and both instanceof checks then leave
                // the listeners null.
                Object listener = creator != null ? creator.create(creatorContext) : null;
                if (listener instanceof RecordListener) {
                    recordListener = (RecordListener) listener;
                }
                if (listener instanceof ShareListener) {
                    shareListener = (ShareListener) listener;
                }

                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou)), solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou), collection);

                // Needs both hasRecordShow and hasRecordProduct.
                if (parameter.hasRecordProduct) {
                    addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_lyzp)), solid.ren.skinlibrary.b.h.c(R.string.button_lyzp), new RecordProductSubview(this.getBaseActivity(), recordListener, shareListener));
                }
            } else {
                addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou)), solid.ren.skinlibrary.b.h.c(R.string.button_scnr_shou), collection);
            }
        }


        // Same courseware-creation tab as in buildMyContentTabs, limited here to lite mode or
        // staff accounts.
        if (parameter.hasAgcTypeTab && !parameter.isDubbingTask) {
            if (AppConfig.isLiteMode() || AppConfig.account.isStaff()) {
                iActivityListenerCreator creator = (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator");
                CoursewareListener coursewareListener = null;
                ShareListener shareListener = null;
                if (creator != null) {
                    Object listener = creator.create(creatorContext);
                    if (listener instanceof ShareListener) {
                        shareListener = (ShareListener) listener;
                    }
                    if (listener instanceof CoursewareListener) {
                        coursewareListener = (CoursewareListener) listener;
                    }
                }

                if (AppConfig.features.hasSubjectCourseWare() || AppConfig.features.hasGeneralCourseWare()) {
                    SubviewStack contentSubview = subjectCoursewareTab = new SubviewStack(this.getBaseActivity());
                    CoursewareSubview coursewareSubview = new CoursewareSubview(this.getBaseActivity(), false, false, coursewareListener, shareListener, contentSubview);
                    contentSubview.push(coursewareSubview);

                    addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.description_creation_courseware)), solid.ren.skinlibrary.b.h.c(R.string.description_creation_courseware), contentSubview);
                }
            }
        }
    }

    /**
     * Adds the subject tabs in a fixed order: Chinese, mathematics, then English.
     */
    private void buildSubjectTabs() {

        if (parameter.hasChinese && AppConfig.features.hasChinese()) {
            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            TabItemHolder tabItemHolder = new TabItemHolder(view);

            ImageView chineseArrow = view.findViewById(R.id.category_manage_arrow);
            if (chineseArrow != null) {
                chineseArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
            }
            ViewUtils.styleTextView(tabItemHolder.button);
            tabItemHolder.button.setTag(chineseArrow);

            // Created before loadChineseCategories so its callback has a stack to fill.
            chineseTab = new SubviewStack(this);
            addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.title_chinese), chineseTab);
            loadChineseCategories(tabItemHolder);
        }

        // hasMathematical defaults to true but both factory methods turn it off.
        if (parameter.hasMathematical && AppConfig.features.hasMathematical()) {
            SubviewStack contentSubview = new SubviewStack(this);
            // The mathematics source feeds a TabContentSubview whose closeable pops this tab's own
            // stack.
            CellBindable<Paper> papeSource = PaperSources.mathematicalBooks(ownerActivity);
            contentSubview.push(new TabContentSubview(this, solid.ren.skinlibrary.b.h.c(R.string.title_mathematical), papeSource, this, this, recentHistoryTab, new SubviewCloseable() {
                @Override
                public void closeSubview() {
                    contentSubview.pop();
                }
            }));
            addTab(createTabItem(solid.ren.skinlibrary.b.h.c(R.string.title_mathematical)), solid.ren.skinlibrary.b.h.c(R.string.title_mathematical), contentSubview);
        }

        if (parameter.hasEnglish && AppConfig.features.hasEnglish()) {
            View view = ViewFactory.inflate(this, AppConfig.settings.language == eLan.ch ? R.layout.container_category_manage : R.layout.container_category_manage_small);

            TabItemHolder tabItemHolder = new TabItemHolder(view);

            ImageView englishArrow = view.findViewById(R.id.category_manage_arrow);
            if (englishArrow != null) {
                englishArrow.setImageDrawable(solid.ren.skinlibrary.b.h.b(R.drawable.ls_sort_right_black_arrows));
            }
            ViewUtils.styleTextView(tabItemHolder.button);
            tabItemHolder.button.setTag(englishArrow);

            // Created before loadEnglishCategories so its callback has a stack to fill.
            englishTab = new SubviewStack(this);
            addTab(tabItemHolder, solid.ren.skinlibrary.b.h.c(R.string.title_english), englishTab);
            loadEnglishCategories(tabItemHolder);
        }
    }

    /**
     * Principals and admins search groups with an empty query, everyone else gets their own
     * groups, both called with 0 and 19.
     */
    private void requestGroups(boolean isClassGroup, ResponseCallback<GroupsResponse> callback) {
        if (AppConfig.account.isPrincipal() || AppConfig.account.isAdmin()) {
            Services.social.searchGroups(0, 19, "", null, callback);
        } else {
            Services.social.getMyGroups(0, 19, callback);
        }
    }

    /**
     * In restricted mode no group tab is added. Otherwise one group gives a picker fixed to it,
     * the share form when isClassGroup is true; more than one group, or a failed check, gives a
     * list picker; an empty list adds nothing.
     */
    private void handleGroupsResponse(boolean isClassGroup, GroupsResponse response, Exception e) {
        if (AppConfig.isRestrictedMode()) {
            return;
        }

        if (ResponseChecker.check(getBaseActivity(), response, e, solid.ren.skinlibrary.b.h.c(R.string.message_tst_hqbjsj))) {
            if (response.groups != null && response.groups.size() > 0) {
                if (response.groups.size() == 1) {

                    if (isClassGroup) {
                        buildGroupSharePicker(response.groups.get(0).id);
                    } else {
                        showClassPicker(response.groups.get(0).id);
                    }
                } else if (response.groups.size() > 1) {
                    showGroupPicker(isClassGroup);
                }
            }
        } else {
            showGroupPicker(isClassGroup);
        }
    }

    /**
     * True selects the group-share picker and false the class-share picker.
     */
    private void showGroupPicker(boolean isClassGroup) {
        if (isClassGroup) {
            showGroupSharePicker();
        } else {
            showClassSharePicker();
        }
    }

    /**
     * Three levels share one tab: the group list, the chosen group's shares, and folder contents.
     * Moving forward hides the current level, and each back listener restores the level before it.
     */
    private void showGroupSharePicker() {
        GroupListSubview groupListSubview = new GroupListSubview(this);

        GroupSharePickerSubview groupPickerSubview = new GroupSharePickerSubview(this, this, false, activeOrigin);
        groupPickerSubview.setShowExamPaper(parameter.hasExaminationPaper);
        FolderSearchSubview folderSearchSubview = new FolderSearchSubview(this, this);

        groupListSubview.setGroupSelectListener(new GroupSelectListener() {
            @Override
            public void onSelectGroup(SGroupInfo groupInfo) {
                // The next page is activated before the group list is hidden, so the tab shows the
                // share page rather than nothing.
                SelectBookActivity.this.activateSubview(groupPickerSubview);
                groupListSubview.getView().setVisibility(View.GONE);
                groupPickerSubview.setContentVisibility(View.VISIBLE);
                groupPickerSubview.loadGroup(groupInfo.id);
            }

            @Override
            public void onSelectGroupList(List<SGroupInfo> groupInfoList) {
            }
        });
        groupPickerSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupListSubview.getView().setVisibility(View.VISIBLE);
                groupPickerSubview.setContentVisibility(View.GONE);
            }
        });
        groupPickerSubview.setShareSelectListener(new ShareSelectListener() {
            @Override
            public boolean onShareSelected(SShare share, ShareItemView itemview, FinishCallback callback) {
                SelectBookActivity.this.activateSubview(folderSearchSubview);
                groupPickerSubview.getView().setVisibility(View.GONE);
                folderSearchSubview.setContentVisibility(View.VISIBLE);
                // Select mode and the tapped item view are set before the load, so the folder page
                // opens ready to pick.
                folderSearchSubview.setSelectMode(true);
                folderSearchSubview.setShareItemView(itemview);

                // A share that is neither a folder nor a courseware group shows the folder page
                // without loading anything.
                if (share.isFolder()) {
                    folderSearchSubview.loadFolder(share.mediaId);
                } else if (share.isCoursewareGroup()) {
                    folderSearchSubview.loadCoursewareGroup(share.mediaId);
                }
                return false;
            }
        });
        folderSearchSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderSearchSubview.getView().setVisibility(View.GONE);
                groupPickerSubview.setContentVisibility(View.VISIBLE);
            }
        });

        ButtonHolder buttonHolder = createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_bjnr));
        // The share and folder pages are attached to the same tab button, and the group list is
        // added as the tab's first page.
        attachSubview(buttonHolder.button, groupPickerSubview);
        attachSubview(buttonHolder.button, folderSearchSubview);
        addTab(buttonHolder, solid.ren.skinlibrary.b.h.c(R.string.button_bjnr), groupListSubview);
    }

    /**
     * Class form of the three-level picker: it uses picker pages without select mode and passes
     * the listener creator to the group page.
     */
    private void showClassSharePicker() {
        GroupListSubview groupListSubview = new GroupListSubview(this);

        // The listener creator read from the Intent may be null when none was supplied.
        GroupPickerSubview groupPickerSubview = new GroupPickerSubview(this, this, false, (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator"));
        FolderPickerSubview folderPickerSubview = new FolderPickerSubview(this, this, false);

        groupPickerSubview.setShareSelectListener(new ShareSelectListener() {
            @Override
            public boolean onShareSelected(SShare share, ShareItemView itemview, FinishCallback callback) {
                SelectBookActivity.this.activateSubview(folderPickerSubview);
                groupPickerSubview.getView().setVisibility(View.GONE);
                folderPickerSubview.setContentVisibility(View.VISIBLE);
                if (share.isFolder()) {
                    folderPickerSubview.loadFolder(share.mediaId);
                } else if (share.isCoursewareGroup()) {
                    folderPickerSubview.loadCoursewareGroup(share.mediaId);
                }
                return false;
            }
        });
        groupListSubview.setGroupSelectListener(new GroupSelectListener() {
            @Override
            public void onSelectGroup(SGroupInfo groupInfo) {
                SelectBookActivity.this.activateSubview(groupPickerSubview);
                groupListSubview.getView().setVisibility(View.GONE);
                groupPickerSubview.setContentVisibility(View.VISIBLE);
                groupPickerSubview.loadGroup(groupInfo.id);
            }

            @Override
            public void onSelectGroupList(List<SGroupInfo> groupInfoList) {
            }
        });

        // Back from a folder shows the group's shares again; back from the share page returns to
        // the group list.
        folderPickerSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupPickerSubview.getView().setVisibility(View.VISIBLE);
                folderPickerSubview.setContentVisibility(View.GONE);
            }
        });
        groupPickerSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupListSubview.getView().setVisibility(View.VISIBLE);
                groupPickerSubview.setContentVisibility(View.GONE);
            }
        });

        // Only the holder's button is used, and the tab is added through addButtonTab instead of
        // addTab.
        ColorFiltButton button = createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_bjnr)).button;

        attachSubview(button, folderPickerSubview);
        attachSubview(button, groupPickerSubview);
        addButtonTab(button, solid.ren.skinlibrary.b.h.c(R.string.button_bjnr), groupListSubview);
    }

    /**
     * Share form for a single known group: there is no group list, so the group id is set directly
     * and the share page is the tab's root.
     */
    private void buildGroupSharePicker(String selectedGrouId) {
        GroupSharePickerSubview groupPickerSubview = new GroupSharePickerSubview(this, this, true, activeOrigin);
        groupPickerSubview.groupId = selectedGrouId;
        groupPickerSubview.setShowExamPaper(parameter.hasExaminationPaper);
        FolderSearchSubview folderSearchSubview = new FolderSearchSubview(this, this);
        groupPickerSubview.setShareSelectListener(new ShareSelectListener() {
            @Override
            public boolean onShareSelected(SShare share, ShareItemView itemview, FinishCallback callback) {
                // The folder page is activated and filled before the share page is hidden.
                SelectBookActivity.this.activateSubview(folderSearchSubview);
                folderSearchSubview.setShareItemView(itemview);
                if (share.isFolder()) {
                    folderSearchSubview.loadFolder(share.mediaId);
                } else if (share.isCoursewareGroup()) {
                    folderSearchSubview.loadCoursewareGroup(share.mediaId);
                }
                folderSearchSubview.setSelectMode(true);
                folderSearchSubview.setContentVisibility(View.VISIBLE);
                groupPickerSubview.getView().setVisibility(View.GONE);
                return false;
            }
        });
        // Back from the folder page shows the share page; this form sets no back listener on the
        // share page since there is no level above it.
        folderSearchSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupPickerSubview.setContentVisibility(View.VISIBLE);
                folderSearchSubview.getView().setVisibility(View.GONE);
            }
        });


        ColorFiltButton button = createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_bjnr)).button;
        attachSubview(button, folderSearchSubview);
        addButtonTab(button, solid.ren.skinlibrary.b.h.c(R.string.button_bjnr), groupPickerSubview);
    }

    /**
     * Class form for a single known group: the group page gets the id directly and opens folders
     * in a FolderPickerSubview.
     */
    private void showClassPicker(String groupId) {
        GroupPickerSubview groupPickerSubview = new GroupPickerSubview(this, this, true, (iActivityListenerCreator) getIntent().getSerializableExtra("kActivityLisstenerCreator"));
        groupPickerSubview.setGroupId(groupId);
        FolderPickerSubview folderPickerSubview = new FolderPickerSubview(this, this, false);

        groupPickerSubview.setShareSelectListener(new ShareSelectListener() {
            @Override
            public boolean onShareSelected(SShare share, ShareItemView itemview, FinishCallback callback) {
                SelectBookActivity.this.activateSubview(folderPickerSubview);
                groupPickerSubview.getView().setVisibility(View.GONE);
                folderPickerSubview.setContentVisibility(View.VISIBLE);
                if (share.isFolder()) {
                    folderPickerSubview.loadFolder(share.mediaId);
                } else if (share.isCoursewareGroup()) {
                    folderPickerSubview.loadCoursewareGroup(share.mediaId);
                }
                return false;
            }
        });

        // Back from a folder restores the group's share page.
        folderPickerSubview.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupPickerSubview.getView().setVisibility(View.VISIBLE);
                folderPickerSubview.setContentVisibility(View.GONE);
            }
        });

        ColorFiltButton button = createTabItem(solid.ren.skinlibrary.b.h.c(R.string.button_bjnr)).button;
        attachSubview(button, folderPickerSubview);
        addButtonTab(button, solid.ren.skinlibrary.b.h.c(R.string.button_bjnr), groupPickerSubview);
    }

    /**
     * For the exam type the view is hidden, GONE in enterprise mode and INVISIBLE otherwise so it
     * keeps its layout space, and true is returned; other types leave the view alone and return
     * false.
     */
    public static boolean applySelectVisibility(eShowSelectType showSelectType, View view) {
        if (showSelectType == eShowSelectType.eExam) {
            view.setVisibility(AppConfig.isEnterpriseMode() ? View.GONE : View.INVISIBLE);
            return true;
        }
        return false;
    }

    /**
     * For Chinese the holder is created without the name; only the non-Chinese branch passes the
     * name into the text button holder.
     */
    private ButtonHolder createTabItem(String name) {
        return (AppConfig.settings.language == eLan.ch) ? ViewFactory.createButtonHolder(this) : ViewFactory.createTextButtonHolder(this, name);
    }

}
