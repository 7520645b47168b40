/*
 * Base for the prize record list rows: it holds the widgets common to each row and fills the prize
 * image, title and request time from an SInstOrder, while subclasses inflate their own layout and
 * assign these fields. Binding depends on a subclass's createView having run first, because the
 * fields stay null until then.
 */
package com.quanevan.tyty.inst.ui.prize.award.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.social.model.SInstOrder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.VerticalImageButton;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BaseListCell;

/**
 * 奖品领取基础类
 */
public class AwardRecordCell extends BaseListCell {
    public ImageView prizeImage;//奖品的图片
    public TextView prizeName;//奖品名字
    public TextView requestDate;//奖品申请时间
    public TextView stateText;//领取状态
    public VerticalImageButton cancelButton;//取消按钮

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup parent) {
        // Returns no view; each subclass supplies its own layout by overriding this.
        return null;
    }

    public AwardRecordCell() {
        super(R.drawable.user_head);
    }


    @Override
    public void bindData(int position, Object tag, boolean inEdit) {
        if (tag instanceof SInstOrder) {
            SInstOrder instOrder = (SInstOrder) tag;
            if (null != instOrder) {
                //设置图片，奖品名字，申请时间
                AppConfig.imageLoader.display(instOrder.snapshotUrl, prizeImage, defaultImageRes);
                prizeName.setText(instOrder.title);
                // Each space in the formatted text becomes a newline, so a date and a time
                // separated by one space show on two lines.
                String formatDateTime = DateUtils.dateTimeFormatter.format(instOrder.requestDate).replace(" ", "\n");
                requestDate.setText(formatDateTime);

            }
        }
    }
}
