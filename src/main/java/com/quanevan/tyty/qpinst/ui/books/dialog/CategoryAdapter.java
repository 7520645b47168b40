/*
 * Binds category rows whose controls depend on the display mode. In eNormal mode it hides the
 * index and shows the edit button, plus the delete button when AppPermissions.canDelete() allows;
 * in any other mode it shows a 1-based index and hides both buttons. Each click first records its
 * row's category on the CategoryActionHandler, then forwards to the matching listener the handler
 * supplies.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.app.AppPermissions;
import com.quanevan.tyty.inst.R;
import com.quanevan.service.social.model.eShowType;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<LSCategory, BaseViewHolder> {

    CategoryActionHandler listener;

    public CategoryAdapter(List<LSCategory> data, CategoryActionHandler l) {
        super(R.layout.item_category, data);
        listener = l;
    }

    /**
     * setShowType does not redraw rows; the caller must notify the adapter afterwards.
     */
    protected eShowType showType = eShowType.eNormal;

    @Override
    protected void convert(BaseViewHolder helper, LSCategory item) {
        helper.getView(R.id.index).setVisibility(showType == eShowType.eNormal ? View.GONE : View.VISIBLE);
        helper.setText(R.id.category_title, item.title);
        // Shown 1-based: an index of 0 is displayed as "1".
        helper.setText(R.id.index, String.valueOf(item.index + 1));
        helper.setVisible(R.id.del_btn, showType == eShowType.eNormal && AppPermissions.canDelete());
        helper.setVisible(R.id.edit_btn, showType == eShowType.eNormal);
        helper.setOnClickListener(R.id.del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is recorded before the delete listener runs, so that listener can
                // read which row was tapped.
                listener.setSelectedCategory(item);
                listener.getDeleteClickListener().onClick(v);
            }
        });
        helper.setOnClickListener(R.id.edit_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.setSelectedCategory(item);
                // Same order for edit: the selected category is set before the edit listener is
                // called.
                listener.getEditClickListener().onClick(v);
            }
        });
        helper.setOnClickListener(R.id.index, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setSelectedCategory(item);
                // The index is shown only outside eNormal mode, so this click only happens there.
                listener.getIndexClickListener().onClick(v);
            }
        });
    }

    public void setShowType(eShowType showType) {
        this.showType = showType;
    }
}
