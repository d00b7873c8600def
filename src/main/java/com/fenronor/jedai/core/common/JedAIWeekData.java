/*
 * Works out which calendar days form the weekend and the workweek for the country JedAI reports,
 * and caches one lazily created instance. On API 24 and later the constructor uses ICU Calendar
 * week data; below that it looks the country up in WeekendTable. Either way, the workweek runs
 * from the day after the weekend ends to the day before it begins. Without a country, the weekend
 * stays Saturday–Sunday and the workweek Monday–Friday. Getters return days in Calendar numbering
 * (Sunday=1) or shifted down by one for SQLite (Sunday=0).
 */
package com.fenronor.jedai.core.common;

import android.annotation.TargetApi;
import android.icu.util.Calendar;
import android.os.Build;

import com.fenronor.jedai.core.api.JedAI;
import com.fenronor.jedai.core.internal.WeekendTable;

import java.util.Locale;

public class JedAIWeekData {

    private static JedAIWeekData sInstance;

    private int mWeekendBegin = Calendar.SATURDAY;
    private int mWeekendEnd = Calendar.SUNDAY;
    private int mWorkweekBegin = Calendar.MONDAY;
    private int mWorkweekEnd = Calendar.FRIDAY;

    private JedAIWeekData() {
        this(getLocaleBasedOnSimCountry());
    }

    /**
     * Built on the first call, so the country at that moment fixes the week data for as long as
     * the static instance lives; later country changes are not picked up.
     */
    public static JedAIWeekData getInstance() {
        if (sInstance == null)
            sInstance = new JedAIWeekData();

        return sInstance;
    }

    public static Locale getLocaleBasedOnSimCountry() {
        String country;

        JedAI jedAI = JedAI.getInstance();
        // Returns null when JedAI has no instance or reports an empty country, and the constructor
        // then keeps the default fields.
        if (jedAI == null || (country = jedAI.getCountry()).isEmpty())
            return null;

        // Only the region is set, which is what week data depends on.
        return new Locale("", country);
    }

    public int getCalendarWeekendBegin() {
        return mWeekendBegin;
    }

    public int getCalendarWeekendEnd() {
        return mWeekendEnd;
    }

    public int getCalendarWorkweekBegin() {
        return mWorkweekBegin;
    }

    public int getCalendarWorkweekEnd() {
        return mWorkweekEnd;
    }

    /**
     * Shifts to SQLite weekday numbering: Calendar SATURDAY (7) becomes 6 and SUNDAY (1) becomes
     * 0.
     */
    public int getSQLiteWeekendBegin() {
        return mWeekendBegin - 1;
    }

    public int getSQLiteWeekendEnd() {
        return mWeekendEnd - 1;
    }

    public int getSQLiteWorkweekBegin() {
        return mWorkweekBegin - 1;
    }

    public int getSQLiteWorkweekEnd() {
        return mWorkweekEnd - 1;
    }

    /**
     * Construct the chosen week data (based on provided locale)
     *
     * @param locale {@link Locale}
     */
    private JedAIWeekData(Locale locale) {
        if (locale == null) {
            return;
        }
        // The android.icu classes exist only from API 24, so older devices use the table lookup.
        if (Build.VERSION.SDK_INT < 24) {
            initJedAIWeekData(locale);
        } else {
            initJedAIWeekDataApi24(locale);
        }
    }

    /**
     * Initialize week-data from the per-country table (based on provided locale)
     *
     * @param locale {@link Locale}
     */
    private void initJedAIWeekData(Locale locale) {
        // Each entry holds {weekendBegin, weekendEnd} keyed by country code; a country not in the
        // table falls back to Saturday and Sunday.
        int[] data = WeekendTable.BY_COUNTRY.get(locale.getCountry());

        int weekendBegin = data == null ? Calendar.SATURDAY : data[0];
        int weekendEnd = data == null ? Calendar.SUNDAY : data[1];

        // Example: a Friday–Saturday weekend (6, 7) gives a workweek from Sunday (1, wrapped from
        // 7) to Thursday (5).
        int workweekBegin = getWeekdayOnset(weekendEnd);
        int workweekEnd = getWeekdayCease(weekendBegin);

        // set the JedAI week-data
        mWeekendBegin = weekendBegin;
        mWeekendEnd = weekendEnd;
        mWorkweekBegin = workweekBegin;
        mWorkweekEnd = workweekEnd;
    }

    /**
     * Initialize week-data using {@link android.icu.util.Calendar#getWeekData()}
     *
     * @param locale {@link Locale}
     */
    @TargetApi(24)
    private void initJedAIWeekDataApi24(Locale locale) {
        android.icu.util.Calendar calendar = android.icu.util.Calendar.getInstance(locale);
        android.icu.util.Calendar.WeekData weekData = calendar.getWeekData();

        // Null week data falls back to the same Saturday–Sunday defaults as the table path.
        int weekendBegin = weekData == null ? Calendar.SATURDAY : weekData.weekendOnset;
        int weekendEnd = weekData == null ? Calendar.SUNDAY : weekData.weekendCease;

        int workweekBegin = getWeekdayOnset(weekendEnd);
        int workweekEnd = getWeekdayCease(weekendBegin);

        // set the JedAI week-data
        mWeekendBegin = weekendBegin;
        mWeekendEnd = weekendEnd;
        mWorkweekBegin = workweekBegin;
        mWorkweekEnd = workweekEnd;
    }

    /**
     * Get the weekday cease
     *
     * @param day representing {@link Calendar}
     * @return the cease
     */
    private int getWeekdayCease(int day) {
        // Calendar days run 1..7, so the day before Sunday (1) wraps to Saturday (7).
        if (day == Calendar.SUNDAY) {
            return Calendar.SATURDAY;
        }
        return day - 1;
    }

    /**
     * Get the weekday onset
     *
     * @param day representing {@link Calendar}
     * @return the onset
     */
    private int getWeekdayOnset(int day) {
        // The day after Saturday (7) wraps to Sunday (1).
        if (day == Calendar.SATURDAY) {
            return Calendar.SUNDAY;
        }
        return day + 1;
    }

}
