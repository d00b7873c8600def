/*
 * DefaultSystemTime subclass with a frozen wall clock: currentTimeMillis and getCalendar both
 * report timeMillis, and elapsedRealtime always returns Long.MIN_VALUE.
 */
package com.fenronor.jedai.core.internal;

import java.util.Calendar;
import java.util.Locale;

/**
 * A fixed clock for the time specific functionality
 */
public final class FixedClock extends DefaultSystemTime {

    long timeMillis;

    @Override
    public final long currentTimeMillis() {
        return timeMillis;
    }

    @Override
    public final Calendar getCalendar() {
        // The Calendar uses the English locale and the default time zone; only its instant is
        // taken from timeMillis.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(timeMillis);
        return c;
    }

    @Override
    public final long elapsedRealtime() {
        return Long.MIN_VALUE;
    }
}
