/*
 * Checks that ClassCourseActivity, started with a group id, group name and user id as extras,
 * shows the class name under its label and puts one page into its subview container.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassCourseActivityTest {

    @Test
    public void showsTheClassAndItsCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCourseActivity.class)
                .putExtra("GroupId", "g1").putExtra("GroupName", "Class 1").putExtra("USER_ID", "u1");
        ClassCourseActivity activity = Robolectric.buildActivity(ClassCourseActivity.class, intent).setup().get();

        // The label text ends in a full-width colon, so the comparison must include it.
        assertEquals("description_b_ji_ban：", ((TextView) activity.findViewById(R.id.view_left_one_title)).getText().toString());
        assertEquals("Class 1", ((TextView) activity.findViewById(R.id.view_left_one)).getText().toString());
        // The container holds exactly one page, the class's course view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.subview_container)).getChildCount());
    }
}
