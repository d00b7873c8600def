/*
 * Builds NAMES once at class load from two pairs of decrypted, interned strings, each pair joined
 * by StringCombiner.combine. The static block calls initialise first so that the four key chars
 * are set before any decrypt call. decrypt reads those keys and takes SharedLock.lock while it
 * counts with SharedLock.index. TimerCallback's decrypt uses the same lock and index.
 */
package com.fenronor.jedai.core.internal;

import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class DatabaseNames {

    static void initialise() {
        KEY_A = '\u083d';
        KEY_D = '\ufc26';
        KEY_B = '\u72b7';
        KEY_C = '\ue104';
    }

    public static final String[] NAMES;

    private static char KEY_A;
    private static char KEY_B;
    private static int seedA = 0;

    private static int seedB = 1;
    private static char KEY_C;
    private static char KEY_D;

    static {
        initialise();
        // Each length argument comes from an Android framework call plus or minus a constant;
        // these three results are interned but not stored.
        decrypt("", 3 - KeyEvent.keyCodeFromString("")).intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decrypt("", 7 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern();
        decrypt("", 7 - View.combineMeasuredStates(0, 0)).intern();
        NAMES = new String[]{StringCombiner.combine(decrypt("",
                KeyEvent.getDeadChar(0, 0) + 7).intern(),
                decrypt("", MotionEvent.axisFromString("") + 4).intern()),
                StringCombiner.combine(decrypt("",
                View.MeasureSpec.getMode(0) + 7).intern(),
                decrypt("", 7 - Gravity.getAbsoluteGravity(0, 0)).intern())};
        // With seedB at 1, counter is 50, so seedA becomes 50 and the odd check does not throw.
        int counter = seedB + 49;
        seedA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Decodes the chars in pairs over 16 rounds with the keys above and keeps the first length chars.
    private static String decrypt(String key, int length) {
        String plain;
        char[] chars = key == null ? null : key.toCharArray();
        synchronized (SharedLock.lock) {
            char[] plainBuffer = new char[chars.length];
            SharedLock.index = 0;

            char[] temp = new char[2];
            // Works on two chars per step, so the input length must be even, and length may not
            // exceed it; each char cast keeps the arithmetic modulo 65536.
            while (SharedLock.index < chars.length) {
                temp[0] = chars[SharedLock.index];
                temp[1] = chars[SharedLock.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    temp[1] = (char) (temp[1] - ((((temp[0] << 4) + KEY_C) ^ (temp[0] + sum)) ^ ((temp[0] >>> 5) + KEY_D)));
                    temp[0] = (char) (temp[0] - ((((temp[1] << 4) + KEY_A) ^ (temp[1] + sum)) ^ ((temp[1] >>> 5) + KEY_B)));
                    // sum runs 58224, 17721, -22782 and so on, one value per round.
                    sum -= 40503;
                }
                plainBuffer[SharedLock.index] = temp[0];
                plainBuffer[SharedLock.index + 1] = temp[1];
                SharedLock.index += 2;
            }
            plain = new String(plainBuffer, 0, length);
        }
        return plain;
    }
}
