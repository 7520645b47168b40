/*
 * Extends InputDialog with a RadioGroup holding one button for each eSearchType value. Clicking a
 * button reports that type to the listener given to setOnTypeSelectedListener.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quanevan.service.social.model.eSearchType;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/** The search input with a choice between books and lessons. */
public class SearchTypeDialog extends InputDialog {
    public interface OnTypeSelectedListener {
        void onTypeSelected(eSearchType type);
    }

    private OnTypeSelectedListener typeListener;

    public SearchTypeDialog(Activity activity, String title, String hint, InputCallback callback) {
        super(activity, title, hint, callback);
        RadioGroup types = new RadioGroup(activity);
        for (eSearchType type : eSearchType.values()) {
            RadioButton button = new RadioButton(activity);
            // Only book gets the book label; any other type is labelled as a lesson.
            button.setText(h.c(type == eSearchType.book ? R.string.button_book : R.string.button_lesson));
            // The listener is read at click time, so it may be set after construction.
            button.setOnClickListener(v -> {
                if (typeListener != null) {
                    typeListener.onTypeSelected(type);
                }
            });
            types.addView(button);
        }
        // Index 1 places the choices second among content's children.
        content.addView(types, 1);
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        typeListener = listener;
    }
}
