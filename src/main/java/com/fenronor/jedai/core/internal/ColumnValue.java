/*
 * Holds one statistic value of a given Stats.Type in one of three slots: an int, a double or a
 * string. readFrom fills the slot that matches the type's data type from a Cursor column, and
 * columnName builds that column name from a slice of the static key. The static counter and
 * nextCounter are shared by all instances and rewritten by the accessors and by readFrom. Each
 * write reduces the new value modulo 128, so both stay within 0 to 127.
 */
package com.fenronor.jedai.core.internal;

import android.database.Cursor;

import com.fenronor.jedai.common.stats.Stats;

public final class ColumnValue {
    private static int counter = 1;
    private static int nextCounter;
    /**
     * Fixed at construction. readFrom switches on its data type to choose which slot to fill.
     */
    private final Stats.Type type;
    private double doubleValue;
    private int intValue;
    private String stringValue;
    /**
     * Source characters for columnName. Each call copies length characters starting at offset, so
     * offset plus length must not exceed the array's length, or arraycopy throws.
     */
    private static char[] key;

    static {
        key = new char[]{};
    }


    /**
     * The generic T lets checked exceptions escape without being declared. The RuntimeException
     * return type lets callers write throw rethrow(...), so the compiler treats the call as ending
     * the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * inputArray supplies offset, length, shift and swapIndex in that order. When value is
     * non-null, its bytes steer the first pass one byte per character, so it must yield at least
     * length bytes.
     */
    private static String columnName(int[] inputArray, String value, boolean reverse) {
        try {
            byte[] byteArray = null;
            if (value != null) {
                byteArray = value.getBytes("");
            }
            // Every loop below uses the static CipherConstants.index as its counter, so the lock
            // keeps concurrent calls from corrupting each other's positions.
            synchronized (CipherConstants.lock) {
                int offset = inputArray[0];
                int length = inputArray[1];
                int shift = inputArray[2];
                int swapIndex = inputArray[3];

                char[] workArray = new char[length];
                System.arraycopy(key, offset, workArray, 0, length);

                if (byteArray != null) {
                    char[] tempArray = new char[length];
                    // Each character becomes twice the key character, plus one when the matching
                    // byte is 1, minus the previous output character. For example, key char 5 with
                    // byte 1 and previous output 3 gives 10 + 1 - 3 = 8.
                    char accumulator = 0;
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants.index++) {
                        if (byteArray[CipherConstants.index] == 1) {
                            tempArray[CipherConstants.index] = (char) ((workArray[CipherConstants.index] << 1) +
                                    1 - accumulator);
                        } else {
                            tempArray[CipherConstants.index] = (char) ((workArray[CipherConstants.index] << 1) -
                                    accumulator);
                        }
                        accumulator = tempArray[CipherConstants.index];
                    }
                    workArray = tempArray;
                }

                // Rotates left by swapIndex. With length 5 and swapIndex 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b], because the first two move to the end and the rest shift to the
                // front.
                if (swapIndex > 0) {
                    char[] tempArray = new char[length];
                    System.arraycopy(workArray, 0, tempArray, 0, length);
                    System.arraycopy(tempArray, 0, workArray, length - swapIndex, swapIndex);
                    System.arraycopy(tempArray, swapIndex, workArray, 0, length - swapIndex);
                }

                // Reverses the whole array after any rotation, so the order of these two steps
                // matters.
                if (reverse) {
                    char[] tempArray = new char[length];
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants.index++) {
                        tempArray[CipherConstants.index] = workArray[length - CipherConstants.index - 1];
                    }
                    workArray = tempArray;
                }

                // Subtracts shift from every character (inputArray[2] holds the same value). For
                // example, 'd' minus 3 gives 'a'.
                if (shift > 0) {
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants
                            .index++) {
                        workArray[CipherConstants.index] = (char) (workArray[CipherConstants
                                .index] -
                                inputArray[2]);
                    }
                }

                return new String(workArray);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, propagates unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Leaves all three slots at their defaults (0, 0.0 and null) until readFrom fills one.
     */
    public ColumnValue(Stats.Type type) {
        this.type = type;
    }

    /**
     * Sets every slot directly. Nothing checks which slot matches the type's data type.
     */
    public ColumnValue(Stats.Type type, String stringValue, double doubleValue, int intValue) {
        this.type = type;
        this.stringValue = stringValue;
        this.doubleValue = doubleValue;
        this.intValue = intValue;
    }

    public final Stats.Type getType() {
        int counter = ColumnValue.counter;
        Stats.Type type;
        int i = counter + 109;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            type = this.type;
            int trap = 82 / 0;
        } else {
            type = this.type;
        }
        counter += 111;
        nextCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 85 / 0;
        }
        return type;
    }

    public final double getDoubleValue() {
        int counter = ColumnValue.counter;
        int i = counter + 3;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 49 / 0;
        }
        double d = this.doubleValue;
        counter += 105;
        nextCounter = counter % 128;
        int parity = counter % 2;
        return d;
    }

    /**
     * Reads only the slot that matches the data type and leaves the others as they were.
     * getColumnIndexOrThrow throws IllegalArgumentException when the named column is absent from
     * the cursor.
     */
    public final void readFrom(Cursor cursor) {
        int start = nextCounter + 59;
        counter = start % 128;
        int startParity = start % 2;
        switch (type.getDataType()) {
            case INTEGER:
                intValue = cursor.getInt(cursor.getColumnIndexOrThrow(columnName(new int[]{}, "", false).intern()));
                break;
            case DECIMAL:
                doubleValue = cursor.getDouble(cursor.getColumnIndexOrThrow(columnName(new int[]{}, "", false)
                        .intern()));
                // DECIMAL and STRING return here. Only INTEGER and data types outside the switch
                // reach the counter update at the end.
                return;
            case STRING:
                stringValue = cursor.getString(cursor.getColumnIndexOrThrow(columnName(new int[]{}, "", false)
                        .intern()));
                return;
        }
        int i = counter + 9;
        nextCounter = i % 128;
        int parity = i % 2;
    }

    public final String getStringValue() {
        int counter = ColumnValue.counter;
        String str;
        int i = counter + 61;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            str = this.stringValue;
            int trap = 83 / 0;
        } else {
            str = this.stringValue;
        }
        counter += 53;
        nextCounter = counter % 128;
        if (counter % 2 == 0) {
            return str;
        }
        throw null;
    }

    public final int getIntValue() {
        int i = nextCounter + 11;
        int next = i % 128;
        counter = next;
        if (i % 2 != 0) {
            int value = this.intValue;
            next += 19;
            nextCounter = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }
}
