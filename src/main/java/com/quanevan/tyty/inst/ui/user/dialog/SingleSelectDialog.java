/*
 * A confirm/cancel dialog that shows named items in a grid with spanCount columns and lets one be
 * chosen. setItems and setSelectedItem supply the data before the list binds. Clicking a row
 * replaces the selection and redraws all rows. Confirm hands the current selection to the listener
 * and then dismisses.
 */
package com.quanevan.tyty.inst.ui.user.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.ActivityDialog;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.h;

public class SingleSelectDialog extends ActivityDialog {
    /**
     * Column count for the GridLayoutManager.
     */
    private final int spanCount;

    private final OnSelectListener listener;
    private final String title;

    /**
     * Kept by reference from setItems; getItemCount treats null as zero rows.
     */
    private @NonNull
    List<Item> items;

    /**
     * Replaced on each row click and handed to the listener on confirm. Binding reads its name for
     * every row with a non-empty name, so it must be set before the list is shown.
     */
    private @NonNull
    Item selectedItem;
    private Adapter<ItemViewHolder> adapter;

    public SingleSelectDialog(BaseActivity context, String title, int spanCount, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.spanCount = spanCount;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.dialog_single_type);
        setTitleText(title);
        setCloseVisible(false);

        // Must run before setAdapter, since the adapter field is null until here.
        initAdapter();

        RecyclerView listView = (RecyclerView) findContentView(R.id.list);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        setLeftButton(h.c(R.string.button_q_xiao), this::onCancelClicked);
        setRightButton(h.c(R.string.button_q_ding), this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        // for this title, cancelling also reports an empty selection
        if (h.c(R.string.description_xzjsr).equals(title)) {
            listener.onSelected(this, null);
        }
        // For every other title, cancel only dismisses and the listener is not called.
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (null != listener) {
            listener.onSelected(this, selectedItem);
        }
        dismiss();
    }

    private void initAdapter() {
        adapter = new Adapter<ItemViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
                bindItem(viewHolder, position);
            }

            @NonNull
            @Override
            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the inflater does not apply the layout
                // parameters of the item's root.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_selected, null));
            }

            public void bindItem(ItemViewHolder holder, int position) {
                final Item item = items.get(position);
                holder.nameText.setText(item.name);
                // Rows are matched to the selection by name, not by code or identity, so items
                // sharing a name all show as selected. A row with an empty name shows unselected.
                h.a(holder.radioImage, !TextUtils.isEmpty(item.name) && item.name.equals(selectedItem.name) ? R.drawable.ls_alone_select_p : R.drawable.ls_alone_select_n);
                holder.container.setOnClickListener(v-> onItemClicked(item, v));
            }

            private void onItemClicked(Item item, View view) {
                selectedItem = item;
                // Rebinds every row so the previously marked row's icon switches back to
                // unselected.
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
    }

    /**
     * Does not notify the adapter. A change made after rows are bound shows only when they are
     * next bound.
     */
    public void setSelectedItem(@NonNull Item selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(@NonNull List<Item> items) {
        this.items = items;
    }

    /**
     * This dialog reads only name, for display and for matching the selection. code is just
     * carried along for the listener.
     */
    public static class Item {
        public String name;
        public String code;

        public Item(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView nameText;
        public ImageView radioImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            nameText = itemView.findViewById(R.id.tv_name);
            radioImage = itemView.findViewById(R.id.iv_radio);
        }
    }

    public interface OnSelectListener {
        /**
         * selected is the current item on confirm, and null when cancel reports an empty choice.
         */
        void onSelected(SingleSelectDialog dialog, Item selected);
    }


}
