/*
 * Lists every constant of one enum as buttons and marks the current one selected. The list shows
 * layout types when a layout type is given, and colour types otherwise. A click puts the chosen
 * constant into the result intent under the matching key, sets RESULT_OK and finishes the
 * activity.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.tyty.qpinst.ui.course.SelectRoomLayoutActivityPort;

/**
 * The choices of a classroom layout, or of a class colour when no layout type is given; a choice
 * is the screen's result.
 */
public class ClassLayoutController {
    private final BaseActivity activity;
    private final eClassLayoutType layoutType;
    private final eClassColorType colorType;

    public ClassLayoutController(BaseActivity activity, eClassLayoutType layoutType, eClassColorType colorType) {
        this.activity = activity;
        this.layoutType = layoutType;
        this.colorType = colorType;
    }

    public void show(ViewGroup container) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // layoutType decides both the enum here and the result key in choose, so the two always
        // agree.
        Enum<?>[] choices = layoutType != null ? eClassLayoutType.values() : eClassColorType.values();
        for (Enum<?> choice : choices) {
            Button button = new Button(activity);
            // Labels show the raw constant name.
            button.setText(choice.name());
            // Reference comparison is enough for enum constants, so at most one button is
            // selected.
            button.setSelected(choice == layoutType || choice == colorType);
            button.setOnClickListener(v -> choose(choice));
            list.addView(button);
        }
        // Adds a new list on each call; nothing is cleared first.
        container.addView(list);
    }

    private void choose(Enum<?> choice) {
        Intent data = new Intent();
        data.putExtra(layoutType != null ? SelectRoomLayoutActivityPort.classLayoutTypeKey : SelectRoomLayoutActivityPort.colorTypeKey, choice);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** Closes the choice without a result. */
    public void hide() {
        // No setResult here, so the caller gets RESULT_CANCELED unless a result was set earlier.
        activity.finish();
    }
}
