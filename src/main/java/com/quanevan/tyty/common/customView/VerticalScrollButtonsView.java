/*
 * A vertical ScrollView that implements ButtonContainer by stacking buttons top to bottom in one
 * LinearLayout, which is created lazily on the first add. Each add method inflates a layout
 * through inflateView, wraps it in a holder, styles its title and sets the title only when it is
 * non-empty. createColorButton instead builds a ColorFiltButton in code and sizes it with
 * AutoUtils. A registered listener sees touches before interception, and touch handling is dropped
 * while scrolling is disabled.
 */
package com.quanevan.tyty.common.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.ViewUtils;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;

public class VerticalScrollButtonsView extends ScrollView implements ButtonContainer {

    /**
     * Created by whichever of inflateView or createColorButton runs first, with different margins.
     * Until then it is null, so appendChildView and clearChildViews do nothing.
     */
    private LinearLayout container;

    private ButtonContainer.TouchInterceptListener interruptListener;
    private boolean scrollEnabled = true;

    public VerticalScrollButtonsView(Context context) {
        super(context);
        init();
    }

    public VerticalScrollButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalScrollButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With state saving off, the scroll position is not restored when the view is recreated.
     */
    private void init() {
        setSaveEnabled(false);
        this.setVerticalScrollBarEnabled(false);
    }

