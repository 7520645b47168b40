/*
 * Builds a footer bar whose row of labels, icon buttons and text buttons can be requested before
 * the bar's layout exists. Each add method creates and styles a view, then attaches it to the
 * button container if onViewCreated has already run, or queues it in pendingViews if not.
 * onViewCreated later attaches the queued views in the order they were requested. Sizes come from
 * dimension resources scaled through AutoUtils or the app's screen helper. Resources are read
 * through getContext, so they resolve against the container once it exists and against the
 * application before that.
 */
package com.quanevan.tyty.inst.ui.common.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class FooterBar extends BaseBar {
    /**
     * Null until onViewCreated finds it; every add method and getContext branch on whether it is
     * set yet.
     */
    private LinearLayout buttonContainer;
    /**
     * Views created while buttonContainer was null, kept in request order until onViewCreated
     * attaches them.
     */
    private List<View> pendingViews = new ArrayList<>();

    public FooterBar() {
        // One of two layouts, footer_bar_base or its _port variant, is chosen by
        // ActivityRouter.pickLayout and handed to BaseBar.
        super(ActivityRouter.pickLayout(R.layout.footer_bar_base, R.layout.footer_bar_base_port));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // From here on, add calls attach their views directly instead of queuing them.
        buttonContainer = (LinearLayout) findView(R.id.header_bar_base_btn_container);
        // add the views that were created before the container existed
        for(;pendingViews.size() > 0;) {
            // Always taking the head keeps the queued views in the order the add methods were
            // called; removing that view shrinks the list until the loop ends on empty.
            View v = pendingViews.get(0);
            buttonContainer.addView(v);
            pendingViews.remove(v);
        }
    }

    public TextView addTextView(){
        // The MATCH_PARENT values passed here are both overwritten just below: the width wraps the
        // text and the height is fixed to the big circular button height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = AutoUtils.getPercentHeightSize(getDimension(R.dimen.button_circular_big_h));
        layoutParams.gravity = 81;
        // Left and top margins are scaled to screen width, while right and bottom stay 0.
        layoutParams.setMargins(
                AppConfig.app.screen.scaleWidth(getDimension(R.dimen.button_circle_padding))
                , AppConfig.app.screen.scaleWidth(getDimension(R.dimen.button_top_margin_top))
                , 0
                , 0);

        TextView textView = new TextView(getContext());
        // The size is given in raw pixels, so the value from FontHelper.textSize is used without
        // further density scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.quanevan.tyty.common.ui.FontHelper.textSize(getDimension(R.dimen.font_text_t3)));
        textView.setGravity(Gravity.BOTTOM);
        h.b(textView,R.color.ls_color_white);



        textView.setLayoutParams(layoutParams);
        if (buttonContainer != null) {
            buttonContainer.addView(textView);
            pendingViews.remove(textView);
        } else {
            pendingViews.add(textView);
        }

        return textView;
    }



    private LinearLayout.LayoutParams buttonLayoutParams() {
        // addTextButton is the only caller, and it replaces all four margins, so only the full
        // width, the wrap height and the centre gravity from here take effect.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AutoUtils.getPercentWidthSize(getDimension(R.dimen.dialog_radio_button_margin));
        params.rightMargin = AutoUtils.getPercentWidthSize(getDimension(R.dimen.dialog_radio_button_margin));
        params.gravity = Gravity.CENTER;
        return params;
    }

    private LinearLayout.LayoutParams iconLayoutParams(int imageTopMargin) {
        // The button is square: both sides are the constructure_top_h dimension scaled by screen
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                AutoUtils.getPercentHeightSize(getDimension(R.dimen.constructure_top_h)),
                AutoUtils.getPercentHeightSize(getDimension(R.dimen.constructure_top_h)));
        // The left margin is 10 when AutoUtils.a() returns true and 20 otherwise. The right margin is 20
        // in both cases.
        if(AutoUtils.a())
            layoutParams.setMargins(AppConfig.app.screen.scaleWidth(10), AppConfig.app.screen.scaleHeight(imageTopMargin), AppConfig.app.screen.scaleWidth(20), 0);
        else
            layoutParams.setMargins(AppConfig.app.screen.scaleWidth(20), AppConfig.app.screen.scaleHeight(imageTopMargin), AppConfig.app.screen.scaleWidth(20), 0);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    public ColorFiltButton addAddButton(){
        // A shortcut for an icon button with the add icon, so it gets the same square size, zero
        // top margin and attach-or-queue handling.
        return addIconButton(R.drawable.icon_add_portrait);
    }

    public ColorFiltButton addIconButton(int resId){
        ColorFiltButton button = new ColorFiltButton(getContext());
        h.a((View) button,resId);
        // With a top margin of 0, the scaleHeight call yields a zero top margin, so the icon sits
        // at the top centre of the row.
        button.setLayoutParams(iconLayoutParams(0));

        if (buttonContainer != null) {
            buttonContainer.addView(button);
            pendingViews.remove(button);
        } else {
            pendingViews.add(button);
        }

        return button;
    }


    public ColorFiltButton addTextButton(String buttonText) {
        ColorFiltButton button = new ColorFiltButton(getContext());
        LinearLayout.LayoutParams params = buttonLayoutParams();
        // The height is 70 units scaled by screen-height percent, and the setMargins call below
        // replaces the side margins from buttonLayoutParams with activity_padding2. For example, a
        // margin of 10 units becomes AutoUtils.getPercentWidthSize(10) on both top and bottom.
        params.height = AutoUtils.getPercentHeightSize(70);
        int horizontalMargin =  AutoUtils.getPercentWidthSize(getDimension(R.dimen.activity_padding2));
        int verticalMargin = AutoUtils.getPercentWidthSize(10);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);

        button.setTextColor(h.a(R.color.ls_color_white));
        button.setText(buttonText);
        // A single line keeps long labels from growing the fixed button height; the 14-unit top
        // and bottom padding below is also height-scaled.
        button.setMaxLines(1);
        h.a((View) button,R.drawable.ls_qp_bg_btn_solid_round);

        button.setTypeface(com.quanevan.tyty.common.ui.FontHelper.typeface);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(getDimension(R.dimen.text_button_bottom_font)));
        button.setPadding(0, AutoUtils.getPercentHeightSize(14), 0, AutoUtils.getPercentHeightSize(14));


        if (buttonContainer != null) {
            buttonContainer.addView(button);
            // This container colour call runs only on the direct-attach path; buttons queued
            // before onViewCreated are attached by the loop there without it.
            h.b(buttonContainer,R.color.white);

            pendingViews.remove(button);
        } else {
            pendingViews.add(button);
        }

        return button;
    }


    /**
     * Returns whole pixels from getDimensionPixelOffset.
     */
    public int getDimension(int id) {
        return getContext().getResources().getDimensionPixelOffset(id);
    }

    /** The container's context, or the application's before onViewCreated. */
    private Context getContext() {
        return buttonContainer != null ? buttonContainer.getContext() : AppConfig.getContext();
    }
}
