/*
 * A list screen for picking items: it builds a header with a search box, a paged pull-to-refresh
 * list driven by a SelectDelegate, a confirm button and an optional close button. Item taps,
 * keyword searches and confirmation are all passed to the delegate, and the list is redrawn or
 * reloaded afterward. When the delegate is a SelectAddToQPBooks, paper callbacks reach
 * onPaperSelected, which pushes a nested view of the same class onto the shared NavigationSubview.
 * The nested view closes by asking this view to pop that container.
 */
package com.quanevan.tyty.qpinst.ui.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.adapter.base.ItemClickListener;
import com.quanevan.tyty.common.ui.base.PageList;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.add.SelectAddToBooks;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.inst.ui.common.RightBaseView;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.select.SelectDelegate;
import com.quanevan.tyty.inst.ui.select.SelectListener;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;
import com.quanevan.tyty.qpinst.ui.books.add.SelectAddToQPBooks;
import solid.ren.skinlibrary.b.h;

/**
 * Acts both as the screen and as the SelectListener and SubviewCloseable handed to the delegates
 * and child views it creates.
 */
public class PaperSelectView<DATA_TYPE> extends RightBaseView implements SelectListener, SubviewCloseable {

    /**
     * Only consulted in initContent, so it must be set before that runs to replace this view as
     * the folder listener.
     */
    public SelectListener selectListener;
    private PageList<DATA_TYPE, ListView> pagedAdapter;
    private SelectDelegate selector;
    private String title;
    private NavigationSubview container;
    private SubviewCloseable subviewCloser;
    private boolean showCloseButton;
    private boolean searching;
    TextView searchInput;
    /**
     * Passed unchanged to every nested selector and child view, so a whole chain of pushed screens
     * shares one value.
     */
    private String sourceId = "0";

    public PaperSelectView(BaseActivity activity, SelectDelegate selector, String title, NavigationSubview container, SubviewCloseable closer, boolean closeButton, String sourceId) {
        super(activity);
        this.selector = selector;
        this.title = title;
        this.container = container;
        this.subviewCloser = closer;
        this.showCloseButton = closeButton;
        this.sourceId = sourceId;
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void initContent() {
        super.initContent();
        final PaperSelectView<DATA_TYPE> self = this;

        // Gives the delegate a reference back to this view before the list is built, so it is in
        // place before the first load.
        if (selector instanceof SelectAddToBooks) {
            ((SelectAddToBooks) selector).setSelectView(this);
        }
        if (selector instanceof SelectAddToQPBooks) {
            ((SelectAddToQPBooks) selector).setFolderListener(selectListener != null ? selectListener : this);
        }

        String title = selector.getTitle();

        // header bar.
        CommonHeader headerBar = new CommonHeader(title);
        setHeaderBar(headerBar);

        // list view.
        PullToRefreshListView listView = (PullToRefreshListView) createContent(iRightBaseViewListener.eContentStyle.ePullToRefreshList);
        listView.getRefreshableView().setDivider(null);

        // The same selector is passed as both of the first two delegate arguments, so it supplies
        // the data as well as the item handling.
        pagedAdapter = new PageList<>(getActivity(), selector, selector, listView, 20);
        pagedAdapter.setOnItemClickListener(new ItemClickListener<DATA_TYPE>() {
            @Override
            public boolean onClickItem(int pos, DATA_TYPE item) {
                selector.onClickItem(pos, item);
                // The adapter is redrawn after every tap, so changes the selector makes to its
                // selection state show at once.
                pagedAdapter.refreshViews();
                return false;
            }
        });
        pagedAdapter.setBlankPage(R.drawable.ls_default_teaching_material_icon_portrait, h.c(R.string.nodata_message_header_no_own_made_textbook_yet), "", new String[0]);

        // Starts the first load once the click handler and blank page are in place.
        pagedAdapter.load();

        // footer bar
        if (AppConfig.useFooterBar()) {
            FooterBar footerBar = new FooterBar();

            setFooterBar(footerBar);

            // 确定按钮.
            View okButton = footerBar.addTextButton(h.c(R.string.button_q_ding));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector.submitSelection();
                }
            });

        } else {

            View okButton = headerBar.addButton(h.c(R.string.button_q_ding));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector.submitSelection();
                }
            });
        }

        // The clear action drops the keyword and reloads the unfiltered list.
        searchInput = headerBar.addSearchBox(h.c(R.string.title_dig_srkwmc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.clearSearch(v);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return self.onSearchAction(v, actionId, event);
            }
        });

        // close button.
        if (showCloseButton) {
            View closeButton = AppConfig.useFooterBar() ? headerBar.addCloseButton() : headerBar.addIconButton(R.drawable.ls_close_chat_btn);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    self.onCloseClicked(v);
                }
            });
        }


    }

    /**
     * Setting the keyword to empty before reload makes the next load ignore the previous search
     * term.
     */
    private void clearSearch(View v) {
        searching = false;
        selector.setKeyword("");
        pagedAdapter.reload();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Input of only spaces trims to length 0, so it shows a toast instead of running a search;
        // "  abc " is searched as "abc".
        if (TextUtils.getTrimmedLength(searchInput.getText().toString()) > 0) {
            searchInput.clearFocus();
            searching = true;
            selector.setKeyword(searchInput.getText().toString().trim());
            pagedAdapter.reload();
            setKeyboardVisible(false);
        } else {
            showToast(h.c(R.string.title_dig_srkwmc));
        }
        // Returns true in both branches, so the editor action is always marked as handled.
        return true;
    }

    private void onCloseClicked(View v) {
        // This is the parent view in a nested chain, whose closeSubview pops the shared container.
        if (subviewCloser != null) {
            subviewCloser.closeSubview();
        }
    }

    private void setKeyboardVisible(boolean visible) {
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!visible) {
            im.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        } else {
            // Asks to show the keyboard only when the input method manager reports it is active;
            // hiding needs no such check.
            if (im.isActive()) {
                im.showSoftInput(searchInput, 0);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (pagedAdapter != null) {
            pagedAdapter.release();
            // Clearing the reference means a second destroy call skips release.
            pagedAdapter = null;
        }
    }

    @Override
    public void closeSubview() {
        if (container != null) {
            container.pop();
        }
    }

    @Override
    public void onPaperSelected(final Paper paper) {
        // The paper title is used as the new selector's title and name, and contentId identifies
        // the paper.
        SelectAddToQPBooks selector = new SelectAddToQPBooks(paper.title, getActivity(), paper.contentId, paper.title, sourceId);
        // The child gets this view as its closer and always shows a close button; its close click
        // calls this view's closeSubview, which pops the child back off the container.
        PaperSelectView<DATA_TYPE> subView = new PaperSelectView<>(getActivity(), selector, paper.title, container, this, true, sourceId);
        container.push(subView);
    }
}
