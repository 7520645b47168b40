/*
 * Lets the user pick a campus and then a subject under it, and switches the account to that
 * subject. Campuses come from the account's stored list or, if that is empty, from a profile
 * request; setupLists then builds a campus strip and a subject grid and selects the current
 * campus. Picking a campus swaps the subject list and loads per-subject counts, which are cached
 * per campus. Search (a header dialog in portrait, an inline view in landscape) maps a subject
 * name back to its grid position and scrolls there. Picking a subject logs in through
 * AccountSwitcher and finishes with RESULT_OK, or with RESULT_CANCELED when there is nothing to
 * log in with.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.user.model.SCampus;
import com.quanevan.service.user.model.SSchoolCount;
import com.quanevan.service.user.model.SSubject;
import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.CircleImageView;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.TipDialog;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.common.ui.base.CommonItemDivider;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.SubjectUtils;
import com.quanevan.tyty.inst.customView.SubjectSearchDialog;
import com.quanevan.tyty.inst.customView.search.SearchItem;
import com.quanevan.tyty.inst.customView.search.SearchItemData;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.qpinst.customView.search.AutoCompleteSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class SwitchCampusActivity extends ViewBaseActivity {
    private RecyclerView campusList, subjectList;
    private AutoCompleteSearchView searchView;

    private List<SCampus> campuses = new ArrayList<>();
    private List<SSubject> subjects = new ArrayList<>();

    /**
     * Outer key is a campus instId, inner key is a subject instId, so reselecting a campus reuses
     * its counts without another request.
     */
    private final HashMap<String, HashMap<String, SSchoolCount>> schoolCountCache = new HashMap<>();
    /**
     * The counts map of the campus now on screen; bindSubject reads it, and it keeps its previous
     * value if a count request fails.
     */
    private HashMap<String, SSchoolCount> schoolCounts;

    /**
     * Index into campuses of the highlighted campus; it stays 0 unless setupLists finds the
     * account's current campus or the user taps another one.
     */
    private int selectedCampus;

    private ColorFiltImageView searchButton;
    private SubjectAdapter subjectAdapter;

    private AuthResponse authResponse;

    private final static int HEIGHT_SUBJECT_AB = 244;
    private final static int HEIGHT_SUBJECT = 264;
    /**
     * One grid row's height in pixels, fixed once when the class loads from the orientation at
     * that time; scrollToSubject multiplies it by a row number.
     */
    private final static int itemHeightPx = AppConfig.app.screen.scale(AppConfig.isLandscape() ? HEIGHT_SUBJECT_AB : HEIGHT_SUBJECT);
    private CommonHeader header;
    /**
     * Time of the last back press that showed the exit toast, compared against the clock in
     * onKeyDown.
     */
    private long lastBackPressTime;
    /**
     * Grid columns, set in setupLists and reused by every scrollToSubject call to turn a subject
     * index into a row.
     */
    private int spanCount;

    /**
     * Opens the screen for a result; the AuthResponse, when given, is what onSubjectSelected logs
     * in with if the user keeps the current subject.
     */
    public static void start(BaseActivity activity, AuthResponse authResponse, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, SwitchCampusActivity.class);
        if (authResponse != null) {
            IntentHelper.putExtra(intent, authResponse);
        }
        activity.startForResult(intent, callback);
    }

    boolean extraFlag = false;
    /**
     * Same as start but also stores a flag under "extra_flag"; when it is true, onCreate sets an
     * action on the switch flow and a successful login calls complete() before finishing.
     */
    public static void startWithExtraFlag(BaseActivity activity, AuthResponse authResponse, boolean extraFlag, ActivityLauncher.Callback callback) {
        Intent intent = new Intent(activity, SwitchCampusActivity.class);
        if (authResponse != null) {
            IntentHelper.putExtra(intent, authResponse);
        }
        intent.putExtra("extra_flag", extraFlag);
        activity.startForResult(intent, callback);
    }
    private AccountSwitcher switchFlow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Header and views must exist before loadCampuses, because with a stored campus list
        // setupLists runs at once and fills the views.
        initHeader();
        initViews();
        loadCampuses();
        authResponse = IntentHelper.getExtra(getIntent(), AuthResponse.class);
        extraFlag = getIntent().getBooleanExtra("extra_flag", false);

        switchFlow = new AccountSwitcher(getActivity());

        if (extraFlag)
            switchFlow.setAction("", "switch_account_action");
    }

    private void initHeader() {
        setHeader(header = new CommonHeader(AppConfig.account.inst.title));
        if (!AppConfig.isLandscape())
            header.getTitleView().setGravity(Gravity.CENTER);

        // The back button in the header is shown only after the main screen has been entered once;
        // before that, leaving is handled by onKeyDown.
        header.leftButton.setVisibility(AppConfig.settings.enterMainSuccess ? View.VISIBLE : View.INVISIBLE);

        if (!AppConfig.isLandscape()) {
            searchButton = header.addRightImage(R.drawable.ls_new_style_search_btn);
            searchButton.setOnClickListener(view -> {

                // The list is built on each tap, so it always reflects the subjects of the campus
                // selected at that moment.
                List<SearchItem> subjectSearchList = buildSubjectItems();
                SubjectSearchDialog.show(SwitchCampusActivity.this, subjectSearchList, h.c(R.string.message_dia_input_subject), (item, text, dialog) -> {
                    if (item == null) {
                        // An empty query and an unknown name give different toasts.
                        int strID = TextUtils.isEmpty(text) ? R.string.message_dia_input_subject : R.string.message_tst_seach_subject_nonexistence_text_enq_s;
                        ToastUtil2.makeText(SwitchCampusActivity.this, h.c(strID), Toast.LENGTH_SHORT).show();
                    } else {
                        SearchItemData itemData = (SearchItemData) item.data;
                        try {
                            // The item's index is its position in subjects, so it maps straight to
                            // a grid position; a parse failure is only printed, and the dialog is
                            // dismissed either way.
                            scrollToSubject(Integer.parseInt(itemData.index), spanCount, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
            });
        }

        View helpView;
        if (AppConfig.isLandscape()) {
            helpView = header.addRightText(h.c(R.string.button_help), 20);
        } else {
            helpView = header.addRightImage(R.drawable.btn_help_phone);
        }
        // The tip text depends on whether the account has campuses.
        helpView.setOnClickListener(view ->
                TipDialog.show(SwitchCampusActivity.this,
                        AppConfig.account.hasCampus() ? h.c(R.string.message_alt_campus_subject_tip) : h.c(R.string.message_alt_subject_tip),
                        h.c(R.string.button_wzdl_le),
                        null));
    }

    /**
     * Each item carries its position in subjects as a string, which the search handlers parse back
     * to scroll the grid; the list must be rebuilt whenever subjects is replaced.
     */
    private List<SearchItem> buildSubjectItems() {
        List<SearchItem> subjectSearchList = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            SearchItem searchItem = new SearchItem();
            SearchItemData data = new SearchItemData();
            data.index = String.valueOf(i);
            searchItem.name = subjects.get(i).courseName;
            searchItem.data = data;
            subjectSearchList.add(searchItem);
        }
        return subjectSearchList;
    }

    private void initViews() {
        int layoutId = ActivityRouter.pickLayout(R.layout.activity_switch_campus, R.layout.activity_switch_campus_port);
        setContentLayout(layoutId);
        campusList = (RecyclerView) findView(R.id.rv_campus);
        subjectList = (RecyclerView) findView(R.id.rv_subject);
        if (AppConfig.isLandscape()) {
            searchView = (AutoCompleteSearchView) findView(R.id.search_view);
        }
    }

    /**
     * Portrait has no inline search view, so this returns at once there and search goes through
     * the header dialog instead.
     */
    private void initSearchView() {
        if (!AppConfig.isLandscape()) {
            return;
        }
        List<SearchItem> subjectSearchList = buildSubjectItems();
        searchView.setup(getActivity(), subjectSearchList, h.c(R.string.message_dia_input_subject), (item, text) -> {
            if (item == null) {
                int strID = TextUtils.isEmpty(text) ? R.string.message_dia_input_subject : R.string.message_tst_seach_subject_nonexistence_text_enq_s;
                ToastUtil2.show(SwitchCampusActivity.this, h.c(strID));
            } else {
                SearchItemData itemData = (SearchItemData) item.data;
                try {
                    scrollToSubject(Integer.parseInt(itemData.index), spanCount, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupLists() {
        // A null or empty campus list leaves both lists without adapters.
        if (campuses == null) {
            return;
        }
        if (campuses.size() == 0) {
            return;
        }

        // If the current campus is not in the list, selectedCampus keeps its previous value, which
        // is 0 on first load.
        for (int i = 0; i < campuses.size(); i++) {
            if (AppConfig.account.getCurrentCampus().instId.equals(campuses.get(i).instId)) {
                selectedCampus = i;
                break;
            }
        }

        CampusAdapter campusAdapter = new CampusAdapter();
        campusList.setAdapter(campusAdapter);
        campusList.setLayoutManager(new LinearLayoutManager(this, AppConfig.isLandscape() ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        campusList.scrollToPosition(selectedCampus);
        // The campus strip is hidden when there is only one campus.
        campusList.setVisibility(campuses.size() > 1 ? View.VISIBLE : View.GONE);

        subjectAdapter = new SubjectAdapter();
        subjectList.setAdapter(subjectAdapter);
        // Landscape always uses 2 columns; portrait uses 2 when the campus strip is shown and 3
        // when it is hidden, so one campus gives a 3-wide grid.
        spanCount = AppConfig.isLandscape() ? 2 : (campuses.size() > 1 ? 2 : 3);
        subjectList.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        subjectList.addItemDecoration(new CommonItemDivider(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30), com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(30)));

        // isFirst true makes the grid scroll to the account's current subject instead of the top.
        selectCampus(campuses.get(selectedCampus), true);
    }

    private void loadCampuses() {
        campuses.clear();
        if (AppConfig.account.getSchoolsAndCourses() != null && AppConfig.account.getSchoolsAndCourses().size() > 0) {
            // The account's own list object is used directly.
            campuses = AppConfig.account.getSchoolsAndCourses();
            setupLists();
        } else {
            Services.userService.getMyProfile((response, exception) -> {
                // On a failed request only a log entry is written, and a null course list also
                // stops here, so the lists stay without adapters.
                if (!ResponseChecker.check(this, response, exception, h.c(R.string.message_tst_get_person_info), false, true)) {
                    LSLogUtils.e(response != null ? response.message : String.valueOf(exception));
                    return;
                }
                if (response.schoolsAndCourses == null)
                    return;

                campuses.addAll(response.schoolsAndCourses);
                setupLists();

            });
        }
    }

    private void selectCampus(SCampus campus, boolean isFirst) {
        if (campus == null) {
            return;
        }
        // In this mode the campus's course list is filtered in place before it is counted or
        // shown.
        if (AppConfig.runtime.instInfo.isPageinDependentStudy) {
            SubjectUtils.filter(campus.courses);
        }
        // A campus with no courses changes nothing, so the grid keeps showing the previous
        // campus's subjects.
        if (campus.courses == null || campus.courses.size() <= 0) {
            return;
        }
        List<SSubject> courses = campus.courses;
        updateSearchVisibility(courses.size());

        // Joins course ids with commas for the count request, for example ids a, b, c become
        // "a,b,c".
        StringBuilder subjectIds = new StringBuilder();
        for (int i = 0; i < courses.size(); i++) {
            subjectIds.append(courses.get(i).instId);
            if (i != courses.size() - 1) {
                subjectIds.append(",");
            }
        }

        subjects = campus.courses;

        String title = String.format(h.c(R.string.title_subject_info_enq_2s), campus.title, subjects.size());
        header.setTitle(title);
        // The search list is rebuilt here because subjects has just been replaced and the stored
        // indexes must match the new grid.
        initSearchView();
        // A cache hit refreshes and scrolls at once; a miss shows progress and fetches counts
        // first.
        if (schoolCountCache.get(campus.instId) != null) {
            schoolCounts = schoolCountCache.get(campus.instId);
            subjectAdapter.notifyDataSetChanged();
            scrollToSubject(isFirst ? findCurrentSubjectIndex() : 0, spanCount, false);
        } else {
            showProgress();
            Services.schoolService.getSchoolCounts(subjectIds.toString(), (response, exception) -> {
                if (!ResponseChecker.check(getActivity(), response, exception, h.c(R.string.message_tst_get_data), false, true)) {
                    // On failure the grid is still refreshed so it shows the new campus's
                    // subjects, with counts from whatever schoolCounts already held.
                    subjectAdapter.notifyDataSetChanged();
                    hideProgress();
                    return;
                }
                HashMap<String, SSchoolCount> counts = new HashMap<>();
                for (SSchoolCount schoolCount : response.data) {
                    counts.put(schoolCount.instId, schoolCount);
                }
                schoolCountCache.put(campus.instId, counts);
                schoolCounts = counts;
                subjectAdapter.notifyDataSetChanged();
                scrollToSubject(isFirst ? findCurrentSubjectIndex() : 0, spanCount, false);
                hideProgress();
            });
        }
    }

    /**
     * Search is shown only for more than 9 subjects; in landscape the grid's top margin also grows
     * from 20 to 90 so the search view does not cover it.
     */
    private void updateSearchVisibility(int subjectCount) {
        if (AppConfig.isLandscape()) {
            searchView.setVisibility(subjectCount > 9 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(subjectCount > 9 ? 90 : 20);
            subjectList.setLayoutParams(layoutParams);
        } else {
            searchButton.setVisibility(subjectCount > 9 ? View.VISIBLE : View.GONE);
        }
    }

    // 按所在行计算目标位置，再减去当前已滚动的距离
    private void scrollToSubject(int firstSubject, int spanCount, boolean isSmooth) {
        // Integer division gives the row, for example index 7 with 3 columns is row 2, so the
        // target is 2 × itemHeightPx; scrolling by that minus the current offset lands the row at
        // the top wherever the list is.
        int distance = firstSubject / spanCount * itemHeightPx;
        if (isSmooth) {
            subjectList.smoothScrollBy(0, distance - subjectList.computeVerticalScrollOffset());
        } else {
            subjectList.scrollBy(0, distance - subjectList.computeVerticalScrollOffset());
        }
    }

    /**
     * Returns the current subject's position only when the main screen has been entered and the
     * selected campus is the account's current one; every other case returns 0.
     */
    private int findCurrentSubjectIndex() {
        if (!AppConfig.settings.enterMainSuccess)
            return 0;

        if (AppConfig.account.getCurrentCampus().instId.equals(campuses.get(selectedCampus).instId)) {
            SCampus campus = campuses.get(selectedCampus);

            for (int i = 0; i < campus.courses.size(); i++)
                if (campus.courses.get(i).instId.equals(AppConfig.account.inst.id)) {
                    return i;
                }
        }
        return 0;
    }

    /**
     * Picking a subject other than the current one asks the server to switch; picking the current
     * one logs in again with the passed-in AuthResponse if there is one.
     */
    public void onSubjectSelected(SSubject subject) {
        if (!subject.instId.equals(AppConfig.account.inst.id)) {
            showProgress();
            // 切换校区
            Services.userService.switchInstitution(subject.domain, subject.serverId, subject.instId, (response, exception) -> {
                if (ResponseChecker.check(getActivity(), response, exception, h.c(R.string.message_tst_get_data), false, true)) {
                    // The admin token is replaced only when one is already stored, and then saved.
                    if (!TextUtils.isEmpty(AppConfig.settings.adminToken)) {
                        AppConfig.settings.adminToken = response.token;
                        AppConfig.settings.save();
                    }
                    AppConfig.settings.enterMainSuccess = true;
                    AppConfig.settings.save();
                    // Cached data is cleared before login so nothing from the previous subject is
                    // shown afterwards.
                    AppConfig.global.dataCache.clear();
                    switchFlow.login(response, false, success->{
                        // RESULT_CANCELED below is sent when there is no AuthResponse to log
                        // in with.
                        setResult(RESULT_OK, null);
                        if (extraFlag)
                            switchFlow.complete();
                        finish();
                    });

                } else {
                    // On failure the screen stays open with its progress hidden, so the user can
                    // pick again.
                    hideProgress();
                }

            });
        } else {
            if (authResponse != null) {
                switchFlow.login(authResponse, false, success->{
                    setResult(RESULT_OK, null);
                    if (extraFlag)
                        switchFlow.complete();
                    finish();
                });
            } else {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        }
    }

    // 未进入主页时，需在两秒内连按两次返回键才退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After the main screen has been entered, back behaves as usual.
            if (AppConfig.settings.enterMainSuccess) {
                return super.onKeyDown(keyCode, e);
            } else {
                // For example, a press at 10000 ms shows the toast; a second press at 11500 ms
                // exits the app, but one at 12500 ms only shows the toast again and resets the
                // time.
                if (AppConfig.runtime.clock.now() - lastBackPressTime > 2 * 1000) {
                    ToastUtil2.makeText(this, h.c(R.string.message_tst_one_more_exit), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = AppConfig.runtime.clock.now();
                } else {
                    IntentHelper.exitApp();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, e);
    }

    /**
     * Shows campus titles, highlights the one at selectedCampus, and on tap makes it the selected
     * campus.
     */
    class CampusAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCampusHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCampus((CampusViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return campuses.size();
        }

        public CampusViewHolder createCampusHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ActivityRouter.pickLayout(R.layout.item_campus_switch, R.layout.item_campus_switch_port), parent, false);
            return new CampusViewHolder(view);
        }

        public void bindCampus(CampusViewHolder holder, int position) {
            if (position == selectedCampus) {
                // Selected and unselected campuses get different backgrounds and text colours,
                // each chosen per orientation.
                holder.titleText.setBackground(h.b(ActivityRouter.pickLayout(R.drawable.ls_white_8, R.drawable.ls_qp_bg_btn_solid_round)));
                holder.titleText.setTextColor(h.a(ActivityRouter.pickLayout(R.color.ls_color_theme, R.color.ls_color_white)));
            } else {
                holder.titleText.setBackground(h.b(R.drawable.ls_white_trans_8));
                holder.titleText.setTextColor(h.a(ActivityRouter.pickLayout(R.color.ls_color_white, R.color.ls_qipei_main_title_color)));
            }
            SCampus campus = campuses.get(position);
            holder.titleText.setText(campus.title);
            holder.titleText.setOnClickListener(view -> {
                // The holder's current position is read at click time, and notifyDataSetChanged
                // rebinds every row so the highlight moves; isFirst false then scrolls the grid to
                // the top.
                selectedCampus = holder.getAdapterPosition();
                notifyDataSetChanged();
                selectCampus(campus, false);
            });
        }
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public CampusViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_campus_name);
        }
    }

    /**
     * Shows each subject's icon, name and counts, marks the current one, and on tap switches to
     * it.
     */
    class SubjectAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSubjectHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindSubject((SubjectViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }

        public SubjectViewHolder createSubjectHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ActivityRouter.pickLayout(R.layout.item_subject_switch, R.layout.item_subject_switch_port), parent, false);

            return new SubjectViewHolder(view);
        }

        public void bindSubject(SubjectViewHolder holder, int position) {
            SSubject subject = subjects.get(position);

            AppConfig.imageLoader.display(subject.photoUrl, holder.subjectIcon, 0);
            holder.nameText.setText(subject.courseName);
            // A subject is marked current only when it is the account's institution and the main
            // screen has been entered.
            if (AppConfig.account.inst.id.equals(subject.instId) && AppConfig.settings.enterMainSuccess) {
                h.a(holder.subjectLayout, ActivityRouter.pickLayout(R.drawable.round_corner_stroke, R.drawable.ls_qp_shape_stroke_radius_10dp));
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                h.a(holder.subjectLayout, R.drawable.round_corner);
                holder.selectedIcon.setVisibility(View.GONE);
            }

            // Count labels are filled when the cache has an entry for this subject, else cleared.
            if (schoolCounts != null && schoolCounts.get(subject.instId) != null) {
                SSchoolCount schoolCount = schoolCounts.get(subject.instId);
                holder.staffCountText.setText(schoolCount.employCount);
                holder.userCountText.setText(schoolCount.studentCount);
                holder.classCountText.setText(schoolCount.classCount);
            } else {
                holder.staffCountText.setText("");
                holder.userCountText.setText("");
                holder.classCountText.setText("");
            }

            holder.subjectLayout.setOnClickListener(view -> {
                // Any global switch listener is told before the switch starts.
                if (AppConfig.subjectSwitchListener != null) {
                    AppConfig.subjectSwitchListener.onSwitch();
                }
                onSubjectSelected(subject);
            });

            // The recommend label is shown only for one subject type.
            if (subject.courseType.equals(eSubjectType.watermelon.toString())) {
                holder.recommendText.setVisibility(View.VISIBLE);
            } else {
                holder.recommendText.setVisibility(View.GONE);
            }
        }

    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        View subjectLayout;
        ImageView selectedIcon;
        CircleImageView subjectIcon;
        TextView nameText, staffCountText, userCountText, classCountText, recommendText;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectLayout = itemView.findViewById(R.id.subject_layout);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            subjectIcon = itemView.findViewById(R.id.iv_subject);
            nameText = itemView.findViewById(R.id.tv_subject_name);
            staffCountText = itemView.findViewById(R.id.tv_staff_count);
            userCountText = itemView.findViewById(R.id.tv_user_count);
            classCountText = itemView.findViewById(R.id.tv_class_count);
            recommendText = itemView.findViewById(R.id.tv_recommend);
        }
    }
}
