/*
 * A compound button that shows either one ColorFiltButton or an icon above a text view, with the
 * mode chosen on every call by AppConfig.useColorButtons(). The three-argument constructor copies
 * text, image, text size and color from XML attributes into fields, then initView inflates the
 * layout and pushes those values through the same setters callers use later. Each setter stores
 * its value and forwards it to whichever child views exist for the current mode, skipping children
 * that are null. getButtonResources maps a numeric button type to a string and drawable resource
 * pair.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.ViewUtils;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.zhy.autolayout.AutoLinearLayout;

public class VerticalImageButton extends AutoLinearLayout {

    /**
     * Last value passed to setText; it is stored even when empty, though empty text never reaches
     * the views.
     */
    private String text;
    /**
     * 0 when the src attribute is absent; ids of 0 or below are stored but never shown.
     */
    private int imageResId;
    private ImageView iconView;
    private TextView titleView;
    /**
     * -1 when the textSize attribute is absent, which leaves the size defined by the inflated
     * layout.
     */
    private int textSizePx;
    /**
     * When the textColor attribute is absent, falls back to the value obtained from
     * R.color.ls_color_theme.
     */
    private int textColorValue;
    /**
     * Set only in color-button mode; in that mode iconView and titleView stay null, and the
     * reverse holds in icon mode.
     */
    private ColorFiltButton colorButton;


    public VerticalImageButton(Context context) {
        this(context, null);
    }

    public VerticalImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalImageButton);
        text = a.getString(R.styleable.VerticalImageButton_android_text);
        imageResId = a.getResourceId(R.styleable.VerticalImageButton_android_src, 0);
        textSizePx = a.getDimensionPixelSize(R.styleable.VerticalImageButton_android_textSize, -1);
        textColorValue = a.getColor(R.styleable.VerticalImageButton_android_textColor, solid.ren.skinlibrary.b.h.a(R.color.ls_color_theme));
        // All four values are copied into fields before recycling, because initView reads only the
        // fields and the TypedArray cannot be used afterwards.
        a.recycle();
        initView();
    }

    private void initView() {
        // Which of the two layouts is inflated comes from ActivityRouter.pickLayout; both must
        // contain the ids looked up below for the active mode.
        LayoutInflater.from(getContext()).inflate(ActivityRouter.pickLayout(R.layout.layout_vertical_button, R.layout.layout_vertical_button_port), this, true);

        // The color-button style uses a single ColorFiltButton instead of an icon plus a text view
        if (AppConfig.useColorButtons()) {
            colorButton = findViewById(R.id.color_button);
            setText(text);
            setTextColor(textColorValue);
            // Only a positive attribute size is applied, after scaling by
            // app.screen.scaleHeight; otherwise the layout's own size stays.
            if (textSizePx > 0)
                colorButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.app.screen.scaleHeight(textSizePx));
        } else {
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.tv_text);
            setText(text);
            setTextColor(textColorValue);
            // Runs after setText, which resets the size to font_text_px_20 for non-empty text, so
            // a positive attribute size wins; for example a 30px attribute becomes
            // scaleHeight(30).
            if (textSizePx > 0)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.app.screen.scaleHeight(textSizePx));
            // Applied last; with no src attribute the id is 0, so the icon keeps whatever the
            // layout defines.
            setImageResource(imageResId);
        }
    }

    /**
     * Null or empty text is stored but not shown, so the views keep their previous text. In icon
     * mode each non-empty text also resets the size to font_text_px_20, which overrides an earlier
     * setTextSize.
     */
    private void setText(String text) {
        this.text = text;

        if (AppConfig.useColorButtons()) {
            if (!TextUtils.isEmpty(text)) {
                if (colorButton != null)
                    colorButton.setText(text);
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                if (titleView != null) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimensionPx(getContext(), R.dimen.font_text_px_20));
                    titleView.setText(text);
                }
            }
        }
    }

    /**
     * Only a positive id is shown, and the icon is made visible first because setRail hides it. An
     * id of 0 or below is stored but leaves the icon's image and visibility unchanged.
     */
    public void setImageResource(int resId) {
        this.imageResId = resId;

        if (resId > 0) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                solid.ren.skinlibrary.b.h.a(iconView, resId);
            }
        }
    }

    /**
     * Sizes of 0 or below are stored but not applied. The value goes to the child's one-argument
     * setTextSize, so it is read in that view's default unit and is not passed through
     * scaleHeight, unlike the attribute size.
     */
    public void setTextSize(int dimension) {
        this.textSizePx = dimension;
        if (AppConfig.useColorButtons()) {
            if (dimension > 0)
                if (colorButton != null)
                    colorButton.setTextSize(dimension);
        } else {
            if (dimension > 0)
                if (titleView != null)
                    titleView.setTextSize(dimension);
        }
    }

    /**
     * Same rules as the one-argument form, but with an explicit unit; the size is still not scaled
     * by the screen.
     */
    public void setTextSize(int unit, int size) {
        textSizePx = size;
        if (AppConfig.useColorButtons()) {
            if (size > 0)
                if (colorButton != null)
                    colorButton.setTextSize(unit, size);
        } else {
            if (size > 0)
                if (titleView != null)
                    titleView.setTextSize(unit, size);

        }
    }

    /**
     * In color-button mode the drawable resource is applied to the inner button; otherwise it is
     * applied to this layout.
     */
    public void setViewBackground(int drawableRes) {
        if (AppConfig.useColorButtons()) {
            if (colorButton != null)
                solid.ren.skinlibrary.b.h.a((View) colorButton, drawableRes);
        } else
            solid.ren.skinlibrary.b.h.a(this, drawableRes);
    }

    /**
     * Calls super.setBackground directly because the override below routes here, so calling
     * this.setBackground would recurse without end.
     */
    public void setViewBackground(Drawable drawable) {
        if (AppConfig.useColorButtons()) {
            if (colorButton != null)
                colorButton.setBackground(drawable);
        } else
            super.setBackground(drawable);
    }

    /**
     * Every background set on this view, through any caller, goes through setViewBackground and so
     * follows the current mode.
     */
    @Override
    public void setBackground(Drawable drawable) {
        setViewBackground(drawable);
    }

    /**
     * Stored first so the color is kept even when the matching child view is null.
     */
    public void setTextColor(int textColor) {
        this.textColorValue = textColor;
        if (AppConfig.useColorButtons()) {
            if (colorButton != null)
                colorButton.setTextColor(textColor);
        } else {
            if (titleView != null)
                titleView.setTextColor(textColor);
        }
    }

    /**
     * Switches to a text-only look: the icon is hidden and the text uses text_button_normal_font.
     * Unlike setText, the title is applied even when empty, and the text field is not updated.
     */
    public void setRail(String title) {
        if (AppConfig.useColorButtons()) {
            if (colorButton != null)
                colorButton.setText(title);
        } else {
            if (iconView != null) {
                iconView.setVisibility(GONE);
            }
            if (titleView != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimensionPx(getContext(), R.dimen.text_button_normal_font));
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    /**
     * Restores the icon-and-text look after setRail by showing both views. It resets the size to
     * font_text_px_20 before applying text and image. In color-button mode the image id is
     * ignored.
     */
    public void setStyle(String text, int imageResId) {
        if (AppConfig.useColorButtons()) {
            this.setText(text);
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            if (titleView != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimensionPx(getContext(), R.dimen.font_text_px_20));
                titleView.setVisibility(View.VISIBLE);
            }

            this.setText(text);
            this.setImageResource(imageResId);
        }
    }

    /**
     * Changes only the text; it does not restore visibility after setRail.
     */
    public void setStyle(String text) {
        this.setText(text);
    }


    /**
     * In color-button mode only the inner button changes state; this layout's own enabled flag is
     * left as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (AppConfig.useColorButtons()) {
            colorButton.setEnabled(enabled);
        } else
            super.setEnabled(enabled);

    }

    /**
     * Null in icon mode.
     */
    public ColorFiltButton getColorFiltButton() {
        return colorButton;
    }


    /**
     * In color-button mode the listener goes to the inner button and this layout gets none.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (AppConfig.useColorButtons())
            colorButton.setOnClickListener(l);
        else
            super.setOnClickListener(l);
    }

    /**
     * Returns the string resource and the drawable resource for the given button type,
     * both 0 for an unknown type.
     */
    public static int[] getButtonResources(int which) {
        // Types without a case, such as 4, 9, 13 to 15, anything above 23 and negatives, leave
        // both entries 0. For example, 7 gives {button_f_xiang, ls_share_right_icon}, and 17
        // reuses the same drawable with another string.
        int[] rtn = new int[]{0, 0};

        int textRes = 0;
        int imageRes = 0;

        switch (which) {
            case 0: {
                textRes = R.string.button_ckxq;
                imageRes = R.drawable.ls_look_detail_icon;
                break;
            }
            case 1: {
                textRes = R.string.button_ckjc;
                imageRes = R.drawable.ls_look_textbook_icon;
                break;
            }
            case 2: {
                textRes = R.string.button_b_ji_bian;
                imageRes = R.drawable.ls_new_style_edit_detail;
                break;
            }
            case 3: {
                textRes = R.string.button_s_chu;
                imageRes = R.drawable.ls_delete_thin_icon;
                break;
            }
            case 5: {
                textRes = R.string.button_c_zuo;
                imageRes = R.drawable.ls_new_style_setting_icon;
                break;
            }
            case 6: {
                textRes = R.string.button_khdp;
                imageRes = R.drawable.ls_comment_edit_icon;
                break;
            }
            case 7: {
                textRes = R.string.button_f_xiang;
                imageRes = R.drawable.ls_share_right_icon;
                break;
            }
            case 8: {
                textRes = R.string.button_d_ming;
                imageRes = R.drawable.ls_call_name_icon;
                break;
            }
            case 10: {
                textRes = R.string.btn_gl;
                imageRes = R.drawable.ls_relation_icon;
                break;
            }
            case 11: {
                textRes = R.string.button_b_zhi;
                imageRes = R.drawable.ls_announce_icon;
                break;
            }
            case 12: {
                textRes = R.string.button_s_cang;
                imageRes = R.drawable.ls_collection_icon;
                break;
            }
                case 16: {
                    textRes = R.string.button_gotoclass;
                    imageRes = R.drawable.ls_go_class_cell_icon;
                    break;
                }
            case 17: {
                textRes = R.string.button_x_yao;
                imageRes = R.drawable.ls_share_right_icon;
                break;
            }
            case 18: {
                textRes = R.string.button_j_cha;
                imageRes = R.drawable.ls_check_cell_icon;
                break;
            }
            case 19: {
                textRes = R.string.button_feng_pei;
                imageRes = R.drawable.ls_class_distribution_icon;
                break;
            }
            case 20: {
                textRes = R.string.button_lx;
                imageRes = R.drawable.ls_warning;
                break;
            }
            case 21: {
                textRes = R.string.button_tx;
                imageRes = R.drawable.ls_warning_wx;
                break;
            }
            case 22: {
                textRes = R.string.button_c_kan;
                imageRes = R.drawable.ls_look_detail_icon;
                break;
            }
            case 23: {
                textRes = R.string.button_x_gai;
                imageRes = R.drawable.ls_new_style_edit_detail;
                break;
            }
        }
        rtn[0] = textRes;
        rtn[1] = imageRes;

        return rtn;
    }

}