    public View inflateView(Context context, int resId) {
        if (container == null) {
            container = new LinearLayout(context);
            container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.TOP);
            addView(container);
        }
        // Inflate with the container as parent so the layout params of the button apply
        View view = LayoutInflater.from(context).inflate(resId, container, false);
        // Because attachToRoot is false, inflate returns the button root rather than the
        // container; it is then appended at the bottom and returned.
        container.addView(view);
        return view;
    }

    @Override
    public ButtonHolder addCategoryButton(Context context) {
        View convertView = inflateView(context, R.layout.layout_single_category_btn);
        CategoryButtonHolder holder = new CategoryButtonHolder(convertView);
        // The inflated layout's title view must be a TextView or ButtonHolder's lookup throws.
        ViewUtils.styleTextView(holder.titleView);
        return holder;
    }

    @Override
    public ButtonHolder addPlainButton(Context context) {
        // A plain button is a tab button with no title, so the layout's own text stays.
        return addTabButton(context, null);
    }

    @Override
    public ButtonHolder addTabButton(Context context, String title) {
        return addTabButtonWithLayout(context, title, -1);
    }

    public ButtonHolder addTabButtonWithLayout(Context context, String title, int layout) {
        // A layout of -1 picks the default layout through ActivityRouter.pickLayout; any other
        // value is used as the layout id.
        View convertView = inflateView(context, layout == -1 ? ActivityRouter.pickLayout(R.layout.tab_button_simple, R.layout.tab_button_simple_port) : layout);
        SubviewHolder holder = new SubviewHolder(convertView);
        ViewUtils.styleTextView(holder.titleView);
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }
        return holder;
    }

    @Override
    public ButtonHolder addSmallTextButton(Context context, String title) {
        return addSmallTextButtonWithLayout(context, title, -1);
    }

    public ButtonHolder addSmallTextButtonWithLayout(Context context, String title, int layout) {
        // A layout of -1 picks tab_button_simple_text_small directly, without going through
        // pickLayout.
        View convertView = inflateView(context, layout == -1 ? R.layout.tab_button_simple_text_small : layout);
        SubviewHolder holder = new SubviewHolder(convertView);
        ViewUtils.styleTextView(holder.titleView);
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }
        return holder;
    }

    @Override
    public ButtonHolder addAdjustableButton(Context context) {
        return addAdjustableButtonWithLayout(context, null, -1);
    }

    @Override
    public ButtonHolder addMatchAdjustableButton(Context context) {
        return addAdjustableButtonWithFlag(context, null, -1, true);
    }

    public ButtonHolder addAdjustableButtonWithLayout(Context context, String title, int layout) {
        return addAdjustableButtonWithFlag(context, title, layout, false);
    }

    /**
     * A layout of -1 picks the default from matchWidth, and an explicit layout ignores matchWidth.
     * For example, addMatchAdjustableButton passes (null, -1, true), which gives
     * tab_button_adjustable_w_match.
     */
    public ButtonHolder addAdjustableButtonWithFlag(Context context, String title, int layout, boolean matchWidth) {
        if (layout == -1) {
            layout = matchWidth ? R.layout.tab_button_adjustable_w_match : R.layout.tab_button_adjustable;
        }
        View convertView = inflateView(context, layout);

        SubviewHolder holder = new SubviewHolder(convertView);
        ViewUtils.styleTextView(holder.titleView);
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }
        return holder;
    }

    @Override
    public View inflateButtonView(Context context, int layout) {
        return inflateView(context, layout);
    }

    @Override
    public void appendChildView(View view) {
        // This path never creates the container, so a view appended before any add call is
        // dropped.
        if (container == null) {
            return;
        }
        container.addView(view);
    }

    @Override
    public ColorFiltButton createColorButton(Context context, String btnText) {

        // If the first button is a color button, the container gets scaled 4-unit left and top
        // margins; if inflateView created it first, it has none.
        if (container == null) {
            container = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(AppConfig.app.screen.scaleWidth(4), AppConfig.app.screen.scaleHeight(4), 0, 0);
            container.setLayoutParams(params);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.TOP);
            addView(container);
        }

        ColorFiltButton colorFiltButton = new ColorFiltButton(context);
        solid.ren.skinlibrary.b.h.b((View) colorFiltButton, R.drawable.bg_element_selector);
        colorFiltButton.setText(btnText);
        colorFiltButton.setGravity(Gravity.CENTER);
        colorFiltButton.setTextColor(ContextCompat.getColorStateList(context, R.color.bg_element_text_selector));
        colorFiltButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimensionPx(context, R.dimen.font_text_t3));

        container.addView(colorFiltButton);

        // Read after addView, because the container assigns LinearLayout.LayoutParams only when
        // the child is added. The 166 by 64 size is converted by AutoUtils, and the scaled bottom
        // margin separates stacked buttons.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) colorFiltButton.getLayoutParams();
        layoutParams.width = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(166);
        layoutParams.height = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(64);
        layoutParams.setMargins(0, 0, 0, AppConfig.app.screen.scaleHeight(4));
        colorFiltButton.setPadding(0, 0, 0, 0);
        colorFiltButton.setLayoutParams(layoutParams);

        return colorFiltButton;
    }

    @Override
    public void removeChildView(View view) {
        container.removeView(view);
    }


    @Override
    public void clearChildViews() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
    }

    @Override
    public void setOnInterrupTouchListener(ButtonContainer.TouchInterceptListener listener) {
        // Only one listener is kept, and a new call replaces the previous one.
        this.interruptListener = listener;
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (interruptListener != null) {
            // The listener only observes the event; whether to intercept is decided by ScrollView
            // alone.
            interruptListener.onInterceptTouch(ev);

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void applyLayoutBelowHead() {
        // Fills the space between the view with id head and the parent's bottom, so the parent
        // must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.head);
        setLayoutParams(layoutParams);

    }

    @Override
    public void setCanScroll(boolean flag) {
        // Read by onTouchEvent.
        this.scrollEnabled = flag;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are not handled while scrolling is disabled
        if (true == scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public LinearLayout getLayout() {
        return container;
    }

    @Override
    public FrameLayout getScrollView() {
        // The ScrollView itself is returned, since ScrollView extends FrameLayout.
        return this;
    }

    @Override
    public void collapse() {
        // Hides the view and frees its layout space; the buttons stay in the container.
        setVisibility(GONE);
    }
}
