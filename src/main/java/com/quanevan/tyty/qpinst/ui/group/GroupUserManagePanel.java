/*
 * Shows one group's members, or its admins and teachers, in a paged list with keyword search, a
 * status filter, a per-row action menu and, for member lists only, a bottom bar of bulk actions.
 * onInit builds the header, the columns, the bottom bar and a PageList that calls back into
 * onRequesterData and bindCell. The current selection lives in selectedUsers, keyed by user ID.
 * Across a reload it is parked in previousSelectedUsers and restored for users who come back in
 * the new pages. Actions go through GroupManagerHelper or start selection screens, then reload the
 * group info or the list. onRelease ends the panel's life.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.IconHelper;
import com.quanevan.common.app.eLan;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.common.cominterface.ValueCallback;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.social.model.eQueryActiveType;
import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.AppPermissions;
import com.quanevan.tyty.common.customView.ActionSheet;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.customView.LSSheetMenu;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.CellBindable;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.common.ui.RoleFormatter;
import com.quanevan.tyty.common.ui.UiUtils;
import com.quanevan.tyty.common.ui.adapter.base.ItemClickListener;
import com.quanevan.tyty.common.ui.base.CellRenderer;
import com.quanevan.tyty.common.ui.base.PageList;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;
import com.quanevan.tyty.inst.Utils.ViewStateUtils;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.nonfinance.grouplist.NFSelectMyClassActivity;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.common.SearchHeader;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.course.dialog.ActionUserFailListDialog;
import com.quanevan.tyty.inst.ui.group.GroupManagerHelper;
import com.quanevan.tyty.inst.ui.group.GroupUserCell;
import com.quanevan.tyty.inst.ui.group.addUser.AddGroupUserHelper;
import com.quanevan.tyty.inst.ui.group.list.GroupListActivityNew;
import com.quanevan.tyty.inst.ui.group.list.Requseter.ExchangeGroupRequester;
import com.quanevan.tyty.inst.ui.group.list.SelectClassConfig;
import com.quanevan.tyty.inst.ui.group.list.selectGroup.ExchangeForGroup;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;
import com.quanevan.tyty.inst.ui.select.group.GroupSelectListener;
import com.quanevan.tyty.inst.ui.select.group.SelectGroupChange;
import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;
import com.quanevan.tyty.inst.ui.user.ShowUserInfoAction;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;
import com.quanevan.tyty.qpinst.ui.organizationSchema.OrganizationSchemaSelectConfig;
import com.quanevan.tyty.qpinst.ui.organizationSchema.SelectOrganizationSchemaActivity;
import com.quanevan.tyty.qpinst.ui.select.group.SelectMyClassPortActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import solid.ren.skinlibrary.b.h;

/**
 * Acts as both the data source and the cell binder of its own PageList: onInit passes this panel
 * twice, so paging calls onRequesterData and rows are drawn through createCellView and bindCell.
 */
public class GroupUserManagePanel extends CourseSubview implements CellBindable<SUser>, CellRenderer<SUser> {
    protected PageList<SUser, ListView> userList;
    private GroupManagerHelper groupManagerHelper;
    /**
     * Replaced by the first group in each successful reload in onGroupInfoLoaded; its id is used
     * by every member, delete, exchange and add request.
     */
    protected SGroupInfo groupInfo;
    protected eGroupQueryType queryType;

    /**
     * Chosen from the status popup and handed as a string to each cell's bindActiveState; picking
     * a value also reloads the list.
     */
    protected eQueryActiveType activeType = eQueryActiveType.all;

    /**
     * The order of these five labels is the order of the popup items and of the indexes returned
     * by indexOfActiveType, so the two must change together.
     */
    private String[] activeTypeLabels = {h.c(R.string.description_q_bu), h.c(R.string.description_syz),
            h.c(R.string.description_yzndq), h.c(R.string.description_wjh), h.c(R.string.description_ygq)};
    private String[] statusLabels = {h.c(R.string.description_z_tai), h.c(R.string.description_q_bu),
            h.c(R.string.description_syz), h.c(R.string.description_wjh)};

    private View addButton;
    private SearchHeader searchHeader;
    private TextView searchInput;
    protected String searchKeyword;
    /**
     * Users picked for an action, keyed by user ID. Row-menu actions overwrite it with the single
     * user of that row before running the shared bulk code.
     */
    protected Map<String, SUser> selectedUsers = new ArrayMap<>();
    /**
     * True while a landscape search is active; showSearchDialog uses it to decide whether the
     * search button cancels or opens the input dialog.
     */
    private boolean searching = false;

    /**
     * When true, rows show check boxes, row taps toggle selection instead of opening user info,
     * and the per-row more button is hidden.
     */
    protected boolean selectMode = false;
    /**
     * Holds the selection while a reload fetches its first page; restoreSelectedUsers moves
     * entries back as matching users arrive.
     */
    protected Map<String, SUser> previousSelectedUsers = new ArrayMap<>();
    View managerButton;
    ImageView closeButton;
    Button moveOutButton;
    Button banButton;
    Button expiryButton;
    Button extraButton;
    LinearLayout managerLayout;

    public GroupUserManagePanel(BaseActivity activity, SGroupInfo groupInfo, eGroupQueryType type) {
        super(activity);
        this.groupInfo = groupInfo;
        this.queryType = type;
    }

