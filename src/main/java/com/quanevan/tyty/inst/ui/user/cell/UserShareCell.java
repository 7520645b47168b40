package com.quanevan.tyty.inst.ui.user.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

/**
 * A row of a user's shares: the work, its date and its number of reviews; its view carries it as
 * its tag.
 */
public class UserShareCell {
    public TextView titleText;
    public TextView dateText;
    public TextView reviewText;

    public static View create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cell_user_share, parent, false);
        UserShareCell cell = new UserShareCell();
        cell.titleText = view.findViewById(R.id.tv_title);
        cell.dateText = view.findViewById(R.id.tv_time);
        cell.reviewText = view.findViewById(R.id.tv_review);
        view.setTag(cell);
        return view;
    }

    public void bind(int position, UserShareObj obj, boolean inEdit) {
        titleText.setText(obj.share.title);
        dateText.setText(DateUtils.displayFormat.format(obj.share.date));
        reviewText.setText(String.valueOf(obj.share.reviewCount));
    }
}
