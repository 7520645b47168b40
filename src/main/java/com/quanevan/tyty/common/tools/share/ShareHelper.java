package com.quanevan.tyty.common.tools.share;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.service.media.model.SShow;
import com.quanevan.service.social.model.SGroupInfo;

public class ShareHelper {

    /** Offers the show's title to the apps that share text. */
    /** Offers the class's invite code to the apps that share text. */
    public static void shareClassCode(Activity activity, SGroupInfo group, String code) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, group.title + " " + code);
        activity.startActivity(Intent.createChooser(send, group.title));
    }

    public static void shareShow(Activity activity, SShow show) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, show.title);
        activity.startActivity(Intent.createChooser(send, show.title));
    }
}
