/*
 * showForCategories turns the works into ShareParamter items and opens a plain Dialog listing the
 * categories. On a pick it calls shareTo, which converts the items to SShare and sends them to the
 * category through Services.social.addShares. On success shareTo posts BOOKS_CHANGED with the
 * category id, and in either case it reports the outcome to the callback.
 */
package com.quanevan.tyty.common.tools.share.category;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SOpus;
import com.quanevan.tyty.common.cominterface.ValueCallback;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

/** Puts content into one of the user's book categories on the server. */
public class CategoryShareDialog {
    private final Activity activity;
    private final List<ShareParamter> paramters;
    private final FinishCallback callback;

    public CategoryShareDialog(Activity activity, List<ShareParamter> paramters, FinishCallback callback) {
        this.activity = activity;
        this.paramters = paramters;
        this.callback = callback;
    }

    /**
     * Shares the list passed in here, not the one held from the constructor; showForCategories
     * passes the same list to both.
     */
    public void shareTo(LSCategory category, List<ShareParamter> paramters) {
        List<SShare> shares = new ArrayList<>();
        for (ShareParamter paramter : paramters) {
            shares.add(paramter.toShare());
        }
        Services.social.addShares(category.id, shares, (response, e) -> {
            // ResponseChecker handles the failure message, and ok is its verdict on the response
            // and the exception.
            boolean ok = ResponseChecker.check(activity, response, e, activity.getString(R.string.description_xznrfl));
            if (ok) {
                // Posted only on success, with the category id as the message.
                AppConfig.global.notifier.post(NotifyEvents.BOOKS_CHANGED, category.id);
            }
            // Called in both outcomes, after the post on success.
            callback.onFinish(ok);
        });
    }

    /** The user picks one of the categories for the works. */
    public static void showForCategories(Activity activity, List<SOpus> opuses, List<LSCategory> categories, FinishCallback callback) {
        List<ShareParamter> paramters = new ArrayList<>();
        for (SOpus opus : opuses) {
            paramters.add(new ShareParamter(opus.id, opus.title, opus.contentType));
        }
        CategoryShareDialog dialog = new CategoryShareDialog(activity, paramters, callback);
        // Nothing is sent until the user picks, so closing the list without a pick never calls the
        // callback.
        pickCategory(activity, categories, category -> dialog.shareTo(category, paramters));
    }

    /** A list of the categories; a click closes it and hands the category on. */
    public static Dialog pickCategory(Activity activity, List<LSCategory> categories, ValueCallback<LSCategory> picked) {
        Dialog dialog = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the list order; an empty list shows an empty dialog.
        for (LSCategory category : categories) {
            TextView row = new TextView(activity);
            row.setText(category.title);
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(v -> {
                // The list closes before picked runs, so whatever picked opens appears after it is
                // gone.
                dialog.dismiss();
                picked.onFinish(category);
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }
}
