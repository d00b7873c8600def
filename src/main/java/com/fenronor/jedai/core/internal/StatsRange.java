package com.fenronor.jedai.core.internal;

import java.util.Calendar;

/**
 * The bounds of a stats time range (the StatsData that StatsRangeResolver asks its StatsSource for): calendar days,
 * weeks, months and years in the device's time zone; the ranges that run to today end now.
 */
public final class StatsRange implements StatsData {
    public final StatsNode start;
    public final StatsNode end;

    StatsRange(long start, long end) {
        this.start = new StatsNode(start);
        this.end = new StatsNode(end);
    }

    /** The StatsSource that answers each range with its bounds. */
    public static final class Source implements StatsSource {
        /** {@code back} units of {@code field} before the start of the current one, {@code length} units long (0: to now) */
        private static StatsRange range(long now, int field, int back, int length) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(now);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            if (field == Calendar.WEEK_OF_YEAR) {
                start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
            } else if (field == Calendar.MONTH) {
                start.set(Calendar.DAY_OF_MONTH, 1);
            } else if (field == Calendar.YEAR) {
                start.set(Calendar.DAY_OF_YEAR, 1);
            }
            start.add(field, -back);
            Calendar end = (Calendar) start.clone();
            end.add(field, length);
            return new StatsRange(start.getTimeInMillis(), length == 0 ? now : end.getTimeInMillis());
        }

        @Override
        public StatsData today(long now) {
            return range(now, Calendar.DATE, 0, 0);
        }

        @Override
        public StatsData daysAgo(int days, long now) {
            return range(now, Calendar.DATE, days, 1);
        }

        @Override
        public StatsData lastDays(int days, long now) {
            return range(now, Calendar.DATE, days, days);
        }

        @Override
        public StatsData thisWeek(long now) {
            return range(now, Calendar.WEEK_OF_YEAR, 0, 0);
        }

        @Override
        public StatsData lastWeeks(int weeks, long now) {
            return range(now, Calendar.WEEK_OF_YEAR, weeks, weeks);
        }

        @Override
        public StatsData weeksAgo(int weeks, long now) {
            return range(now, Calendar.WEEK_OF_YEAR, weeks, 1);
        }

        @Override
        public StatsData lastMonths(int months, long now) {
            return range(now, Calendar.MONTH, months, months);
        }

        @Override
        public StatsData monthsAgo(int months, long now) {
            return range(now, Calendar.MONTH, months, 1);
        }

        /** the last whole month of that name: this year's if it is over, else last year's */
        @Override
        public StatsData monthOfYear(int month, long now) {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            int back = (today.get(Calendar.MONTH) - month + 12) % 12;
            return range(now, Calendar.MONTH, back == 0 ? 12 : back, 1);
        }

        @Override
        public StatsData thisYear(long now) {
            return range(now, Calendar.YEAR, 0, 0);
        }

        @Override
        public StatsData lastYear(long now) {
            return range(now, Calendar.YEAR, 1, 1);
        }

        @Override
        public StatsData overall(long now) {
            return new StatsRange(0L, now);
        }
    }
}
