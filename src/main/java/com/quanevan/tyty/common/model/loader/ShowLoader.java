/*
 * Serves DataRequester pages by asking showService for the shows of the fixed content type at the
 * given offset and size. It hands the receiver either the shows or an error, never both.
 */
package com.quanevan.tyty.common.model.loader;

import android.app.Activity;

import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SShow;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.model.ResponseError;

/**
 * Pages of the account's shows of one type; a failed page toasts failMessage.
 */
public class ShowLoader implements DataRequester<SShow> {
    /**
     * Passed to ResponseChecker together with failMessage when each page's result is checked.
     */
    private final Activity activity;
    private final String failMessage;
    private final eContentType contentType;

    public ShowLoader(Activity activity, String failMessage, eContentType contentType) {
        this.activity = activity;
        this.failMessage = failMessage;
        this.contentType = contentType;
    }

    @Override
    public void onRequesterData(int offset, int size, ArrayReceiver<SShow> receiver) {
        Services.showService.getShows(contentType, offset, size, (response, e) -> {
            // Only a passing check forwards response.shows. Any failure passes a null list plus an
            // error that holds both the response and the exception, as ArrayReceiver expects.
            if (ResponseChecker.check(activity, response, e, failMessage, false, true)) {
                receiver.receiveArray(response.shows, null);
            } else {
                receiver.receiveArray(null, new ResponseError(response, e));
            }
        });
    }
}
