/*
 * Robolectric tests of MyCourseWareFragment inside a bare BaseActivity, driving its
 * pull-to-refresh grid of u1's courseware against the test server. open attaches the fragment's
 * view and waits for a first page of 20 items. It then selects position 19 to reach the end and
 * waits for the list to grow to 26. A GridView only creates cells after layout, so layout measures
 * the whole window at 480 by 800, and cell scrolls to a position and lays out again before
 * fetching the child. The tests cover plain taps, remove mode with its confirm dialog, a failed
 * delete, a delete answered after release, and share mode.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCourseWareFragmentTest {
    private BaseActivity activity;
    private MyCourseWareFragment fragment;
    private GridView grid;

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** u1's grid in a screen, scrolled to its end until its 26 shows are loaded. */
    private void open() throws Exception {
        TestApp.startServer("session-u1");
        TestApp.launch();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        fragment = new MyCourseWareFragment(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(fragment.getView());
        // The fragment's root holds the PullToRefreshGridView as child 0, and the tests work on
        // the GridView it wraps.
        grid = ((PullToRefreshGridView) ((ViewGroup) fragment.getView()).getChildAt(0)).getRefreshableView();
        TestApp.waitUntil(() -> count() == 20);
        // Without this layout pass the grid has no children, so selecting its end could not
        // trigger loading of the next page.
        layout();
        assertEquals(20, count());
        // Position 19 is the last of the first 20 items, and reaching it is what makes the grid
        // load the remaining 6.
        grid.setSelection(19);
        layout();
        TestApp.waitUntil(() -> count() == 26);
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Exact specs give the window a fixed 480 by 800 size, so the same cells become visible on
        // every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private int count() {
        return grid.getAdapter().getCount();
    }

    /** The cell of that position, after scrolling it into view. */
    private View cell(int position) {
        grid.setSelection(position);
        layout();
        // Children are indexed from the first visible position. For example, position 24 with
        // first visible position 20 is child 4.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private String title(int position) {
        return ((TextView) cell(position).findViewById(R.id.tv_title)).getText().toString();
    }

    private void tap(int position) {
        // Passes the scrolled-in cell, with the position used as both position and id, as a tap on
        // the grid would.
        grid.performItemClick(cell(position), position, position);
    }

    @Test
    public void showsTheCoursewarePageByPage() throws Exception {
        open();
        // Items come newest first: Lesson 25 is at position 0 and Lesson 1 at 24, with the
        // homework review entry last at 25.
        assertEquals("Lesson 25", title(0));
        assertEquals("Lesson 1", title(24));
        assertEquals("Homework review", title(25));
        assertEquals(View.GONE, cell(0).findViewById(R.id.share_btn).getVisibility());
        assertEquals(View.GONE, cell(0).findViewById(R.id.del_btn).getVisibility());
    }

    @Test
    public void aTapOpensTheRecordScreenWhoseResult2578ReloadsOrTheHomeworkReview() throws Exception {
        open();
        // The last item opens the homework review screen with a plain start. Ordinary items start
        // the record screen for a result.
        tap(25);
        assertEquals(CustomeHomeworkReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(1);
        Intent record = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(UserRecordActivity.class.getName(), record.getComponent().getClassName());

        // RESULT_OK leaves the list unchanged at 26 items. Result code 2578 instead sends it back
        // to a reload that shows the first page of 20.
        shadowOf(activity).receiveResult(record, BaseActivity.RESULT_OK, null);
        assertEquals(26, count());
        tap(1);
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent, 2578, null);
        TestApp.waitUntil(() -> count() == 20);
    }

    @Test
    public void inRemoveModeATapDeletesAfterAsking() throws Exception {
        open();
        fragment.toggleRemoveMode();
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.del_btn).getVisibility());
        tap(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Confirming the dialog removes the first item locally, so 25 remain and Lesson 24 moves
        // to the top.
        TestApp.waitUntil(() -> count() == 25);
        assertEquals("Lesson 24", title(0));

        // gone on the server too
        fragment.refreshList();
        // The reload brings back the first page of 20. Lesson 24 still being on top shows the
        // server dropped the item as well.
        TestApp.waitUntil(() -> count() == 20);
        assertEquals("Lesson 24", title(0));
    }

    @Test
    public void aFailedDeleteKeepsTheItem() throws Exception {
        open();
        fragment.toggleRemoveMode();
        cell(0).findViewById(R.id.del_btn).performClick();
        // Stopping the server after the dialog opens but before confirming makes the delete
        // request fail. The error toast must then appear and all 26 items must stay.
        TestApp.stopServer();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestApp.waitUntil(() -> "message_tst_delete_courseware".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(26, count());
    }

    @Test
    public void aDeleteAnsweredAfterTheReleaseIsDropped() throws Exception {
        open();
        fragment.toggleRemoveMode();
        tap(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The delete request is still pending when release runs. The test has no assertion, so it
        // passes as long as the late answer raises no exception.
        fragment.release();
        // the delete is answered while the server stops
        TestApp.stopServer();
    }

    @Test
    public void inShareModeATapSharesAndTogglingSwitchesModes() throws Exception {
        open();
        fragment.toggleShareMode();
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.share_btn).getVisibility());
        tap(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes out as a chooser whose wrapped intent carries the item title as its text.
        assertEquals("Lesson 25", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Turning on remove mode hides share buttons and shows delete buttons, and toggling remove
        // mode again hides those too. So the modes exclude each other, and each toggle turns its
        // own mode off.
        fragment.toggleRemoveMode();
        assertEquals(View.GONE, cell(0).findViewById(R.id.share_btn).getVisibility());
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.del_btn).getVisibility());
        fragment.toggleRemoveMode();
        assertEquals(View.GONE, cell(0).findViewById(R.id.del_btn).getVisibility());
    }
}
