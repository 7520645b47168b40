package com.quanevan.tyty.common.tools.share;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.service.media.model.SShow;

public class ShareHelper {

    /** Offers the show's title to the apps that share text. */
    public static void shareShow(Activity activity, SShow show) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, show.title);
        activity.startActivity(Intent.createChooser(send, show.title));
    }
}
