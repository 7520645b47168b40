/*
 * Lists content items under three content-type tabs and lets the user select items to share,
 * export or move. onCreate builds one of two list helpers from feature flags, a paper list or an
 * opus list, and later handlers test those two fields in turn. Header buttons and the sheet menu
 * put that helper into a numbered edit mode, and confirm runs shareOrMoveSelected, which branches
 * on that mode. Opus sharing can go through a publish-place dialog that loads or creates a
 * category first, keeping a progress indicator up across those async calls.
 */
package com.quanevan.tyty.qpinst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.tyty.common.cominterface.ValueCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.CategoryResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.SCoursewares;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.social.model.eWayCreationType;
import com.quanevan.service.user.model.SOpus;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ActionMenu;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.tools.share.category.CategoryShareDialog;
import com.quanevan.tyty.common.ui.ButtonUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.picker.BookPicker;
import com.quanevan.tyty.inst.ui.common.TabMenuBuilder;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.inst.ui.mine.CollectionPicker;
import com.quanevan.tyty.qpinst.ui.mine.ContentListHelper;
import com.quanevan.tyty.qpinst.ui.mine.OpusListHelper;
import com.quanevan.tyty.qpinst.ui.mine.PaperListHelper;
import com.quanevan.tyty.qpinst.ui.mine.SelectPublishPlaceDialogFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class CreationActivityPort extends ViewBaseActivity {

    /**
     * Launches with no extras, so onCreate falls back to the mode-dependent title resource.
     */
    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, CreationActivityPort.class);
        context.startActivity(intent);
    }

    /**
     * Header sheet menu; assigned by both header setup paths and returned to its idle text and
     * arrow by resetSelection.
     */
    private SheetMenuControllerView sheetMenu;

    /**
     * Exactly one of paperListHelper and opusListHelper is created in onCreate and the other stays
     * null, which is why the handlers test them one after the other.
     */
    private PaperListHelper paperListHelper;
    private OpusListHelper opusListHelper;
    /**
     * exportButton and shareButton are set only on the full header path, and shareButton can stay
     * null there when a simple header hides sharing; lockButton is set only on the compact path.
     */
    private ColorFiltButton exportButton, shareButton, confirmButton, lockButton;

    /**
     * Index of the selected tab (0 audio PPT, 1 video, 2 audio); starts at 0 to match the audioPPT
     * type both helpers are built with.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty title extra overrides the default; otherwise micro-lesson mode chooses
        // between two title resources.
        String unlockAgcTitle = getIntent().getStringExtra("key_extra_title");
        String title = TextUtils.isEmpty(unlockAgcTitle) ? h.c(AppConfig.account.isMicroLessonMode() ? R.string.button_wkcz : R.string.title_creative_zone) : unlockAgcTitle;
        CommonHeader headerBuilder = new CommonHeader(title);
        addHeaderItem(headerBuilder);

        // The simple header gets 40 units of right padding, scaled through AutoUtils.getPercentWidthSize.
        if (AppConfig.isSimpleHeader()) {
            headerBuilder.getView().setPadding(0, 0, AutoUtils.getPercentWidthSize(40), 0);
        }

        createTabMenu();
        // Either feature flag selects the paper list; only this branch can use the compact header
        // and only it builds paperListHelper.
        if (AppConfig.features.hasSchoolCourseWare || AppConfig.features.myMaterialLibrary != null) {
            if (AppConfig.account.useFullHeader()) {
                setupHeaderButtons(headerBuilder);
            } else {
                setupCompactHeaderButtons(headerBuilder);
            }
            // Starts on audioPPT to match tab 0; the second setup flag follows micro-lesson mode.
            paperListHelper = new PaperListHelper(this, eCoursewareContentType.audioPPT).setup(true, AppConfig.account.isMicroLessonMode(), eWayCreationType.all);
            // Selection changes drive the confirm button's enabled state and, while share is
            // toggled on, immediate sharing.
            paperListHelper.setOnSelectionChangedListener((isEditMode, selected) -> CreationActivityPort.this.onPaperSelectionChanged(isEditMode, selected));
            paperListHelper.attachTo(getContentContainer());
        } else {
            setupHeaderButtons(headerBuilder);
            // The opus branch always uses the full header buttons, never the compact ones.
            opusListHelper = new OpusListHelper(this, eCoursewareContentType.audioPPT).setup(true, true);
            opusListHelper.setOnSelectionChangedListener((isEditMode, selected) -> CreationActivityPort.this.onOpusSelectionChanged(isEditMode, selected));
            opusListHelper.attachTo(getContentContainer());
        }
    }

    private void onPaperSelectionChanged(boolean isEditMode, List list) {
        // Confirm is enabled only while at least one row is selected; a null list counts as empty.
        ButtonUtils.setEnabled(confirmButton, list != null && list.size() > 0);
        shareTapped(paperListHelper, list);
    }

    private void onOpusSelectionChanged(boolean isEditMode, List list) {
        ButtonUtils.setEnabled(confirmButton, list != null && list.size() > 0);
        shareTapped(opusListHelper, list);
    }

    /** Outside micro-lesson mode the header's share shows no confirm: a tapped row is shared at once. */
    private void shareTapped(ContentListHelper<?> helper, List list) {
        // The share reads the current selection before enterEditMode(2) is called on the helper
        // again.
        if (shareButton != null && shareButton.isSelected() && !AppConfig.account.isMicroLessonMode() && !list.isEmpty()) {
            shareOrMoveSelected();
            helper.enterEditMode(2);
        }
    }

    private TabMenu createTabMenu() {
        TabMenuBuilder tabMenuBuilder = new TabMenuBuilder();
        CreationActivityPort.this.addHeaderItem(tabMenuBuilder);
        TabMenu tabMenu = tabMenuBuilder.getTabMenu();

        tabMenu.setIndicatorMode(true);
        // The order of these three labels must match the index-to-type switch in onTabSelected.
        tabMenu.setTabs(h.c(R.string.title_audio_ppt),
                h.c(R.string.title_s_pin),
                h.c(R.string.title_y_pin));

        tabMenu.setOnItemClickListener((parent, index) -> onTabSelected(tabMenu, parent, index));

        return tabMenu;
    }

    private void onTabSelected(TabMenu tabMenu, android.view.View parent, int index) {
        // Tapping the already active tab does nothing, so its list and selection are kept.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        tabMenu.selectTab(index);
        // Defaults to audioPPT, so an index outside 0 to 2 still yields a valid type.
        eCoursewareContentType contentType = eCoursewareContentType.audioPPT;
        switch (index) {
            case 0:
                contentType = eCoursewareContentType.audioPPT;
                break;
            case 1:
                contentType = eCoursewareContentType.video;
                break;
            case 2:
                contentType = eCoursewareContentType.audio;
                break;
        }

        // Edit mode, the confirm button and the share toggle are reset before the content type
        // changes, so a selection never carries over to another tab.
        resetSelection();
        // toggleShareSelected runs here only while share is on, so it always turns share off and
        // takes the helper out of edit mode.
        if (shareButton != null && shareButton.isSelected())
            toggleShareSelected();

        // Only the helper that exists receives the new type.
        if (paperListHelper != null)
            paperListHelper.setContentType(contentType);
        if (opusListHelper != null)
            opusListHelper.setContentType(contentType);
    }

    private void setupHeaderButtons(CommonHeader headerBuilder) {
        // A simple header gives the buttons default widths and adds share only when sharing is not
        // hidden; otherwise all three get the same fixed width.
        if (AppConfig.isSimpleHeader()) {
            confirmButton = headerBuilder.addButton(h.c(R.string.button_q_ding));
            exportButton = headerBuilder.addButton(h.c(R.string.button_s_chu));
            if (!AppConfig.isShareHidden()) {
                shareButton = headerBuilder.addButton(h.c(R.string.button_f_xiang));
            }
        } else {
            confirmButton = headerBuilder.addButtonWithWidth(h.c(R.string.button_q_ding), R.dimen.spinner_2_length_w);
            exportButton = headerBuilder.addButtonWithWidth(h.c(R.string.button_s_chu), R.dimen.spinner_2_length_w);
            shareButton = headerBuilder.addButtonWithWidth(h.c(R.string.button_f_xiang), R.dimen.spinner_2_length_w);
        }
        // Confirm starts disabled and, like export, hidden; confirm is shown later by the menu and
        // share handlers.
        ButtonUtils.setEnabled(confirmButton, false);
        exportButton.setOnClickListener(v -> CreationActivityPort.this.onExportClick(v));
        exportButton.setVisibility(View.GONE);

        if (shareButton != null)
            shareButton.setOnClickListener(v -> CreationActivityPort.this.onShareClick(v));

        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(v -> CreationActivityPort.this.onConfirmClick(v));

        // The sheet menu must be assigned before showMoreMenu, which attaches its action menu to
        // it.
        sheetMenu = headerBuilder.addSheetMenu(false);
        sheetMenu.setText(R.string.button_g_li);

        showMoreMenu();
    }

    private void onExportClick(View v) {
        toggleExportSelected();
    }

    private void onShareClick(View v) {
        toggleShareSelected();
    }

    private void onConfirmClick(View v) {
        shareOrMoveSelected();
    }

    /**
     * Returns header and list to idle: sheet text and arrow restored, edit mode left, confirm
     * hidden. Called on a tab change and after a successful category share.
     */
    private void resetSelection() {
        sheetMenu.setText(R.string.button_g_li);
        sheetMenu.setArrowHidden(false);

        if (paperListHelper != null) {
            paperListHelper.exitEditMode();
        } else if (opusListHelper != null) {
            opusListHelper.exitEditMode();
        }
        showView(confirmButton, false);
    }

    private void showMoreMenu() {
        // The first toggle item enters share mode 2 with a disabled confirm, the second enters
        // mode 1; cancel leaves edit mode and hides confirm.
        new ActionMenu.Builder()
                .addToggleItem(
                        h.c(R.string.button_f_bu),
                        true,
                        v -> CreationActivityPort.this.onFirstMenuItemClick(v)
                )
                .addToggleItem(
                        h.c(R.string.button_s_chu),
                        true,
                        v -> CreationActivityPort.this.onSecondMenuItemClick(v)
                )
                .setOnCancelListener(
                        v -> CreationActivityPort.this.onMenuCancel(v)
                )
                .setItemOffset(AppConfig.app.screen.scale(5))
                .setTitle(h.c(R.string.button_g_li))
                .attachTo(getActivity(), sheetMenu)
                .build();
    }

    /**
     * Confirm appears disabled until the selection listener sees a row; the lock button, if
     * present, is hidden while selecting.
     */
    private void onFirstMenuItemClick(View v) {
        if (paperListHelper != null) {
            paperListHelper.enterEditMode(2);
        } else if (opusListHelper != null) {
            opusListHelper.enterEditMode(2);
        }
        showView(confirmButton, true);
        ButtonUtils.setEnabled(confirmButton, false);
        if (lockButton != null)
            showView(lockButton, false);
    }

    /**
     * Mode 1 never shows confirm. shareOrMoveSelected has no case for mode 1.
     */
    private void onSecondMenuItemClick(View v) {
        if (paperListHelper != null) {
            paperListHelper.enterEditMode(1);
        } else if (opusListHelper != null) {
            opusListHelper.enterEditMode(1);
        }
    }

    /**
     * Cancel hides confirm but leaves the share and export toggles as they are.
     */
    private void onMenuCancel(View v) {
        if (paperListHelper != null) {
            paperListHelper.exitEditMode();
        } else if (opusListHelper != null) {
            opusListHelper.exitEditMode();
        }
        showView(confirmButton, false);
    }

    /**
     * Flips export between its two labels and puts the helper into mode 1 or out of edit mode;
     * share is cleared and confirm hidden, so export and share are never on together.
     */
    private void toggleExportSelected() {
        exportButton.setSelected(!exportButton.isSelected());
        h.a(exportButton, (exportButton.isSelected() ? R.string.button_q_xiao : R.string.button_s_chu));
        // Opus is tested before paper here; since only one helper exists, the order has no effect.
        if (opusListHelper != null) {
            if (exportButton.isSelected()) {
                opusListHelper.enterEditMode(1);
            } else {
                opusListHelper.exitEditMode();
            }
        } else if (paperListHelper != null) {
            if (exportButton.isSelected()) {
                paperListHelper.enterEditMode(1);
            } else {
                paperListHelper.exitEditMode();
            }
        }
        if (shareButton != null) {
            shareButton.setSelected(false);
            h.a(shareButton, R.string.button_f_xiang);
        }
        if (confirmButton != null) {
            showView(confirmButton, false);
        }
    }

    /**
     * In micro-lesson mode, turning share on shows a disabled confirm and turning it off hides it;
     * either way the helper enters mode 2 or leaves edit mode to match.
     */
    private void toggleShareSelected() {
        shareButton.setSelected(!shareButton.isSelected());
        h.a(shareButton, (shareButton.isSelected() ? R.string.button_q_xiao : R.string.button_f_xiang));

        if (opusListHelper != null) {
            if (shareButton.isSelected()) {
                if (AppConfig.account.isMicroLessonMode()) {
                    showView(confirmButton, true);
                    ButtonUtils.setEnabled(confirmButton, false);
                }
                opusListHelper.enterEditMode(2);
            } else {
                if (AppConfig.account.isMicroLessonMode())
                    showView(confirmButton, false);
                opusListHelper.exitEditMode();
            }
        }
        // Both helpers are tested independently here, but only one of them is ever non-null.
        if (paperListHelper != null) {
            if (shareButton.isSelected()) {
                if (AppConfig.account.isMicroLessonMode()) {
                    showView(confirmButton, true);
                    ButtonUtils.setEnabled(confirmButton, false);
                }
                paperListHelper.enterEditMode(2);
            } else {
                if (AppConfig.account.isMicroLessonMode())
                    showView(confirmButton, false);
                paperListHelper.exitEditMode();
            }
        }
        // Toggling share either way clears export, keeping the two toggles exclusive.
        exportButton.setSelected(false);
        h.a(exportButton, R.string.button_s_chu);
    }

    private void showPublishPlaceDialog(List<SOpus> opuses) {
        // The fragment is looked up by its class-name tag so a repeat call reuses it; the listener
        // is set only on a newly created fragment, so a reused one keeps the opuses it was first
        // given.
        SelectPublishPlaceDialogFragment selectPublishPlaceDialogFragment = (SelectPublishPlaceDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(SelectPublishPlaceDialogFragment.class.getName());
        if (selectPublishPlaceDialogFragment == null) {
            selectPublishPlaceDialogFragment = new SelectPublishPlaceDialogFragment();
            selectPublishPlaceDialogFragment.setOnPlaceSelectedListener(index -> CreationActivityPort.this.onPublishPlaceChosen(opuses,index));
        }
        // Showing only when not already added keeps the same fragment from being added twice.
        if (!selectPublishPlaceDialogFragment.isAdded()) {
            selectPublishPlaceDialogFragment.show(getActivity().getSupportFragmentManager(), SelectPublishPlaceDialogFragment.class.getName());
        }
    }

    private void onPublishPlaceChosen(List opuses, int index) {
        publishToPlace(index, opuses);
    }

    private void publishToPlace(int index, List<SOpus> opuses)
    {
        // Index 0 shares through categories, index 1 shares directly through the publisher; any
        // other index does nothing.
        switch (index)
        {
            case 0:
                fetchCategoriesThenShare(opuses);
                break;
            case 1:
                shareSelectedOpuses(opuses);
                break;
        }
    }
    private void fetchCategoriesThenShare(List<SOpus> opuses)
    {
        // The loading indicator shown here is hidden by onShareCompleted, onPublishCompleted or a failed
        // category creation.
        showProgress();
        // loadCategories delivers null on failure, which shareWithCategories treats like an empty
        // list.
        loadCategories(new ValueCallback<List<LSCategory>>() {
            @Override
            public void onFinish(List<LSCategory> categories) {
                shareWithCategories(opuses, categories);
            }
        });
    }
    @SuppressWarnings("unchecked")
    private void shareWithCategories(List opuses, List categories)
    {
        // With no categories, a new one titled from the latest-course resource is created and the
        // selection shared into it; otherwise a dialog offers the loaded categories.
        if (categories == null || categories.isEmpty())
        {
            List<ShareParamter> shareParamters = new ArrayList<>();
            // The unchecked cast holds because fetchCategoriesThenShare passes a List of SOpus.
            for (SOpus sOpus : (List<SOpus>)opuses)
            {
                shareParamters.add(new ShareParamter(sOpus.id,sOpus.title,sOpus.contentType));
            }
            createCategoryAndShare(h.c(R.string.title_latest_course),shareParamters);
        }
        else
        {
            CategoryShareDialog.showForCategories(getActivity(), opuses, categories, success -> onShareCompleted(success));
        }
    }
    private void onShareCompleted(boolean success)
    {
        // Selection is reset only on success, but the progress shown by fetchCategoriesThenShare
        // is hidden either way.
        if (success) {
            resetSelection();
        }
        hideProgress();
    }
    private void loadCategories(final ValueCallback<List<LSCategory>> callback) {
        Services.social.getCategories(0, 0, false, (response, ex) -> onCategoriesLoaded(callback,response,ex));
    }

    /**
     * On a passing check the callback gets response.categories, which may be empty; on a failing
     * check it gets null.
     */
    private static void onCategoriesLoaded(ValueCallback callback,CategoriesResponse response, Exception ex) {
        if (ResponseChecker.check(null, response, ex,h.c(R.string.message_tst_hqfl))) {
            if (callback != null) {
                callback.onFinish(response.categories);
            }
        } else {
            callback.onFinish(null);
        }
    }

    private void createCategoryAndShare(String title,List<ShareParamter> shareParamters) {
        // The new category reuses the title as its description and takes index 0.
        LSCategory category = new LSCategory();
        category.title = title;
        category.desc = title;
        category.index = 0;

        Services.social.addCategory(category,(response, ex) -> onCategoryCreated(shareParamters,response,ex),false);
    }

    private void onCategoryCreated(List shareParamters,CategoryResponse response, Exception ex) {
        // On success the created category is posted to the global notifier under event 126, then
        // the share dialog shares into it; on failure only the progress is hidden.
        if (ResponseChecker.check(getActivity(), response, ex,h.c(R.string.description_xznrfl))) {
            AppConfig.global.notifier.post(126, response.category);
            new CategoryShareDialog(getActivity(), shareParamters, success -> CreationActivityPort.this.onPublishCompleted(success)).
                    shareTo(response.category, shareParamters);
        } else {
            hideProgress();
        }
    }

    /**
     * Hides progress whatever the outcome; unlike onShareCompleted it leaves the selection
     * unchanged.
     */
    private void onPublishCompleted(boolean success) {
        hideProgress();
    }
    /**
     * Used when the publish-place dialog returns index 1: an empty list shows a toast, no
     * configured publisher means nothing happens, one item goes to shareOne and several to
     * shareAll.
     */
    private void shareSelectedOpuses(List<SOpus> opuses) {
        List<ShareParamter> shareParamters = new ArrayList<>();
        for (SOpus sOpus : opuses)
        {
            shareParamters.add(new ShareParamter(sOpus.id,sOpus.title,sOpus.contentType));
        }
        if (shareParamters.isEmpty()) {
            ToastUtil2.show(getActivity(),h.c(R.string.description_please_select_content));
            return;
        }
        if (AppConfig.handlers.publisher != null) {
            // Example: two opuses go to shareAll as one Agc batch, while a single opus is shared
            // with its own content type, id, title, agc type and group type.
            if (shareParamters.size() > 1)
                AppConfig.handlers.publisher.shareAll(getActivity(), eContentType.Agc, null, shareParamters, null);
            else {
                ShareParamter shareParamter = shareParamters.get(0);
                AppConfig.handlers.publisher.shareOne(getActivity(), shareParamter.mContentType, shareParamter.mContentId, shareParamter.mContentTitle, shareParamter.mAgcType,
                        shareParamter.shareGroupType);
            }
        }
    }

    /**
     * Compact header, built only on the paper path: a lock button that toggles the list's search,
     * a hidden disabled confirm, and a wider sheet menu that setupCompactMenu fills after it is
     * assigned.
     */
    private void setupCompactHeaderButtons(CommonHeader headerBuilder) {
        lockButton = headerBuilder.addButtonWithWidth(h.c(R.string.button_s_suo), R.dimen.spinner_2_length_w);
        lockButton.setOnClickListener(v -> CreationActivityPort.this.onLockClick(v));

        confirmButton = headerBuilder.addButtonWithWidth(h.c(R.string.button_q_ding), R.dimen.spinner_2_length_w);
        showView(confirmButton, false);
        ButtonUtils.setEnabled(confirmButton, false);
        confirmButton.setOnClickListener(v -> CreationActivityPort.this.onCompactConfirmClick(v));

        sheetMenu = headerBuilder.addSheetMenuWithWidth(false, R.dimen.spinner_6_length_w);
        sheetMenu.setText(R.string.button_g_li);

        setupCompactMenu();
    }

    private void onLockClick(View v) {
        if (paperListHelper != null) {
            paperListHelper.toggleSearch(lockButton);
        } else if (opusListHelper != null) {
            opusListHelper.toggleSearch(lockButton);
        }
    }

    private void onCompactConfirmClick(View v) {
        shareOrMoveSelected();
    }

    private void setupCompactMenu() {
        ActionMenu.Builder builder = new ActionMenu.Builder();
        // Create-collection and move are added only with the school courseware feature; share and
        // export are always added.
        if (AppConfig.features.hasSchoolCourseWare) {
            builder.addItem(h.c(R.string.button_create_courseware_collection), v -> {
                onCreateCollectionClick(v);
            })
                    .addToggleItem(h.c(R.string.button_move),
                            true,
                            v -> {
                                onMoveClick(v);
                            });
        }
        builder.addToggleItem(h.c(R.string.button_f_xiang),
                true,
                v -> {
                    onShareClickCompact(v);
                })
                .addToggleItem(h.c(R.string.button_s_chu),
                        true,
                        v -> {
                            onExportClickCompact(v);
                        })
                .setOnCancelListener(v -> {
                    onCancelClick(v);
                })
                .setItemOffset(AppConfig.app.screen.scale(5))
                .setTitle(h.c(R.string.button_g_li))
                .attachTo(getActivity(), sheetMenu)
                .build();
    }

    private void onCreateCollectionClick(View v) {
        CollectionPicker.show(getActivity(), null, null,null, (groupId, name) -> {
            CreationActivityPort.this.onCollectionPicked(groupId, name);
        });
    }

    /**
     * groupId and name are not used; the list leaves edit mode, its search is reset against
     * lockButton, and the lock button is hidden.
     */
    private void onCollectionPicked(String groupId, String name) {
        if (paperListHelper != null) {
            paperListHelper.exitEditMode();
            paperListHelper.resetSearch(lockButton);
        }
        if (lockButton != null)
            showView(lockButton, false);
    }

    /**
     * Mode 5 is entered only when the paper helper reports canMove; the lock button is hidden
     * whether or not the move starts.
     */
    private void onMoveClick(View v) {
        if (paperListHelper != null) {
            if (paperListHelper.canMove()) {
                paperListHelper.enterEditMode(5);
                showView(confirmButton, true);
                ButtonUtils.setEnabled(confirmButton, false);
                showView(lockButton, false);
            }
        }
        if (lockButton != null)
            showView(lockButton, false);
    }

    /**
     * Same as the full header's first menu item: share mode 2 with confirm shown disabled until a
     * row is picked.
     */
    private void onShareClickCompact(View v) {
        if (paperListHelper != null) {
            paperListHelper.enterEditMode(2);
        } else if (opusListHelper != null) {
            opusListHelper.enterEditMode(2);
        }
        showView(confirmButton, true);
        ButtonUtils.setEnabled(confirmButton, false);
        if (lockButton != null)
            showView(lockButton, false);
    }

    /**
     * Enters mode 1 and hides the lock button; confirm is left as it is.
     */
    private void onExportClickCompact(View v) {
        if (paperListHelper != null) {
            paperListHelper.enterEditMode(1);
        } else if (opusListHelper != null) {
            opusListHelper.enterEditMode(1);
        }
        if (lockButton != null)
            showView(lockButton, false);
    }

    /**
     * The only handler that shows the lock button again after the other compact items hide it.
     */
    private void onCancelClick(View v) {
        if (paperListHelper != null) {
            paperListHelper.exitEditMode();
        } else if (opusListHelper != null) {
            opusListHelper.exitEditMode();
        }
        showView(confirmButton, false);
        if (lockButton != null)
            showView(lockButton, true);
    }

    /**
     * Acts on the active helper's selection according to its edit mode; a null or empty selection,
     * or any mode other than 2 and 5, does nothing.
     */
    private void shareOrMoveSelected() {
        if (paperListHelper != null) {
            List<Paper> selectedPapers = paperListHelper.getSelected();
            if (selectedPapers == null || selectedPapers.size() == 0) {
                return;
            }
            // mode 2: share, mode 5: move
            switch (paperListHelper.getEditMode()) {
                case 2:
                    // One plain item (not a courseware group or folder) is shared alone with its
                    // owner's nickname and snapshot; the school-content flag needs a teacher or
                    // admin account plus the school-content feature.
                    if (selectedPapers.size() == 1 && !selectedPapers.get(0).isCoursewareGroup() && !selectedPapers.get(0).isFolder()) {
                        Paper p = selectedPapers.get(0);
                        ShareHelper.shareOne(getActivity(),
                                p.user.nickName,
                                p.contentType,
                                p.contentId,
                                p.title,
                                p.snapshotUrl,
                                true,
                                (AppConfig.account.isTeacher() || AppConfig.account.isAdmin()) && AppConfig.features.hasSchoolContent,
                                true,
                                AppConfig.features.hasShareToOther,
                                true, p.hasVideo, true, null,
                                true, null);
                    } else {
                        boolean hasShareToOther = AppConfig.features.hasShareToOther;
                        // Any courseware group in the selection switches to a shareMany call with
                        // the last four flags false; e.g. three papers, one of them a group, are
                        // shared without share-to-other or teacher/admin options.
                        for (int i = 0; i < selectedPapers.size(); i++) {
                            if (selectedPapers.get(i).isCoursewareGroup()) {
                                ShareHelper.shareMany(getActivity(), eContentType.Agc, selectedPapers, true, true, false, false, false, false);
                                return;
                            }
                        }
                        ShareHelper.shareMany(getActivity(), eContentType.Agc, selectedPapers, true, true, hasShareToOther, hasShareToOther, AppConfig.account.isTeacher() || AppConfig.account.isAdmin(), false);
                    }
                    break;
                case 5:
                    // Move converts each paper to an SCoursewares and opens BookPicker; the list
                    // is refreshed only when the picker reports success.
                    List<SCoursewares> coursewares = new ArrayList<>();
                    for (Paper paper : selectedPapers) {
                        coursewares.add(new SCoursewares().fromPaper(paper));
                    }
                    new BookPicker().show(getActivity(), "", coursewares, true, true, new FinishCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                if (paperListHelper != null) {
                                    paperListHelper.refresh();
                                }
                            }
                        }
                    });
                    break;
            }
        } else {
            // Reached only when paperListHelper is null, so the opus helper is the one in use.
            List<SOpus> opuses = opusListHelper.getSelected();
            if (opuses == null || opuses.size() == 0) {
                return;
            }
            switch (opusListHelper.getEditMode()) {
                case 2:
                    // With publish places configured the dialog takes over and the direct share
                    // below is skipped.
                    if (AppConfig.hasPublishPlaces()) {
                        showPublishPlaceDialog(opuses);
                        return;
                    }
                    // Unlike the paper branch, no owner nickname is passed.
                    if (opuses.size() == 1 && !opuses.get(0).isCoursewareGroup() && !opuses.get(0).isFolder()) {
                        SOpus sOpus = opuses.get(0);
                        ShareHelper.shareOne(getActivity(),
                                null,
                                sOpus.contentType,
                                sOpus.id,
                                sOpus.title,
                                sOpus.snapshotUrl,
                                true,
                                (AppConfig.account.isTeacher() || AppConfig.account.isAdmin()) && AppConfig.features.hasSchoolContent,
                                true,
                                AppConfig.features.hasShareToOther,
                                true,
                                sOpus.hasVideo, true, null,
                                true, null);
                    } else {
                        boolean hasShareToOther = AppConfig.features.hasShareToOther;
                        // Opuses are converted to papers so the same group check and shareMany
                        // apply; unlike the paper branch, a group keeps the share-to-other flags
                        // and drops only the teacher/admin one.
                        List<Paper> papers = new ArrayList<>();
                        for (SOpus opus : opuses) {
                            papers.add(opus.toPaper());
                        }
                        for (int i = 0; i < papers.size(); i++) {
                            if (papers.get(i).isCoursewareGroup()) {
                                ShareHelper.shareMany(getActivity(), eContentType.Agc, papers, true, true, hasShareToOther, hasShareToOther, false, false);
                                return;
                            }
                        }
                        ShareHelper.shareMany(getActivity(), eContentType.Agc, papers, true, true, hasShareToOther, hasShareToOther, AppConfig.account.isTeacher() || AppConfig.account.isAdmin(), false);
                    }
                    break;
                case 5:
                    // As in the paper branch, a successful pick refreshes the opus list.
                    List<SCoursewares> coursewares = new ArrayList<>();
                    for (SOpus resource : opuses) {
                        coursewares.add(new SCoursewares().fromOpus(resource));
                    }
                    new BookPicker().show(getActivity(), "", coursewares, true, true, new FinishCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                if (opusListHelper != null) {
                                    opusListHelper.refresh();
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(sheetMenu!=null){
            sheetMenu = null;
        }
        // Whichever helper was created is released after the base class tears down.
        if (paperListHelper != null) {
            paperListHelper.release();
        }
        if (opusListHelper != null) {
            opusListHelper.release();
        }
    }
}
