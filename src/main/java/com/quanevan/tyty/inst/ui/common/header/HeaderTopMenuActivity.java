/*
 * Hosts a screen whose header is a TopMenuBar and whose content container is driven by a
 * ContentSwitcher that binds menu tabs to subviews. Each of setTabTitles, setTabTitlesWithFlag,
 * setSingleTab and setRichTitle replaces both the menu and the switcher and resets tabCounter. One
 * of them must therefore run before addTab, selectTab, the listener setters or setDefaultTab,
 * which use tabMenu or contentHelper without null checks. releaseViews clears both fields, so the
 * same setup call is needed again afterwards.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevan.common.UI.ContentSwitcher;
import com.quanevan.common.UI.Subview;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;

public class HeaderTopMenuActivity extends ViewBaseActivity {

    private TopMenuBar tabMenu;
    /**
     * Rebuilt by every setupContent call; null after releaseViews.
     */
    private ContentSwitcher contentHelper;
    private ViewGroup contentLayout;
    /**
     * Index of the next menu tab that addTab will bind.
     */
    private int tabCounter;
    /**
     * Created on the first getFooterView call and reused after that.
     */
    private FooterBar footerBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTabTitles(String... tabs) {
        tabMenu = new TopMenuBar(tabs);
        setHeader(tabMenu);

        setupContent();
    }

    public void setTabTitlesWithFlag(String... tab) {
        tabMenu = new TopMenuBar(true, tab);
        setHeader(tabMenu);
        setupContent();
    }

    public ViewGroup setSingleTab(String title) {
        tabMenu = new TopMenuBar(new String[]{title});
        setHeader(tabMenu);

        setupContent();

        // The returned container lets callers place content for the lone tab directly.
        return contentLayout;
    }

    // 直接设置一段富文本作为标题
    public ViewGroup setRichTitle(SpannableString richTitle) {
        tabMenu = new TopMenuBar(richTitle);
        setHeader(tabMenu);

        setupContent();

        return contentLayout;
    }

    public void updateTab(int index, String title) {
        // Indexes at or above getTabCount() are silently ignored.
        if (index < tabMenu.getTabCount()) {
            tabMenu.setTabText(index, title);
        }
    }

    public void setHeaderTitle(CharSequence titleStr) {
        tabMenu.setTitle(titleStr);
    }

    private void setupContent() {
        // The cast below requires getContentContainer to return a FrameLayout; a new switcher
        // drops all tabs bound to the previous one.
        contentLayout = getContentContainer();

        FrameLayout container = (FrameLayout) contentLayout;
        contentHelper = new ContentSwitcher(container);
        tabCounter = 0;
    }

    public View getFooterView(){
        // Each call adds one more add button to the same footer, so two calls give two buttons.
        if(footerBar==null){
            footerBar = new FooterBar();
            setFooterBar(footerBar);
        }


        return footerBar.addAddButton();
    }


    @Deprecated
    public void setOnTabClickListener(ContentSwitcher.OnTabClickListener onTabClickListener) {
        contentHelper.setOnTabClickListener(onTabClickListener);
    }

    public void setOnTabSelectListener(ContentSwitcher.OnTabSelectListener onTabSelectListener) {
        contentHelper.setOnTabSelectListener(onTabSelectListener);
    }

    public void addTab(Subview item) {
        // tabCounter restarts with each new menu, so the n-th addTab call binds to its tab n.
        contentHelper.addTab(tabMenu.getTab(tabCounter++), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, item);
    }

    public void addContentView(View view, int tabIndex, int frameLeft, int frameRight, int frameWidth, int frameHeight, Subview subview) {
        // The two null arguments are passed to ContentSwitcher.addContent as they stand.
        contentHelper.addContent(view, null, tabIndex, frameLeft, frameRight, frameWidth, frameHeight, subview, null);
    }

    public void showIn(Subview contentFragment) {
        contentFragment.attachTo(contentLayout);
    }

    public void selectTab(int index) {
        contentHelper.select(index);
    }

    public void setDefaultTab(int defaultTabIndex) {
        // When the menu has no tab view, neither the highlight nor the shown content changes.
        if (tabMenu.getTabView() != null) {
            tabMenu.getTabView().setDefaultSelectIndex(defaultTabIndex);
            contentHelper.select(defaultTabIndex);
        }
    }

    public TopMenuBar getTabMenu() {
        return tabMenu;
    }

    public TextView getTabView(String tabName) {
        // Returns null when no menu has been set up yet or after releaseViews.
        if (tabMenu == null) {
            return null;
        }
        return tabMenu.findTab(tabName);
    }

    public void releaseViews() {
        // A second call does nothing further, since both fields are already null.
        if (contentHelper != null) {
            contentHelper.release();
            contentHelper = null;
        }
        if(tabMenu!=null)
            tabMenu = null;
    }
}
