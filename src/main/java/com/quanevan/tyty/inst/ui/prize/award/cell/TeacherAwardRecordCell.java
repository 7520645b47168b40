/*
 * Teacher-side prize record row. Besides the shared prize fields, it shows the student the prize
 * went to and a deliver button whose label, icon, color and enabled state follow the order status.
 * createView picks the regular or _port layout, assigns every widget field, passes the examine
 * container to h.a, and tags the view with this cell. bindData runs the base binding first and
 * then fills the recipient and status parts. Instances come from a static reflective factory keyed
 * on this class.
 */
package com.quanevan.tyty.inst.ui.prize.award.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.SInstOrder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.VerticalImageButton;
import com.quanevan.tyty.common.ui.FontHelper;
import com.quanevan.tyty.common.ui.UserNameHelper;
import com.quanevan.tyty.common.ui.adapter.factory.CellFactory;
import com.quanevan.tyty.common.ui.adapter.factory.ReflectiveCellFactory;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * 老师的奖品记录cell
 */
public class TeacherAwardRecordCell extends AwardRecordCell {
    public TextView awarderName;//奖给的小朋友名字
    public TextView awarderAccount;//奖给的小朋友账号
    public VerticalImageButton deliverButton;//发货按钮
    private static CellFactory<TeacherAwardRecordCell> cellFactory = new ReflectiveCellFactory<TeacherAwardRecordCell>(TeacherAwardRecordCell.class);

    public static CellFactory<TeacherAwardRecordCell> getCellFactory() {
        return cellFactory;
    }

    /**
     * Kept as a field so the container stays reachable after createView; in this code only
     * createView uses it.
     */
    public View examineContainer;

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup parent) {
        // Both layouts must define every id looked up below, including exmaine_container as
        // spelled there, or bindData fails on a null field.
        View view = mInflater.inflate(ActivityRouter.pickLayout(R.layout
                .cell_list_teacher_award_record, R.layout.cell_list_teacher_award_record_port), null);
        awarderName = view.findViewById(R.id.teacher_award_prize_awarder_name);
        awarderAccount = view.findViewById(R.id.teacher_award_prize_awarder_account);
        prizeImage = view.findViewById(R.id.teacher_award_prize_image);
        prizeName = view.findViewById(R.id.teacher_award_prize_name);
        requestDate = view.findViewById(R.id.teacher_award_request_date);
        stateText = view.findViewById(R.id.teacher_award_state);
        deliverButton = view.findViewById(R.id.teacher_award_deliver);
        //为组件设置皮肤背景
        examineContainer = view.findViewById(R.id.exmaine_container);
        h.a(examineContainer,R.drawable.bg_btn_press);
        // Storing the cell as the view's tag lets code holding only the view get back to this cell
        // and its widgets.
        view.setTag(this);
        /**
         * 统一设置字体
         */
        FontHelper.applyFont(mInflater.getContext(), awarderName, awarderAccount, prizeName, requestDate, stateText);
        return view;
    }

    @Override
    public void bindData(int position, Object tag, boolean inEdit) {
        super.bindData(position, tag, inEdit);
        if (tag instanceof SInstOrder) {
            SInstOrder instOrder = (SInstOrder) tag;
            if (null != instOrder) {
                // A null user leaves the recipient unknown, so both name and account fall back to
                // "-". The check also guards the user.username read.
                boolean nameExist = (null != instOrder.user);
                awarderName.setText(nameExist ? UserNameHelper.getDisplayName(instOrder.user) : "-");
                awarderAccount.setText(nameExist ? instOrder.user.username : "-");
                // Only created, cancel and done change the label and button. Any other status
                // leaves whatever the previous binding set.
                switch (instOrder.orderStatus){
                    case created:
                        stateText.setText(h.c(R.string.description_wwc));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.ls_color_gray));

                        // A created order shows the active setting-icon button in theme color.
                        // Only in new style does it also get the theme stroke background, so in
                        // old style the background stays as the layout or an earlier binding left
                        // it.
                        deliverButton.setStyle(h.c(R.string.button_c_zuo), R.drawable.ls_new_style_setting_icon);
                        deliverButton.setTextColor(h.a(R.color.ls_color_theme));
                        if (AppConfig.isNewStyle()){
                            deliverButton.setBackground(h.b(R.drawable.background_theme_stroke_short));
                        }
                        deliverButton.setEnabled(true);
                        break;
                    case cancel:
                        stateText.setText(h.c(R.string.description_yqx));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.text_stress_color));


                        // A cancelled order keeps the same label but switches to the disabled icon
                        // and text color, and turns the button off.
                        deliverButton.setStyle(h.c(R.string.button_c_zuo),R.drawable.ls_new_style_setting_icon_disable);
                        deliverButton.setTextColor(h.a(R.color.text_button_disable_color));
                        if (AppConfig.isNewStyle()){
                            deliverButton.setBackground(h.b(R.drawable.background_hui_short));
                        }
                        deliverButton.setEnabled(false);
                        break;
                    case done:
                        stateText.setText(h.c(R.string.description_ywc));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.ls_color_gray));

                        // A done order replaces the setting label with the share label and icon
                        // and leaves the button enabled.
                        deliverButton.setStyle(h.c(R.string.button_f_xiang), R.drawable.ls_share_right_icon);
                        deliverButton.setTextColor(h.a(R.color.ls_color_theme));
                        if (AppConfig.isNewStyle()){
                            deliverButton.setBackground(h.b(R.drawable.background_theme_stroke_short));
                        }
                        deliverButton.setEnabled(true);
                        break;
                }
            }
        }
    }
}
