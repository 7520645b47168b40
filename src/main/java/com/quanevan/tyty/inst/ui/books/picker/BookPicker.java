/*
 * Files a set of coursewares under a category the user chooses. show() turns each courseware into
 * a ShareParamter (id, title, content type) and then asks Services.social for the category list.
 * Only a reply that passes ResponseChecker opens the category picker, and the CategoryShareDialog
 * shares the parameters to whichever category is picked.
 */
package com.quanevan.tyty.inst.ui.books.picker;

import android.app.Activity;

import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.SCoursewares;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.tools.share.category.CategoryShareDialog;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

/** Moves coursewares into a book (a category of the user's books) that the user picks. */
public class BookPicker {

    public void show(Activity activity, String title, List<SCoursewares> coursewares, boolean multiSelect, boolean showEmpty, FinishCallback callback) {
        List<ShareParamter> paramters = new ArrayList<>();
        for (SCoursewares courseware : coursewares) {
            paramters.add(new ShareParamter(courseware.id, courseware.title, courseware.contentType));
        }
        // The dialog is built only once the categories arrive, because the picker needs
        // response.categories.
        Services.social.getCategories(0, 0, false, (response, e) -> {
            if (ResponseChecker.check(activity, response, e, activity.getString(R.string.message_tst_hqfl))) {
                CategoryShareDialog dialog = new CategoryShareDialog(activity, paramters, callback);
                CategoryShareDialog.pickCategory(activity, response.categories, category -> dialog.shareTo(category, paramters));
            } else {
                // When the lookup fails, the picker never opens and the caller is told false right
                // away.
                callback.onFinish(false);
            }
        });
    }
}
