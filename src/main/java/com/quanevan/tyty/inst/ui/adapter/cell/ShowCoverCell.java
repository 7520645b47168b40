/*
 * Inflates cell_show_cover and keeps its child views in a cell object set as the view's tag. An
 * adapter can then get the cell back from a reused view and call bind with the row's index and
 * show.
 */
package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.media.model.SShow;
import com.quanevan.tyty.inst.R;

/**
 * The cover cell of a show; its view carries it as its tag.
 */
public class ShowCoverCell {
    public View flagView;
    public ImageView coverImage;
    public TextView titleText;
    public TextView dateText;
    public ImageView shareButton;
    public View deleteButton;
    /**
     * The row position given to the latest bind call.
     */
    public int index;
    /**
     * The show given to the latest bind call.
     */
    public SShow show;

    public static View create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cell_show_cover, parent, false);
        ShowCoverCell cell = new ShowCoverCell();
        cell.flagView = view.findViewById(R.id.iv_mode_flag);
        cell.coverImage = view.findViewById(R.id.iv_cover);
        cell.titleText = view.findViewById(R.id.tv_title);
        cell.dateText = view.findViewById(R.id.tv_time);
        cell.shareButton = view.findViewById(R.id.share_btn);
        cell.deleteButton = view.findViewById(R.id.del_btn);
        // The tag is how callers get this cell back from the view.
        view.setTag(cell);
        return view;
    }

    public void bind(int index, SShow show, boolean inEdit) {
        this.index = index;
        this.show = show;
    }
}
