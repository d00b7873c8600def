package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;

import com.fenronor.jedai.core.metrics.FenronorDateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class FenronorDateUtilsTest {
    private static final long HOUR = 3600_000L;
    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static long at(int y, int m, int d, int h) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dayAndPeriodAcrossDstStart() {
        Locale.setDefault(Locale.GERMANY);
        long noon = at(2024, 3, 31, 12); // clocks go 02:00 -> 03:00 that night
        long begin = FenronorDateUtils.getDayBegin(noon);
        assertEquals(at(2024, 3, 31, 0), begin);
        assertEquals(23 * HOUR, FenronorDateUtils.getDayEnd(noon) - begin);
        assertEquals(begin, FenronorDateUtils.getPeriodBegin(noon, true));
        assertEquals(at(2024, 4, 1, 0), FenronorDateUtils.getPeriodBegin(noon, false));
        assertEquals(at(2024, 4, 1, 0), FenronorDateUtils.getPeriodEnd(begin));
        assertEquals(at(2024, 3, 29, 0), FenronorDateUtils.getPeriodBeginBefore(at(2024, 4, 1, 9), 3));
        assertEquals(at(2024, 3, 30, 0), FenronorDateUtils.getDayBeginDaysAgo(at(2024, 4, 1, 1), 2));
        assertEquals(at(2024, 3, 1, 0), FenronorDateUtils.getSpanBegin(noon));
        assertEquals(at(2024, 4, 1, 0), FenronorDateUtils.getSpanEnd(noon));
        assertEquals(at(2024, 2, 1, 0), FenronorDateUtils.getSpanBeginBefore(noon, 1));
        assertEquals(20240331, FenronorDateUtils.toDateKey(noon));
        assertEquals(begin, FenronorDateUtils.toMillis(2024, 3, 31));
        assertEquals(begin, FenronorDateUtils.normalize(noon));
        assertEquals(Calendar.SUNDAY, FenronorDateUtils.dayOfWeek(FenronorDateUtils.toDate(2024, 3, 31)));
    }

    @Test
    public void weekBeginFollowsTheLocalesFirstDay() {
        long sunday = at(2024, 3, 31, 12);
        Locale.setDefault(Locale.GERMANY); // weeks start on Monday
        assertEquals(at(2024, 3, 25, 0), FenronorDateUtils.getWeekBegin(sunday));
        assertEquals(at(2024, 4, 1, 0), FenronorDateUtils.getWeekBegin(at(2024, 4, 1, 0)));
        Locale.setDefault(Locale.US); // weeks start on Sunday
        assertEquals(at(2024, 3, 31, 0), FenronorDateUtils.getWeekBegin(sunday));
        // the week holding the DST change is one hour short
        long next = FenronorDateUtils.getWeekBegin(at(2024, 4, 6, 12));
        assertEquals(at(2024, 3, 31, 0), next);
        assertEquals(7 * 24 * HOUR - HOUR, at(2024, 4, 7, 0) - next);
    }
}
