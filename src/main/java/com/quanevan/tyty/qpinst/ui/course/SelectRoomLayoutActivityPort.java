/*
 * Shows a selector for either a class layout or a class colour, depending on which enum extra the
 * intent carries, and hands the choice UI to ClassLayoutController. A layout type chooses the
 * layout title and adds a help button; without one, the colour title is used. Header back and the
 * back key both hide the controller instead of finishing the activity directly.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.CommonHeader;
import com.quanevan.tyty.inst.ui.course.ClassLayoutController;
import com.quanevan.tyty.inst.ui.course.ShowHelpPicActivity;
import com.quanevan.tyty.common.app.AppConfig;

import solid.ren.skinlibrary.b.h;

public class SelectRoomLayoutActivityPort extends ViewBaseActivity {

    /**
     * Intent keys that callers use to pass the two enums in.
     */
    public static String classLayoutTypeKey = "classLayoutType";
    public static String colorTypeKey = "colorType";
    ClassLayoutController layoutController;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    private void initViews()
    {
        eClassLayoutType layoutType = (eClassLayoutType) getIntent().getSerializableExtra(classLayoutTypeKey);
        eClassColorType colorType = (eClassColorType) getIntent().getSerializableExtra(colorTypeKey);

        // A non-null layout type wins; the colour title is used only when layoutType is null, even
        // if colorType is null as well.
        int layoutTypeRes = layoutType != null ? R.string.description_select_classlayout_mode: R.string.description_select_classcolor_mode ;
        CommonHeader titleBar = new CommonHeader(h.c(layoutTypeRes));


        setHeader(titleBar);
        if(layoutType != null) {
            View rightItem = null;
            // On wide screens the title is end-aligned and the help button is added from a
            // resolved string; on narrow screens the resource id is passed instead.
            if(AppConfig.isWideScreen())
            {
                titleBar.getTitleView().setGravity(Gravity.END);
                rightItem = titleBar.addTextButton(h.c(R.string.button_layout_bjtj));
            }
            else
            {
                rightItem = titleBar.addTextButton(R.string.button_layout_bjtj);
            }
            rightItem.setOnClickListener(v->showHelpPic(v));
        }

        titleBar.setRightIcon(R.drawable.ls_new_back_icon);
        titleBar.setBackAction(()->closeSelector());


        // Both enums are passed and either may be null; the controller renders into the content
        // container.
        layoutController = new ClassLayoutController(activity, layoutType, colorType);
        layoutController.show(getContentContainer());
    }

    private void showHelpPic(View v)
    {
        ShowHelpPicActivity.start(getActivity(), 3);
    }

    private void closeSelector()
    {
        layoutController.hide();
    }

    @Override
    protected void onDestroy() {
        layoutController = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and only hides the controller; super is not called, so the key
        // by itself never finishes the activity here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            layoutController.hide();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
