/*
 * Shows a tabbed screen of pickers for adding content to one category, started for a result and
 * given the category id as an extra. When restricted mode is off, the first tab holds a
 * PaperSelectView inside a NavigationSubview, built from a SelectBookBundle for the same category.
 * The second tab's picker depends on the school courseware feature flag. The NavigationSubviews
 * created here are released in onDestroy, and closeSubview lets the book picker close its own
 * navigation.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import com.quanevan.common.UI.NavigationSubview;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonContainer;
import com.quanevan.tyty.common.customView.SubviewHolder;
import com.quanevan.tyty.common.ui.UiUtils;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.subview.MediaSelectSubview;
import com.quanevan.tyty.inst.ui.user.info.listener.SubviewCloseable;
import com.quanevan.tyty.qpinst.ui.select.PaperSelectView;
import com.quanevan.tyty.qpinst.ui.select.SchoolWareSelectSubview;

import solid.ren.skinlibrary.b.h;

public class Add2AllQPActivity extends SubviewSplitActivity implements SubviewCloseable {
    /**
     * Keeps "0" unless the launching intent carries a non-empty id.
     */
    private String mCategoryid = "0";
    private NavigationSubview bookSubview;
    private NavigationSubview schoolWareSubview;

    /**
     * The extra key must match the one read in onCreate, and the caller's onActivityResult must
     * check request code 17.
     */
    public static void start(Activity activity, String categoryid) {
        Intent intent = new Intent(activity, Add2AllQPActivity.class);
        intent.putExtra("mCategoryid", categoryid);
        activity.startActivityForResult(intent, 17);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String categoryid = getIntent().getStringExtra("mCategoryid");
        if (!TextUtils.isEmpty(categoryid)) {
            mCategoryid = categoryid;
        }
        initViews();
        // This first button is created and styled before the restricted-mode check, so it exists
        // in both modes; in restricted mode no subview is attached to it, yet selectTab(0) and the
        // title still run.
        ButtonContainer buttonContainer = findViewById(R.id.scrollview);
        SubviewHolder zznr_subviewHolder = (SubviewHolder) buttonContainer.addPlainButton(this);
        zznr_subviewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(this, R.dimen.text_tab_left_title_font));
        zznr_subviewHolder.titleView.setTypeface(UiUtils.getTypeface(this));
        if (!AppConfig.isRestrictedMode()) {
            // 自主内容
            SelectAddToQPBooks.SelectBookBundle selectBookBundle = new SelectAddToQPBooks.SelectBookBundle(h.c(R.string.title_xznr), mCategoryid);
            bookSubview = new NavigationSubview(getActivity());
            // The view gets bookSubview as its navigation host and this activity as its
            // SubviewCloseable, and it is registered as its own select listener.
            PaperSelectView bookSelectView = new PaperSelectView<>(activity, selectBookBundle.creator(getActivity()), null, bookSubview, this, false, mCategoryid);
            bookSubview.setSubview(bookSelectView);
            bookSelectView.setSelectListener(bookSelectView);
            addSubview(zznr_subviewHolder, h.c(R.string.button_zznr), bookSubview);

            // With the flag on, a MediaSelectSubview is wrapped in its own NavigationSubview,
            // which onDestroy must release; with it off, a SchoolWareSelectSubview is added
            // directly, with no wrapper to release.
            if (AppConfig.features.hasSchoolCourseWare) {
                schoolWareSubview = new NavigationSubview(getActivity());
                MediaSelectSubview mediaSubview = new MediaSelectSubview(getActivity(),true, false, null,null,schoolWareSubview);
                schoolWareSubview.setSubview(mediaSubview);
                addSubview(buttonContainer.addPlainButton(this), h.c(R.string.button_bdwk), schoolWareSubview);
            } else {
                SchoolWareSelectSubview selectSchoolWareSubview = new SchoolWareSelectSubview(getActivity(), null, true, mCategoryid);
                addSubview(buttonContainer.addPlainButton(this), h.c(R.string.button_bdwk), selectSchoolWareSubview);
            }
        }
        selectTab(0);
        setTitleText(h.c(R.string.title_xznr));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields stay null in restricted mode, and schoolWareSubview also stays null when the
        // courseware flag is off.
        if (bookSubview != null) {
            bookSubview.release();
        }
        if (schoolWareSubview != null) {
            schoolWareSubview.release();
        }
    }

    @Override
    public void closeSubview() {
        if (bookSubview != null) {
            bookSubview.close();
        }
    }
}
