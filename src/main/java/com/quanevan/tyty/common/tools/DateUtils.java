package com.quanevan.tyty.common.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /** Formats a date or its milliseconds as year-month-day. */
    public static final DateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Date and time, a space between them. */
    public static final DateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public static final DateUtils INSTANCE = new DateUtils();

    /** The time of day now, as hours and minutes. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public Date now() {
        return new Date();
    }

    /** Today as year-month-day. */
    public String getCurrentDate() {
        return displayFormat.format(now());
    }

    /** The date (year-month-day, a time after it is dropped), null when it is none. */
    public Date parse(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            return displayFormat.parse(date.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Year-month-day, "" when it is no date. */
    public String formatDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : displayFormat.format(parsed);
    }

    public boolean isBeforeNow(String date) {
        Date parsed = parse(date);
        return parsed != null && parsed.before(now());
    }

    /** Both are dates and the first is not after the second. */
    public boolean isValidRange(String from, String to) {
        Date start = parse(from);
        Date end = parse(to);
        return start != null && end != null && !start.after(end);
    }

    /** Whole days from the first date to the second. */
    public int daysBetween(String from, String to) {
        return (int) Math.round((parse(to).getTime() - parse(from).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
