/*
 * Builds an empty-state tab page with a background image, a title and two add buttons. The layout
 * is inflated once in onCreateView. What the title says and whether the buttons appear both depend
 * on the current account's right to manage categories. Both buttons send their clicks to onClick.
 * The add-course button only shows a tip, and the add-category button hands the click to the
 * listener that the CategoryActionHandler supplies.
 */
package com.quanevan.tyty.qpinst.ui.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.TabFragment;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.dialog.CategoryActionHandler;

import solid.ren.skinlibrary.b.h;

public class NoDataCategoryBookFragment extends TabFragment implements View.OnClickListener {

    /**
     * Holds null after the no-argument constructor until onCreateView fills it, and onClick needs
     * it set.
     */
    CategoryActionHandler clickHandler;

    public NoDataCategoryBookFragment() {
    }

    public NoDataCategoryBookFragment(CategoryActionHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A page re-created by the system takes its host as the handler.
        if (clickHandler == null) {
            // Throws ClassCastException when the host activity does not implement
            // CategoryActionHandler.
            clickHandler = (CategoryActionHandler) getActivity();
        }

        View rootView = inflater.inflate(R.layout.fragment_no_data_category, container, false);
        ImageView bgIv = rootView.findViewById(R.id.bg_iv);
        TextView titleView = rootView.findViewById(R.id.title);
        ColorFiltButton addCategoryBtn = rootView.findViewById(R.id.add_category_btn);
        ColorFiltButton addCourseBtn = rootView.findViewById(R.id.add_course_btn);

        // Both buttons share one listener, and onClick tells them apart by view id.
        addCategoryBtn.setOnClickListener(this);
        addCourseBtn.setOnClickListener(this);

        h.a(bgIv,R.drawable.bg_default_category_portrait);

        // The add buttons are shown only when the current account may manage categories
        if (AppConfig.account.canManageCategories()) {
            titleView.setText(h.c(R.string.title_category));
            addCategoryBtn.setVisibility(View.VISIBLE);
            addCourseBtn.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(h.c(R.string.nodata_message_header_no_content_teacher_share));
            // GONE also removes the buttons from the layout, so no click can reach onClick.
            addCategoryBtn.setVisibility(View.GONE);
            addCourseBtn.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Visibility changes are ignored, because the page's content is fixed when the view is
     * created.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.add_course_btn){
            ToastUtil2.show(getActivity(),h.c(R.string.message_add_category_tip));
        }else if (view.getId() == R.id.add_category_btn){
            // The handler's listener receives the clicked button view itself.
            clickHandler.getAddCategoryClickListener().onClick(view);
        }
    }
}
