package com.quanevan.tyty.inst.ui.select.media.subview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * The categories of one kind from the server, their titles one under another; each kind asks for
 * them as its tab does.
 */
public abstract class CategoryBaseSubview extends Subview {

    public CategoryBaseSubview(BaseActivity activity) {
        super(activity);
    }

    protected abstract void load(ResponseCallback<CategoriesResponse> callback);

    /** Touches on the tab button; the button handles them as usual. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> false;
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected void initSubviews() {
        load((response, e) -> {
            if (!ResponseChecker.check(activity, response, e, h.c(R.string.message_tst_hqfl)) || response.categories == null) {
                return;
            }
            for (LSCategory category : response.categories) {
                TextView row = new TextView(activity);
                row.setText(category.title);
                ((LinearLayout) getView()).addView(row);
            }
        });
    }
}
