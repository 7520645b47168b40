/*
 * Each method ends in an Android ACTION_SEND chooser for plain text, and the methods differ in the
 * text they build: a class title plus its invite code, a show's title, several titles joined by
 * newlines, or a single title. shareMany turns papers into ShareParamter objects and reuses share.
 */
package com.quanevan.tyty.common.tools.share;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SShow;
import com.quanevan.service.social.model.Paper;

import java.util.ArrayList;
import java.util.List;
import com.quanevan.service.social.model.SGroupInfo;

public class ShareHelper {

    /** Offers the class's invite code to the apps that share text. */
    public static void shareClassCode(Activity activity, SGroupInfo group, String code) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // A class titled "Grade 3" with code "AB12" sends "Grade 3 AB12", and the chooser is
        // headed by the title alone.
        send.putExtra(Intent.EXTRA_TEXT, group.title + " " + code);
        activity.startActivity(Intent.createChooser(send, group.title));
    }

    /** Offers the show's title to the apps that share text. */
    public static void shareShow(Activity activity, SShow show) {
        shareText(activity, show.title);
    }

    /** Offers the titles of the content, one a line, to the apps that share text. */
    public static void share(Activity activity, Object target, Object listener, boolean toGroup, List<ShareParamter> paramters, String imageUrl) {
        List<String> titles = new ArrayList<>();
        for (ShareParamter paramter : paramters) {
            titles.add(paramter.mContentTitle);
        }
        // String.join puts newlines only between titles: "A" and "B" give "A\nB". An empty list
        // gives an empty string, and a null title is joined as the word null.
        shareText(activity, String.join("\n", titles));
    }

    public static void shareOne(Activity activity, String ownerName, eContentType contentType, String contentId, String title, String snapshotUrl,
                                boolean toFriends, boolean toSchool, boolean toClass, boolean toOther, boolean toCategory, boolean hasVideo,
                                boolean showCopy, Object target, boolean showDownload, Object listener) {
        shareText(activity, title);
    }

    public static void shareMany(Activity activity, eContentType contentType, List<Paper> papers, boolean toFriends, boolean toClass,
                                 boolean toOther, boolean toCategory, boolean toSchool, boolean showDownload) {
        List<ShareParamter> paramters = new ArrayList<>();
        for (Paper paper : papers) {
            // Each paper keeps only its id, title and content type.
            paramters.add(new ShareParamter(paper.contentId, paper.title, paper.contentType));
        }
        share(activity, null, null, false, paramters, null);
    }

    private static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The shared text is also used as the chooser's title.
        activity.startActivity(Intent.createChooser(send, text));
    }
}
