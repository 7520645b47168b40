/*
 * Holds the app's process-wide state in static singletons: the signed-in account, saved settings,
 * caches, badges and UI helpers. init must run first. It keeps the application context, which
 * isLandscape, isWideScreen, Settings and ColorScheme all read, and it loads saved settings into
 * Settings and GlobalConfig. Account.update copies a ProfileResponse into the account's parts and
 * replaces the shared features object, which the many static helpers read one switch at a time
 * when called. Settings.save writes back the same four values that load reads, including the
 * server and token held in GlobalConfig.
 */
package com.quanevan.tyty.common.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;

import com.quanevan.common.app.eLan;
import com.quanevan.common.notify.Notifier;
import com.quanevan.service.apppages.model.CustomNoveltyConfigResponse;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.user.model.ProfileResponse;
import com.quanevan.service.user.model.Remind;
import com.quanevan.service.user.model.SCampus;
import com.quanevan.service.user.model.SFeatures;
import com.quanevan.service.user.model.SSubject;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.model.user.UserCustomConfig;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.tools.share.Publisher;
import com.quanevan.service.user.model.eTokenType;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's global state: the signed-in account, the saved settings and the app-wide helpers.
 */
public class AppConfig {
    /**
     * These eight holders are final and are made once at class load; callers change their
     * contents, never the holders themselves.
     */
    public static final Account account = new Account();
    public static final Settings settings = new Settings();
    public static final App app = new App();
    public static final Global global = new Global();
    public static final RuntimeInfo runtime = new RuntimeInfo();
    public static final ImageLoader imageLoader = new ImageLoader();
    public static final Managers managers = new Managers();
    public static final Handlers handlers = new Handlers();
    /** The feature switches of the signed-in account's institution. */
    public static SFeatures features = new SFeatures();
    /** Told before the user switches to another subject. */
    public static SubjectSwitchListener subjectSwitchListener;

    /**
     * Null until init runs; before then, every call that reaches resources or preferences throws
     * NullPointerException.
     */
    private static Context context;

    /**
     * Keeps the application context rather than the one passed in, so an Activity is not held for
     * the life of the process. settings.load needs this context, which is why it runs second.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        settings.load();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Reads the configuration on each call, so it follows rotation without any caching.
     */
    public static boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Like the helpers below, this reads one switch of features when called, so after
     * Account.update it reflects the newly loaded institution.
     */
    public static boolean useColorButtons() {
        return features.colorButtons;
    }

    public static boolean isWordPracticeEnabled() {
        return features.wordPractice;
    }

    public static boolean isRestrictedMode() {
        return features.restrictedMode;
    }

    public static boolean isVisitorMode() {
        return features.visitorMode;
    }

    public static boolean isContentLocked() {
        return features.contentLocked;
    }

    public static boolean isNewStyle() {
        return features.newStyle;
    }

    public static boolean isSimplifiedMode() {
        return features.simplifiedMode;
    }

    public static boolean isLiteMode() {
        return features.liteMode;
    }

    public static boolean isEnterpriseMode() {
        return features.enterpriseMode;
    }

    public static boolean isParentClient() {
        return features.parentClient;
    }

    public static boolean isNoveltyUi() {
        return features.noveltyUi;
    }

    public static boolean hasSlidingPanel() {
        return features.slidingPanel;
    }

    public static boolean isNonFinance() {
        return features.nonFinance;
    }

    public static boolean isPersonalVersion() {
        return features.personalVersion;
    }

    public static boolean isNewUi() {
        return features.newUi;
    }

