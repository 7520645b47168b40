/*
 * Robolectric tests for the mine list adapter. The first test builds the adapter directly from one
 * function item and one bottom item, lays it out in a fixed 720x1280 list, and clicks each row to
 * check which screen starts. The second opens the list through the main screen under two sessions
 * served by TestApp and compares the bottom rows' titles. Each test starts its own server and
 * tearDown stops it. The field main must be set before list or action is used.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.SelectBookActivity;
import com.quanevan.tyty.qpinst.activity.CreationActivityPort;
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionItem;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.ui.select.media.SelectBookPortActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineAdapterTest {
    /**
     * Set by each test before list or action runs; both use it as the context and as the activity
     * whose started intents are read.
     */
    private MainActivity main;

    /**
     * Lays the adapter out in a fixed 720 by 1280 area so its rows exist as child views; without
     * measure and layout, getChildAt would find no children.
     */
    private RecyclerView list(MineAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(main);
        recyclerView.setLayoutManager(new LinearLayoutManager(main));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
        return recyclerView;
    }

    /**
     * Reads and consumes the next started intent, so each call must follow exactly one click that
     * starts a screen.
     */
    private String action() {
        return shadowOf(main).getNextStartedActivity().getStringExtra("action");
    }

    /**
     * Runs after every test, including a failed one, so the next test can start its own server.
     */
    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void theRowsComeFromTheGivenItemsAndEachClickOpensItsScreen() throws Exception {
        TestApp.startServer("session-u1");
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        // Info sits only in the grid, while friends, with index 3, is both the grid's second cell
        // and the single bottom row.
        UserCenterItem info = new UserCenterItem(0, eMineItemActionType.InfoSetting, "Info", R.drawable.ls_mine_item_icon);
        UserCenterItem friends = new UserCenterItem(3, eMineItemActionType.FriendsSubview, "Friends", R.drawable.ls_mine_item_icon);
        MineAdapter adapter = new MineAdapter(main, main);
        // One function item plus one bottom item gives three rows: the resident row, the grid row
        // and the friends row, which the count of 3 checks.
        adapter.updateData(Collections.singletonList(new FunctionItem(Arrays.asList(info, friends))), Collections.singletonList(friends));
        RecyclerView recyclerView = list(adapter);
        assertEquals(3, adapter.getItemCount());

        // Row 0 is the resident row of fixed buttons; each click is checked against its own
        // getNextStartedActivity so started intents do not pile up.
        View resident = recyclerView.getChildAt(0);
        resident.findViewById(R.id.icreation_course).performClick();
        assertEquals(CreationActivityPort.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        resident.findViewById(R.id.background_course).performClick();
        assertEquals("背景课程馆", action());
        resident.findViewById(R.id.exam_library).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectBookPortActivity.class.getName(), picker.getComponent().getClassName());
        // The exam library opens the port book picker with a Parameter under showKey whose
        // hasExaminationPaper flag is set.
        assertTrue(((SelectBookActivity.Parameter) picker.getSerializableExtra("showKey")).hasExaminationPaper);

        // Row 1 hosts a GridView fed by the function item's two entries in list order, so position
        // 1 is friends.
        GridView grid = recyclerView.getChildAt(1).findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Friends", ((TextView) second.findViewById(R.id.item_name_tv)).getText().toString());
        // Clicking a grid cell opens the personal centre with the item itself as an extra,
        // identified here by its index 3.
        grid.performItemClick(second, 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCenterPortActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, ((UserCenterItem) opened.getSerializableExtra("item")).index);

        // Row 2 is the bottom item, and the whole row takes the click.
        View bottom = recyclerView.getChildAt(2);
        assertEquals("Friends", ((TextView) bottom.findViewById(R.id.item_title)).getText().toString());
        bottom.performClick();
        assertEquals(3, ((UserCenterItem) shadowOf(main).getNextStartedActivity().getSerializableExtra("item")).index);
    }

    /** The main screen's mine list, laid out whole. */
    private RecyclerView mineList(String token) throws Exception {
        TestApp.startServer(token);
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        // Clicking the third left button shows the mine subview; the tall 3000 px layout lets
        // every row be created at once, so getChildCount covers all of them.
        TestApp.leftButtons(main).getChildAt(2).performClick();
        RecyclerView mine = (RecyclerView) ((ViewGroup) main.findViewById(R.id.subview_container)).getChildAt(0);
        mine.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        mine.layout(0, 0, 540, 3000);
        return mine;
    }

    /** The titles of the bottom rows, after the resident row. */
    private static List<String> bottomTitles(RecyclerView mine) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the resident row, which has no item_title.
        for (int i = 1; i < mine.getChildCount(); i++) {
            titles.add(((TextView) mine.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Resolves string resources through the application, so expected titles match whatever the
     * resources hold.
     */
    private static List<String> strings(int... ids) {
        List<String> strings = new ArrayList<>();
        for (int id : ids) {
            strings.add(RuntimeEnvironment.getApplication().getString(id));
        }
        return strings;
    }

    @Test
    public void theMainScreensMineListShowsThePersonalCentresItemsInItsOrder() throws Exception {
        // Session u1 yields six bottom rows, while session u2 below yields seven with a different
        // set, so the rows follow the data served for the signed-in user.
        RecyclerView mine = mineList("session-u1");
        assertEquals(strings(R.string.button_wdxx, R.string.button_zzjc, R.string.button_wdzp_work, R.string.button_wdpy,
                R.string.button_scnr_shou, R.string.button_ydsq), bottomTitles(mine));
        // a row opens the personal centre on its own button
        mine.getChildAt(5).performClick();
        // Child 5 is the fifth bottom row, since child 0 is the resident row, and the centre built
        // from its intent must select left button 4, the fifth one.
        UserCenterPortActivity centre = Robolectric.buildActivity(UserCenterPortActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(TestApp.leftButtons(centre).getChildAt(4).isSelected());
        // The first server is stopped here so mineList can start one for the second session;
        // tearDown then stops that one.
        TestApp.stopServer();

        assertEquals(strings(R.string.button_wdxx, R.string.button_xxcj, R.string.button_wdzp_work, R.string.description_czrj,
                R.string.title_my_paper, R.string.button_to_my_exercises, R.string.button_scnr_shou), bottomTitles(mineList("session-u2")));
    }
}
