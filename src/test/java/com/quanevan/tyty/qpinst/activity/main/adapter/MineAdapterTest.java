package com.quanevan.tyty.qpinst.activity.main.adapter;

import static org.junit.Assert.assertEquals;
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
import com.quanevan.tyty.qpinst.activity.UserCenterPortActivity;
import com.quanevan.tyty.qpinst.activity.main.MainActivity;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionItem;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MineAdapterTest {
    private MainActivity main;

    private RecyclerView list(MineAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(main);
        recyclerView.setLayoutManager(new LinearLayoutManager(main));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
        return recyclerView;
    }

    private String action() {
        return shadowOf(main).getNextStartedActivity().getStringExtra("action");
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void theRowsComeFromTheGivenItemsAndEachClickOpensItsScreen() throws Exception {
        TestApp.startServer("session-u1");
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        UserCenterItem info = new UserCenterItem(0, eMineItemActionType.InfoSetting, "Info", R.drawable.ls_mine_item_icon);
        UserCenterItem friends = new UserCenterItem(3, eMineItemActionType.FriendsSubview, "Friends", R.drawable.ls_mine_item_icon);
        MineAdapter adapter = new MineAdapter(main, main);
        adapter.updateData(Collections.singletonList(new FunctionItem(Arrays.asList(info, friends))), Collections.singletonList(friends));
        RecyclerView recyclerView = list(adapter);
        assertEquals(3, adapter.getItemCount());

        View resident = recyclerView.getChildAt(0);
        resident.findViewById(R.id.icreation_course).performClick();
        assertEquals("创作课程馆", action());
        resident.findViewById(R.id.background_course).performClick();
        assertEquals("背景课程馆", action());
        resident.findViewById(R.id.exam_library).performClick();
        assertEquals("考试题库馆", action());

        GridView grid = recyclerView.getChildAt(1).findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Friends", ((TextView) second.findViewById(R.id.item_name_tv)).getText().toString());
        grid.performItemClick(second, 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCenterPortActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, ((UserCenterItem) opened.getSerializableExtra("item")).index);

        View bottom = recyclerView.getChildAt(2);
        assertEquals("Friends", ((TextView) bottom.findViewById(R.id.item_title)).getText().toString());
        bottom.performClick();
        assertEquals(3, ((UserCenterItem) shadowOf(main).getNextStartedActivity().getSerializableExtra("item")).index);
    }

    @Test
    public void theMainScreensMineListOpensThePersonalCentre() throws Exception {
        TestApp.startServer("session-u1");
        main = Robolectric.buildActivity(MainActivity.class, TestApp.launchMain()).setup().get();
        TestApp.leftButtons(main).getChildAt(2).performClick();
        RecyclerView mine = (RecyclerView) ((ViewGroup) main.findViewById(R.id.subview_container)).getChildAt(0);
        mine.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        mine.layout(0, 0, 540, 1200);

        View bottom = mine.getChildAt(1);
        assertEquals("信息设置", ((TextView) bottom.findViewById(R.id.item_title)).getText().toString());
        bottom.performClick();
        assertEquals(UserCenterPortActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
