/*
 * Report record that adds a month number to the fields kept by IReportFactory. The month is set
 * from a Calendar in applyCalendar, read back from a database Cursor in restore and written into
 * ContentValues in toContentValues. equals and hashCode both extend the superclass results with
 * the month, so objects that compare equal also hash the same.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.Gravity;

import java.util.Calendar;

public final class MonthlyReportFile extends IReportFactory {
    private static int stateA = 1;
    private static long decodeKey = -5521745784584793505L;
    private static int stateB = 0;
    /**
     * Holds the Calendar month plus one once applyCalendar has run, giving 1 for January through
     * 12 for December.
     */
    private int month;

    /**
     * Passes every argument straight to the superclass; month is set only by applyCalendar or
     * restore.
     */
    public MonthlyReportFile(RequestInfo request, Source store, FilePath filePath, long startTime, long endTime) {
        super(request, store, filePath, startTime, endTime);
    }

    @Override
    protected final void applyCalendar(Calendar calendar) {
        int before = stateB + 55;
        stateA = before % 128;
        int beforeParity = before % 2;
        super.applyCalendar(calendar);
        // Calendar.MONTH is zero-based, so January (0) becomes 1 and December (11) becomes 12.
        // super runs first, so the superclass has applied the calendar before the month is taken.
        this.month = calendar.get(Calendar.MONTH) + 1;
        int after = stateB + 77;
        stateA = after % 128;
        if ((after % 2 == 0 ? 'A' : '&') != 'A') {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant by XOR-ing it against a key stream.
    private static String decodeString(String str, int size) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // The lock guards XorCipherState's static position and offset, which every decoding call
        // shares, so two threads can't advance the same cursor.
        synchronized (XorCipherState.lock) {
            char[] decoded = XorCipherState.prepare(decodeKey, chars, size);
            XorCipherState.position = 4;
            while (true) {
                int position = XorCipherState.position;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                XorCipherState.offset = position;
                int current = XorCipherState.position;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ XorCipherState.offset * decodeKey);
                XorCipherState.position++;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int nonNull;
        Class<?> cls;
        // Identity short-cut returns true without looking at any fields.
        if (this == obj) {
            int next = stateB + 39;
            stateA = next % 128;
            int parity = next % 2;
            return true;
        }
        if (obj != null) {
            nonNull = 1;
        } else {
            nonNull = 0;
        }
        if (nonNull == 1) {
            int next = stateA + 15;
            stateB = next % 128;
            if (next % 2 != 0) {
                cls = obj.getClass();
                int trap = 59 / 0;
            } else {
                cls = obj.getClass();
            }
            // Requires an exact class match rather than instanceof, then checks the superclass
            // fields and finally the month.
            if (MonthlyReportFile.class != cls) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            // For example, two reports with equal superclass fields but months 3 and 4 are
            // unequal.
            if (this.month == ((MonthlyReportFile) obj).month) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int before = stateA + 81;
        stateB = before % 128;
        int beforeParity = before % 2;
        // Uses the common 31 multiplier. For example, a superclass hash of 10 and month 5 give
        // 10*31+5 = 315.
        int hashCode = (super.hashCode() * 31) + this.month;
        int after = stateB + 75;
        stateA = after % 128;
        if (after % 2 == 0) {
            int trap = 24 / 0;
        }
        return hashCode;
    }

    @Override
    public final void restore(Cursor cursor) {
        int next = stateA + 71;
        stateB = next % 128;
        int column;
        if ((next % 2 != 0 ? 'M' : 28) != 28) {
            // Superclass columns are read first and the month is then taken from an integer
            // column. The cursor must already be positioned on a row.
            super.restore(cursor);
            column = 100;
        } else {
            super.restore(cursor);
            column = 9;
        }
        this.month = cursor.getInt(column);
    }

    @Override
    public final ContentValues toContentValues() {
        int before = stateA + 39;
        stateB = before % 128;
        ContentValues contentValues;
        String key;
        if ((before % 2 != 0 ? 18 : 30) != 30) {
            contentValues = super.toContentValues();
            key = decodeString("", 1 << Gravity.getAbsoluteGravity(1, 1));
        } else {
            contentValues = super.toContentValues();
            key = decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0));
        }
        // The month is boxed as an Integer and added under the key built above, into the map the
        // superclass has already filled.
        contentValues.put(key.intern(), Integer.valueOf(this.month));
        int after = stateB + 89;
        stateA = after % 128;
        if ((after % 2 == 0 ? 'N' : 'T') != 'N') {
            return contentValues;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The no-argument constructor leaves every field at its default, so restore can fill the
     * instance from a cursor later.
     */
    public MonthlyReportFile() {
    }
}
