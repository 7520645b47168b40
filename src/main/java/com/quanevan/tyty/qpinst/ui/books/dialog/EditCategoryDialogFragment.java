/*
 * Shows the category list in a bottom sheet that opens fully expanded, with close, sort and add
 * buttons. The list object is shared with the CategoryAdapter, so the update methods change it in
 * place and then notify the adapter. The sort button switches the adapter between eNormal and
 * eSort and swaps the button's label. Adding a category is forwarded to the CategoryActionHandler.
 * The adapter is only created in onViewCreated, so the update methods must be called after the
 * view exists.
 */
package com.quanevan.tyty.qpinst.ui.books.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.ui.base.LSDividerItemDecoration;
import com.quanevan.tyty.inst.R;
import com.quanevan.service.social.model.eShowType;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class EditCategoryDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The same list instance is given to the adapter, so it must be mutated, never reassigned.
     */
    List<LSCategory> categories;
    CategoryActionHandler listener;
    protected eShowType showType = eShowType.eNormal;

    public EditCategoryDialogFragment() {
        // Starts with an empty list and no handler; onCreate fills in the handler from the host.
        this(new ArrayList<>(), null);
    }

    public EditCategoryDialogFragment(List<LSCategory> data, CategoryActionHandler l) {
        categories = data;
        listener = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() only exists once the dialog is created, so peek height and expanded state
        // are set here rather than in onCreate.
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(974)); //dialog初始高度
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet re-created by the system takes its host as the listener.
        if (listener == null) {
            // The cast throws if the host activity does not implement CategoryActionHandler.
            listener = (CategoryActionHandler) getActivity();
        }
        // 默认设置样式
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_category_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_dialog_close) {
            dismiss();
        } else if (v.getId() == R.id.sort) {
            // 显示排序图标
            if (showType == eShowType.eSort) {
                showType = eShowType.eNormal;
                sortText.setText(h.c(R.string.menu_text_p_xu));
            } else {
                sortText.setText(h.c(R.string.button_q_xiao));
                showType = eShowType.eSort;
            }
            adapter.setShowType(showType);
            // A full refresh is needed because setShowType does not redraw rows.
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.add_btn) {
            // The add click is dropped when no handler is available.
            if (listener != null) {
                listener.getAddCategoryClickListener().onClick(v);
            }
        }
    }

    private TextView sortText;
    private CategoryAdapter adapter;
    private RecyclerView recyclerView;


    private void bindViews(View view) {
        view.findViewById(R.id.common_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.sort).setOnClickListener(this);
        view.findViewById(R.id.add_btn).setOnClickListener(this);
        sortText = view.findViewById(R.id.sort_tv);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.addItemDecoration(new LSDividerItemDecoration(RecyclerView.VERTICAL, 10, h.a(R.color.ls_color_light)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter shares both the categories list and the handler with this fragment.
        adapter = new CategoryAdapter(categories, listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A failed load keeps the current list unchanged.
     */
    public void setCategories(boolean success, List<LSCategory> data) {
        if (success) {
            replaceCategories(true, data);
        }
    }

    /**
     * null data with success leaves the list empty; the adapter must already exist, so call this
     * only after onViewCreated.
     */
    public void replaceCategories(boolean success, List<LSCategory> data) {
        if (success) {
            categories.clear();
            if(data != null) {
                categories.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Has the same effect as setCategories: a successful result replaces the list.
     */
    public void resetCategories(boolean success, List<LSCategory> data) {
        if (success) {
            replaceCategories(true, data);
        }
    }

    /**
     * Repeats replaceCategories' body inline, with the same in-place clear, add and notify.
     */
    public void reloadCategories(boolean success, List<LSCategory> data) {
        if (success) {
            categories.clear();
            if(data != null) {
                categories.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }
    }
 }
