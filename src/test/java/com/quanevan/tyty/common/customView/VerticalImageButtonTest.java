/*
 * Checks that VerticalImageButton sends text, size, colour, icon, background, clicks and enabled
 * state to its icon and title in the icon style, and to its ColorFiltButton in the colour style.
 * The style follows AppConfig.features.colorButtons at the moment the button is built, so build
 * sets the flag first. tearDown replaces the features so the flag does not carry into other tests.
 * A third test builds the button without attributes and checks the layout's defaults.
 */
package com.quanevan.tyty.common.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.model.SFeatures;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.utils.AutoUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerticalImageButtonTest {
    /**
     * One plain BaseActivity per test instance serves as the context of every button.
     */
    private final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @After
    public void tearDown() {
        AppConfig.features = new SFeatures();
    }

    /** As the award cells' layouts declare it. */
    private VerticalImageButton build(boolean colorButtons) {
        AppConfig.features.colorButtons = colorButtons;
        // The attributes mirror an XML declaration: text, icon source, a 30px size and red text
        // colour, which the assertions then expect back.
        return new VerticalImageButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Deliver")
                .addAttribute(android.R.attr.src, "@drawable/ls_share_right_icon")
                .addAttribute(android.R.attr.textSize, "30px")
                .addAttribute(android.R.attr.textColor, "#FF0000")
                .build());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theIconStyleActsOnTheIconAndTitle() {
        VerticalImageButton button = build(false);
        ImageView icon = button.findViewById(R.id.iv_icon);
        TextView title = button.findViewById(R.id.tv_text);
        assertNull(button.getColorFiltButton());
        assertEquals("Deliver", text(title));
        // Pixel sizes pass through AutoUtils' height scaling, so 30px is compared with
        // getPercentHeightSize(30) rather than with 30.
        assertEquals(AutoUtils.getPercentHeightSize(30), title.getTextSize(), 0.01);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(R.drawable.ls_share_right_icon, drawableRes(icon));
        // the colour style's empty button takes no room
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, button.findViewById(R.id.color_button).getMeasuredWidth());

        // setRail hides the icon and sets the title at the 28px size, while setStyle shows the
        // icon again with a new drawable and sets the title at 20px.
        button.setRail("Sent");
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals("Sent", text(title));
        assertEquals(AutoUtils.getPercentHeightSize(28), title.getTextSize(), 0.01);
        button.setStyle("Cancel", R.drawable.ls_delete_thin_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("Cancel", text(title));
        assertEquals(AutoUtils.getPercentHeightSize(20), title.getTextSize(), 0.01);
        assertEquals(R.drawable.ls_delete_thin_icon, drawableRes(icon));
        button.setTextColor(Color.BLUE);
        assertEquals(Color.BLUE, title.getCurrentTextColor());
        // In the icon style the background goes on the button itself.
        button.setViewBackground(R.drawable.round_corner);
        assertEquals(R.drawable.round_corner, shadowOf(button.getBackground()).getCreatedFromResId());

        List<View> clicked = new ArrayList<>();
        button.setOnClickListener(clicked::add);
        button.performClick();
        // The listener receives the outer button as the clicked view.
        assertSame(button, clicked.get(0));
        button.setEnabled(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void theColorStyleActsOnTheColorButton() {
        VerticalImageButton button = build(true);
        ColorFiltButton color = button.getColorFiltButton();
        assertSame(button.findViewById(R.id.color_button), color);
        assertEquals("Deliver", text(color));
        assertEquals(AutoUtils.getPercentHeightSize(30), color.getTextSize(), 0.01);
        assertEquals(Color.RED, color.getCurrentTextColor());

        // In the colour style the rail and style texts go to the colour button, and setStyle
        // leaves the icon without a drawable.
        button.setRail("Sent");
        assertEquals("Sent", text(color));
        button.setStyle("Cancel", R.drawable.ls_delete_thin_icon);
        assertEquals("Cancel", text(color));
        assertNull(((ImageView) button.findViewById(R.id.iv_icon)).getDrawable());
        button.setTextColor(Color.BLUE);
        assertEquals(Color.BLUE, color.getCurrentTextColor());
        // The background goes on the colour button and leaves the outer view with none.
        button.setViewBackground(R.drawable.round_corner);
        assertEquals(R.drawable.round_corner, shadowOf(color.getBackground()).getCreatedFromResId());
        assertNull(button.getBackground());

        List<View> clicked = new ArrayList<>();
        button.setOnClickListener(clicked::add);
        // Clicks come from the colour button itself, so the listener sees it rather than the outer
        // view.
        color.performClick();
        assertSame(color, clicked.get(0));
        // Disabling is passed on to the colour button while the outer view stays enabled.
        button.setEnabled(false);
        assertFalse(color.isEnabled());
        assertTrue(button.isEnabled());
    }

    @Test
    public void withoutAttributesTheTitleKeepsTheLayoutSizeInTheThemeColour() {
        VerticalImageButton button = new VerticalImageButton(activity);
        TextView title = button.findViewById(R.id.tv_text);
        // Without attributes the title keeps a plain TextView's default size and takes the theme
        // colour, and no icon drawable is set.
        assertEquals(new TextView(activity).getTextSize(), title.getTextSize(), 0.01);
        assertEquals(activity.getColor(R.color.ls_color_theme), title.getCurrentTextColor());
        assertNull(((ImageView) button.findViewById(R.id.iv_icon)).getDrawable());
    }
}
