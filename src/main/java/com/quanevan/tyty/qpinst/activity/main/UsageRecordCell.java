/*
 * Makes and fills the row of one recently studied medium. createView inflates the row and stores,
 * as the view's tag, a UsageRecordCell holding its cover and title views. A caller reads the tag
 * and calls bind, which sets the title and loads the cover through the app's image loader.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

/**
 * A cell of a medium studied lately: its cover and title. The cell is its view's tag.
 */
public class UsageRecordCell {
    private final ImageView coverView;
    private final TextView titleView;

    private UsageRecordCell(View view) {
        coverView = view.findViewById(R.id.iv_cover);
        titleView = view.findViewById(R.id.tv_title);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mine_recent_study, parent, false);
        // The tag is how a later bind finds the cell of a reused row.
        view.setTag(new UsageRecordCell(view));
        return view;
    }

    public void bind(int index, SUserUsageRecord record, boolean selected) {
        titleView.setText(record.mediaTitle);
        AppConfig.imageLoader.display(record.mediaCover, coverView, 0);
    }
}
