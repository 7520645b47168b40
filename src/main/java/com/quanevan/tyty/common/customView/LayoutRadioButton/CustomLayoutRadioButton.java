/*
 * A RadioButton that can be inflated from layout XML: its one constructor hands the context and
 * attributes straight to RadioButton.
 */
package com.quanevan.tyty.common.customView.LayoutRadioButton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** A choice of a RadioButtonGroup. */
public class CustomLayoutRadioButton extends RadioButton {
    public CustomLayoutRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
