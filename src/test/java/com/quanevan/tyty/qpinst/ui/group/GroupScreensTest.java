package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private BaseActivity host;

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private SGroupInfo group(String id, String title, eGroupType type, String myRole) throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(host).clearNextStartedActivities();
        SGroupInfo group = new SGroupInfo();
        group.id = id;
        group.title = title;
        group.groupType = type;
        group.myRole = myRole;
        group.creatorId = "u1";
        return group;
    }

    private GroupMainActivityQP openMain(SGroupInfo group, int tab) {
        GroupMainActivityQP.start(host, group, tab);
        return Robolectric.buildActivity(GroupMainActivityQP.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aClassShowsItsTabsAndTheChosenOne() throws Exception {
        GroupMainActivityQP activity = openMain(group("g1", "Class One", eGroupType.inst_class, "admin"), 2);
        assertEquals(List.of("button_teaching_material", "description_wsddrw", "description_ybzzy", "button_k_cheng", "button_phb", "button_class_moment", "button_j_liu"),
                TestApp.texts(TestApp.leftButtons(activity), R.id.tv_text));
        assertTrue(TestApp.leftButtons(activity).getChildAt(2).isSelected());
        assertEquals("Class One", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void withoutAGroupItCloses() throws Exception {
        group("g1", "x", eGroupType.inst_class, "admin");
        GroupMainActivityQP activity = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent(host, GroupMainActivityQP.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlainGroupIsRenamedOnTheServer() throws Exception {
        SGroupInfo group = group("g2", "Reading Club", eGroupType.group, "admin");
        GroupMainActivityQP activity = openMain(group, 0);
        TextView name = activity.findViewById(R.id.group_name_tv);
        assertEquals("Reading Club", name.getText().toString());
        View edit = activity.findViewById(R.id.group_left_edit_name);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input)).setText("Readers");
        dialog.findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(() -> name.getText().toString().equals("Readers"));
    }

    @Test
    public void theManageScreenOfAClassListsItsMembers() throws Exception {
        SGroupInfo group = group("g1", "Class One", eGroupType.inst_class, "admin");
        GroupManageActivityPort activity = Robolectric.buildActivity(GroupManageActivityPort.class, GroupManageActivityPort.createIntent(host, group)).setup().get();
        android.widget.ListView list = findList(activity.getWindow().getDecorView());
        TestApp.waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("Chen Yu", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cell_name)).getText().toString());
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
