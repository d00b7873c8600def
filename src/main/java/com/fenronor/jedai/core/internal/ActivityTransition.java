/*
 * Timed event of kind VALUE that carries one int. equals requires the exact class, equal
 * TimedEvent fields and equal values, and hashCode mixes TimedEvent's hash with the value.
 * toString wraps the value in a text fragment produced by decode. decode reverses a digraph
 * substitution over the static table, read as a grid base cells wide, then XORs every char with
 * 0x359a. The getters and overrides also rewrite the shared static counters stateA and stateB
 * modulo 128.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;

public final class ActivityTransition extends TimedEvent {
    /**
     * Grid width for decode: a char c sits at row c / base and column c % base, and table is read
     * row by row with this width.
     */
    private static char base = 4;
    private static char[] table = {
    };
    private static int stateA = 1;
    private static int stateB = 0;
    private final int value;

    // Deciphers an obfuscated string with a Playfair-style table lookup.
    private static String decode(String param, int actualLength, byte b) {
        char[] data = param != null ? param.toCharArray() : null;
        synchronized (ProtocolFlags.LOCK) {
            char[] tab = table;
            char base = ActivityTransition.base;
            char[] ret = new char[actualLength];
            int len = actualLength;
            // An odd-length input has one unpaired final char, which is only shifted down by b;
            // the pair loop then covers the even prefix.
            if (actualLength % 2 != 0) {
                // --len runs before the right side is evaluated, so data[len] reads the last input
                // char, at index actualLength - 1.
                ret[--len] = (char) (data[len] - b);
            }
            if (len > 1) {
                ProtocolFlags.index = 0;
                while (ProtocolFlags.index < len) {
                    ProtocolFlags.first = data[ProtocolFlags.index];
                    ProtocolFlags.second = data[ProtocolFlags.index + 1];
                    // A doubled pair spans no grid rectangle, so both chars are just shifted down
                    // by b.
                    if (ProtocolFlags.first == ProtocolFlags.second) {
                        ret[ProtocolFlags.index] = (char) (ProtocolFlags.first - b);
                        ret[ProtocolFlags.index + 1] = (char) (ProtocolFlags.second - b);
                    } else {
                        ProtocolFlags.row1 = ProtocolFlags.first / base;
                        ProtocolFlags.col1 = ProtocolFlags.first % base;
                        ProtocolFlags.row2 = ProtocolFlags.second / base;
                        ProtocolFlags.col2 = ProtocolFlags.second % base;
                        // Same column: each char takes the cell one row up, wrapping around; with
                        // base 4, chars 5 and 9 (rows 1 and 2, column 1) become table[1] and
                        // table[5].
                        if (ProtocolFlags.col1 == ProtocolFlags.col2) {
                            ProtocolFlags.row1 = (ProtocolFlags.row1 + base - 1) % base;
                            ProtocolFlags.row2 = (ProtocolFlags.row2 + base - 1) % base;
                            ret[ProtocolFlags.index] = tab[ProtocolFlags.row1 * base + ProtocolFlags.col1];
                            ret[ProtocolFlags.index + 1] = tab[ProtocolFlags.row2 * base + ProtocolFlags.col2];
                        } else if (ProtocolFlags.row1 == ProtocolFlags.row2) {
                            ProtocolFlags.col1 = (ProtocolFlags.col1 + base - 1) % base;
                            ProtocolFlags.col2 = (ProtocolFlags.col2 + base - 1) % base;
                            ret[ProtocolFlags.index] = tab[ProtocolFlags.row1 * base + ProtocolFlags.col1];
                            ret[ProtocolFlags.index + 1] = tab[ProtocolFlags.row2 * base + ProtocolFlags.col2];
                        } else {
                            // Otherwise the two cells are opposite corners of a rectangle, and
                            // each char takes the cell in its own row and the other char's column.
                            ret[ProtocolFlags.index] = tab[ProtocolFlags.row1 * base + ProtocolFlags.col2];
                            ret[ProtocolFlags.index + 1] = tab[ProtocolFlags.row2 * base + ProtocolFlags.col1];
                        }
                    }
                    ProtocolFlags.index += 2;
                }
            }
            // The XOR applies to every output char, including the unpaired and doubled ones.
            for (int j = 0; j < actualLength; j++) {
                ret[j] ^= 0x359a;
            }
            return new String(ret);
        }
    }

    public ActivityTransition(long time, int value) {
        super(EventKind.VALUE, time);
        this.value = value;
    }

    public final int value() {
        stateA = (stateB + 121) % 128;
        int b = value;
        stateB = (stateA + 53) % 128;
        if ((stateA + 53) % 2 == 0) {
            return b;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        int a = stateA;
        int b = a + 107;
        stateB = b % 128;
        if (b % 2 != 0) {
            // Integrity trap: always throws ArithmeticException.
            int trap = 71 / 0;
        }
        if (this == object) {
            return true;
        }
        if (object != null) {
            a += 31;
            stateB = a % 128;
            if (ActivityTransition.class == object.getClass()) {
                if (!super.equals(object)) {
                    return false;
                }
                // The last equality step reads both values through value(), which also advances
                // the static counters.
                if (value() == ((ActivityTransition) object).value()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        stateA = (stateB + 107) % 128;
        if ((stateB + 107) % 2 != 0) {
            hashCode = super.hashCode() * 31 + value();
        } else {
            hashCode = super.hashCode() / 59 - value();
        }
        stateB = (stateA + 119) % 128;
        if ((stateA + 119) % 2 != 0) {
            // Integrity trap: always throws ArithmeticException.
            int trap = 90 / 0;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder s1 = new StringBuilder();
        int diff = 22 - TextUtils.indexOf("", '0', 0);

        int b = TextUtils.indexOf("", "", 0, 0) + 95;
        String a1 = decode("", diff, (byte) b);
        StringBuilder s2;
        s2 = s1.append(a1.intern()).append(value).append('}');
        String string = s2.toString();
        stateA = (stateB + 33) % 128;
        return string;
    }
}
