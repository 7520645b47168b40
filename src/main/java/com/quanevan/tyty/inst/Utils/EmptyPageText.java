package com.quanevan.tyty.inst.Utils;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * Texts of a page that has nothing to show yet.
 */
public class EmptyPageText {

    public static String getTitle() {
        return h.c(R.string.nodata_message_header_no_data_yet);
    }

    public static String getMessage() {
        return h.c(R.string.nodata_message_header_no_work_yet);
    }

    public static String getDetail() {
        return h.c(R.string.nodata_message_content_add_stx);
    }
}
