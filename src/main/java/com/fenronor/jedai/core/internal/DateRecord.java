/*
 * Adds four calendar-derived integers (month, day of month, day of week and a date key) to the
 * base report record. applyCalendar fills them from a Calendar, restore reads them back from a
 * Cursor, and toContentValues writes them under keys produced by decodeString. equals and hashCode
 * fold these fields into the base class's result. Each method also advances the static counters
 * flowStep and flowState, which all instances share, and several methods choose a branch from the
 * parity of those counters.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.metrics.FenronorDateUtils;

import java.util.Calendar;

public final class DateRecord extends IReportFactory {

    /**
     * One-based month: the odd-counter branch of applyCalendar adds 1 to Calendar.MONTH, so
     * January (0) is stored as 1.
     */
    private int month;
    private int dayOfMonth;
    private int dayOfWeek;
    private int dateKey;


    public DateRecord(RequestInfo request, Source context, FilePath path, long first, long second) {
        super(request, context, path, first, second);
    }

    public DateRecord() {
        super();
    }

    @Override
    protected final void applyCalendar(Calendar c) {
        // With flowStep at its initial 0, next is 79, which is odd, so the first branch runs; the
        // sum mod 128 goes into flowState, not flowStep.
        int next = flowStep + 79;
        flowState = next % 128;
        int parity = next % 2;
        int dayField;
        if ((parity == 0 ? 0 : 1) != 0) {
            super.applyCalendar(c);
            month = c.get(Calendar.MONTH) + 1;
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            dayField = Calendar.DAY_OF_WEEK;
        } else {
            super.applyCalendar(c);
            month = c.get(Calendar.MONTH) >> 1;
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            dayField = 50;
        }
        dayOfWeek = c.get(dayField);
        dateKey = FenronorDateUtils.toDateKey(c.getTimeInMillis());
        int after = flowStep + 17;
        flowState = after % 128;
        // When flowStep + 17 is even, throw null raises a NullPointerException instead of
        // returning; with flowStep 0 the sum is 17, which is odd, so the method returns.
        if ((after % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            int next = flowStep + 97;
            int step = next % 128;
            flowState = step;
            // With flowStep 0, next is 97, which is odd, so identity yields true; flowStep then
            // becomes (97 + 7) % 128 = 104, which changes the branches later calls take.
            boolean same = next % 2 == 0 ? false : result;
            step += 7;
            flowStep = step % 128;
            int parity = step % 2;
            return same;
        }
        if ((o != null ? 50 : 62) == 50) {
            Class<?> type = o.getClass();
            if (DateRecord.class == type) {
                if (!super.equals(o)) {
                    int next = flowStep + 91;
                    flowState = next % 128;
                    return (next % 2 == 0 ? 76 : 82) == 82 ? false : result;
                }
                DateRecord another = (DateRecord) o;
                // Only another DateRecord of the exact same class can match. The base fields are
                // checked first, then month, day of month, date key and day of week, returning
                // false at the first mismatch.
                if ((month != another.month ? 1 : 0) != 0) {
                    return false;
                }
                if (dayOfMonth != another.dayOfMonth) {
                    return false;
                }
                if (dateKey != another.dateKey) {
                    int next = flowStep + 71;
                    flowState = next % 128;
                    int parity = next % 2;
                    return false;
                }
                return dayOfWeek == another.dayOfWeek;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = flowStep + 49;
        flowState = next % 128;
        // With flowStep 0, next is 49, which is odd, so the usual 31-multiplier chain over the
        // base hash and the four fields is used, and flowState becomes 49.
        int dateRecord = (next % 2 == 0 ? 10 : 73) != 10
                ? (((super.hashCode() * 31 + month) * 31 + dayOfMonth) * 31 + dayOfWeek) * 31 + dateKey
                : (((super.hashCode() * 14 << month) % 110 >>> dayOfMonth) - 115 >> dayOfWeek >>> 41) * dateKey;
        // This step reads flowState and writes flowStep, the reverse of the first step; continuing
        // the example, 49 + 39 = 88 is even, so the hash is returned rather than an exception
        // thrown.
        int after = flowState + 39;
        flowStep = after % 128;
        if ((after % 2 != 0 ? 89 : 94) == 94) {
            return dateRecord;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void restore(Cursor cursor) {
        int next = flowStep + 53;
        flowState = next % 128;
        int parity = next % 2;
        // The base class restores its own columns first, then the four fields are read by fixed
        // position, so the projection must hold month, day of month, day of week and date key at
        // columns 9 to 12.
        super.restore(cursor);
        month = cursor.getInt(9);
        dayOfMonth = cursor.getInt(10);
        dayOfWeek = cursor.getInt(11);
        dateKey = cursor.getInt(12);
        int after = flowStep + 25;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final ContentValues toContentValues() {
        int next = flowState + 113;
        flowStep = next % 128;
        int parity = next % 2;
        ContentValues values = super.toContentValues();
        values.put(decodeString("", TextUtils.getTrimmedLength(""))
                .intern(), Integer.valueOf(month));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        values.put(decodeString("",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                .intern(), Integer.valueOf(dayOfMonth));
        values.put(decodeString("",
                ViewConfiguration.getJumpTapTimeout() >> 16)
                .intern(), Integer.valueOf(dayOfWeek));
        values.put(decodeString("", TextUtils.lastIndexOf("", '0') + 1)
                .intern(), Integer.valueOf(dateKey));
        int after = flowStep + 51;
        flowState = after % 128;
        int afterParity = after % 2;
        return values;
    }

    private static int flowState = 1;
    private static int flowStep;

    /**
     * Runs under XorDecoderState.lock because the loop's cursor and offset are static fields of
     * XorDecoderState that all callers share. After shuffle, each character from index 4 on is
     * XORed with one of the first four characters (index % 4) and with (index - 4) times key,
     * truncated to a char; the first four characters are left out of the result.
     */
    private static String decodeString(String encipheredString, int shift) {
        char[] chars = encipheredString != null ? encipheredString.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            chars = XorDecoderState.shuffle(key, chars, shift);
            XorDecoderState.cursor = 4;
            while (true) {
                int cursor = XorDecoderState.cursor;
                if (cursor >= chars.length) {
                    return new String(chars, 4, chars.length - 4);
                }
                cursor -= 4;
                XorDecoderState.offset = cursor;
                int index = XorDecoderState.cursor;
                chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ XorDecoderState.offset * key);
                XorDecoderState.cursor++;
            }
        }
    }

    private static long key = 4069166943423765602L;

}
