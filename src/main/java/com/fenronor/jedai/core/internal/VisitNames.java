/*
 * Fills NAMES at class load with three strings, each made of two decode results joined by
 * StringCombiner.combine. initialise must run first because decode copies slices out of table. The
 * static block comes after the field declarations, so table keeps the array initialise assigns.
 * decode holds CipherConstants.lock while it uses the shared CipherConstants.index as its loop
 * counter.
 */
package com.fenronor.jedai.core.internal;

import android.provider.BaseColumns;

public final class VisitNames implements BaseColumns {

    static void initialise() {
        table = new char[]{};
    }

    public static final String[] NAMES;

    // Rebuilds a string from a slice of the table: optional bit mask, rotation, reversal and salt.
    private static String decode(int[] codes, String mask, boolean swap) {
        try {
            byte[] arr = mask == null ? null : mask.getBytes("");

            synchronized (CipherConstants.lock) {
                // codes holds start, length, salt and shift in that order, so it needs at least
                // four entries; start plus length must fit in table, and shift may not exceed
                // length.
                int start = codes[0];
                int length = codes[1];
                int salt = codes[2];
                int shift = codes[3];
                char[] temp = new char[length];
                System.arraycopy(table, start, temp, 0, length);
                if (arr != null) {
                    char[] temp2 = new char[length];
                    char previous = '\0';
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants.index++) {
                        int c = CipherConstants.index;
                        // Each char is doubled, plus one where the mask byte is 1, then reduced by
                        // the previous output: chars {3,5} with mask {1,0} give 7, then 10-7=3.
                        int d = (temp[c] << 1) + (arr[c] == 1 ? 1 : 0);
                        temp2[c] = (char) (d - previous);
                        previous = temp2[c];
                    }
                    temp = temp2;
                }
                if (shift > 0) {
                    char[] temp2 = new char[length];
                    System.arraycopy(temp, 0, temp2, 0, length);
                    // Rotates left by shift: "abcde" with shift 2 becomes "cdeab".
                    System.arraycopy(temp2, shift, temp, 0, length - shift);
                    System.arraycopy(temp2, 0, temp, length - shift, shift);
                }
                if (swap) {
                    char[] temp2 = new char[length];
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants.index++) {
                        int c = CipherConstants.index;
                        temp2[c] = temp[length - c - 1];
                    }
                    temp = temp2;
                }
                // Runs last, after rotation and reversal, and lowers every char by the same salt,
                // wrapping modulo 65536.
                if (salt > 0) {
                    for (CipherConstants.index = 0; CipherConstants.index < length; CipherConstants.index++) {
                        int c = CipherConstants.index;
                        temp[c] -= codes[2];
                    }
                }
                return new String(temp);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int seedA = 1;
    private static int seedB;
    private static char[] table;

    static {
        VisitNames.initialise();
        NAMES = new String[]{StringCombiner.combine(decode(new int[]{}, "", false).intern(), decode(
                new int[]{}, "", true).intern()), StringCombiner.combine(decode(new int[]{}, "", false).intern(), decode(
                new int[]{}, "", false).intern()), StringCombiner.combine(decode(new int[]{}, "", false).intern(), decode(
                new int[]{}, "", true).intern())};
        // With seedA at 1, this sets seedB to 46.
        int i = seedA + 45;
        seedB = i % 128;
    }

}
