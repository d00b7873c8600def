/*
 * Supplies clock readings from the platform: wall-clock time, time since boot, a calendar in the
 * default zone and locale, the current zone offset and the start of the local day.
 */
package com.fenronor.jedai.core.internal;

import android.os.SystemClock;
import android.text.format.DateUtils;

import com.fenronor.jedai.core.common.SystemTime;

import java.util.Calendar;
import java.util.TimeZone;

public class DefaultSystemTime implements SystemTime {

    /**
     * Finds local midnight by subtracting today's elapsed hours, minutes, seconds and milliseconds
     * from the current instant. At 14:30:05.250 it subtracts 50,400,000 + 1,800,000 + 5,000 + 250
     * = 52,205,250 ms.
     */
    @Override
    public long currentDayStart() {
        Calendar cal = getCalendar();
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        final int min =  cal.get(Calendar.MINUTE);
        final int sec =  cal.get(Calendar.SECOND);
        final int milli =  cal.get(Calendar.MILLISECOND);

        long timestamp =  cal.getTimeInMillis();
        // hour is an int but the DateUtils constants are long, so these products are computed in
        // long.
        timestamp = timestamp - (hour * DateUtils.HOUR_IN_MILLIS) - (min * DateUtils.MINUTE_IN_MILLIS) - (sec * DateUtils.SECOND_IN_MILLIS);
        timestamp = timestamp - milli;
        // on a day the zone's offset changes, wall-clock hours since midnight differ from the time elapsed
        timestamp += cal.getTimeZone().getOffset(cal.getTimeInMillis()) - cal.getTimeZone().getOffset(timestamp);
        return timestamp;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since boot, including deep sleep. Wall-clock changes don't affect it, so it
     * suits measuring intervals.
     */
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Offset in milliseconds of the default zone at the current instant, including any
     * daylight-saving shift then in force.
     */
    @Override
    public int getCurrentTimezoneOffset() {
        return TimeZone.getDefault().getOffset(currentTimeMillis());
    }

}
