/*
 * A BaseBar on header_common with a back button, a title and a right-hand container. The
 * constructor only stores the title. onViewCreated finds the three views, shows the title and
 * makes the back button call onBackPressed. Every method that touches these views, including
 * setTitle, setBackAction and each add method, depends on that lookup and must follow
 * onViewCreated. Add methods append to the right container in call order, except addSearchBox,
 * which inserts at the front.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.SheetMenuControllerView;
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
        // Kept so that onViewCreated can show it; the title view does not exist yet.
        this.title = title;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        leftButton = findView(R.id.header_back);
        titleView = (TextView) findView(R.id.header_title);
        rightContainer = (ViewGroup) findView(R.id.header_right);
        titleView.setText(title);
        // Casts the view's context to Activity, so the bar must be built with an activity context
        // for back to work.
        leftButton.setOnClickListener(v -> ((Activity) v.getContext()).onBackPressed());
    }

    /** The back button runs the action instead of going back. */
    public void setBackAction(Runnable action) {
        // Replaces the listener set in onViewCreated, so back no longer calls onBackPressed.
        leftButton.setOnClickListener(v -> action.run());
    }

    public ColorFiltImageView setRightIcon(int drawableRes) {
        // Same as addRightImage, as is addIconButton.
        return addRightImage(drawableRes);
    }

    public ColorFiltButton addTextButton(int textRes) {
        // Resolves the string with the container's context, then adds it through the String
        // overload.
        return addTextButton(rightContainer.getContext().getString(textRes));
    }

    public ColorFiltButton addTextButton(String text) {
        ColorFiltButton button = new ColorFiltButton(rightContainer.getContext());
        button.setText(text);
        rightContainer.addView(button);
        return button;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        // Stored as well, so the field always matches what is shown.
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
        // Passes the resource id straight to setText.
        button.setText(textRes);
        rightContainer.addView(button);
        return button;
    }

    /** textSize in sp. */
    public View addRightText(String text, int textSize) {
        TextView textView = new TextView(rightContainer.getContext());
        textView.setText(text);
        // Sized in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textView.getContext().getColor(R.color.ls_color_white));
        rightContainer.addView(textView);
        return textView;
    }

    public ColorFiltButton addButton(String text) {
        ColorFiltButton button = new ColorFiltButton(rightContainer.getContext());
        button.setText(text);
        button.setTextColor(button.getContext().getColor(R.color.ls_color_white));
        rightContainer.addView(button);
        return button;
    }

    public ColorFiltButton addButtonWithWidth(String text, int widthDimen) {
        ColorFiltButton button = addButton(text);
        // addView has already given the button layout params, so the width can be set here;
        // getDimension returns pixels as a float, which the cast truncates.
        button.getLayoutParams().width = (int) button.getResources().getDimension(widthDimen);
        return button;
    }

    public SheetMenuControllerView addSheetMenu(boolean arrowHidden) {
        SheetMenuControllerView sheetMenu = new SheetMenuControllerView(rightContainer.getContext());
        sheetMenu.setArrowHidden(arrowHidden);
        rightContainer.addView(sheetMenu);
        return sheetMenu;
    }

    public SheetMenuControllerView addSheetMenuWithWidth(boolean arrowHidden, int widthDimen) {
        SheetMenuControllerView sheetMenu = addSheetMenu(arrowHidden);
        // Same width rule as addButtonWithWidth.
        sheetMenu.getLayoutParams().width = (int) sheetMenu.getResources().getDimension(widthDimen);
        return sheetMenu;
    }

    public View addIconButton(int drawableRes) {
        return addRightImage(drawableRes);
    }

    public View addCloseButton() {
        // A white-text button whose label comes from a string resource.
        return addButton(rightContainer.getContext().getString(R.string.button_g_bi));
    }

    /** A search box before the right buttons; the clear button beside it calls clearListener. */
    public TextView addSearchBox(String hint, View.OnClickListener clearListener) {
        EditText input = new EditText(rightContainer.getContext());
        input.setHint(hint);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Indexes 0 and 1 put the box and its clear button before all right items already added.
        // For example, with A and B present, the order becomes box, clear, A, B.
        rightContainer.addView(input, 0);
        ColorFiltImageView clear = new ColorFiltImageView(rightContainer.getContext());
        clear.setImageResource(R.drawable.ls_close_chat_btn);
        clear.setOnClickListener(v -> {
            // The text is emptied before clearListener runs, so the listener sees an empty box.
            input.setText("");
            clearListener.onClick(v);
        });
        rightContainer.addView(clear, 1);
        return input;
    }
}
