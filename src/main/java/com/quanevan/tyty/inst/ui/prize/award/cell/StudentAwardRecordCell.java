/*
 * Student-side prize record row. createView picks one of two layouts through
 * ActivityRouter.pickLayout, assigns the shared and extra widgets, and tags the view with this
 * cell. bindData fills the common fields through the base class, then adds the points and sets a
 * status label and button by order status. Instances are obtained through a shared reflective
 * factory keyed on this class. A cell may be bound to different orders in turn, so each handled
 * status branch sets the label's text and color and the button's enabled state again.
 */
package com.quanevan.tyty.inst.ui.prize.award.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.SInstOrder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.FontHelper;
import com.quanevan.tyty.common.ui.adapter.factory.CellFactory;
import com.quanevan.tyty.common.ui.adapter.factory.ReflectiveCellFactory;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * 学生的奖品记录cell
 */
public class StudentAwardRecordCell extends AwardRecordCell {
    public TextView pointText;//所需积分

    private static CellFactory<StudentAwardRecordCell> cellFactory = new ReflectiveCellFactory<>(StudentAwardRecordCell
            .class);

    public static CellFactory<StudentAwardRecordCell> getCellFactory() {
        return cellFactory;
    }

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup parent) {
        // pickLayout chooses between the regular and the _port layout. Both must contain every id
        // looked up below, or the fields stay null and bindData throws a NullPointerException.
        View view = mInflater.inflate(ActivityRouter.pickLayout(R.layout
                .cell_list_student_award_record, R.layout.cell_list_student_award_record_port), null);
        prizeImage = view.findViewById(R.id.student_award_prize_image);
        prizeName = view.findViewById(R.id.student_award_prize_name);
        pointText = view.findViewById(R.id.student_award_prize_point);
        requestDate = view.findViewById(R.id.student_award_request_date);
        stateText = view.findViewById(R.id.student_award_state);
        cancelButton = view.findViewById(R.id.student_award_cancel);
        // Storing the cell as the view's tag lets code holding only the view get back to this cell
        // and its widget fields.
        view.setTag(this);

        /**
         * 统一设置字体
         */
        FontHelper.applyFont(mInflater.getContext(), prizeName, pointText, requestDate, stateText);
        return view;
    }

    @Override
    public void bindData(int position, Object tag, boolean inEdit) {
        super.bindData(position, tag, inEdit);
        if (tag instanceof SInstOrder) {
            SInstOrder instOrder = (SInstOrder) tag;
            if (null != instOrder) {
                // String concatenation builds the text from the points value, so 150 becomes
                // "150".
                pointText.setText(instOrder.points + "");
                //根据不同奖品状态设置cell及按钮不同的状态
                switch (instOrder.orderStatus){
                    case created:
                        stateText.setText(h.c(R.string.description_wwc));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.ls_color_gray));


                        // In new style, a created order gets an enabled cancel button with theme
                        // text and the theme stroke background. Otherwise the label is set through
                        // setRail with black text, and the button stays disabled.
                        if (AppConfig.isNewStyle()){
                            cancelButton.setStyle(h.c(R.string.button_q_xiao));
                            cancelButton.setTextColor(h.a(R.color.ls_color_theme));
                            cancelButton.setViewBackground(h.b(R.drawable.background_theme_stroke_short));
                            cancelButton.setEnabled(true);
                        }else {
                            cancelButton.setRail(h.c(R.string.button_q_xiao_cross));
                            cancelButton.setTextColor(h.a(R.color.ls_color_black));
                            cancelButton.setEnabled(false);
                        }
                        break;
                    case cancel:
                        stateText.setText(h.c(R.string.description_yth));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.ls_color_theme));
                        // Cancelled and done orders both show the share label and icon. Only done
                        // leaves the button enabled.
                        cancelButton.setStyle(h.c(R.string.button_f_xiang), R.drawable.ls_share_right_icon);
                        cancelButton.setEnabled(false);
                        break;
                    case done:
                        stateText.setText(h.c(R.string.description_ywc));
                        stateText.setTextColor(h.a(com.quanevan.tyty.common.R.color.ls_color_gray));
                        cancelButton.setStyle(h.c(R.string.button_f_xiang), R.drawable.ls_share_right_icon);
                        cancelButton.setEnabled(true);
                        break;
                }
            }
        }
    }
}
