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
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private ViewGroup leftContainer;
    private TextView titleView;
    private LinearLayout topButtons;
    private final Map<String, Integer> tagIndexes = new HashMap<>();
    private int lastTabIndex;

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

    /** Sets up the layout and then the header. */
    public void initHeader() {
        initViews();
        setupHeader();
    }

    /** Called by initHeader; the title alone by default. */
    protected void setupHeader() {
    }

    /** The title, and an icon on the right that opens a menu. */
    public void setHeaderWithMenu(String title, int iconRes, View.OnClickListener menuListener) {
        setTitleText(title);
        ColorFiltImageView menuButton = new ColorFiltImageView(this);
        menuButton.setImageResource(iconRes);
        menuButton.setOnClickListener(menuListener);
        topButtons.addView(menuButton);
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
        params.leftMargin = AutoUtils.getPercentWidthSize(leftMargin);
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
        lastTabIndex = leftMenu.addTab(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, subview);
        pages.add(subview);
    }

    /** The tag selects the subview by selectTabByTag; the click replaces the button's own. */
    public void addSubview(ButtonHolder holder, String title, String tag, Subview subview, View.OnClickListener click) {
        addSubview(holder, title, subview, tag, click);
    }

    public void addSubview(ButtonHolder holder, int titleRes, Subview subview) {
        addSubview(holder, h.c(titleRes), subview);
    }

    /** The tag names the tab for selectTabByTag. */
    public void addSubview(ButtonHolder holder, String title, Subview subview, String tag) {
        addSubview(holder, title, subview);
        tagIndexes.put(tag, lastTabIndex);
    }

    /** A click on the button calls the listener instead of selecting the tab. */
    public void addSubview(ButtonHolder holder, String title, Subview subview, String tag, View.OnClickListener clickListener) {
        addSubview(holder, title, subview, tag);
        holder.itemView.setOnClickListener(clickListener);
    }

    /** A subview shown in the content area, apart from the tabs. */
    public void setContentSubview(Subview subview) {
        initViews();
        subview.attachTo(subviewContainer);
        subview.onVisibilityChanged(true);
    }

    /** Styles a button of the left list: highlight shows it in the theme colour. */
    public void applyButtonStyle(TextView button, boolean highlight) {
        button.setTextColor(h.a(highlight ? R.color.ls_color_theme : R.color.ls_qipei_main_title_color));
    }

    public void setButtonText(TextView button, int textRes) {
        button.setText(h.c(textRes));
    }

    public void selectTab(int index) {
        leftMenu.select(index);
    }

    public void selectTabByTag(String tag) {
        Integer index = tagIndexes.get(tag);
        if (index != null) {
            selectTab(index);
        }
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
