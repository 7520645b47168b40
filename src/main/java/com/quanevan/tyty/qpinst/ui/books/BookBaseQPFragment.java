/*
 * Shows a list of shares in a single-column pull-to-refresh grid and layers header, search, and
 * selection modes over it. A GridLoader built from the supplied DataSource fills the grid. The
 * header, search widgets, and action menu change the shared showType, selectedShares, searching,
 * searchText, and searchType fields, then reload or redraw that loader. Callers must call
 * setDataSource, setFromType, and setCategory before the view is created, because onCreateView
 * reads all three. Subclasses supply the adapters, the add action, and the deletion of confirmed
 * selections.
 */
package com.quanevan.tyty.qpinst.ui.books;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vod.common.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.Utils.EmptyStyle;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.common.Utils.UtilHelper;
import com.quanevan.common.UI.activity.ActivityHelper;
import com.quanevan.common.data.DataHelper;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.service.social.model.eShowType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.AppPermissions;
import com.quanevan.tyty.common.customView.ActionMenu;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.customView.SearchTypeDialog;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.ButtonUtils;
import com.quanevan.tyty.common.ui.UiUtils;
import com.quanevan.tyty.common.ui.base.DataSource;
import com.quanevan.tyty.common.ui.base.GridLoader;
import com.quanevan.tyty.common.app.subjectmodel.SubjectModelHelper;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.KeyboardUtils;
import com.quanevan.tyty.inst.Utils.MenuManager;
import com.quanevan.tyty.inst.ui.books.BookAdapter;
import com.quanevan.tyty.inst.ui.books.callback.BookCallback;
import com.quanevan.tyty.inst.ui.common.RightBaseFragment;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public abstract class BookBaseQPFragment extends RightBaseFragment {
    public final String tag = getClass().getSimpleName();

    /**
     * gridView 的 adapter
     */
    protected BookAdapter bookAdapter;

    /**
     * Decides how search behaves: only bookActivity shows the book/lesson type switch and the
     * type-choosing search dialog; any other value gets a plain input dialog.
     */
    public enum eFromType {
        bookActivity,
        selectActivity,
    }

    //数据请求类
    public DataSource dataSource;
    //gridView数据绑定功能
    public GridLoader<SShare, GridView> gridLoader;

    //Activity 帮助类
    public ActivityHelper activityHelper;
    /**
     * Only set through setFilterText; the active query is kept separately in searchText.
     */
    public String filterText;
    /**
     * searchBooks stores the query here just before reloading the grid, and resetSearch sets it
     * back to null.
     */
    public String searchText;

    protected DataHelper dataHelper;

    private PullToRefreshGridView gridView;
    /**
     * Default page size; initGridLoader uses it unchanged unless getInitialCount returns a smaller
     * positive cap.
     */
    private static int pageSize = 20;

    protected SheetMenuControllerView sheetMenu;
    private ColorFiltButton sureButton;

    //显示样式
    public eShowType showType = eShowType.eNormal;
    //当前选中的SShares
    public List<SShare> selectedShares = new ArrayList<>();

    public boolean needSelectedRowBackground = true;

    private BookCallback bookCallback;
    private eFromType fromType;

    private UtilHelper utilHelper;

    //搜索按钮
    private ColorFiltButton searchButton;
    /**
     * When true, the next onSearchClick resets the search instead of opening a search dialog.
     */
    protected boolean searching;

    //Favourite Button
    private ColorFiltButton favButton;

    /**
     * Created by initHeaderBooks and again by refreshFavButton; when it is non-null, lesson
     * searches lock it and resetSearch unlocks it.
     */
    public MenuManager menuManager;

    /**
     * Must be set before onCreateView for teacher or admin accounts, because initHeaderBooks reads
     * category.isDubbing without a null check.
     */
    private LSCategory category;

    /**
     * Must be called before the view is created, since setupSearchViews reads fromType when it
     * decides whether to show the search type container.
     */
    public void setFromType(eFromType type) {
        fromType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // bookAdapter is built before createAdapters, so subclasses can use it there. The grid
        // loader is built next and must exist before setupContent, which registers the empty view
        // on it.
        bookAdapter = new BookAdapter(getBaseActivity());
        createAdapters();

        activityHelper = new ActivityHelper(getActivity());
        initGridLoader();

        UiUtils.setupView(getActivity(), view);
        setupContent();

        // Only fetched when absent, so a recreated view keeps the helper it already has.
        if (utilHelper == null) {
            utilHelper = UtilHelper.getInstance(getActivity());
        }


        return view;
    }

    public void setDataSource(DataSource ds) {
        dataSource = ds;
    }

    /**
     * 创建 gridView 绑定的数据结构
     * 包括 pageSize dataSource 等
     */
    public void initGridLoader() {

        // With the default getInitialCount of -1, the loader pages 20 items with no cap. A cap of
        // 5 gives a page size of min(20, 5) = 5 and a maximum of 5. A cap of 50 gives a page size
        // of 20 and a maximum of 50.
        PullToRefreshGridView gridView = getGridView();
        int itemCount = getInitialCount();
        if (itemCount > 0) {
            gridLoader = new GridLoader<SShare, GridView>(getBaseActivity(), dataSource, gridView, Math.min(pageSize, itemCount));
            gridLoader.setMaxCount(itemCount);
        } else {
            gridLoader = new GridLoader<SShare, GridView>(getBaseActivity(), dataSource, gridView, pageSize);
        }

        // setup runs once, after the page size and any maximum count are fixed.
        gridLoader.setup();
    }

    protected void setupContent() {

        // Simplified mode gets no header. Teachers and admins get the books header with its menu
        // manager, and everyone else gets the user header.
        if (!AppConfig.isSimplifiedMode()) {
            if (AppConfig.account.isTeacher() || AppConfig.account.isAdmin()){
                initHeaderBooks();
            }else{
                initUserHeader();
            }
        }

        // Search wiring runs after the header layout is installed, and the empty view is attached
        // to the loader built in onCreateView.
        setupSearchViews();
        //无数据的时候显示空白
        gridLoader.setEmptyView(EmptyStyle.of(101), h.c(R.string.nodata_message_header_no_content_for_this_category), "", h.a(R.color.white), R.dimen.font_text_t2, new String[]{});
    }

    /**
     * 搜索框
     */
    private void setupSearchViews() {
        // In simplified mode neither searchEdit nor searchButton is assigned, so
        // setSearchVisibility and resetSearch find nothing to change.
        if (AppConfig.isSimplifiedMode())
            return;
        // Devices with a search bar use an inline edit box with book/lesson titles; otherwise a
        // single header button opens a search dialog.
        if (AppConfig.hasSearchBar()) {
            searchEdit = (EditText) findView(R.id.search_btn);
            ((ImageView) findView(R.id.search_close_iv)).setOnClickListener(v -> resetSearch());
            final View searchTypeContainer = findView(R.id.type_container);
            final TextView book_tv = (TextView) findView(R.id.book_title_tv);
            final TextView lesson_tv = (TextView) findView(R.id.lesson_title_view);
            // The two titles act as tabs: the tapped one gets the highlighted background and
            // colour, the other loses its background. The search type then switches, which re-runs
            // any typed query.
            book_tv.setOnClickListener(v -> {
                h.a((View) book_tv, R.drawable.qipei_shape_dialog_confirm_btn);
                h.b(book_tv, R.color.white);
                h.b(lesson_tv, R.color.ls_qipei_mist_blue_color);
                lesson_tv.setBackground(null);
                switchSearchType(eSearchType.book);
            });
            lesson_tv.setOnClickListener(v -> {
                h.a((View) lesson_tv, R.drawable.qipei_shape_dialog_confirm_btn);
                h.b(lesson_tv, R.color.white);
                h.b(book_tv, R.color.ls_qipei_mist_blue_color);
                book_tv.setBackground(null);
                switchSearchType(eSearchType.lesson);
            });
            // The type switch only applies when the fragment was opened from the book activity.
            searchTypeContainer.setVisibility(fromType==eFromType.bookActivity?View.VISIBLE:View.GONE);
            // A blank or whitespace-only query only shows a prompt toast. A real query clears
            // focus, searches, and hides the keyboard, and returning true consumes the editor
            // action.
            searchEdit.setOnEditorActionListener((v, actionId, event) -> {
                if (TextUtils.getTrimmedLength(searchEdit.getText().toString()) > 0) {
                    searchEdit.clearFocus();
                    final String text = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        searching = true;
                        searchText=text;
                        searchBooks(text);
                    }
                    // A lesson search locks the menu manager and disables pull-to-refresh until
                    // resetSearch unlocks them.
                    if (menuManager!=null && searchType==eSearchType.lesson) {
                        menuManager.lock();
                        gridLoader.setRefreshEnabled(false);
                    }
                    KeyboardUtils.hide(searchEdit);
                }else{
                    ToastUtil2.show(getActivity(), h.c(R.string.description_qsrkbmc));
                }
                return true;
            });
        } else {
            // Without a search bar, searching goes through onSearchClick, and the button is hidden
            // when the configuration hides search.
            searchButton = (ColorFiltButton) findView(R.id.header_book_search_btn);
            h.a(searchButton, R.string.button_s_suo);
            searchButton.setVisibility(AppConfig.isSearchHidden()?View.GONE: View.VISIBLE);
            searchButton.setOnClickListener(v -> onSearchClick());
        }
    }
    private EditText searchEdit;
    /**
     * Defaults to book and is set back to book by every resetSearch that clears an active search.
     */
    public eSearchType searchType=eSearchType.book;

    /**
     * 切换搜索类型，输入框有内容时重新搜索
     */
    private void switchSearchType(eSearchType type) {
        // The new type is always recorded, but a search only re-runs when the box holds non-blank
        // text. For example, switching to lesson with "cat" typed reloads with "cat"; with an
        // empty box it only affects the next search.
        searchType=type;
        final String text = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            searchText=text;
            searching = true;
            searchBooks(text);
        }
    }

    private void setSearchType(eSearchType type) {
        searchType=type;
    }

    /**
     * In search-bar mode the whole parent container of the edit box is shown or hidden, not just
     * the field.
     */
    private void setSearchVisibility(int visibility) {
        if (AppConfig.hasSearchBar()) {
            if (searchEdit!=null) {
                ((ViewGroup)searchEdit.getParent()).setVisibility(visibility);
            }
        }else{
            if (searchButton!=null) {
                searchButton.setVisibility(visibility);
            }
        }
    }

    /**
     * 点击删除确认按钮
     */
    private void onDeleteSelected() {
        // Deletion only happens after the user confirms. The subclass then receives an iterator
        // over the live selectedShares list.
        MessageDialog dialog = new MessageDialog(getBaseActivity());
        dialog.setTitleText(h.c(R.string.title_t_shi));
        dialog.setMessage(h.c(R.string.message_dia_delete_select_book));
        dialog.setCancelButton(h.c(R.string.button_q_xiao));
        dialog.setPositiveButton(h.c(R.string.button_q_ding), view -> deleteSelected(selectedShares.iterator()));
        dialog.show();
    }

    /**
     * 初始化顶部Header 区域
     */
    protected void initHeaderBooks() {
        setHeaderLayout(ActivityRouter.pickLayout(R.layout.header_books, R.layout.header_books_port));
        TextView how_to_make = (TextView) findView(R.id.how_to_make);
        // The tutorial link shows only for dubbing categories when the app is not read-only, so
        // category must already be set.
        how_to_make.setVisibility(category.isDubbing && !AppConfig.isReadOnly() ? View.VISIBLE : View.GONE);
        how_to_make.setOnClickListener(v -> {
            ConfirmDialog.showTips(getBaseActivity(), String.format(h.c(R.string.how_make_dub_tips_s), h.c(R.string.button_zzjc)), "", h.c(com.quanevan.tyty.common.R.string.button_zdl), null);
        });
        // This local variable shadows the sheetMenu field, so the field stays unset here; the
        // header's manager control is simply hidden.
        SheetMenuControllerView sheetMenu = (SheetMenuControllerView) findView(R.id.books_manager_btn);
        sheetMenu.setVisibility(View.GONE);
        // Having a manager here lets lesson searches lock it and resetSearch unlock it.
        menuManager = new MenuManager();
    }

    /**
     * 选择确定按钮点击事件
     */
    public void performSelectedAction() {
        // An empty selection stops with a toast, so nothing is deleted or shared without at least
        // one chosen item.
        if (selectedShares != null && selectedShares.size() == 0) {
            ToastUtil.showToast(getActivity(), h.c(R.string.message_tst_please_choose_textbook_first));
            return;
        }
        // Only delete and share modes act on the selection; in any other mode the confirm button
        // does nothing.
        if (eShowType.eDelete == showType) {
            onDeleteSelected();
        } else if (eShowType.eShare == showType) {
            shareSelected(selectedShares);
        }
    }

    /**
     * Stores the sheet menu and confirm button, keeps the button disabled until
     * toggleShareSelection enables it, and builds menu items according to permissions. Each toggle
     * item flips showType between its mode and eNormal, hides search, and redraws the grid so rows
     * reflect the new mode.
     */
    public void bindActionBar(final Activity activity, SheetMenuControllerView sheetMenu, final ColorFiltButton okButton) {
        this.sheetMenu = sheetMenu;
        this.sureButton = okButton;
        h.a(sureButton, R.string.button_q_ding);
        ButtonUtils.setEnabled(sureButton, false);
        sureButton.setOnClickListener(v -> performSelectedAction());
        ActionMenu.Builder builder = new ActionMenu.Builder();
        // Read-only mode leaves out the add, delete and sort items.
        if (!AppConfig.isReadOnly()) {
            if (AppPermissions.canAddBook()) {
                // Add is a plain item rather than a toggle: it hands off to the subclass and hides
                // the confirm button.
                builder.addItem(h.c(R.string.button_t_jia), view -> {
                    onAddBook();
                    setViewVisible(okButton, false);
                    gridLoader.notifyDataChanged();
                });
            }
            if (AppPermissions.canDeleteBook()) {
                builder.addToggleItem(h.c(R.string.button_s_chu), true, view -> {
                    // For example, eDelete goes to eNormal, and any other mode (including eSort)
                    // goes to eDelete. The confirm button is shown because deletion needs it.
                    showType = showType != eShowType.eDelete ? eShowType.eDelete : eShowType.eNormal;
                    setViewVisible(okButton, true);
                    setSearchVisibility(View.GONE);
                    gridLoader.notifyDataChanged();
                });
            }
            builder.addToggleItem(h.c(R.string.button_p_xu), true, view -> {
                showType = showType != eShowType.eSort ? eShowType.eSort : eShowType.eNormal;
                setViewVisible(okButton, false);
                setSearchVisibility(View.GONE);
                gridLoader.notifyDataChanged();
            });
        }
        if (AppConfig.features.hasFavContent){
            // This braceless if guards only the favourite item, which is left out only in
            // simplified mode with a search bar.
            if (!AppConfig.isSimplifiedMode() || !AppConfig.hasSearchBar())
            builder.addToggleItem(h.c(R.string.button_s_cang), true, view -> {
                showType = showType != eShowType.eCollect ? eShowType.eCollect : eShowType.eNormal;
                setViewVisible(okButton, false);
                setSearchVisibility(View.GONE);
                gridLoader.notifyDataChanged();
            });
        }

        if (AppPermissions.canShareBook()) {
            builder.addToggleItem(h.c(R.string.button_f_xiang), true, view -> {
                showType = showType != eShowType.eShare ? eShowType.eShare : eShowType.eNormal;
                setViewVisible(okButton, true);
                setSearchVisibility(View.GONE);
                gridLoader.notifyDataChanged();
            });
        }

        // Cancelling the menu runs cancelSelection, which returns to eNormal, resets search, and
        // clears the selection.
        builder.setOnCancelListener(v -> cancelSelection()).setItemOffset(AppConfig.app.screen.scale(5)).setTitle(h.c(R.string.button_g_li)).attachTo(activity, sheetMenu).build();
    }

    /**
     * Null-safe, because the confirm button may never have been bound.
     */
    public void setViewVisible(View view, boolean isvisible) {
        if (view != null) {
            view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置当前选中分类
     */
    public void setCategory(LSCategory cate) {
        category = cate;
    }

    /**
     * 设置filterText
     */
    public void setFilterText(String text) {
        filterText = text;
    }


    /**
     * 设置 header 上的收藏按钮，并设置点击事件
     */
    public void setFavButton(ColorFiltButton button) {
        favButton = button;
        refreshFavButton();
    }

    /**
     * Does nothing until a favourite button is supplied. Each call replaces menuManager. When
     * sharing is available, it also looks up the share and confirm buttons and replaces the
     * sureButton field with the header's own confirm button.
     */
    private void refreshFavButton() {
        if (favButton == null) {
            return;
        }
        favButton.setVisibility(AppConfig.isSearchHidden()?View.GONE: View.VISIBLE);
        h.a(favButton, R.string.button_s_cang);
        favButton.setOnClickListener(v -> onFavClick(v));
        menuManager = new MenuManager();
        if (AppConfig.isSimplifiedMode() || !AppConfig.features.hasShareToOther) {
            menuManager.bindButtons(favButton);
        } else {
            ColorFiltButton shareButton = (ColorFiltButton) findView(R.id.share_btn);
            h.a(shareButton, R.string.button_f_xiang);
            shareButton.setVisibility(SubjectModelHelper.isShareSupported() ? View.VISIBLE : View.GONE);
            shareButton.setOnClickListener(v -> onShareClick(shareButton, v));
            sureButton = (ColorFiltButton) findView(R.id.sure_btn);
            h.a(sureButton, R.string.button_q_ding);
            ButtonUtils.setEnabled(sureButton, false);
            sureButton.setOnClickListener(v -> onSureClick(v));
            menuManager.bindButtons(favButton, shareButton, sureButton);
        }
    }

    /**
     * 点击收藏按钮
     */
    private void onFavClick(View v) {
        // Toggles collect mode. Search is made INVISIBLE rather than GONE while collecting, so the
        // header keeps its layout space.
        showType = showType != eShowType.eCollect ? eShowType.eCollect : eShowType.eNormal;
        setSearchVisibility(showType==eShowType.eCollect?View.INVISIBLE:View.VISIBLE);
        h.a(favButton, showType != eShowType.eCollect ? R.string.button_s_cang : R.string.button_q_xiao);
        gridLoader.notifyDataChanged();
    }

    /**
     * 点击分享按钮
     */
    private void onShareClick(ColorFiltButton shareButton, View v) {
        // Entering share mode shows a disabled confirm button and hides the favourite button.
        // Leaving it restores the favourite button's label and clears the selection, so the next
        // share starts empty.
        showType = showType != eShowType.eShare ? eShowType.eShare : eShowType.eNormal;
        h.a(shareButton, showType != eShowType.eShare ? R.string.button_f_xiang : R.string.button_q_xiao);
        setSearchVisibility(showType==eShowType.eShare?View.INVISIBLE:View.VISIBLE);
        sureButton.setVisibility(showType != eShowType.eShare ? View.GONE : View.VISIBLE);
        ButtonUtils.setEnabled(sureButton, false);
        favButton.setVisibility(showType == eShowType.eShare ? View.GONE : View.VISIBLE);
        if (favButton.getVisibility() == View.VISIBLE) {
            h.a(favButton, R.string.button_s_cang);
            if (selectedShares != null) {
                selectedShares.clear();
            }
        }
        gridLoader.notifyDataChanged();
    }

    /**
     * 确定分享
     */
    private void onSureClick(View v) {
        // Works like performSelectedAction but only acts in share mode, because this confirm
        // button belongs to the header's share flow.
        if (selectedShares != null && selectedShares.size() == 0) {
            ToastUtil.showToast(getActivity(), h.c(R.string.message_tst_please_choose_textbook_first));
            return;
        }
        if (eShowType.eShare == showType) {
            shareSelected(selectedShares);
        }

    }

    /**
     * 显示用户 Header
     */
    private void initUserHeader() {
        setHeaderLayout(ActivityRouter.pickLayout(R.layout.header_books_user, R.layout.header_books_user_port));
    }


    /**
     * 绑定 gridView 控件
     *
     * @return gridView 对象
     */
    private PullToRefreshGridView getGridView() {
        // Created once per view and reused. The grid is shown as a single column with no spacing.
        if (gridView == null) {
            gridView = (PullToRefreshGridView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshGrid);
            gridView.getRefreshableView().setNumColumns(1);
            gridView.getRefreshableView().setVerticalSpacing(0);
        }
        return gridView;
    }

    /**
     * Receives an iterator over the selected shares once the user has confirmed the delete dialog.
     */
    public abstract void deleteSelected(Iterator<SShare> iterator);

    /**
     * Called from the action menu's add item; afterwards the confirm button is hidden and the grid
     * redrawn.
     */
    public abstract void onAddBook();

    /**
     * Called in onCreateView after bookAdapter exists and before the grid loader is built.
     */
    public abstract void createAdapters();

    public void setBookCallback(BookCallback callback) {
        bookCallback = callback;
    }

    /**
     * -1 means no cap. Subclasses return a positive number to limit both the page size and the
     * total loaded.
     */
    protected int getInitialCount() {
        return -1;
    }

    /**
     * A second press while searching resets instead. From the book activity, a type-choosing
     * dialog is used when no material library is configured, otherwise a plain input dialog. Other
     * origins always get the plain input dialog.
     */
    protected void onSearchClick() {
        if (searching){
            resetSearch();
        }else if (fromType==eFromType.bookActivity){
            if (AppConfig.features.myMaterialLibrary==null){
                SearchTypeDialog dialog = new SearchTypeDialog(getBaseActivity(), "", h.c(R.string.description_qsrkbmc), s -> onFreeSearch(s));
                dialog.setOnTypeSelectedListener(type -> setSearchType(type));
                dialog.show();
            }else{
                InputDialog dialog = new InputDialog(getBaseActivity(), "", h.c(R.string.description_qsrkbmc), s -> onMaterialSearch(s));
                dialog.show();
            }
        }else{
            InputDialog dialog = new InputDialog(getBaseActivity(), "", h.c(R.string.description_qsrkbmc), s -> onSearchTextSubmit(s));
            dialog.show();
        }
    }

    /**
     * Empty input is ignored; otherwise searching is set, so the next button press cancels the
     * search.
     */
    private void onSearchTextSubmit(String s) {
            if (!TextUtils.isEmpty(s)){
                searching=true;
                h.a(searchButton,R.string.button_q_xiao);
                searchBooks(s);
            }
    }

    /**
     * Same behaviour as onSearchTextSubmit, used for the material library dialog.
     */
    private void onMaterialSearch(String s) {
        if (!TextUtils.isEmpty(s)){
            searching=true;
            h.a(searchButton,R.string.button_q_xiao);
            searchBooks(s);
        }
    }

    /**
     * A lesson search also locks the menu manager and disables pull-to-refresh, matching the
     * search-bar path.
     */
    private void onFreeSearch(String s) {
        if (!TextUtils.isEmpty(s)){
            searching=true;
            if (menuManager!=null && searchType==eSearchType.lesson) {
                menuManager.lock();
                gridLoader.setRefreshEnabled(false);
            }
            h.a(searchButton,R.string.button_q_xiao);
            searchBooks(s);
        }
    }

    /**
     * The query must be stored before reload, so the reload sees the current text; a null query
     * clears the search.
     */
    private void searchBooks(String s) {
        searchText=s;
        gridLoader.reload();
    }

    /**
     * With a search bar, state is cleared and the grid reloaded only when a search is active and
     * the edit box exists; otherwise the grid is just redrawn. Without one, an active search
     * reloads with null, and searching is cleared in either case. Any menu manager is unlocked and
     * refresh re-enabled whether or not it was locked.
     */
    private void resetSearch() {
        if (AppConfig.hasSearchBar()) {
            if (searching && searchEdit!=null) {
                searching = false;
                searchText=null;
                searchType=eSearchType.book;
                searchEdit.setText("");
                searchBooks(searchText);
            }else if (gridLoader!=null) {
                gridLoader.notifyDataChanged();
            }
        }else{
            if (searching) {
                searchType=eSearchType.book;
                searchBooks(null);
            }else if (gridLoader!=null){
                gridLoader.notifyDataChanged();
            }
            searching=false;
            if (searchButton!=null)
                h.a(searchButton, R.string.button_s_suo);
        }

        if (menuManager!=null) {
            menuManager.unlock();
            gridLoader.setRefreshEnabled(true);
        }
    }

    /**
     * Returns every mode to normal: search shown and reset, confirm button hidden and disabled,
     * sheet menu label restored, and selection emptied.
     */
    public void cancelSelection() {
        showType = eShowType.eNormal;
        setSearchVisibility(View.VISIBLE);
        resetSearch();
        setViewVisible(sureButton, false);
        if (sheetMenu != null) {
            sheetMenu.setArrowHidden(false);
            sheetMenu.setText(h.c(R.string.button_g_li));
        }
        if (selectedShares != null) {
            selectedShares.clear();
            ButtonUtils.setEnabled(sureButton, false);
        }
    }

    /**
     * Does the same reset as cancelSelection after storing the new sheet menu, which must not be
     * null here.
     */
    public void attachSheetMenu(SheetMenuControllerView sheetMenu) {
        this.sheetMenu = sheetMenu;
        showType = eShowType.eNormal;
        setSearchVisibility(View.VISIBLE);
        resetSearch();
        setViewVisible(sureButton, false);
        sheetMenu.setArrowHidden(false);
        sheetMenu.setText(h.c(R.string.button_g_li));
        if (selectedShares != null) {
            selectedShares.clear();
            ButtonUtils.setEnabled(sureButton, false);
        }
    }

    /**
     * Membership uses the list's contains and remove, so a second tap on an equal share deselects
     * it. The confirm button is enabled only while at least one share is selected.
     */
    public void toggleShareSelection(SShare share) {
        if (selectedShares.contains(share)) {
            selectedShares.remove(share);
        } else {
            selectedShares.add(share);
        }
        if (sureButton!=null) {
            ButtonUtils.setEnabled(sureButton, selectedShares.size() > 0);
        }
        gridLoader.notifyDataChanged();
    }

    /**
     * 移动绘本在gridLoader中的位置
     */
    public void moveItem(int startPosition, int endPosition) {
        SShare removedShare = gridLoader.getItems().get(startPosition);
        gridLoader.getItems().remove(startPosition);
        if (endPosition < 0) {
            endPosition = 0;
        }
        if (endPosition > gridLoader.getItems().size()) {
            endPosition = gridLoader.getCount();
        }
        gridLoader.getItems().add(endPosition, removedShare);
        gridLoader.notifyDataChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references once the fragment itself is destroyed.
        gridLoader = null;
        activityHelper = null;
        bookAdapter = null;
    }

    @Override
    public void onUserVisibleChanged(boolean active) {
        super.onUserVisibleChanged(active);
        // The loader is null after onDestroyView, so visibility changes are ignored then.
        if (gridLoader!=null)
        gridLoader.setActive(active);
    }

    /**
     * Builds one share parameter per selected item, in selection order. The first item's snapshot
     * URL is used as the image, and the image stays null when the list is empty.
     */
    protected void shareSelected(List<SShare> selectedShares) {
        if (selectedShares==null)
            return;
        List<ShareParamter> paramters = new ArrayList<>();
        for (SShare share:selectedShares) {
            paramters.add(new ShareParamter(share));
        }
        String imageUrl=null;
        if (selectedShares.size()>0){
            imageUrl = selectedShares.get(0).snapshotUrl;
        }
        ShareHelper.share(getBaseActivity(), null, null, false, paramters, imageUrl);
    }

    @Override
    public void onDestroyView() {
        // Destroys the loader and forgets the grid view, so the next onCreateView builds both
        // fresh through getGridView and initGridLoader.
        super.onDestroyView();
        if (gridLoader!=null) {
            gridLoader.destroy();
            gridLoader = null;
        }
        gridView = null;
    }
}
