/*
 * Runs the top of the main panel. The institution title, the user's name and the theme label are
 * read from AppConfig when the views are set up, and again on refresh or resume. Clicks go to an
 * optional MainActionListener. Without a listener, the name opens the centre's info-settings page
 * and the menu button does nothing. openPanel and closePanel host a SlidingPanel's view in the
 * panel container. The empty hooks are for subclasses, which also get the MainActionHandler bound
 * to the same activity.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.webview.main.MainActionListener;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;

import solid.ren.skinlibrary.b.h;

/**
 * The main panel: the institution and the user on top, a menu button for the side panel and the
 * place the side panel opens in.
 */
public class PanelSubview extends Subview {
    /**
     * Made from the same activity in the constructor, and shared with subclasses to open screens.
     */
    protected final MainActionHandler actionHandler;
    private MainActionListener actionListener;
    private TextView titleView;
    private TextView userView;
    private TextView themeView;

    public PanelSubview(BaseActivity activity, int layoutId) {
        super(activity, layoutId);
        actionHandler = new MainActionHandler(activity);
    }

    public void setActionListener(MainActionListener listener) {
        actionListener = listener;
    }

    @Override
    protected void initSubviews() {
        titleView = findView(R.id.tv_panel_title);
        userView = findView(R.id.tv_panel_user);
        themeView = findView(R.id.tv_panel_theme);
        // A listener, when set, takes the click; the default handling runs only when there is
        // none.
        userView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onTextViewClick(userView);
            } else {
                handleTextViewClick();
            }
        });
        findView(R.id.btn_panel_menu).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.togglePanel();
            }
        });
        // Fills all three labels as soon as the views are found.
        refreshLevelTheme();
        refreshUser();
    }

    public void refreshAllData() {
        refreshLevelTheme();
        refreshUser();
    }

    /** Loads the account again, then shows it. */
    public void reloadData() {
        // The reply is dropped when the activity is no longer active or the check fails, so the
        // account and the labels change only on success.
        Services.userService.getMyProfile((response, exception) -> {
            if (activity.isActive() && ResponseChecker.check(activity, response, exception, h.c(R.string.message_tst_get_data))) {
                AppConfig.account.update(response);
                refreshUser();
            }
        });
    }

    /** The skin's picture frame as loaded, else the default. */
    public void refreshLevelTheme() {
        // A null frame shows the default description instead.
        themeView.setText(AppConfig.runtime.pictureFrame != null ? AppConfig.runtime.pictureFrame : h.c(R.string.description_default_theme));
    }

    public void refreshUser() {
        titleView.setText(AppConfig.account.inst.title);
        userView.setText(AppConfig.account.user.name);
    }

    /** The user's name opens the user's information. */
    public void handleTextViewClick() {
        UserCenterPortActivity.launchWithTag(activity, UserCenterPortActivity.eOpenTag.infoSetting);
    }

    public void openPanel(SlidingPanel panel) {
        View panelView = panel.getPanelView();
        // A view without a parent is added to the container once. Later openings only show it
        // again, so the same view is never added twice.
        if (panelView.getParent() == null) {
            ((ViewGroup) findView(R.id.panel_container)).addView(panelView);
        }
        // The panel's counts and title are redrawn each time it is shown.
        panelView.setVisibility(View.VISIBLE);
        panel.refreshView();
    }

    public void closePanel(SlidingPanel panel) {
        // A null panel, or one whose view has not been inflated yet, is ignored.
        if (panel != null && panel.getPanelView() != null) {
            panel.getPanelView().setVisibility(View.GONE);
            // The pause hook runs only when a panel view was actually hidden.
            pauseSlidingPanel();
        }
    }

    protected void pauseSlidingPanel() {
    }

    protected void onPanelPause() {
    }

    public void onResumePanel() {
        // Resume re-reads the title and name from the account, picking up changes made on other
        // screens.
        refreshUser();
    }

    public boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        // By default no key is taken; a subclass returns true to take one.
        return false;
    }
}
