/*
 * Fills the recovery-rate header of a list. The host inflates getLayoutId and passes the view to
 * bindView; attachTo then loads, if the loader was made with loadOnAttach. load fetches the rates
 * and sums the submit and total counts of every entry into a "submitted/total" label. It then
 * hands the whole response to the optional listener.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * The header of the task statistics: loads the homework recovery rates from the server and shows
 * the total of them.
 */
public class RecoveryRateLoader {

    public interface OnLoadedListener {
        void onLoaded(RecoveryRatesResponse data);
    }

    private final BaseActivity activity;
    private final boolean loadOnAttach;
    private OnLoadedListener onLoadedListener;
    private TextView totalView;

    public RecoveryRateLoader(BaseActivity activity, boolean loadOnAttach) {
        this.activity = activity;
        this.loadOnAttach = loadOnAttach;
    }

    public void setOnLoadedListener(OnLoadedListener listener) {
        onLoadedListener = listener;
    }

    public int getLayoutId() {
        return R.layout.header_recovery_rate;
    }

    public void bindView(View view) {
        // Must run before a load reply arrives, because the reply writes to this view.
        totalView = view.findViewById(R.id.tv_recovery_total);
    }

    /** The list's header layout holds this header; loads when so made. */
    public void attachTo(ViewGroup headerLayout) {
        // Without loadOnAttach, the caller starts load itself.
        if (loadOnAttach) {
            load();
        }
    }

    public void load() {
        Services.taskService.getRecoveryRates((response, exception) -> {
            // An inactive activity or a failed check leaves the label and the listener untouched.
            if (!activity.isActive() || !ResponseChecker.check(activity, response, exception, h.c(R.string.message_tst_get_data))) {
                return;
            }
            int submitted = 0;
            int total = 0;
            // A null list leaves both sums at 0 and shows 0/0. For example, entries 3 of 5 and 2
            // of 4 give 5/9.
            if (response.recoveryRates != null) {
                for (RecoveryRatesResponse.RecoveryRates rates : response.recoveryRates) {
                    submitted += rates.submitCount;
                    total += rates.totalCount;
                }
            }
            totalView.setText(submitted + "/" + total);
            if (onLoadedListener != null) {
                onLoadedListener.onLoaded(response);
            }
        });
    }
}
