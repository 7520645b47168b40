/*
 * An activity whose layout holds containers for a header, content and footer, looked up in
 * onCreate. Every other method uses those containers, so it must run after onCreate. Bars replace
 * the header or footer, addHeaderItem appends to the header, and setContentLayout swaps the
 * content.
 */
package com.quanevan.tyty.inst.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.footer.FooterBar;

/**
 * A screen of a header bar, a content area and an optional footer bar.
 */
public class ViewBaseActivity extends BaseActivity {
    private ViewGroup headerContainer, contentContainer, footerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_base);
        headerContainer = (ViewGroup) findView(R.id.view_base_header);
        contentContainer = (ViewGroup) findView(R.id.view_base_content);
        footerContainer = (ViewGroup) findView(R.id.view_base_footer);
    }

    public void setHeader(BaseBar header) {
        showBar(headerContainer, header);
    }

    /** Adds the bar's view after those already in the header. */
    public void addHeaderItem(BaseBar item) {
        // Unlike setHeader, this keeps what the header already holds.
        headerContainer.addView(item.createView(headerContainer));
    }

    public void showView(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFooterBar(FooterBar footer) {
        showBar(footerContainer, footer);
    }

    private void showBar(ViewGroup container, BaseBar bar) {
        // Clearing first keeps exactly one bar in each container.
        container.removeAllViews();
        container.addView(bar.createView(container));
    }

    /** The content area, a FrameLayout. */
    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public void setContentLayout(int layoutRes) {
        contentContainer.removeAllViews();
        // The previous content is removed, then the new layout is attached to the container as it
        // is inflated.
        LayoutInflater.from(this).inflate(layoutRes, contentContainer, true);
    }
}
