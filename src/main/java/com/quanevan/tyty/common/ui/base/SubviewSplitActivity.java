package com.quanevan.tyty.common.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.ContentSwitcher;
import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.zhy.autolayout.c.b_2;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * A split screen under a header: a list of buttons on the left and, on the right, the subview of
 * the selected button.
 */
public class SubviewSplitActivity extends BaseActivity {
    protected ContentSwitcher leftMenu;
    protected ViewGroup subviewContainer;
    /** The subview of the selected button. */
    protected Subview contentSubview;
    private final List<Subview> pages = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private ViewGroup leftContainer;
    private TextView titleView;
    private LinearLayout topButtons;

    /** Sets up the split layout, once. */
    public void initViews() {
        if (leftMenu != null) {
            return;
        }
        setContentView(R.layout.activity_subview_split);
        leftContainer = (ViewGroup) findView(R.id.split_left);
        subviewContainer = (ViewGroup) findView(R.id.subview_container);
        titleView = (TextView) findView(R.id.header_title);
        topButtons = (LinearLayout) findView(R.id.header_right);
        leftMenu = new ContentSwitcher((FrameLayout) subviewContainer);
        leftMenu.setOnTabSelectListener(index -> contentSubview = pages.get(index));
        findView(R.id.header_back).setOnClickListener(v -> onHeaderBack());
    }

    /** The header's back button. */
    public void onHeaderBack() {
        onBackPressed();
    }

    public TextView setTitleText(String title) {
        initViews();
        titleView.setText(title);
        return titleView;
    }

    /** leftMargin in design pixels. */
    public ColorFiltButton addTopButton(String text, int leftMargin) {
        initViews();
        ColorFiltButton button = new ColorFiltButton(this);
        button.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = b_2.a(leftMargin);
        topButtons.addView(button, params);
        return button;
    }

    /** Shows the layout on the left instead of the button list. */
    public void setLeftLayout(int layoutRes) {
        initViews();
        leftContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutRes, leftContainer, true);
    }

    public void setLeftView(View view) {
        initViews();
        leftContainer.removeAllViews();
        leftContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A header button with an icon above its text. */
    public View addIconButton(String text, int iconRes) {
        ColorFiltButton button = addTopButton(text, 10);
        button.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        return button;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The button shows the subview when it is clicked or its index is selected. */
    public void addSubview(ButtonHolder holder, String title, Subview subview) {
        initViews();
        if (holder.titleView != null) {
            holder.titleView.setText(title);
        }
        leftMenu.addTab(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, subview);
        pages.add(subview);
        tags.add(null);
    }

    /** The tag selects the subview by selectTabByTag; the click replaces the button's own. */
    public void addSubview(ButtonHolder holder, String title, String tag, Subview subview, View.OnClickListener click) {
        addSubview(holder, title, subview);
        tags.set(tags.size() - 1, tag);
        holder.itemView.setOnClickListener(click);
    }

    public void addSubview(ButtonHolder holder, int titleRes, Subview subview) {
        addSubview(holder, h.c(titleRes), subview);
    }

    public void selectTab(int index) {
        leftMenu.select(index);
    }

    public void selectTabByTag(String tag) {
        selectTab(tags.indexOf(tag));
    }

    /** Shows the selected subview again, so it reloads what it shows. */
    public void refresh() {
        if (contentSubview != null) {
            contentSubview.onVisibilityChanged(false);
            contentSubview.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (leftMenu != null) {
            leftMenu.release();
        }
        super.onDestroy();
    }
}
