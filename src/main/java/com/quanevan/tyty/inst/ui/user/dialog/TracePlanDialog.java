/*
 * A dialog listing existing trace plans, each with a button that picks that plan, plus an add
 * button. Both kinds of button go through notifyPlan, which calls the listener and then dismisses.
 * A null trace in that call means the add button was used.
 */
package com.quanevan.tyty.inst.ui.user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SIntendTraceList;
import com.quanevan.tyty.common.customView.ActivityDialog;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.h;

public class TracePlanDialog extends ActivityDialog {

    /**
     * Read in onCreate and by the adapter without a null check, so it must be non-null. Its size
     * fills the hint and sets the row count.
     */
    private final List<SIntendTraceList.SIntendTrace> traces;
    private final OnPlanListener listener;
    private TextView hintText;
    private Adapter<TraceViewHolder> adapter;

    public TracePlanDialog(BaseActivity context, List<SIntendTraceList.SIntendTrace> traces, OnPlanListener listener) {
        super(context);
        this.traces = traces;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.dialog_trace_plan_notice);
        setTitleText(h.c(R.string.description_trace_add));
        setCloseVisible(true);

        RecyclerView recyclerView = (RecyclerView) findContentView(R.id.plan_list);
        hintText = (TextView) findContentView(R.id.tv_hint);
        // The hint's format string gets the trace count, for example 3 for a three-item list.
        hintText.setText(String.format(h.c(R.string.description_trace_plan_notice), traces.size()));
        // Must come before setAdapter, which would otherwise receive null.
        initAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setIconButton(h.c(R.string.button_tjxdgjjl), R.drawable.ls_small_icon_add, this::onAddClicked);
    }

    private void onAddClicked(View view) {
        // A null trace tells the listener the add button was used rather than an existing plan's
        // button.
        notifyPlan(null);
    }

    /**
     * Shared by both kinds of button: it notifies first, then dismisses.
     */
    private void notifyPlan(SIntendTraceList.SIntendTrace trace) {
        listener.onPlan(trace);
        dismiss();
    }

    private void initAdapter() {
        adapter = new Adapter<TraceViewHolder>() {

            @Override
            public void onBindViewHolder(@NonNull TraceViewHolder viewHolder, int position) {
                bindItem(viewHolder, position);
            }

            @NonNull
            @Override
            public TraceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            public TraceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return new TraceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_list, null));
            }

            public void bindItem(TraceViewHolder holder, int position) {
                final SIntendTraceList.SIntendTrace trace = traces.get(position);
                holder.statusText.setText(trace.traceStatusDesc);
                // Each row line is a localized label prefix joined to a field. String
                // concatenation turns a null field into the text null, so a null planTime shows
                // the label followed by null.
                String tracerName = h.c(R.string.description_gjr_sub) + trace.tracerNickname;
                holder.tracerText.setText(tracerName);
                String planTime = h.c(R.string.description_jhsj_sub) + trace.planTime;
                holder.timeText.setText(planTime);
                String planContent = h.c(R.string.description_b_zhu_sub) + trace.content;
                holder.contentText.setText(planContent);
                // Each row's button captures its own trace, so the listener receives the tapped
                // row's plan.
                holder.traceButton.setOnClickListener(v -> onTraceClicked(trace, v));
            }

            private void onTraceClicked(SIntendTraceList.SIntendTrace trace, View view) {
                notifyPlan(trace);
            }

            @Override
            public int getItemCount() {
                // Counts the list given to the constructor, which is held by reference.
                return traces.size();
            }
        };
    }


    /**
     * Package-private fields, filled once per inflated row and reused as rows are rebound.
     */
    static class TraceViewHolder extends RecyclerView.ViewHolder {

        TextView statusText;
        TextView tracerText;
        TextView timeText;
        TextView contentText;
        TextView traceButton;

        public TraceViewHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.tv_status);
            tracerText = itemView.findViewById(R.id.tv_tracer);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            traceButton = itemView.findViewById(R.id.tv_trace);
        }
    }

    public interface OnPlanListener {
        /**
         * trace is null when the add button was used; otherwise it is the plan whose button was
         * tapped.
         */
        void onPlan(SIntendTraceList.SIntendTrace trace);
    }

}
