/*
 * Builds the public NAMES array once, at class load, by decoding two strings, interning them and
 * joining them with StringCombiner.combine. The static block calls initialise first because decode
 * reads the table, offset and mode flags it sets. decode walks its input back to front, maps each
 * code through the table and subtracts the offset. It counts with ProtocolSettings' shared length
 * and index fields while holding ProtocolSettings.lock.
 */
package com.fenronor.jedai.core.internal;

import android.provider.BaseColumns;
import android.text.TextUtils;

public final class ActivityNames implements BaseColumns {
    private static char[]  table;
    private static int     seedB  = 1;
    private static int     offset;
    private static boolean useBytes;
    private static boolean useChars;

    public static final String[] NAMES;

    private static int seedA;

    static {
        // Must come before the decode calls: until it runs, table is null and offset is zero.
        ActivityNames.initialise();
        NAMES = new String[]{StringCombiner.combine(decode("", null, null,
                TextUtils.getCapsMode("", 0, 0) + 127).intern(),
                decode("", null, null, 127 - TextUtils.indexOf("", "", 0)).intern())};
        // With seedB starting at 1, this sets seedA to 2.
        int i = seedB + 1;
        seedA = i % 128;
    }

    static void initialise() {
        ActivityNames.offset = 143;
        ActivityNames.useChars = true;
        ActivityNames.table = new char[]{};
        ActivityNames.useBytes = true;
    }

    // Reads the codes back to front, looks each up in the table and subtracts the offset.
    private static String decode(String enc1, String enc2, int[] codes, int delta1) {
        try {
            byte[] enc1Arr = enc1 == null ? null : enc1.getBytes("");
            char[] enc2Arr = enc2 == null ? null : enc2.toCharArray();

            synchronized (ProtocolSettings.lock) {
                char[] table = ActivityNames.table;

                int offset = ActivityNames.offset;
                // initialise sets useBytes to true and nothing in this class clears it, so this
                // byte branch is the one taken.
                if (ActivityNames.useBytes) {
                    ProtocolSettings.length = enc1Arr.length;
                    char[] temp = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // The left-hand index is evaluated before index++ runs, so both sides use
                        // the same position i and read element length-1-i; for three bytes,
                        // temp[0] comes from the last byte.
                        temp[ProtocolSettings.index] = (char) (table[enc1Arr[enc1Arr.length - ProtocolSettings.index++ - 1] + delta1] - offset);
                    }
                    return new String(temp);
                }
                else if (ActivityNames.useChars) {
                    ProtocolSettings.length = enc2Arr.length;
                    char[] temp = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        temp[ProtocolSettings.index] = (char) (table[enc2Arr[enc2Arr.length - ProtocolSettings.index++ - 1] - delta1] - offset);
                    }
                    return new String(temp);
                }
                else {
                    ProtocolSettings.length = codes.length;
                    char[] temp = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        temp[ProtocolSettings.index] = (char) (table[codes[codes.length - ProtocolSettings.index++ - 1] - delta1] - offset);
                    }
                    return new String(temp);
                }
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Relies on erasure: the unchecked cast lets a checked exception, such as the one getBytes
     * declares, leave without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
