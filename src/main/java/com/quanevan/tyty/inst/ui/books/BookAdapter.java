/*
 * Renders SShare items as BookItemCell rows for a CellRenderer host. createCellView inflates the
 * portrait book layout with the cell as its tag. bindCell gets that cell back and shows the
 * share's title, with the selected mark set by whether the selection list contains the share.
 */
package com.quanevan.tyty.inst.ui.books;

import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.ui.base.CellRenderer;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BookItemCell;

import java.util.ArrayList;
import java.util.List;

/** The cells of a book grid; a book in the selection shows the selected mark. */
public class BookAdapter implements CellRenderer<SShare> {
    private final BaseActivity activity;
    private List<SShare> selected = new ArrayList<>();

    public BookAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setSelection(List<SShare> selected) {
        // The list is kept as given, not copied, so later changes to it show at the next bind;
        // contains relies on SShare's equals.
        this.selected = selected;
    }

    @Override
    public View createCellView(ViewGroup parent) {
        return BookItemCell.create(activity.getLayoutInflater(), parent, R.layout.book_item_layout_port);
    }

    @Override
    public Class<?> getCellClass() {
        return BookItemCell.class;
    }

    @Override
    public void bindCell(int index, View view, SShare share) {
        ((BookItemCell) view.getTag()).bind(share.title, selected.contains(share));
    }

    @Override
    public void setCellVisible(View cell, boolean visible) {
    }
}
