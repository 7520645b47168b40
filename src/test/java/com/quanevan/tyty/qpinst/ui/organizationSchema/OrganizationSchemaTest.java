/*
 * Robolectric tests for the organization schema screens. They cover the OrganizationSchemaCell
 * row, which shows either a department or a department user, and addUserInfoQPActivity, the form
 * that adds an applicant to a department. The cell tests inflate a cell on a bare activity and
 * rebind it to different beans. They check what each kind shows and how a horizontal swipe opens
 * and shuts a user row's actions. The form test starts the form with a result callback, submits
 * it, and checks the server's department members and the data handed back.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;
import com.quanevan.service.user.model.SInstApplicant;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;
import com.quanevan.tyty.qpinst.ui.organizationSchema.model.OrganizationSchemaBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrganizationSchemaTest {
    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * Wraps the user in a DepartmentUser so the bean is of the user kind. principal and active
     * decide the role text and the principal button label.
     */
    private static OrganizationSchemaBean user(String name, boolean principal, boolean active, String photourl) {
        DepartmentUser member = new DepartmentUser();
        member.user = new SUser();
        member.user.nickName = name;
        member.user.isvalidate = active;
        member.user.photourl = photourl;
        member.principal = principal;
        return new OrganizationSchemaBean(member);
    }

    /**
     * Sends a down event and an up event 50 ms apart at the same height, with no moves between
     * them. From 300 to 100 is a left swipe; from 100 to 300 is a right swipe.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void departmentAndUserRowsShowTheirKindAndAUserRowSwipesItsActionsOpenAndShut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = OrganizationSchemaCell.inflateView(LayoutInflater.from(activity), new FrameLayout(activity), true);
        OrganizationSchemaCell cell = (OrganizationSchemaCell) view.getTag();
        // Touches go to the parent of the content layout, the view that handles the swipe.
        View swipeArea = (View) cell.contentLayout.getParent();

        Department department = new Department();
        department.name = "Teaching";
        cell.bind(0, new OrganizationSchemaBean(department), false);
        assertEquals("Teaching", cell.nameView.getText().toString());
        assertEquals(View.VISIBLE, cell.arrowView.getVisibility());
        assertEquals(View.GONE, cell.roleView.getVisibility());
        // A department row has no actions, so a left swipe leaves them hidden.
        swipe(swipeArea, 300, 100);
        assertEquals(View.GONE, cell.actionLayout.getVisibility());

        cell.bind(1, user("Li Ming", true, true, null), false);
        assertEquals("Li Ming", cell.nameView.getText().toString());
        assertEquals(View.GONE, cell.arrowView.getVisibility());
        assertEquals("description_fzr", cell.roleView.getText().toString());
        assertEquals("button_qxfzr", cell.principalButton.getText().toString());
        // A left swipe on a user row shows the actions, and a right swipe hides them again.
        swipe(swipeArea, 300, 100);
        assertEquals(View.VISIBLE, cell.actionLayout.getVisibility());
        swipe(swipeArea, 100, 300);
        assertEquals(View.GONE, cell.actionLayout.getVisibility());

        // Leaves the actions open so that the next bind can be seen to close them for the new
        // user.
        swipe(swipeArea, 300, 100);
        String photo = "http://127.0.0.1:1/zhou.png";
        cell.bind(2, user("Zhou Jie", false, false, photo), false);
        assertEquals(View.GONE, cell.actionLayout.getVisibility());
        assertEquals("description_wjh", cell.roleView.getText().toString());
        assertEquals("button_swfzr", cell.principalButton.getText().toString());
        // The photo view is tagged with the URL it was asked to load.
        assertEquals(photo, cell.photoView.getTag());
        // A photo that can't be had is asked for again at the next bind.
        TestApp.waitUntil(() -> cell.photoUrl == null);

        // An active user who is not principal shows no role text.
        cell.bind(3, user("Sun Li", false, true, null), false);
        assertEquals(View.GONE, cell.roleView.getVisibility());
    }

    @Test
    public void aCellBoundToAnotherUserShowsThatUsersPhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Binds two users back to back without waiting, so the second photo's URL must replace the
        // first on the view's tag.
        OrganizationSchemaCell cell = (OrganizationSchemaCell) OrganizationSchemaCell.inflateView(LayoutInflater.from(activity), new FrameLayout(activity), false).getTag();
        cell.bind(0, user("Zhou Jie", false, true, "http://127.0.0.1:1/zhou.png"), false);
        cell.bind(1, user("Sun Li", false, true, "http://127.0.0.1:1/sun.png"), false);
        assertEquals("http://127.0.0.1:1/sun.png", cell.photoView.getTag());
    }

    @Test
    public void theApplicantIsAddedToTheDepartmentOnTheServer() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SInstApplicant applicant = new SInstApplicant();
        applicant.userId = "s9";
        applicant.name = "Qian Hao";
        applicant.mobile = "13900000000";
        Department department = new Department();
        department.id = "d1";
        department.name = "Teaching";
        List<Intent> results = new ArrayList<>();
        // The callback keeps only RESULT_OK data, so a cancelled form adds nothing to results.
        addUserInfoQPActivity.start(host, new AddToQPInst(), applicant, department, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                results.add(data);
            }
        });
        // The form is started for a result from the host; the test rebuilds it from that intent.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        addUserInfoQPActivity form = Robolectric.buildActivity(addUserInfoQPActivity.class, intent).setup().get();
        // The title comes from the department, and the fields are prefilled from the applicant.
        assertEquals("Teaching", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        TextView name = form.findViewById(R.id.user_info_name);
        assertEquals("Qian Hao", name.getText().toString());
        assertEquals("13900000000", ((TextView) form.findViewById(R.id.user_info_mobile)).getText().toString());

        ArrayList<View> done = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(done, "button_w_cheng", View.FIND_VIEWS_WITH_TEXT);
        // A blank name is refused with a toast, and the form stays open.
        name.setText(" ");
        done.get(0).performClick();
        assertEquals("description_qsryhnchsj", ShadowToast.getTextOfLatestToast());

        name.setText("Qian Hao Jr");
        done.get(0).performClick();
        // Submitting adds the user to d1 on the server, next to its existing member, and finishes
        // the form.
        TestApp.waitUntil(form::isFinishing);
        assertEquals(List.of("Li Ming", "Qian Hao Jr"), TestApp.server.departmentMembers("d1"));
        // Robolectric does not route the form's result back by itself, so the test forwards the
        // result code and intent to the host, which then calls the callback.
        shadowOf(host).receiveResult(intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The returned applicant carries the name as edited, not as it was passed to start.
        assertEquals("Qian Hao Jr", ((SInstApplicant) results.get(0).getSerializableExtra("kInstApplicant")).name);
        assertTrue(results.size() == 1);
    }
}