    @Override
    protected void onInit() {
        super.onInit();
        initTopBar();
        initMenuItems();
        // The pull-to-refresh list becomes the PageList's view; it is created before
        // initManagerButtons adds the bottom bar and before the PageList is built on it.
        PullToRefreshListView listView = (PullToRefreshListView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);
        initManagerButtons();
        // Pages of 20 users; load triggers the first onRequesterData call with startIndex 0.
        userList = new PageList<>(getActivity(), this, this, listView, 20);
        userList.load();
        userList.setOnItemClickListener(new ItemClickListener() {
            @Override
            public boolean onClickItem(int pos, Object object) {
                return handleItemClick(pos, (SUser) object);
            }

            // Returns false in both modes, after either toggling the check mark or opening the
            // user's info screen.
            public boolean handleItemClick(int pos, SUser user) {
                if (selectMode) {
                    toggleUserSelection(user);
                } else {
                    ShowUserInfoAction.create(getActivity(), user).execute();
                }
                return false;
            }
        });

        // Built after the PageList so the helper can act on the loaded list; the last argument is
        // true only when this panel lists admins and teachers.
        groupManagerHelper = new GroupManagerHelper(activity, groupInfo, userList, queryType == eGroupQueryType.adminAndTeacher);

        // On event 37 the group info is reloaded, which also reloads the list; the listener does
        // nothing once the panel has no activity, and its callback adds nothing beyond that
        // reload.
        activity.registerNotify(37, new NotifyListener() {
            @Override
            public void onNotifyMessage(int type, Object object) {
                if (getActivity() == null) return;
                loadGroupInfo(new ValueCallback<SGroupInfo>() {
                    @Override
                    public void onFinish(SGroupInfo sGroupInfo) {
                        applyGroupInfo(sGroupInfo);
                    }

                    public void applyGroupInfo(SGroupInfo info) {

                    }
                });
            }
        });
        //设置空白内容界面
        if (eGroupQueryType.groupMember == queryType) {
            // Only the two handled query types get a blank page; each offers a single add hint,
            // with texts that differ by whether members or teachers are listed.
            userList.setBlankPage(IconHelper.get(101), h.c(R.string.nodata_message_header_no_member_yet),
                    h.c(R.string.nodata_message_content_no_member_yet), new String[]{h.c(R.string.nodata_message_content_add_stx)});
        } else if (eGroupQueryType.adminAndTeacher == queryType) {
            userList.setBlankPage(IconHelper.get(101), h.c(R.string.nodata_message_header_no_teacher_yet),
                    h.c(R.string.nodata_message_content_no_teacher_yet), new String[]{h.c(R.string.nodata_message_content_add_stx)});
        }
    }

    /**
     * Portrait gets an inline search bar and a footer add button; landscape gets a titled header
     * whose right buttons hold add and a search toggle.
     */
    private void initTopBar() {
        if (!AppConfig.isLandscape()) {
            SearchHeader header = searchHeader = new SearchHeader();
            setHeader(header);
            // The clear callback is clearSearch and pressing the keyboard action runs
            // onSearchSubmit.
            searchInput = header.createSearchBar(h.c(R.string.description_qsryhnchsj), this::clearSearch);
            searchInput.setOnEditorActionListener(this::onSearchSubmit);

            FooterBar footerBar = new FooterBar();
            setFooter(footerBar);
            addButton = footerBar.addTextButton(h.c(R.string.button_t_jia));
        } else {
            // The title depends on whether members or teachers are listed.
            CommonHeader header = new CommonHeader(h.c((queryType == eGroupQueryType.groupMember) ? R.string.title_xygl : R.string.title_lsgl));
            setHeader(header);
            addButton = header.addRightButton(R.string.button_t_jia);
            // In landscape the search "input" is a header button; showSearchDialog later casts it
            // to ColorFiltButton, so the header must hand back that type.
            searchInput = header.addRightButton(R.string.button_s_suo);
            searchInput.setOnClickListener(this::onSearchToggle);
        }
        // Both layouts share one add listener, which opens the user picker.
        addButton.setOnClickListener(createAddClickListener());
    }

