package com.quanevan.tyty.common.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Formats a date or its milliseconds as year-month-day. */
    public static final DateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Date and time, a space between them. */
    public static final DateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final DateUtils instance = new DateUtils();

    /** The time of day now, as hours and minutes. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public Date getToday() {
        return new Date();
    }
}