    /** A screen at least 600dp wide on its shorter side. */
    public static boolean isWideScreen() {
        // smallestScreenWidthDp does not change with rotation: a 360dp phone gives false and an
        // 800dp tablet gives true, in either orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The user asked not to be reminded before actions. */
    public static boolean shouldSkipRemind() {
        // A missing key reads as false, so reminders show until true is saved under skipRemind.
        return settings.getBooleanValueByKey("skipRemind");
    }

    public static boolean hasSearchBar() {
        return features.searchBar;
    }

    public static boolean isReadOnly() {
        return features.readOnly;
    }

    public static boolean isSearchHidden() {
        return features.searchHidden;
    }

    public static boolean useFooterBar() {
        return features.footerBar;
    }

    public static boolean isSimpleHeader() {
        return features.simpleHeader;
    }

    public static boolean isShareHidden() {
        return features.shareHidden;
    }

    public static boolean hasPublishPlaces() {
        return features.publishPlaces;
    }

    public static boolean hasLectureRemark() {
        return features.lectureRemark;
    }

    public static boolean isRankEnabled() {
        return features.rank;
    }

    /** A class is renamed freely; otherwise its name is picked from the classes. */
    public static boolean canRenameClass() {
        return features.renameClass;
    }

    public interface SubjectSwitchListener {
        void onSwitch();
    }

    /**
     * Filled by update; before that, every role check and isInstitution return false. update does
     * not set hasDubbing, currentGroupId or tokenType.
     */
    public static class Account {
        public final UserInfo user = new UserInfo();
        public final Institution inst = new Institution();
        public final Profile profile = new Profile();
        public final Permissions permissions = new Permissions();
        /** The account may make dubbing tasks. */
        public boolean hasDubbing;
        public final Reminds reminds = new Reminds();
        /** The group the main panel shows, in single-group mode. */
        public String currentGroupId;
        public eTokenType tokenType;
        private boolean groupChat;
        /**
         * Never null: it starts empty, and update puts an empty list in place of a missing one.
         */
        private List<SCampus> campuses = new ArrayList<>();

        /**
         * profile.institution is read without a check, so it must be present; features,
         * permissions and schoolsAndCourses may be null. Identity, role, permissions, features,
         * institution, reminder and campuses are all overwritten, so nothing from a previous
         * profile survives in them.
         */
        public void update(ProfileResponse profile) {
            user.userId = profile.userId;
            user.name = profile.userName;
            user.role = profile.role;
            this.profile.hasFriend = profile.hasFriend;
            permissions.canUploadContent = profile.canUploadContent;
            // Cleared before adding, so a permission granted by the previous profile does not
            // linger.
            permissions.granted.clear();
            if (profile.permissions != null) {
                permissions.granted.addAll(profile.permissions);
            }
            groupChat = profile.hasGroupChat;
            // This replaces the static AppConfig.features, not a field of Account. A null is
            // swapped for a blank SFeatures, so feature checks read false instead of throwing.
            features = profile.features != null ? profile.features : new SFeatures();
            inst.id = profile.institution.id;
            inst.code = profile.institution.code;
            inst.title = profile.institution.title;
            inst.serverId = profile.institution.serverId;
            reminds.levelTest = profile.levelTestRemind;
            // The study flag goes to runtime.instInfo, since Institution has no field for it.
            runtime.instInfo.isPageinDependentStudy = profile.institution.isPageinDependentStudy;
            campuses = profile.schoolsAndCourses != null ? profile.schoolsAndCourses : new ArrayList<>();
        }

        public List<SCampus> getSchoolsAndCourses() {
            return campuses;
        }

        /** The campus that holds the institution of the session. */
        public SCampus getCurrentCampus() {
            // Returns the first campus, in list order, that has a subject whose instId equals
            // inst.id. Campuses without a course list are skipped, and null comes back when none
            // matches, as before the first update.
            for (SCampus campus : campuses) {
                if (campus.courses == null) {
                    continue;
                }
                for (SSubject subject : campus.courses) {
                    if (subject.instId.equals(inst.id)) {
                        return campus;
                    }
                }
            }
            return null;
        }

        public boolean hasCampus() {
            // Needs two or more campuses: one campus gives false, two give true.
            return campuses.size() > 1;
        }

        public boolean isLoggedIn() {
            // Needs both the session token, which init loads from preferences, and a userId, which
            // update fills, so a saved token alone still reads as signed out.
            return GlobalConfig.user.session.token != null && user.userId != null;
        }

        public boolean isTeacher() {
            return "teacher".equals(user.role);
        }

        public boolean isAdmin() {
            return "admin".equals(user.role);
        }

        public boolean canManageCategories() {
            return isTeacher() || isAdmin();
        }

        public boolean isMicroLessonMode() {
            return features.microLessonMode;
        }

        public boolean useFullHeader() {
            return features.fullHeader;
        }

        public boolean isLearner() {
            return "student".equals(user.role);
        }

        public boolean isPrincipal() {
            return "principal".equals(user.role);
        }

        public boolean isManager() {
            return "manager".equals(user.role);
        }

        public boolean isStaff() {
            // Any non-null role other than student counts, so teacher, admin and parent give true;
            // a null role, as before update, gives false.
            return user.role != null && !isLearner();
        }

        public boolean isParent() {
            return "parent".equals(user.role);
        }

        /** The account is one of an institution's members. */
        public boolean isInstitution() {
            // inst.id comes from the profile's institution in update, so this is false before the
            // first update.
            return inst.id != null;
        }

        public boolean isSelf(String userId) {
            // A null argument never matches, even while user.userId is null too.
            return userId != null && userId.equals(user.userId);
        }

        public boolean isSelf(SUser other) {
            // other must not be null; only its userId is compared.
            return isSelf(other.userId);
        }

        public boolean isOperator() {
            return "operator".equals(user.role);
        }

        /** Learners and teachers belong to classes. */
        public boolean isClassUser() {
            return isTeacher() || isLearner();
        }

        /** The main panel shows the groups as a list, not the classmates of one. */
        public boolean isGroupListMode() {
            return features.groupListMode;
        }

        /**
         * canChangeClass delegates here, so the two always agree.
         */
        public boolean canManageClass() {
            return isTeacher() || isAdmin() || isManager();
        }

        public boolean canEditExpiry() {
            // Admins and managers only; teachers may manage a class but may neither edit expiry
            // nor delete users.
            return isAdmin() || isManager();
        }

        public boolean canDeleteUsers() {
            return isAdmin() || isManager();
        }

        public boolean canChangeClass() {
            return canManageClass();
        }

        public boolean hasGroupChat() {
            return groupChat;
        }

        /** Works are titled as a learner's. */
        public boolean useStudentTitles() {
            return isLearner();
        }

        public boolean useShowMedia() {
            return features.showMedia;
        }
    }

    public static class UserInfo {
        public String userId;
        public String name;
        public String role;

        /**
         * Fills only userId and nickName; role stays null, so role checks such as isMember on the
         * copy return false.
         */
        public SUser toSUser() {
            SUser sUser = new SUser();
            sUser.userId = userId;
            sUser.nickName = name;
            return sUser;
        }
    }

    public static class Profile {
        /** There are new friend requests. */
        public boolean hasFriend;
        public CustomNoveltyConfigResponse noveltyConfig;
        public UserCustomConfig customConfig;
    }

    /** What the account is to be reminded of. */
    public static class Reminds {
        public Remind levelTest;
    }

    public static class Permissions {
        public boolean canUploadContent;
        /** The names of the granted permissions, from the profile. */
        public final Set<String> granted = new HashSet<>();

        /**
         * An exact, case-sensitive lookup among the names from the last update; it is false for
         * every name before the first update.
         */
        public boolean has(String name) {
            return granted.contains(name);
        }
    }

    public static class Institution {
        public String id;
        public String code;
        public String title;
        public String serverId;
    }

    /**
     * Saved in SharedPreferences, together with the server address and session token of
     * GlobalConfig.
     */
    public static class Settings {
        public String adminToken;
        /** The main screen has been reached at least once. */
        public boolean enterMainSuccess;
        /**
         * Not read by load or written by save, so each process starts at ch unless other code sets
         * it.
         */
        public eLan language = eLan.ch;
        /** Show my content even where the institution does not offer it. */
        public boolean showMyContent;

        public boolean isEn() {
            return language == eLan.en;
        }

        private SharedPreferences preferences() {
            // The same private file, named settings, holds both these fields and the keys used
            // with getBooleanValueByKey and saveByKey.
            return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        }

        /**
         * Called by init after context is set; absent keys give null or false. server and token go
         * straight into GlobalConfig, not into Settings.
         */
        void load() {
            SharedPreferences preferences = preferences();
            adminToken = preferences.getString("adminToken", null);
            enterMainSuccess = preferences.getBoolean("enterMainSuccess", false);
            GlobalConfig.environment.server = preferences.getString("server", null);
            GlobalConfig.user.session.token = preferences.getString("token", null);
        }

        public boolean getBooleanValueByKey(String key) {
            return preferences().getBoolean(key, false);
        }

        public void saveByKey(String key, boolean value) {
            // apply writes to disk in the background, while later reads in this process see the
            // new value at once.
            preferences().edit().putBoolean(key, value).apply();
        }

        public boolean isClassroomEnabled() {
            // Off until true is saved under classroomEnabled.
            return getBooleanValueByKey("classroomEnabled");
        }

        /**
         * Writes the four values that load reads; putString with null removes the key, so a
         * cleared token is also erased from disk.
         */
        public void save() {
            preferences().edit()
                    .putString("adminToken", adminToken)
                    .putBoolean("enterMainSuccess", enterMainSuccess)
                    .putString("server", GlobalConfig.environment.server)
                    .putString("token", GlobalConfig.user.session.token)
                    .apply();
        }
    }

    public static class App {
        public final Screen screen = new Screen();
        /**
         * Bound to the main looper, so posted work runs on the UI thread whichever thread posts
         * it.
         */
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Design pixels to screen pixels. */
    public static class Screen {
        /**
         * Uses the height ratio, exactly as scaleHeight does, so a square scaled this way on both
         * sides keeps its shape while tracking the screen height.
         */
        public int scale(int size) {
            return AutoUtils.getPercentHeightSize(size);
        }

        public int scaleWidth(int width) {
            return AutoUtils.getPercentWidthSize(width);
        }

        public int scaleHeight(int height) {
            return AutoUtils.getPercentHeightSize(height);
        }
    }

    public static class Global {
        /** Data cached for the current institution. */
        public final Map<String, Object> dataCache = new HashMap<>();
        public final Notifier notifier = new Notifier();
        public final ColorScheme colorScheme = new ColorScheme();
        /** The users met so far, by id. */
        public final UserCache userCache = new UserCache();
        public int groupCount;
        /** The group, when the account has exactly one. */
        public SGroupInfo onlyGroup;
        /** Sent with the removal of members. */
        public String activeKey;
    }

    /** The app's colours by index. */
    public static class ColorScheme {
        public int getColor(int index) {
            // obtainTypedArray hands out a pooled array that must be recycled once read, so the
            // colour is copied out first; an undefined entry gives 0, which is fully transparent.
            TypedArray colors = context.getResources().obtainTypedArray(R.array.color_scheme);
            int color = colors.getColor(index, 0);
            colors.recycle();
            return color;
        }
    }

    public static class UserCache {
        /**
         * Keyed by userId; a later put with the same id replaces the earlier user, so within one
         * list the last duplicate wins.
         */
        private final Map<String, SUser> users = new HashMap<>();

        public void putAll(List<SUser> list) {
            for (SUser user : list) {
                users.put(user.userId, user);
            }
        }

        public SUser get(String userId) {
            // Null for any id never put.
            return users.get(userId);
        }
    }

    public static class Managers {
        public final Badges badges = new Badges();
        public final GroupCache groupCache = new GroupCache();
    }

    public static class Handlers {
        public Publisher publisher = new Publisher();
    }

    public static class Badges {
        public final Badge workBadge = new Badge();
        public final Badge workReviewBadge = new Badge();
        public final Badge workUploadBadge = new Badge();
        public final Badge favoriteBadge = new Badge();
        public final Badge friendBadge = new Badge();
        public final Badge timetableBadge = new Badge();
        public final Badge groupBadge = new Badge();
        public final Badge messageBadge = new Badge();
        public final Badge momentBadge = new Badge();
        public final Badge chatBadge = new Badge();
        private final Map<eDotType, Badge> typed = new EnumMap<>(eDotType.class);

        public Badge ofType(eDotType type) {
            // Creating the badge on the first miss and then returning the map's entry means every
            // caller asking for a type shares one Badge.
            if (!typed.containsKey(type)) {
                typed.put(type, new Badge());
            }
            return typed.get(type);
        }
    }

    /** The groups of the signed-in account, as last loaded. */
    public static class GroupCache {
        private final List<SGroupInfo> groups = new ArrayList<>();

        /**
         * Returns the live list itself, so callers fill and clear it in place; the field is final
         * and never replaced.
         */
        public List<SGroupInfo> getGroups() {
            return groups;
        }
    }

    public static class RuntimeInfo {
        public final InstInfo instInfo = new InstInfo();
        public final Clock clock = new Clock();
        public final MainPage mainPage = new MainPage();
        /** The skin's picture frame and background, as loaded. */
        public String pictureFrame;
        public String pictureBackground;
    }

    public static class MainPage {
        public final Template template = new Template();
    }

    public static class Template {
        public String templateType;
    }

    public static class InstInfo {
        public boolean isPageinDependentStudy;
    }

    public static class Clock {
        public long now() {
            // Wall-clock milliseconds since the epoch, so the value jumps when the device clock is
            // changed.
            return System.currentTimeMillis();
        }
    }
}