    /**
     * Empties the text box, and only when a keyword filter is active drops it and reloads, so
     * clearing an already empty, unfiltered bar makes no request.
     */
    private void clearSearch(View v) {
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            searchInput.setText("");
        }
        if (searchKeyword != null) {
            clearSearchFilter();
            searchInput.clearFocus();
        }
    }

    /**
     * Whitespace-only input shows a prompt and searches nothing; otherwise the trimmed text
     * becomes the keyword. Returning true consumes the editor action in both cases.
     */
    private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (TextUtils.getTrimmedLength(searchInput.getText().toString()) > 0) {
            searchInput.clearFocus();
            String keyword = searchInput.getText().toString().trim();
            applySearch(keyword);
            KeyboardUtils.hide(searchInput);
        } else {
            showToast(h.c(R.string.description_qsryhnchsj));
        }
        return true;
    }

    private void onSearchToggle(View v) {
        showSearchDialog();
    }

    /**
     * Column widths come from GroupUserCell.getColumnWidths() by index, so header columns line up
     * with the cell layout.
     */
    private void initMenuItems() {
        if (queryType == eGroupQueryType.groupMember) {
            addColumn("", GroupUserCell.getColumnWidths()[0]);
            if (!AppConfig.isLiteMode()) {
                addColumn("", GroupUserCell.getColumnWidths()[1]);
            }
            // In lite mode the avatar-side column at index 1 and the status and expiry columns are
            // left out, so the name column takes widths 1 plus 2 to keep the row width unchanged.
            addColumn(h.c(R.string.title_x_yuan), AppConfig.isLiteMode() ? (GroupUserCell.getColumnWidths()[1] + GroupUserCell.getColumnWidths()[2]) : GroupUserCell.getColumnWidths()[2]);
            if (!AppConfig.isLiteMode()) {
                // Only the member list's status header is clickable; it opens the status filter
                // popup.
                addClickableColumn(h.c(R.string.description_z_tai), GroupUserCell.getColumnWidths()[3], this::onFilterClick);
                addColumn(h.c(R.string.description_yxq), GroupUserCell.getColumnWidths()[4]);
            }
            addColumn(h.c(R.string.description_c_zuo_cao), GroupUserCell.getColumnWidths()[5]);

        } else {
            // The teacher list always keeps index 1, shows status only outside lite mode and never
            // uses width index 4.
            addColumn("", GroupUserCell.getColumnWidths()[0]);
            addColumn("", GroupUserCell.getColumnWidths()[1]);
            addColumn(h.c(R.string.title_l_shi), GroupUserCell.getColumnWidths()[2]);
            if (!AppConfig.isLiteMode()) {
                addColumn(h.c(R.string.description_z_tai), GroupUserCell.getColumnWidths()[3]);
            }
            addColumn(h.c(R.string.description_c_zuo_cao), GroupUserCell.getColumnWidths()[5]);
        }

        if (!AppConfig.isLandscape()) {
            // Portrait only; the three sizes are scaled through the app screen before use.
            this.setContainerSize(AppConfig.app.screen.scale(20), AppConfig.app.screen.scale(20), AppConfig.app.screen.scale(70));
        }

    }

    /**
     * Marks the header active while the popup is open; the popup's dismiss listener clears it
     * again.
     */
    private void onFilterClick(View view) {
        ViewStateUtils.setActive(true, view);
        showActiveTypePopup(view);
    }

    /**
     * Shows progress, then fetches the group by id; the result goes through onGroupInfoLoaded,
     * which calls the callback only on success.
     */
    private void loadGroupInfo(ValueCallback<SGroupInfo> callback) {
        getActivity().showProgress();
        Services.social.getGroup(groupInfo.id, (response, e) -> onGroupInfoLoaded(callback, response, e));
    }

    /**
     * Progress is hidden only after a response passes the check. When groups come back empty
     * nothing changes and the callback is not called; otherwise the first group replaces groupInfo
     * and the list reloads before the callback runs.
     */
    private void onGroupInfoLoaded(ValueCallback callback, GroupsResponse response, Exception e) {
        if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.description_b_ji_ban))) {
            if (getActivity() == null) return;
            getActivity().hideProgress();
            if (response.groups != null && response.groups.size() > 0) {
                this.groupInfo = response.groups.get(0);
                if (userList != null) {
                    userList.reload();
                }
                if (callback != null) {
                    callback.onFinish(this.groupInfo);
                }

            }
        }
    }

    private void showActiveTypePopup(final View view) {
        ActionSheet.Builder builder = new ActionSheet.Builder();
        for (int i = 0; i < activeTypeLabels.length; i++) {
            final int index = i;
            builder.addItem(activeTypeLabels[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is turned into a type name and then into the enum with valueOf, so
                    // the helper's name must match an eQueryActiveType constant exactly.
                    String typeName = IntentHelper.labelToActiveType(activeTypeLabels[index]);
                    activeType = eQueryActiveType.valueOf(typeName);
                    userList.reload();
                    ViewStateUtils.setActive(false, v);
                }
            });
        }
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewStateUtils.setActive(false, view);
            }
        });
        builder.setStyle(LSSheetMenu.Style.itemStyle);
        builder.setWidth(280);
        builder.setAnchor(getActivity(), view);
        // Preselects the item for the current activeType by mapping it back to its label and then
        // to its index.
        builder.showWithSelection(indexOfActiveType(IntentHelper.activeTypeToLabel(activeType.toString())));
    }

    /**
     * Maps a label to its position in activeTypeLabels; for example the label at
     * activeTypeLabels[2] gives 2. Empty or unknown labels fall back to 0, the first entry.
     */
    private int indexOfActiveType(String activeType) {
        if (TextUtils.isEmpty(activeType)) return 0;
        if (activeType.equals(activeTypeLabels[0])) return 0;
        if (activeType.equals(activeTypeLabels[1])) return 1;
        if (activeType.equals(activeTypeLabels[2])) return 2;
        if (activeType.equals(activeTypeLabels[3])) return 3;
        if (activeType.equals(activeTypeLabels[4])) return 4;
        return 0;
    }

    /**
     * Landscape toggle: while searching, the button label switches back to search and the filter
     * is dropped; otherwise an input dialog opens, and accepting it relabels the button as cancel
     * and applies the typed text.
     */
    public void showSearchDialog() {
        if (searching) {
            h.a(searchInput, R.string.button_s_suo);
            ((ColorFiltButton) searchInput).refresh();
            clearSearchFilter();
        } else {
            new InputDialog(getActivity(), "", h.c(R.string.description_qsryhnchsj), new InputDialog.InputCallback() {
                @Override
                public void OnAcceptClick(String textContext) {
                    h.a(searchInput, R.string.button_q_xiao);
                    ((ColorFiltButton) searchInput).refresh();
                    applySearch(textContext);
                }
            }).show();
        }
    }

    /**
     * Clearing the keyword and reloading brings the full list back from its first page.
     */
    private void clearSearchFilter() {
        searchKeyword = null;
        searching = false;
        userList.reload();
    }

    /**
     * The keyword is stored, not sent directly; onRequesterData passes it with every page request
     * after the reload.
     */
    private void applySearch(String keyword) {
        searchKeyword = keyword;
        searching = true;
        userList.reload();
    }

    /**
     * The bottom bar exists only for member lists; the teacher list gets no manager button and
     * none of these fields are set for it.
     */
    private void initManagerButtons() {
        //如果是增加老师就不初始化销毁按键
        if (queryType == eGroupQueryType.groupMember) {
            setContentPadding(20, 0, 20, 0);

            if (!AppConfig.isLandscape()) {
                setBottomView(R.layout.bottom_class_user_manager_subview_port);
            } else {
                // Landscape needs a white bottom container; portrait uses its own layout resource.
                getBottomContainer().setBackgroundColor(h.a(R.color.ls_color_white));
                setBottomView(R.layout.bottom_class_user_manager_subview);
            }

            managerButton = findView(R.id.class_user_manager_btn);
            closeButton = findView(R.id.class_user_manager_close_btn);
            moveOutButton = findView(R.id.class_user_manager_btn2);
            // Move-out shows only for a manage-permission holder or the group's creator.
            moveOutButton.setVisibility(canManageGroup() ? View.VISIBLE : View.GONE);
            banButton = findView(R.id.class_user_manager_btn4);
            expiryButton = findView(R.id.class_user_manager_btn3);
            // Lite mode has no expiry editing, so its button is hidden here and again on each
            // toggle.
            if (AppConfig.isLiteMode()) {
                expiryButton.setVisibility(View.GONE);
            }
            extraButton = findView(R.id.class_user_manager_btn5);

            // Each bulk button gets the same background, chosen between two drawables by
            // ActivityRouter.pickLayout.
            setViewBackground(moveOutButton, ActivityRouter.pickLayout(R.drawable.ls_bottom_button_bg, R.drawable.ls_qp_shape_solid_radius_10));
            setViewBackground(banButton, ActivityRouter.pickLayout(R.drawable.ls_bottom_button_bg, R.drawable.ls_qp_shape_solid_radius_10));
            setViewBackground(expiryButton, ActivityRouter.pickLayout(R.drawable.ls_bottom_button_bg, R.drawable.ls_qp_shape_solid_radius_10));
            setViewBackground(extraButton, ActivityRouter.pickLayout(R.drawable.ls_bottom_button_bg, R.drawable.ls_qp_shape_solid_radius_10));
            applyButtonTextSize(new Button[]{moveOutButton, banButton, expiryButton, extraButton});
            managerLayout = findView(R.id.class_user_manager_layout);

            setButtonText(moveOutButton, R.string.button_s_chu);
            setButtonText(banButton, R.string.button_h_ban);
            setButtonText(expiryButton, R.string.button_xgyxq);
            setButtonText(extraButton, R.string.button_bjkss);

            // Starts collapsed: only the manager button shows until it is tapped.
            managerButton.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.GONE);
            managerButton.setOnClickListener(createManagerToggleListener());
            closeButton.setOnClickListener(createManagerToggleListener());
            UiUtils.applyStyle(activity, closeButton, managerButton, moveOutButton, banButton, expiryButton);

            if (queryType == eGroupQueryType.adminAndTeacher) {
                managerButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for a manage-permission holder or the account that created the group.
     */
    private boolean canManageGroup() {
        return AppPermissions.hasManagePermission() ||
                AppConfig.account.isSelf(groupInfo.creatorId);
    }

    /**
     * Chinese uses the bottom-button font dimension and other languages the smaller font_text_t5;
     * sizes are set in pixels since getDimension returns pixels.
     */
    private void applyButtonTextSize(Button... buttons) {
        for (Button button : buttons) {
            if (AppConfig.settings.language == eLan.ch) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(getActivity(), R.dimen.text_button_bottom_font));
            } else {
                // for english version, need to adjust font size
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(getActivity(), R.dimen.font_text_t5));
            }
        }
    }

    /**
     * The same listener serves the manager and close buttons. Each tap clears the selection, flips
     * select mode, rebinds rows so check boxes appear or vanish, swaps the bar and button, and
     * reattaches the bulk listeners.
     */
    private View.OnClickListener createManagerToggleListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryType == eGroupQueryType.groupMember) {
                    selectedUsers.clear();
                    selectMode = !selectMode;
                    userList.refreshViews();
                    managerLayout.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                    managerButton.setVisibility(selectMode ? View.GONE : View.VISIBLE);

                    expiryButton.setVisibility( AppConfig.isLiteMode() ? View.GONE : View.VISIBLE);
                    extraButton.setVisibility(View.GONE);
                    // Bulk move-out passes fromClass true, which picks the detailed failure
                    // dialogs in the delete callback.
                    moveOutButton.setOnClickListener(createDeleteUsersListener(true, AppConfig.global.activeKey));
                    banButton.setOnClickListener(createRemoveClickListener());
                    expiryButton.setOnClickListener(createExpiryListener());

                }
            }

        };
    }

    //换班
    private View.OnClickListener createRemoveClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemoveSelected();
            }
        };
    }

    /**
     * Empty selection only shows a prompt. Member lists open the group exchange screen; teacher
     * lists open the class picker and clear the selection and reload when it returns.
     */
    private void onRemoveSelected() {
        if (selectedUsers == null || selectedUsers.size() == 0) {
            showToast(R.string.message_tst_select_user_first);
        } else if (eGroupQueryType.groupMember == queryType) {
            openGroupExchange();
        } else if (eGroupQueryType.adminAndTeacher == queryType) {

            Intent intent = new Intent();
            if (AppConfig.isNonFinance()) {
                intent.setClass(getActivity(), NFSelectMyClassActivity.class);
            } else {
                Class<?> cls = ActivityRouter.pickLayout(SelectMyClassActivity.class, SelectMyClassPortActivity.class);
                intent.setClass(getActivity(), cls);
            }

            // The picker gets a copy of the selected users along with the current group.
            intent.putExtra("kActivityLisstenerCreator", SelectGroupChange.create(groupInfo, new ArrayList(selectedUsers.values())));
            activity.startForResult(intent, new ActivityLauncher.Callback() {
                @Override
                public void onActivityForResult(int resultCode, Intent data) {
                    // Runs for any result code, so even a cancelled picker drops the selection.
                    selectedUsers.clear();
                    userList.reload();
                }
            });
        }
    }

    /**
     * Opens the group list for choosing a target class; the selected users and this group travel
     * in a SelectClassConfig and a listener creator.
     */
    private void openGroupExchange() {
        Intent intent = new Intent();
        Class<?> cls = ActivityRouter.pickLayout(GroupListActivityNew.class, GroupListActivityNewPort.class);
        intent.setClass(getActivity(), cls);

        String mCurUserId = null;
        // The user id is passed only for a single selection; with two users selected mCurUserId
        // stays null.
        if (selectedUsers.size() == 1) {
            mCurUserId = selectedUsers.values().iterator().next().userId;
        }
        SelectClassConfig mSelectClassConfig = new SelectClassConfig(false, false, !AppConfig.isNonFinance(), mCurUserId, false, false);
        mSelectClassConfig.setNoDataMessage(h.c(R.string.description_classlistnotdata));
        mSelectClassConfig.setActivityListenerCreator(ExchangeGroupRequester.create(groupInfo, new ArrayList(selectedUsers.values())));

        iActivityListenerCreator<GroupSelectListener> creator = ExchangeForGroup.create(groupInfo.id, new ArrayList(selectedUsers.values()));
        intent.putExtra("mCanCreateClass", false);
        intent.putExtra("kSelectClassConfig", mSelectClassConfig);
        intent.putExtra("kActivityLisstenerCreator", creator);
        getActivity().startActivity(intent);
    }

    /**
     * fromClass is true for the bulk button and false for the row menu; it only changes how
     * failures are shown. activeKey is handed to deleteUsers unchanged.
     */
    private View.OnClickListener createDeleteUsersListener(final boolean fromClass, final String activeKey) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupManagerHelper.deleteUsers(new ArrayList(selectedUsers.values()), new GroupManagerHelper.Callback() {
                    @Override
                    public void onFinish(boolean success, GroupManagerHelper.eDeleteFrom deleteFrom) {
                        // With fromClass, a failed delete from the institution lists the failed
                        // users, while a failed delete from the class lists names with remaining
                        // courses. Otherwise one message dialog shows the first failure text.
                        if (!success) {
                            if (fromClass) {
                                if (GroupManagerHelper.eDeleteFrom.eDeleteFromInst == deleteFrom) {
                                    showDeleteFailList(groupManagerHelper.getDeleteMessage());
                                } else if (GroupManagerHelper.eDeleteFrom.eDeleteFromClass == deleteFrom) {
                                    showSurplusCourseDialog((List<String>) groupManagerHelper.getFailedNames());
                                }
                            } else {
                                showDeleteFailDialog(groupManagerHelper.getDeleteMessage());
                            }
                        } else {
                            // A successful delete from either place clears the selection, then
                            // group info is reloaded and MEMBERS_REMOVED is posted with the new
                            // info.
                            if (GroupManagerHelper.eDeleteFrom.eDeleteFromInst == deleteFrom) {
                                selectedUsers.clear();
                                showToast(R.string.message_tst_delete_user_success);
                            } else if (GroupManagerHelper.eDeleteFrom.eDeleteFromClass == deleteFrom) {
                                selectedUsers.clear();
                            }

                            loadGroupInfo(new ValueCallback<SGroupInfo>() {
                                @Override
                                public void onFinish(SGroupInfo sGroupInfo) {
                                    applyGroupInfo(sGroupInfo);
                                }

                                public void applyGroupInfo(SGroupInfo info) {
                                    if (info != null) {
                                        AppConfig.global.notifier.post(NotifyEvents.Group.MEMBERS_REMOVED, info);
                                    }
                                }
                            });
                        }

                        // Any result that names where the delete happened, success or failure,
                        // reloads the group again and posts event 37 with it.
                        if (deleteFrom != null) {//刷新群员页面
                            loadGroupInfo(new ValueCallback<SGroupInfo>() {
                                @Override
                                public void onFinish(SGroupInfo sGroupInfo) {
                                    applyGroupInfo(sGroupInfo);
                                }

                                public void applyGroupInfo(SGroupInfo info) {
                                    if (info != null) {
                                        AppConfig.global.notifier.post(37, info);
                                    }

                                }
                            });
                        }
                    }
                }, fromClass, activeKey);
            }
        };
    }

    /**
     * Shows the first student's failure text, or a default message when the reply holds no student
     * entries.
     */
    private void showDeleteFailDialog(DeleteStudentMessage message) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitleText(h.c(R.string.title_t_shi));
        String failMessage;
        if (message != null && message.studentMessageList != null && message.studentMessageList.size() > 0) {
            failMessage = message.studentMessageList.get(0).failMessage;
        } else {
            failMessage = h.c(R.string.message_tst_delete_fail);
        }
        dialog.setMessage(failMessage);
        dialog.setPositiveButton(h.c(R.string.button_q_ding), null);
        dialog.show();
    }

    /**
     * Nothing is shown when there is no delete message.
     */
    private void showDeleteFailList(DeleteStudentMessage message) {
        if (message != null) {
            new ActionUserFailListDialog(getActivity(), message).show();
        }
    }

    /**
     * 弹出未完成课程提示框 *
     */
    private void showSurplusCourseDialog(List<String> studentNames) {
        // One line per student name, followed by an ellipsis line when there are more than three
        // names and a closing hint; the title counts the names.
        StringBuilder txt = new StringBuilder("");
        for (String name : studentNames) {
            txt.append(name + "：" + h.c(R.string.message_dig_surplus_course_number_not_0) + "\n");
        }
        if (studentNames != null && studentNames.size() > 3) {
            txt.append("......\n");
        }
        txt.append(h.c(R.string.message_dig_can_transfer_surplus_course_by_switch_class_or_handle_remove));

        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setTitleText(String.format(h.c(R.string.title_gxyycsb_enq_s), studentNames.size()));
        messageDialog.setMessage(txt.toString());
        messageDialog.setMessageGravity(Gravity.LEFT);
        messageDialog.setPositiveButton(h.c(R.string.button_q_ding), null);
        messageDialog.show();
        // Clears the helper's failed names after the dialog so the next delete starts with an
        // empty list.
        groupManagerHelper.clearFailedNames();
    }

    private View.OnClickListener createExpiryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper gets a copy of the selection, so later changes to selectedUsers do
                // not alter the edit in progress.
                groupManagerHelper.editExpiry(new ArrayList(selectedUsers.values()), new FinishCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        // A successful edit clears the selection, with the part the list's reload
                        // parked, as the other bulk actions do.
                        if (success) {
                            selectedUsers.clear();
                            previousSelectedUsers.clear();
                        }
                    }
                });
            }
        };
    }

    private View.OnClickListener createAddClickListener() {
        return v -> {
            onAddUserClick(v);
        };
    }

    /**
     * Needs group info; the picker is opened in user mode with exitPortraitConfig 1 in portrait
     * and 2 in landscape.
     */
    private void onAddUserClick(View v) {
        if (groupInfo == null) return;
        OrganizationSchemaSelectConfig config = new OrganizationSchemaSelectConfig();
        config.selectType = OrganizationSchemaSelectConfig.eSelectType.user;
        config.exitPortraitConfig = !AppConfig.isLandscape() ? 1 : 2;
        SelectOrganizationSchemaActivity.start(activity, config, (resultCode, data) -> onAddUsersResult(resultCode, data));
    }

    private void onAddUsersResult(int resultCode, Intent data) {
        // Cancelled results, missing data or an empty user list add nothing and make no request.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // The picked users arrive as a serializable extra under kUserInfo.
        AddToQPInst.UserItems userItems = (AddToQPInst.UserItems) data.getSerializableExtra("kUserInfo");
        if (userItems == null || userItems.userList == null || userItems.userList.isEmpty())
            return;
        // Only user ids are sent; for example three picked users give three ids in one addUsers
        // call for this group.
        List<String> userIds = new ArrayList<>();
        for (SUser user : userItems.userList) {
            userIds.add(user.userId);
        }
        new AddGroupUserHelper(activity).addUsers(groupInfo.id, userIds, success -> onAddUserSuccess(success));
    }

    /**
     * Posts event 37 with the reloaded group.
     */
    private static void notifyGroupChanged(SGroupInfo groupInfo) {
        AppConfig.global.notifier.post(37, groupInfo);
    }

    /**
     * Failed adds change nothing; a success reloads the group info, which reloads the list, and
     * then posts event 37.
     */
    private void onAddUserSuccess(boolean success) {
        if (success) {
            loadGroupInfo((SGroupInfo value) -> notifyGroupChanged(value));
        }
    }

    // user list
    @Override
    public void onRequesterData(int startIndex, int pageSize, ArrayReceiver<SUser> receiver) {
        // Start index 0 means a fresh load or reload, so the selection is parked in
        // previousSelectedUsers and emptied; later pages keep the current selection.
        if (startIndex == 0) {
            previousSelectedUsers.putAll(selectedUsers);
            selectedUsers.clear();
        }
        // searchKeyword is null unless a search is active, so normal loads request the unfiltered
        // list.
        Services.social.getGroupMembers(groupInfo.id, queryType, startIndex, pageSize, searchKeyword, (response, e) -> onUserListLoaded(receiver, response, e));
    }

    /**
     * On success the users are cached, the selection is restored, the total count is posted as
     * event 108 and the page is handed to the receiver. On failure the receiver gets no users and
     * a ResponseError.
     */
    private void onUserListLoaded(ArrayReceiver receiver, UserListResponse response, Exception e) {
        if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.description_hqcy))) {

            if (response.users != null) {
                // Every user in the page is added to the global user cache.
                AppConfig.global.userCache.putAll(response.users);

                // to restore previous selected/unselected users.
                restoreSelectedUsers(response.users);
            }

            AppConfig.global.notifier.post(108, response.totalRecord);

            receiver.receiveArray(response.users, null);
        } else {
            receiver.receiveArray(null, new ResponseError(response, e));
        }
    }

    /**
     * Moves each returning user from previousSelectedUsers back into selectedUsers. For example
     * with A and B parked and a page holding B and C, only B is reselected and A stays parked for
     * later pages.
     */
    public void restoreSelectedUsers(ArrayList<SUser> users) {
        for (SUser sUser : users) {
            if (previousSelectedUsers.containsKey(sUser.userId)) {
                SUser pUser = previousSelectedUsers.remove(sUser.userId);

                // The check keeps a user picked again during the reload from being replaced by the
                // parked entry.
                if (!selectedUsers.containsKey(sUser.userId)) {
                    selectedUsers.put(sUser.userId, pUser);
                }
            }
        }
    }


    // cell bindable
    @Override
    public View createCellView(ViewGroup parent) {
        // A fresh GroupUserCell builds each row view; bindCell later reads it back from the view's
        // tag.
        return new GroupUserCell().createView(getInflater(), parent);
    }

    @Override
    public Class<?> getCellClass() {
        return GroupUserCell.class;
    }

    @Override
    public void bindCell(int position, View view, final SUser user) {
        // Views whose tag is not a GroupUserCell are left unbound.
        if (view.getTag() instanceof GroupUserCell) {
            final GroupUserCell cell = (GroupUserCell) view.getTag();
            cell.bind(position, user, false);
            // The active type string lets the cell show the user's status for the chosen filter.
            cell.bindActiveState(activeType.toString(), user);

            // Levels show only for members in the member list. The second argument is false when
            // the row is the signed-in user, compared without case.
            if (queryType.equals(eGroupQueryType.groupMember) && user.isMember()) {
                cell.levelView.setLevelIv(user.level, !AppConfig.account.user.userId.equalsIgnoreCase(user.userId));
            } else {
                cell.levelView.setLevelIv("", false);
            }
            cell.auditionIcon.setVisibility(user.isAudition() ? View.VISIBLE : View.GONE);
            // show user's role.
            cell.roleText.setText(RoleFormatter.format(user));

            // Sample students and teachers never get a check box, matching toggleUserSelection,
            // which ignores them.
            cell.checkBox.setVisibility((selectMode && !user.isSampleStudentOrTeacher()) ? View.VISIBLE : View.GONE);
            cell.checkBox.setEnabled(true);
            // The check state is read from selectedUsers on every bind, so refreshViews is enough
            // to update all rows.
            cell.checkBox.setChecked(selectedUsers.containsKey(user.getID()));
            cell.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleUserSelection(user);
                }
            });

            // The row menu is hidden in select mode so taps go to selection only.
            UiUtils.setVisible(cell.moreButton, !selectMode);
            cell.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserActionMenu(user, position, cell);
                }
            });
        }
    }

    /**
     * Adds the user if missing and removes them if present; sample students or teachers return
     * early with no refresh.
     */
    protected void toggleUserSelection(SUser user) {
        if (user.isSampleStudentOrTeacher()) {
            return;
        } else {
            if (!selectedUsers.containsKey(user.getID())) {
                selectedUsers.put(user.getID(), user);
            } else {
                selectedUsers.remove(user.getID());
            }
        }
        userList.refreshViews();
    }

    /**
     * Builds the row menu from this user's permissions and anchors it to the row's more button.
     */
    protected void showUserActionMenu(SUser user, int index, GroupUserCell cell) {
        ActionSheet.Builder sheet = new ActionSheet.Builder();

        // The expiry item appears when any one of the four checks passes, not only the expiry
        // check, and never in lite mode.
        if (isExpiryEditable(user) || canRemoveFromClass(user) || canDeleteFromInst(user) || canBanUser(user)) {
            if (!AppConfig.isLiteMode()) {
                sheet.addItem(h.c(R.string.button_xgyxq), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedUsers.clear();
                        selectedUsers.put(user.getID(), user);
                        createExpiryListener().onClick(v);
                    }
                });
            }

        }
        // The change-class item is always offered; it reuses onRemoveSelected with a one-user
        // selection.
        sheet.addItem(h.c(R.string.button_h_ban), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUsers.clear();
                selectedUsers.put(user.getID(), user);
                onRemoveSelected();
            }
        });
        // Move-out follows the same rule as canManageGroup, plus a block on sample students or
        // teachers.
        if (!user.isSampleStudentOrTeacher() && (AppPermissions.hasManagePermission() || AppConfig.account.isSelf(groupInfo.creatorId))) {
            sheet.addItem(h.c(R.string.button_s_chu), v -> onMoveOutUser(user, v));
        }
        sheet.setStyle(LSSheetMenu.Style.itemStyle);
        sheet.setWidth(220);
        sheet.setAnchor(getActivity(), cell.moreButton);
        sheet.show();
    }

    /**
     * Removing someone else goes through the delete flow with fromClass false; removing oneself
     * asks for confirmation first and then leaves the class directly.
     */
    private void onMoveOutUser(SUser user, View v) {
        selectedUsers.clear();
        selectedUsers.put(user.getID(), user);
        if (!AppConfig.account.isSelf(user)) {
            createDeleteUsersListener(false, AppConfig.global.activeKey).onClick(v);
        } else {
            showRemoveUserConfirm(groupInfo.id, user, AppConfig.global.activeKey);
        }
    }

    /**
     * Checks run in order, so the self and founder refusals win over any later role; a user with
     * none of the listed roles is not editable.
     */
    private boolean isExpiryEditable(SUser user) {
        if (AppConfig.account.canEditExpiry()) {
            // -除了我自己
            if (AppConfig.account.isSelf(user)) {
                return false;
            }
            if (user.isSupperAdmin()) {
                return false;
            }
            //管理员
            if (user.isAdmin()) {
                return true;
            }
            if (user.isGroupEducator()) {
                return true;
            }
            if (user.isGroupHeadTeacher()) {
                return true;
            }
            if (user.isOnlyTeacher()) {
                return true;
            }
            if (user.isMember()) {
                return true;
            }
            if (user.isTrial()) {
                return true;
            }
        }
        return false;
    }


    /**
     * The educator check comes before the self check, so an educator can be removed from the class
     * even when that educator is the signed-in user.
     */
    private boolean canRemoveFromClass(SUser user) {
        if (AppConfig.account.canManageClass()) {
            if (user.isSupperAdmin()) {
                return false;
            }

            if (user.isGroupEducator()) {
                return true;
            }
            //除了我自己
            if (AppConfig.account.isSelf(user)) {
                return false;
            }
            // 是否为机构管理员
            if (user.isAdmin()) {
                return true;
            }
            if (user.isGroupHeadTeacher()) {
                return true;
            }
            if (user.isOnlyTeacher()) {
                return true;
            }
            if (user.isMember()) {
                return true;
            }
            if (user.isTrial()) {
                return true;
            }
        }
        return false;
    }


    // Remove user from inst
    private boolean canDeleteFromInst(SUser user) {
        // Founders, institution admins and oneself are refused before any role is tested; unlisted
        // roles give false.
        if (AppConfig.account.canDeleteUsers()) {
            if (user.isSupperAdmin()) {
                return false;
            }

            //机构管理员不能被删除
            if (user.isAdmin()) {
                return false;
            }
            //除了我自己
            if (AppConfig.account.isSelf(user)) {
                return false;
            }
            if (user.isOnlyTeacher()) {
                return true;
            }
            if (user.isMember()) {
                return true;
            }
            if (user.isTrial()) {
                return true;
            }

            if (user.isGroupHeadTeacher()) {
                return true;
            }

            if (user.isGroupEducator()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Founders, admins, educators and oneself cannot change class; teachers, members, trial users
     * and head teachers can when the account may change classes.
     */
    private boolean canBanUser(SUser user) {
        if (AppConfig.account.canChangeClass()) {
            //机构创始人
            if (user.isSupperAdmin()) {
                return false;
            }
            //机构管理员不能被删除
            if (user.isAdmin()) {
                return false;
            }
            if (user.isGroupEducator()) {
                return false;
            }
            //除了我自己
            if (AppConfig.account.isSelf(user)) {
                return false;
            }
            if (user.isOnlyTeacher()) {
                return true;
            }
            if (user.isMember()) {
                return true;
            }
            if (user.isTrial()) {
                return true;
            }

            if (user.isGroupHeadTeacher()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Cancel does nothing; the confirm button asks the helper to move the user out of the class.
     */
    private void showRemoveUserConfirm(final String groupId, final SUser user, final String activeKey) {
        MessageDialog.showConfirm(getActivity(), h.c(R.string.title_t_shi),
                h.c(R.string.message_alt_whether_selected_user_removed_from_class),
                h.c(R.string.button_q_xiao),
                h.c(R.string.button_ycbj), new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        groupManagerHelper.removeFromClass(groupId, user, activeKey, new ResponseCallback() {
                            @Override
                            public void onFinish(Object response, Exception e) {
                                handleMoveOutResult((ServiceResponse) response, e);
                            }

                            public void handleMoveOutResult(ServiceResponse response, Exception e) {
                                // Only a response that passes the check reloads the list, and only
                                // if the panel still holds one.
                                if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.message_tst_move_out_of_class), true, true)) {
                                    if (userList != null)
                                        userList.reload();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void setCellVisible(View cellView, boolean visible) {
        // do nothing now.
    }

    /**
     * Clears the selection and releases and nulls the list, helper and search header; the null
     * checks allow release to run more than once or before these were built.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        if (selectedUsers != null) {
            selectedUsers.clear();
        }
        if (userList != null) {
            userList.release();
            userList = null;
        }
        if (groupManagerHelper != null) {
            groupManagerHelper.release();
            groupManagerHelper = null;
        }
        if (searchHeader != null) {
            searchHeader.release();
            searchHeader = null;
        }
    }

}
