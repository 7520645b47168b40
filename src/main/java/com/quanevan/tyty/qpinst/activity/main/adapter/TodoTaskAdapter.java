package com.quanevan.tyty.qpinst.activity.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.model.bookview.task.TaskTypeTag;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.UserNameHelper;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.h;

public class TodoTaskAdapter extends BaseQuickAdapter<SShare,BaseViewHolder> {

    public TodoTaskAdapter(List<SShare> data) {
        super(R.layout.todo_task_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SShare item) {

        holder.setText(R.id.title, item.title);
        //任务类型标签
        holder.setVisible(R.id.iv_task_type_tag, false);
        holder.setImageResource(R.id.iv_task_type_tag, TaskTypeTag.getIcon(item.labelType));

        String startDate = DateUtils.INSTANCE.formatDate(item.startDate);
        String endDate = DateUtils.INSTANCE.formatDate(item.endDate);
        String starText = h.c(R.string.description_qzsj_sub);
        // A null or empty formatted end date leaves only the prefixed start date.
        if (endDate == null || endDate.equals("")) {
            holder.setText(R.id.tv_start_end_date, String.format("%s", starText + startDate));
        } else {
            holder.setText(R.id.tv_start_end_date, String.format("%s - %s", starText + startDate, endDate));
        }

        holder.setText(R.id.teacher_tv, UserNameHelper.getDisplayName(item.user));

        // warn
        if (DateUtils.INSTANCE.isBeforeNow(item.startDate)) {
            holder.setImageDrawable(R.id.point_view, h.b(R.drawable.circle_warn_bg));
            // An invalid range returns 0, which passes this check, so such tasks show "0" with the
            // tag visible.
            if (getDaysBetween(item.startDate,item.endDate) < 7){
                holder.setText(R.id.timer_day, getDaysBetween(item.startDate,item.endDate)+ h.c(R.string.description_thdq));
                holder.setVisible(R.id.tag, true);
            }else {
                // timer_day is left unchanged here; only the tag is hidden.
                holder.setVisible(R.id.tag, false);
            }
        } else {
            holder.setImageDrawable(R.id.point_view, h.b(R.drawable.circle_no_warn_bg));
            holder.setText(R.id.timer_day, h.c(R.string.description_wks));
            holder.setVisible(R.id.tag, true);
        }

    }

    /**
     * Counts from today to toDate, adding one so both ends count (due tomorrow gives 1 + 1 = 2);
     * fromDate is used only for the range check.
     */
    public int getDaysBetween(String fromDate, String toDate) {
        if (!DateUtils.INSTANCE.isValidRange(fromDate, toDate)) {
            return 0;
        }

        int days = DateUtils.INSTANCE.daysBetween(DateUtils.INSTANCE.getCurrentDate(), toDate)+ 1;
        return days;
    }
}
