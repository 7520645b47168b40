/*
 * Shows a folder or courseware-group page as a vertical layout whose first child is a back button,
 * with subclasses adding rows beneath it. A click on that button goes to whatever listener
 * setOnBackListener stored. Both loaders record the id of the content to show.
 */
package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectContentActivity;

import solid.ren.skinlibrary.b.h;

/**
 * The content of a shared folder or courseware group, under a back button.
 */
public class FolderPickerSubview extends Subview {
    /**
     * Read when the button is clicked, so it may be set or replaced after the view exists; while
     * it is null, a click does nothing.
     */
    private View.OnClickListener backListener;
    private String folderId;

    public FolderPickerSubview(BaseActivity activity, SelectContentActivity host, boolean multiSelect) {
        super(activity);
    }

    /** A page under the back button, filled by the subclass. */
    protected FolderPickerSubview(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(activity);
        back.setId(R.id.back_btn);
        back.setText(h.c(R.string.button_back));
        // The lambda reads backListener on each click instead of keeping a copy, so
        // setOnBackListener may run before or after createView.
        back.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            }
        });
        // Added first, at index 0; GroupPickerSubview relies on this when it clears share rows
        // from index 1 onward.
        layout.addView(back);
        return layout;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setContentVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    public void loadFolder(String mediaId) {
        folderId = mediaId;
    }

    public void loadCoursewareGroup(String mediaId) {
        folderId = mediaId;
    }
}
