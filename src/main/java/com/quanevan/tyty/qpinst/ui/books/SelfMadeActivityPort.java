/*
 * Shows the signed-in user's categories as tabs and, below them, a page for the selected one. That
 * page is a BooksFragment with its books paged from the server, or the empty-category page.
 * loadCategories is the one refresh path. It replaces the list, the tabs and the open edit sheet's
 * categories, then reopens the current tab, kept in range. Each category action (delete, rename,
 * move up, add, and adding or deleting books) calls the server and reloads on success. The
 * header's manage menu and OK button are shown per page, and a BooksFragment binds them.
 */
package com.quanevan.tyty.qpinst.ui.books;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eShowType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.ui.base.DataSource;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.add.AddSharesToCategoryEvent;
import com.quanevan.tyty.inst.ui.common.TabMenuBuilder;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.qpinst.ui.books.add.Add2AllQPActivity;
import com.quanevan.tyty.qpinst.ui.books.dialog.CategoryActionHandler;
import com.quanevan.tyty.qpinst.ui.books.dialog.EditCategoryDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * The signed-in user's books: a tab for each category from the server, showing its books, or the
 * empty-category page. It handles the category actions of both and of the edit sheet.
 */
public class SelfMadeActivityPort extends ViewBaseActivity implements CategoryActionHandler {
    /**
     * Replaced as a whole by each load; its positions match the tab positions.
     */
    public final List<LSCategory> categories = new ArrayList<>();
    /**
     * The category the delete, edit and index listeners act on; it is set through
     * setSelectedCategory.
     */
    private LSCategory selectedCategory;
    /**
     * The tab to reopen after a reload, kept in range there.
     */
    private int current;
    private TabMenu tabMenu;
    private SheetMenuControllerView sheetMenu;
    private ColorFiltButton okButton;
    private EditCategoryDialogFragment editDialog;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SelfMadeActivityPort.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHeader header = new CommonHeader(h.c(R.string.title_self_made_books));
        addHeaderItem(header);
        // Only accounts allowed to manage categories get the category button that opens the edit
        // sheet.
        if (AppConfig.account.canManageCategories()) {
            header.addButton(h.c(R.string.title_category)).setOnClickListener(v -> showEditDialog());
        }
        okButton = header.addButton(h.c(R.string.button_q_ding));
        sheetMenu = header.addSheetMenu(false);
        sheetMenu.setText(R.string.button_g_li);
        TabMenuBuilder tabs = new TabMenuBuilder();
        addHeaderItem(tabs);
        tabMenu = tabs.getTabMenu();
        tabMenu.setIndicatorMode(true);
        tabMenu.setOnItemClickListener((parent, index) -> showCategory(index));
        // An add-to-category notice sends its shares to the server and reloads when that succeeds.
        registerNotify(NotifyEvents.ADD_TO_CATEGORY, (id, message) -> addShares((AddSharesToCategoryEvent) message));
        // A sheet restored by the system is refilled by the load.
        editDialog = (EditCategoryDialogFragment) getSupportFragmentManager().findFragmentByTag(EditCategoryDialogFragment.class.getName());
        loadCategories();
    }

    public void loadCategories() {
        Services.social.getCategories(0, 0, true, (response, e) -> {
            // When the activity is gone or the check fails, the reply is dropped and the tabs keep
            // their old state.
            if (!isActive() || !ResponseChecker.check(this, response, e, h.c(R.string.message_tst_hqfl))) {
                return;
            }
            categories.clear();
            categories.addAll(response.categories);
            String[] titles = new String[categories.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = categories.get(i).title;
            }
            tabMenu.setTabs(titles);
            // Only a sheet whose view exists is refilled with the new list.
            if (editDialog != null && editDialog.getView() != null) {
                editDialog.setCategories(true, categories);
            }
            // Keeps the old tab in range. With current 4 and 3 categories, min gives 2. With none,
            // min gives -1 and max lifts it to 0, which showCategory turns into the empty page.
            showCategory(Math.max(0, Math.min(current, categories.size() - 1)));
        });
    }

    /** A category with books shows them; an empty one, or none, the empty-category page. */
    private void showCategory(int index) {
        current = index;
        tabMenu.selectTab(index);
        // An index past the end, as with an empty list, gives no category.
        LSCategory category = index < categories.size() ? categories.get(index) : null;
        Fragment fragment;
        if (category == null || category.shareCount == 0) {
            fragment = new NoDataCategoryBookFragment(this);
        } else {
            BooksFragment books = new BooksFragment();
            books.setCategory(category);
            books.setDataSource(books);
            fragment = books;
        }
        // commitNow puts the page in place before the bar is bound to it below.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_base_content, fragment).commitNow();
        // Only a book page shows the manage menu, and OK always starts hidden here.
        showView(sheetMenu, fragment instanceof BooksFragment);
        showView(okButton, false);
        if (fragment instanceof BooksFragment) {
            ((BooksFragment) fragment).bindActionBar(this, sheetMenu, okButton);
        }
    }

    public Fragment getCurrentPage() {
        return getSupportFragmentManager().findFragmentById(R.id.view_base_content);
    }

    private void showEditDialog() {
        // The sheet gets a copy of the list, so later loads reach it only through setCategories.
        editDialog = new EditCategoryDialogFragment(new ArrayList<>(categories), this);
        // This tag is what onCreate looks up to find a sheet the system restored.
        editDialog.show(getSupportFragmentManager(), EditCategoryDialogFragment.class.getName());
    }

    public EditCategoryDialogFragment getEditDialog() {
        return editDialog;
    }

    private void addShares(AddSharesToCategoryEvent event) {
        Services.social.addShares(event.categoryId, event.shares, (response, e) -> {
            if (isActive() && ResponseChecker.check(this, response, e, h.c(R.string.description_xznrfl))) {
                loadCategories();
            }
        });
    }

    @Override
    public void setSelectedCategory(LSCategory category) {
        selectedCategory = category;
    }

    @Override
    public View.OnClickListener getDeleteClickListener() {
        return v -> {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(h.c(R.string.message_dia_delete_category));
            dialog.setCancelButton(h.c(R.string.button_q_xiao));
            // Captured when the delete button is clicked, so a later selection does not change
            // what the confirmed delete removes.
            LSCategory category = selectedCategory;
            dialog.setPositiveButton(h.c(R.string.button_q_ding), btn -> Services.social.deleteCategory(category.id, (response, e) -> onChanged(response, e)));
            dialog.show();
        };
    }

    @Override
    public View.OnClickListener getEditClickListener() {
        return v -> {
            // Captured at click time; the dialog opens filled with that category's current title.
            LSCategory category = selectedCategory;
            new InputDialog(this, h.c(R.string.title_category), h.c(R.string.description_category_name), text -> {
                // An empty name sends nothing; any other text, spaces included, is sent as it is.
                if (!text.isEmpty()) {
                    Services.social.editCategory(category.id, text, (response, e) -> onChanged(response, e));
                }
            }).setText(category.title).show();
        };
    }

    /** In sort mode the index moves its category one place up. */
    @Override
    public View.OnClickListener getIndexClickListener() {
        // For example, index 3 is sent as 2, while index 0 stays 0 because of the max.
        return v -> Services.social.sortCategory(selectedCategory.id, Math.max(selectedCategory.index - 1, 0), (response, e) -> onChanged(response, e));
    }

    @Override
    public View.OnClickListener getAddCategoryClickListener() {
        return v -> new InputDialog(this, h.c(R.string.title_category), h.c(R.string.description_category_name), text -> {
            if (!text.isEmpty()) {
                LSCategory category = new LSCategory();
                category.title = text;
                // The new category takes the next position after the loaded ones: with 3
                // categories it gets 3.
                category.index = categories.size();
                Services.social.addCategory(category, (response, e) -> onChanged(response, e), false);
            }
        }).show();
    }

    /**
     * The shared end of every category change: it reloads only while the activity is active and
     * the check passes.
     */
    private void onChanged(com.quanevan.service.common.ServiceResponse response, Exception e) {
        if (isActive() && ResponseChecker.check(this, response, e, h.c(R.string.description_xznrfl))) {
            loadCategories();
        }
    }

    /** The books of one category, paged from the server. */
    public static class BooksFragment extends BookBaseQPFragment implements DataSource<SShare> {
        /**
         * Set through setCategory, either by showCategory or, after the system re-creates the
         * page, from the arguments.
         */
        private LSCategory bookCategory;

        @Override
        public void setCategory(LSCategory cate) {
            super.setCategory(cate);
            bookCategory = cate;
            // kept for the page that the system re-creates
            Bundle arguments = new Bundle();
            // Stored as a Serializable under "category", which onCreateView reads back.
            arguments.putSerializable("category", cate);
            setArguments(arguments);
        }

        @Override
        public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A re-created page has no category field. It reads the category from its arguments
            // and becomes its own data source again, as showCategory had set it.
            if (bookCategory == null) {
                setCategory((LSCategory) getArguments().getSerializable("category"));
                setDataSource(this);
            }
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The click handler is set on every view creation, after the base view is built.
            gridLoader.setOnItemClickListener((index, share) -> onBookClick(index, share));
            // The search row shows only with a search bar and outside simplified mode; its parent
            // is the view that is toggled.
            if (AppConfig.hasSearchBar() && !AppConfig.isSimplifiedMode()) {
                ((View) findView(R.id.search_btn).getParent()).setVisibility(View.VISIBLE);
            }
            return view;
        }

        private boolean onBookClick(int index, SShare share) {
            // In sort mode a click moves the book one place up, for example from 3 to 2. Normal
            // mode ignores the click, and every other mode toggles the book's selection. Each
            // click is reported as handled.
            if (showType == eShowType.eSort) {
                moveItem(index, index - 1);
            } else if (showType != eShowType.eNormal) {
                toggleShareSelection(share);
            }
            return true;
        }

        @Override
        public void createAdapters() {
            // The adapter is given the fragment's selected shares, so the cells can show the
            // selection.
            bookAdapter.setSelection(selectedShares);
        }

        @Override
        public void onAddBook() {
            // New books are added to this category by its id.
            Add2AllQPActivity.start(getActivity(), bookCategory.id);
        }

        @Override
        public void deleteSelected(Iterator<SShare> iterator) {
            // Collects the ids of the books to delete, using up the iterator.
            List<String> ids = new ArrayList<>();
            while (iterator.hasNext()) {
                ids.add(iterator.next().id);
            }
            Services.social.deleteShares(bookCategory.id, ids, (response, e) -> {
                // A detached fragment does nothing. On success the selection is cleared and the
                // whole host reloads, so the host must be a SelfMadeActivityPort.
                if (getActivity() != null && ResponseChecker.check(getActivity(), response, e, h.c(R.string.description_xznrfl))) {
                    cancelSelection();
                    ((SelfMadeActivityPort) getActivity()).loadCategories();
                }
            });
        }

        @Override
        public void onRequesterData(int offset, int size, ArrayReceiver<SShare> receiver) {
            // Pages by offset and size with the current search text. A failed check gives the
            // receiver an error built from the response and the exception instead of shares.
            Services.social.getShares(bookCategory.id, searchText, offset, size, (response, e) -> {
                if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.message_tst_hqfl))) {
                    receiver.receiveArray(response.shares, null);
                } else {
                    receiver.receiveArray(null, new ResponseError(response, e));
                }
            });
        }

        @Override
        public View createCellView(ViewGroup parent) {
            // Cell creation, cell class and binding all go to the book adapter, so the grid looks
            // like the adapter's cells.
            return bookAdapter.createCellView(parent);
        }

        @Override
        public Class<?> getCellClass() {
            return bookAdapter.getCellClass();
        }

        @Override
        public void bindCell(int index, View cell, SShare item) {
            bookAdapter.bindCell(index, cell, item);
        }

        @Override
        public void setCellVisible(View cell, boolean visible) {
        }
    }
}
