/*
 * Request type that carries one string value between a database row and the request.
 * readFromCursor loads the value from a column whose name decode rebuilds at run time.
 * getContentValues writes it back under a key that decode also rebuilds, and getTableName returns
 * a name produced the same way. Every method advances the shared static counters stateA and stateB
 * with mod-128 arithmetic, and the parity of the new count selects the branch the method takes.
 * decode holds StateHolder.lock because it builds each string through shared static fields of
 * StateHolder.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import com.fenronor.jedai.core.network.BaseRequest;

public final class EncodedColumnRequest extends BaseRequest {
    /**
     * Each method sets one of these counters to the other plus a constant, modulo 128. Starting
     * from 0 and 1, they stay within 0..127.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * decode reads its entries from here; when BYTE_TABLE is null it falls back to SHORT_TABLE.
     */
    private static byte[] BYTE_TABLE = new byte[]{21, -11, 45, 1, 4, -1, 0, 0};
    private static short[] SHORT_TABLE;
    private static int SEED_A = 483731573;
    private static int SEED_B = 1920299193;
    /**
     * decode adds this to the requested length and to each length entry read from the table;
     * nothing shown reassigns it from 0.
     */
    private static int offset = 0;
    /**
     * Set by readFromCursor and setValue; read by getValue, so getContentValues writes whatever
     * was last loaded or set.
     */
    private String value;

    @Override
    public final boolean readFromCursor(Cursor cursor) {
        int step = stateA + 69;
        stateB = step % 128;
        int parity = step % 2;
        int charBase = android.os.Process.getGidForName("") - 483731506;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tableIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1920299194;
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column with
        // the rebuilt name, so value is assigned only if that column exists; intern returns the
        // canonical String instance for the name.
        value = cursor.getString(cursor.getColumnIndexOrThrow(decode(charBase, tableIndex, length,
                (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()));
        // The base class reads its own fields after this class's value, and its boolean is the
        // result this method passes on.
        boolean result = super.readFromCursor(cursor);
        int nextStep = stateA + 71;
        stateB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int unreachable = 13 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public EncodedColumnRequest(String string) {
        super(string);
    }

    public EncodedColumnRequest() {
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public final String getValue() {
        int step = stateA + 91;
        stateB = step % 128;
        if ((step % 2 == 0 ? 4 : 82) == 82) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setValue(String newValue) {
        int previousState = stateB;
        int step = previousState + 73;
        stateA = step % 128;
        int branch = step % 2 != 0 ? 65 : 47;
        // The new value is stored before the branch, so it is already assigned whichever path
        // follows.
        value = newValue;
        if (branch == 47) {
            previousState += 7;
            stateA = previousState % 128;
            int parity = previousState % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ContentValues getContentValues() {
        int step = stateB + 105;
        stateA = step % 128;
        int parity = step % 2;
        // Builds on the base class's ContentValues and adds this request's string under a key
        // rebuilt by decode; the call to getValue also advances the counters.
        ContentValues values = super.getContentValues();
        values.put(decode(-483731507 - View.getDefaultSize(0, 0), Color.argb(0, 0, 0, 0) - 1920299193,
                3 - TextUtils.indexOf("", '0', 0, 0), (byte) View.resolveSizeAndState(0, 0, 0),
                (short) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), getValue());
        int nextStep = stateB + 103;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return values;
    }

    @Override
    public final String getTableName() {
        int step = stateB + 75;
        stateA = step % 128;
        // The counter's parity chooses between two decode calls whose arguments are built from
        // different expressions.
        String tableName = ((step % 2 != 0 ? 1 : 0) != 1
                ? decode(Color.red(0) - 483731493, Color.argb(0, 0, 0, 0) - 1920299190,
                TextUtils.indexOf("", '0', 0) + 5, (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (short) Color.argb(0, 0, 0, 0))
                : decode(-483731493 >>> Color.red(1), -1920299190 >>> Color.argb(1, 1, 0, 1),
                2 / TextUtils.indexOf("", '*', 1), (byte) (ViewConfiguration.getDoubleTapTimeout() >> 89),
                (short) Color.argb(0, 1, 0, 0))).intern();
        int nextStep = stateB + 91;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 30 : 88) != 88) {
            try {
                int unreachable = 35 / 0;
                return tableName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tableName;
    }

    // Rebuilds a string from the encoded tables.
    private static String decode(int charBase, int tableIndex, int length, byte key, short shift) {
        String decoded;
        // The lock spans the whole build because index, key, current, previous and counter are
        // shared statics; concurrent callers would otherwise overwrite each other's progress.
        synchronized (StateHolder.lock) {
            StringBuilder builder = new StringBuilder();
            int tableOffset = offset;
            // count is the number of characters to produce; a sum of exactly -1 means the real
            // length is stored in the table instead.
            int count = length + tableOffset;
            int lengthFromTable;
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] byteTable = BYTE_TABLE;
                if (byteTable != null) {
                    // The stored length sits at SEED_B + tableIndex, and offset is added to it, as
                    // it was to the requested length.
                    count = (byte) (byteTable[SEED_B + tableIndex] + tableOffset);
                } else {
                    count = (short) (SHORT_TABLE[SEED_B + tableIndex] + tableOffset);
                }
            }
            // A count of zero or less skips the loop, so decode returns an empty string.
            if (count > 0) {
                // Reading starts at the end of the slice and moves backwards one entry per
                // character after the first. With p = SEED_B + tableIndex and count 3, the reads
                // are p+1 then p. When the length came from the table, the extra 1 makes the reads
                // p+2 then p+1, which skips the length entry at p.
                StateHolder.index = tableIndex + count - 2 + SEED_B + (lengthFromTable != 0 ? 1 : 0);
                StateHolder.key = key;
                // The first character comes straight from charBase + SEED_A and uses no table
                // entry.
                builder.append(StateHolder.current = (char) (charBase + SEED_A));
                StateHolder.previous = StateHolder.current;
                StateHolder.counter = 1;
                while (StateHolder.counter < count) {
                    byte[] byteTable = BYTE_TABLE;
                    if (byteTable != null) {
                        byte entry = byteTable[StateHolder.index--];
                        // Each later character is the previous one plus (entry + shift) XOR key,
                        // truncated to char, so every character depends on all the characters
                        // before it.
                        StateHolder.current = (char) (StateHolder.previous + ((byte) (entry + shift) ^ StateHolder.key));
                    } else {
                        short entry = SHORT_TABLE[StateHolder.index--];
                        StateHolder.current = (char) (StateHolder.previous + ((short) (entry + shift) ^ StateHolder.key));
                    }
                    builder.append(StateHolder.current);
                    StateHolder.previous = StateHolder.current;
                    StateHolder.counter++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    @Override
    public final void reset() {
        int step = stateA + 21;
        stateB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

}
