package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.inst.R;

/** A row of a book or paper list: its title, a folder mark and the selected mark. */
public class BookItemCell {
    public final View view;
    public final TextView titleView;
    public final View folderView;
    public final ImageView selectedIcon;

    private BookItemCell(View view) {
        this.view = view;
        titleView = view.findViewById(R.id.book_title);
        folderView = view.findViewById(R.id.book_folder);
        selectedIcon = view.findViewById(R.id.book_selected);
    }

    public static View create(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(layoutRes, parent, false);
        view.setTag(new BookItemCell(view));
        return view;
    }

    public void bind(int pos, Paper paper, boolean showOwner) {
        titleView.setText(showOwner && paper.user != null ? paper.title + " - " + paper.user.nickName : paper.title);
        folderView.setVisibility(paper.isFolder() ? View.VISIBLE : View.GONE);
    }

    /** A row that is no folder: the title, and the selected mark when picked. */
    public void bind(String title, boolean picked) {
        titleView.setText(title);
        folderView.setVisibility(View.GONE);
        selectedIcon.setVisibility(picked ? View.VISIBLE : View.INVISIBLE);
    }
}
