/*
 * Shows task recovery rates as a list with header views, and opens a group ranking when a row is
 * tapped. onCreate builds the adapter over the recoveryRates list and adds the loader's header and
 * a statistics header. It then has the RecoveryRateLoader attach to the adapter's header layout.
 * When the loader reports data, the list is refilled in place and a no-data header is added or
 * removed before the adapter is refreshed. The back button finishes the activity, and the member
 * completion area opens ExamineHomeworkActivity.
 */
package com.quanevan.tyty.qpinst.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;
import com.quanevan.tyty.common.ui.base.NoDataView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.adapter.TaskStatisticsAdapter;
import com.quanevan.tyty.qpinst.activity.main.ExamineHomeworkActivity;
import com.quanevan.tyty.qpinst.activity.main.RecoveryRateLoader;
import com.quanevan.tyty.qpinst.ui.group.rank.RankActivity;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class TaskStatisticsActivity extends BaseActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TaskStatisticsActivity.class));
    }

    RecyclerView recyclerView;
    /**
     * Non-null exactly while the no-data header is in the adapter; showNoDataView and
     * hideNoDataView use it as the guard against adding or removing twice.
     */
    private NoDataView noDataView;
    /**
     * Created lazily in createListHeaderView and null until then, so loadRecoveryRates must run
     * after that call.
     */
    RecoveryRateLoader recoveryRateLoader;
    /**
     * Shared with the adapter: onLoaded clears and refills this same list instead of replacing it,
     * so the adapter keeps showing the current data.
     */
    List<RecoveryRatesResponse.RecoveryRates> recoveryRates = new ArrayList<>();
    private TaskStatisticsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_statistics);

        findView(R.id.btn_back).setOnClickListener(this::onBackClick);
        findView(R.id.layout_member_completion).setOnClickListener(this::onMemberCompletionClick);

        recyclerView = findViewById(R.id.recy);
        adapter = new TaskStatisticsAdapter(getActivity(), recoveryRates);
        // Must stay before loadRecoveryRates, because it creates recoveryRateLoader, which
        // loadRecoveryRates dereferences; the loader view becomes the first header and the
        // statistics view the second.
        adapter.addHeaderView(createListHeaderView());
        adapter.addHeaderView(createStatisticsHeaderView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into recoveryRates, the list the adapter was built
                // on.
                RankActivity.start(getActivity(), recoveryRates.get(position).group);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadRecoveryRates();
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMemberCompletionClick(View view) {
        ExamineHomeworkActivity.launch(getActivity());
    }

    private void loadRecoveryRates() {
        // Hands the loader the adapter's header container, which holds the view bound in
        // createListHeaderView.
        recoveryRateLoader.attachTo(adapter.getHeaderLayout());
    }

    private View createListHeaderView() {
        // An existing loader is reused, so a repeated call only inflates and binds a new view
        // without registering the listener again.
        if (recoveryRateLoader == null) {
            recoveryRateLoader = new RecoveryRateLoader(getActivity(), true);
            recoveryRateLoader.setOnLoadedListener(new RecoveryRateLoader.OnLoadedListener() {
                @Override
                public void onLoaded(RecoveryRatesResponse data) {
                    // A null recoveryRates in the response is treated like an empty one: the list
                    // stays empty and the no-data header is shown.
                    recoveryRates.clear();
                    if (data.recoveryRates != null) {
                        recoveryRates.addAll(data.recoveryRates);
                    }
                    if (data.recoveryRates == null || data.recoveryRates.size() == 0) {
                        showNoDataView();
                    } else {
                        hideNoDataView();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        View vtop = getActivity().getLayoutInflater().inflate(recoveryRateLoader.getLayoutId(), null);
        recoveryRateLoader.bindView(vtop);
        return vtop;
    }

    private void hideNoDataView() {
        if (noDataView != null) {
            // Clearing the field lets a later empty result add a fresh no-data header.
            adapter.removeHeaderView(noDataView.getContentView());
            noDataView = null;
        }
    }

    private View createStatisticsHeaderView() {
        return getActivity().getLayoutInflater().inflate(R.layout.head_task_statistics, null);
    }

    private void showNoDataView() {
        if (noDataView == null) {
            noDataView = new NoDataView(getActivity(), true);
            View headerView = getActivity().getLayoutInflater().inflate(noDataView.getLayoutId(), null);
            noDataView.bindView(headerView);
            // Added after the two headers from onCreate, so it sits below them.
            adapter.addHeaderView(headerView);
            noDataView.attachTo(adapter.getHeaderLayout());
            noDataView.setClickEnabled(false);
            noDataView.setIcon(R.drawable.ls_default_homework_icon);
            noDataView.showMessage(true, h.c(R.string.nodata_message_header_no_data_yet), new String[]{""});
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
