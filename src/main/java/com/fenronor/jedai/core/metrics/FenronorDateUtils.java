package com.fenronor.jedai.core.metrics;

import androidx.annotation.Keep;

import java.util.Calendar;
import java.util.Date;

/**
 * Local-time calendar boundaries (default time zone and locale, so days are 23 or 25 hours long across a DST change).
 * A period is one calendar day, a span one calendar month; a week starts on the locale's first day of the week.
 * Months are 1-based in {@link #toMillis}, {@link #dateOf} and {@link #toDate}.
 */
@Keep
public final class FenronorDateUtils {

    private FenronorDateUtils() {
    }

    public static Calendar toCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static Calendar dayStart(long time) {
        Calendar calendar = toCalendar(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static long getDayBegin(long time) {
        return dayStart(time).getTimeInMillis();
    }

    /** Start of the following day (exclusive end of the day containing {@code time}). */
    public static long getDayEnd(long time) {
        Calendar calendar = dayStart(time);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long getDayBeginDaysAgo(long time, int days) {
        Calendar calendar = dayStart(time);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    public static long getWeekBegin(long time) {
        Calendar calendar = dayStart(time);
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar.getTimeInMillis();
    }

    /** Start of the period containing {@code time} when {@code current}, else of the period after it. */
    public static long getPeriodBegin(long time, boolean current) {
        return current ? getDayBegin(time) : getDayEnd(time);
    }

    /** Start of the period {@code count} periods before the one containing {@code time}. */
    public static long getPeriodBeginBefore(long time, int count) {
        return getDayBeginDaysAgo(time, count);
    }

    /** Start of the period at {@code offset} periods back from the one containing {@code time} (0 = current). */
    public static long getPeriodBeginAt(long time, int offset) {
        return getDayBeginDaysAgo(time, offset);
    }

    /** Exclusive end of the period containing {@code time}. */
    public static long getPeriodEnd(long time) {
        return getDayEnd(time);
    }

    public static long getSpanBegin(long time) {
        Calendar calendar = dayStart(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** Exclusive end of the span containing {@code time}. */
    public static long getSpanEnd(long time) {
        Calendar calendar = toCalendar(getSpanBegin(time));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long getSpanBeginBefore(long time, int count) {
        Calendar calendar = toCalendar(getSpanBegin(time));
        calendar.add(Calendar.MONTH, -count);
        return calendar.getTimeInMillis();
    }

    /** Local midnight of the given date (month 1-12). */
    public static long toMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public static long dateOf(int year, int month, int day) {
        return toMillis(year, month, day);
    }

    public static Date toDate(int year, int month, int day) {
        return new Date(toMillis(year, month, day));
    }

    /** Calendar.SUNDAY (1) .. Calendar.SATURDAY (7). */
    public static int dayOfWeek(Date date) {
        return toCalendar(date.getTime()).get(Calendar.DAY_OF_WEEK);
    }

    public static int dayOfWeek(long time) {
        return toCalendar(time).get(Calendar.DAY_OF_WEEK);
    }

    /** yyyyMMdd of the local date. */
    public static int toDateKey(long time) {
        Calendar calendar = toCalendar(time);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Start of the day containing {@code time}. */
    public static long normalize(long time) {
        return getDayBegin(time);
    }
}
