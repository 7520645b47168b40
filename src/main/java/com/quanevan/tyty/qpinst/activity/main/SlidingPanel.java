/*
 * Builds the main panel's side panel from a layout, hidden at first, and wires each entry to the
 * matching MainActionListener method. The user's name on top, the three counts and the institution
 * title at the bottom are read on refresh. updateCounts stores new counts and redraws. init must
 * run before the other methods, since the views and the swipe consumer are made there. A pause
 * flag makes the next resume redraw once.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.billy.android.swipe.SwipeConsumer;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.webview.main.MainActionListener;
import com.quanevan.tyty.inst.R;

/**
 * The side panel of the main panel: the user on top, the counts of new things, entries that call
 * the listener and the institution at the bottom. Swiped in from the top edge.
 */
public class SlidingPanel {
    private final BaseActivity activity;
    private final MainActionListener listener;
    /**
     * Used only to inflate the layout; the count text comes from the activity.
     */
    private final Context context;
    private View panelView;
    private TextView topTextView;
    private TextView bottomTextView;
    private TextView countsView;
    /**
     * All three counts start at 0, so the label shows zeros until updateCounts.
     */
    private final Counts counts = new Counts();
    private SwipeConsumer slidingConsumer;
    /**
     * Set by either pause method and cleared by onResume.
     */
    private boolean paused;

    static class Counts {
        int window, msg, email;
    }

    public SlidingPanel(BaseActivity activity, MainActionListener listener, Context context) {
        this.activity = activity;
        this.listener = listener;
        this.context = context;
    }

    public void init() {
        // Inflated without a parent; PanelSubview.openPanel adds it to its container the first
        // time.
        panelView = LayoutInflater.from(context).inflate(R.layout.view_sliding_panel, null, false);
        // Stays hidden until openPanel makes it visible.
        panelView.setVisibility(View.GONE);
        topTextView = panelView.findViewById(R.id.tv_sliding_top);
        bottomTextView = panelView.findViewById(R.id.tv_sliding_bottom);
        countsView = panelView.findViewById(R.id.tv_sliding_counts);
        panelView.findViewById(R.id.entry_notice).setOnClickListener(v -> listener.openNotice());
        panelView.findViewById(R.id.entry_messages).setOnClickListener(v -> listener.openMessages());
        panelView.findViewById(R.id.entry_study_record).setOnClickListener(v -> listener.openStudyRecord());
        panelView.findViewById(R.id.entry_course_record).setOnClickListener(v -> listener.openCourseRecord());
        panelView.findViewById(R.id.entry_report).setOnClickListener(v -> listener.openReport());
        panelView.findViewById(R.id.entry_self_made).setOnClickListener(v -> listener.openSelfMadeBook());
        panelView.findViewById(R.id.entry_level_test).setOnClickListener(v -> listener.openLevelTest());
        panelView.findViewById(R.id.entry_dim).setOnClickListener(v -> listener.openDimActivity());
        panelView.findViewById(R.id.entry_settings).setOnClickListener(v -> listener.openSystemSetting());
        // The name on top passes itself as the clicked view.
        topTextView.setOnClickListener(v -> listener.onTextViewClick(topTextView));
        // Swipes from the top edge are enabled here; the consumer is handed out through
        // getSlidingConsumer.
        slidingConsumer = new SwipeConsumer().enableTop();
    }

    public void loadData() {
        // The top name is refreshed only here; refreshView alone leaves it as it was.
        refreshTop();
        refreshView();
    }

    /** The addresses of the entries come with the app; nothing to load. */
    public void loadUrls() {
    }

    public void refreshNotifications() {
        refreshView();
    }

    public void refreshMedals() {
    }

    public void refreshAnnouncement() {
    }

    public void updateCounts(int windowNumber, int msgNumber, int emailNumber) {
        // The three values are stored before the redraw, so the label always shows the latest
        // counts.
        counts.window = windowNumber;
        counts.msg = msgNumber;
        counts.email = emailNumber;
        refreshView();
    }

    public void refresh() {
        loadData();
    }

    public void refreshView() {
        // The format takes the window, message and email counts in that order, so 2, 0 and 5 fill
        // its three places as 2, 0 and 5.
        countsView.setText(activity.getString(R.string.description_sliding_counts, counts.window, counts.msg, counts.email));
        bottomTextView.setText(AppConfig.account.inst.title);
    }

    public void refreshTop() {
        topTextView.setText(AppConfig.account.user.name);
    }

    public TextView getTopTextView() {
        return topTextView;
    }

    public TextView getBottomTextView() {
        return bottomTextView;
    }

    public View getPanelView() {
        return panelView;
    }

    public SwipeConsumer getSlidingConsumer() {
        return slidingConsumer;
    }

    /** Closes the open panel: the back key is used up. */
    public boolean onBackPressed() {
        // Before init the view is null; that, or a panel that is already hidden, leaves the back
        // key to the caller.
        if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
            panelView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void pause() {
        paused = true;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        // Only a paused panel redraws, once per pause; a resume without a pause does nothing.
        if (paused) {
            paused = false;
            refreshView();
        }
    }
}
