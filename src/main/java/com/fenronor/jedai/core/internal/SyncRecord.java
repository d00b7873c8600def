/*
 * Holds one record of four values (version, type code, name and timestamp). readFrom fills them
 * from the first four columns of a Cursor row, and toContentValues writes them back out under keys
 * produced by decodeString. equals and hashCode are defined over all four fields. The static
 * counters stateA and stateB are shared by every instance and are rewritten by most methods
 * without synchronization, while decodeString serializes its own work on the lock of
 * ProtocolCounters.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SyncRecord {
    /**
     * Static counters shared across all instances; each update takes the form (x + n) % 128 with a
     * non-negative x, so both stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Constant that decodeString XORs into every output character.
     */
    private static long xorKey = 367084310143139534L;
    private long version;
    private int typeCode;
    private String name;
    private long timestamp;

    public SyncRecord(final int typeCode, final String name, final long timestamp) {
        // A zero version makes toContentValues leave out the version entry until setVersion stores
        // a positive value.
        this.version = 0L;
        // the type code is fixed; the argument is not used
        this.typeCode = 4031002;
        this.name = name;
        this.timestamp = timestamp;
    }

    /**
     * Leaves every field at its default (0 or null) so that readFrom can fill them.
     */
    public SyncRecord() {
    }

    /**
     * Reads the columns by position: 0 is version, 1 is type code, 2 is name and 3 is timestamp.
     * The cursor must already sit on a row, and the query must return its columns in this order.
     */
    public void readFrom(final Cursor cursor) {
        stateA = (stateB + 25) % 128;
        this.version = cursor.getLong(0);
        this.typeCode = cursor.getInt(1);
        this.name = cursor.getString(2);
        this.timestamp = cursor.getLong(3);
        stateB = (stateA + 11) % 128;
    }

    @Override
    public boolean equals(final Object o) {
        stateB = (stateA + 25) % 128;

        if ((stateB % 2) == 0) {
            throw null;
        }

        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        stateA = (stateB + 15) % 128;

        if ((stateA % 2) != 0) {
            // always throws ArithmeticException
            int ignored = 58 / 0;
        }

        // Requires an exact class match through getClass rather than instanceof.
        if (SyncRecord.class != o.getClass()) {
            return false;
        }

        final SyncRecord that = (SyncRecord) o;

        // Compares the fields in a fixed order (version, type code, timestamp, then name) and
        // returns at the first mismatch.
        if (version != that.version) {
            stateB = (stateA + 79) % 128;
            return false;
        }

        if (typeCode != that.typeCode) {
            stateB = (stateA + 89) % 128;
            return false;
        }

        if (timestamp != that.timestamp) {
            return false;
        }

        if (name != null) {
            stateB = (stateA + 53) % 128;

            if ((stateB % 2) != 0) {
                return name.equals(that.name);
            }

            final boolean result = name.equals(that.name);
            // always throws ArithmeticException
            int ignored = 40 / 0;
            return result;
        }

        // Two null names count as equal; a null name compared with a non-null one is unequal.
        if (that.name == null) {
            stateA = (stateB + 91) % 128;
            return true;
        }

        return false;
    }

    public void setVersion(final long value) {
        stateA = (stateB + 15) % 128;
        version = value;
        stateA = (stateB + 125) % 128;
    }

    @Override
    public int hashCode() {
        stateA = (stateB + 51) % 128;

        int result;

        if ((stateA % 2) != 0) {
            result = ((int) (version | (version >>> 82))) << 88;
            result = (result - typeCode) / 123;
        } else {
            // Folds the 64-bit version into 32 bits by XORing its high and low halves. For
            // example, 0x100000002 gives 1 ^ 2 = 3, and then 31 * (31 * 3 + typeCode).
            result = (int) (version ^ (version >>> 32));
            result = 31 * (31 * result + typeCode);
        }

        // A null name contributes 0 to the hash.
        int nameHash = 0;

        if (name != null) {
            nameHash = name.hashCode();
            stateB = (stateA + 125) % 128;
        }

        result = 31 * (result + nameHash);
        // Folds the timestamp the same way as the version and adds it last.
        result = result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();

        // The ternary yields 18 only when version > 0, so a zero or negative version omits the
        // version entry.
        if ((version > 0 ? 18 : 51) != 51) {
            stateA = (stateB + 11) % 128;

            if ((stateA % 2) != 0)
                values.put(decodeString("", TextUtils.lastIndexOf("", '3', 0) + 8827).intern(), version);

            else
                values.put(decodeString("", 25918 - TextUtils.lastIndexOf("", '0', 0)).intern(), version);
        }

        // Type code, name and timestamp are written on every call, each under a key returned by
        // decodeString and interned.
        values.put(decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36209).intern(), typeCode);
        values.put(decodeString("", 50582 - Long.compare(SystemClock.uptimeMillis(), 0L)).intern(), name);
        values.put(decodeString("", 62383 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), timestamp);
        stateA = (stateB + 79) % 128;
        int i = stateA % 2;
        return values;
    }

    public long getTimestamp() {
        stateA = (stateB + 17) % 128;

        if ((stateA % 2) != 0) {
            throw null;
        }

        return timestamp;
    }

    // XORs each char with a key that depends on its position
    private static String decodeString(final String raw, final int k) {
        char[] src = raw != null ? raw.toCharArray() : null;

        // ProtocolCounters.key and ProtocolCounters.index are static scratch fields, so the whole
        // loop runs under ProtocolCounters.lock so that concurrent calls cannot overwrite each
        // other's key or index.
        synchronized (ProtocolCounters.lock) {
            ProtocolCounters.key = k;
            char[] dst = new char[src.length];
            ProtocolCounters.index = 0;

            for (;  ProtocolCounters.index < src.length; ProtocolCounters.index++) {
                // Multiplication binds tighter than XOR, so each output char is src[i] ^ (k * i) ^
                // xorKey cut to 16 bits. At i = 0 the middle term is 0, which leaves only xorKey
                // mixed into the first char.
                dst[ProtocolCounters.index] = (char)(src[ProtocolCounters.index] ^ ProtocolCounters.key * ProtocolCounters.index ^ xorKey);
            }

            return new String(dst);
        }
    }
}
