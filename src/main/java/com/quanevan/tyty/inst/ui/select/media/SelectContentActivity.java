package com.quanevan.tyty.inst.ui.select.media;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.TabBar;
import com.quanevan.common.UI.activity.ActivityHost;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A picker: tab buttons on the left, each showing its subview on the right. A tab may hold further
 * subviews that its flow activates in turn.
 */
public class SelectContentActivity extends BaseActivity implements ActivityHost {
    /** This screen while it lives, null once destroyed. */
    protected BaseActivity ownerActivity;
    /** Handed to the listener creator of the intent. */
    protected ActivityHost creatorContext = this;
    protected boolean isMultiSelect;
    private TabBar tabBar;
    private LinearLayout tabContainer;
    private final Map<ColorFiltButton, List<Subview>> pendingSubviews = new HashMap<>();
    private final Map<Subview, Integer> attachedTabs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_content);
        ownerActivity = this;
        isMultiSelect = getIntent().getBooleanExtra("MultiSelectKey", false);
        findView(R.id.header_back).setOnClickListener(v -> onBackPressed());
        tabContainer = (LinearLayout) ((ViewGroup) findView(R.id.scrollview)).getChildAt(0);
        tabBar = new TabBar((FrameLayout) findView(R.id.subview_container));
        initTabs();
    }

    @Override
    protected void onDestroy() {
        ownerActivity = null;
        tabBar.release();
        super.onDestroy();
    }

    /** Adds the tabs; called once the layout is set. */
    public void initTabs() {
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    /** The holder's button, titled with the name, shows the subview and those attached to it. */
    public void addTab(ButtonHolder holder, String name, Subview view) {
        holder.button.setText(name);
        if (holder.itemView.getParent() == null) {
            tabContainer.addView(holder.itemView);
        }
        int index = tabBar.addTab(holder.button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view);
        List<Subview> subviews = pendingSubviews.remove(holder.button);
        if (subviews != null) {
            for (Subview subview : subviews) {
                subview.getView().setVisibility(View.GONE);
                tabBar.addContent(subview.getView(), null, index, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, subview, null);
                attachedTabs.put(subview, index);
            }
        }
    }

    public void addButtonTab(ColorFiltButton button, String name, Subview view) {
        addTab(new ButtonHolder(button), name, view);
    }

    /** The subview joins the tab of the button, hidden until it is activated. */
    public void attachSubview(ColorFiltButton button, Subview view) {
        List<Subview> subviews = pendingSubviews.get(button);
        if (subviews == null) {
            subviews = new ArrayList<>();
            pendingSubviews.put(button, subviews);
        }
        subviews.add(view);
    }

    /** Shows an attached subview in its tab. */
    public void activateSubview(Subview view) {
        Integer index = attachedTabs.get(view);
        if (index != null) {
            tabBar.select(index);
        }
        view.getView().setVisibility(View.VISIBLE);
    }

    /** Lays the tab buttons out again; selects the tab at index while none is selected. */
    public void refreshTabLayout(int index) {
        tabContainer.requestLayout();
        if (tabBar.getSelectedIndex() < 0) {
            tabBar.select(index);
        }
    }
}
