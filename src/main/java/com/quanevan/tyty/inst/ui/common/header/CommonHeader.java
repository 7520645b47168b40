package com.quanevan.tyty.inst.ui.common.header;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.ui.base.BaseBar;
import com.quanevan.tyty.inst.R;

/**
 * Title bar: a back button, the title and buttons on the right, added once the bar is shown.
 */
public class CommonHeader extends BaseBar {
    public View leftButton;
    private TextView titleView;
    private ViewGroup rightContainer;
    private CharSequence title;

    public CommonHeader(CharSequence title) {
        super(R.layout.header_common);
        this.title = title;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        leftButton = findView(R.id.header_back);
        titleView = (TextView) findView(R.id.header_title);
        rightContainer = (ViewGroup) findView(R.id.header_right);
        titleView.setText(title);
        leftButton.setOnClickListener(v -> ((Activity) v.getContext()).onBackPressed());
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(title);
    }

    public ColorFiltImageView addRightImage(int drawableRes) {
        ColorFiltImageView image = new ColorFiltImageView(rightContainer.getContext());
        image.setImageResource(drawableRes);
        rightContainer.addView(image);
        return image;
    }

    public ColorFiltButton addRightButton(int textRes) {
        ColorFiltButton button = new ColorFiltButton(rightContainer.getContext());
        button.setText(textRes);
        rightContainer.addView(button);
        return button;
    }

    /** textSize in sp. */
    public View addRightText(String text, int textSize) {
        TextView textView = new TextView(rightContainer.getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textView.getContext().getColor(R.color.ls_color_white));
        rightContainer.addView(textView);
        return textView;
    }
}
