/*
 * Keeps buttons and their values in two parallel lists. A click, or a direct select call, checks
 * the button or buttons holding that very value object, unchecks the rest, then tells the
 * listener.
 */
package com.quanevan.tyty.common.customView.LayoutRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio buttons of which one is checked, each standing for a value.
 */
public class RadioButtonGroup<T> {
    public interface OnSelectListener<T> {
        void onSelect(T value);
    }

    /**
     * Index i here pairs with index i in values; add is the only writer, so the two lists grow
     * together.
     */
    private final List<CustomLayoutRadioButton> buttons = new ArrayList<>();
    private final List<T> values = new ArrayList<>();
    private OnSelectListener<T> listener;

    public void add(CustomLayoutRadioButton button, String title, T value) {
        button.setText(title);
        buttons.add(button);
        values.add(value);
        button.setOnClickListener(v -> select(value));
    }

    public void setOnSelectListener(OnSelectListener<T> listener) {
        this.listener = listener;
    }

    public void select(T value) {
        for (int i = 0; i < buttons.size(); i++) {
            // Compares by reference, not equals: a value that is equal but not the same object
            // checks no button, yet the listener still receives it.
            buttons.get(i).setChecked(values.get(i) == value);
        }
        if (listener != null) {
            listener.onSelect(value);
        }
    }
}
