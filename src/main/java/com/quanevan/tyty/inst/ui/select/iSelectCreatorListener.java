/*
 * Builds the SelectDelegate of type T for a given activity.
 */
package com.quanevan.tyty.inst.ui.select;

import com.quanevan.common.UI.activity.BaseActivity;

public interface iSelectCreatorListener<T> {
    SelectDelegate<T> creator(BaseActivity activity);
}
