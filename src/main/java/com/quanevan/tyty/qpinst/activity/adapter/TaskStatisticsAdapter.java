/*
 * Binds one class's task statistics to a row: the group's title, handed-in over total counts and
 * the hand-in rate as a whole percent.
 */
package com.quanevan.tyty.qpinst.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;
import com.quanevan.tyty.inst.R;

import java.util.List;

/**
 * A class's row of the task statistics: its name, handed in of given out and the rate.
 */
public class TaskStatisticsAdapter extends BaseQuickAdapter<RecoveryRatesResponse.RecoveryRates, BaseViewHolder> {

    public TaskStatisticsAdapter(BaseActivity activity, List<RecoveryRatesResponse.RecoveryRates> data) {
        super(R.layout.item_task_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryRatesResponse.RecoveryRates item) {
        // A null group shows an empty name.
        holder.setText(R.id.tv_group_name, item.group == null ? "" : item.group.title);
        holder.setText(R.id.tv_submit_count, item.submitCount + "/" + item.totalCount);
        // Multiplying before the integer division keeps the percent: 7 of 9 gives 700/9 = 77,
        // shown as "77%"; a total of zero shows "0%".
        holder.setText(R.id.tv_rate, (item.totalCount == 0 ? 0 : item.submitCount * 100 / item.totalCount) + "%");
    }
}
