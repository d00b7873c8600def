/*
 * Supplies clock readings: elapsed time, wall time, current day start, a Calendar and the timezone
 * offset.
 */
package com.fenronor.jedai.core.common;

import java.util.Calendar;

public interface SystemTime {
    long elapsedRealtime();

    long currentTimeMillis();

    long currentDayStart();

    Calendar getCalendar();

    int getCurrentTimezoneOffset();
}
