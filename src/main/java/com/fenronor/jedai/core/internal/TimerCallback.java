/*
 * Adapts a Kotlin no-argument function to TimerListener: pulse invokes the wrapped function, and
 * getTimerCallbackName returns a string decrypted with this class's four keys. Both methods also
 * step the static seedA and seedB counters, so those values depend on the order of calls. decrypt
 * shares SharedLock's lock and index with DatabaseNames.
 */
package com.fenronor.jedai.core.internal;

import android.view.View;

import com.fenronor.jedai.common.timer.TimerListener;

public final class TimerCallback implements TimerListener {
    private final kotlin.jvm.functions.Function0<kotlin.Unit> callback0;

    @Override
    public final String getTimerCallbackName() {
        // From the initial seedA of 0, seedB becomes 43 here and 25 after the decrypt call.
        int counter = seedA + 43;
        seedB = counter % 128;
        String name = decrypt("", 24 - View.MeasureSpec.getSize(0)).intern();
        int next = seedA + 25;
        seedB = next % 128;
        return name;
    }

    TimerCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback0) {
        this.callback0 = callback0;
    }

    @Override
    public final void pulse() {
        // Starting from the initial seedB of 1, counter is 118, which is even, so the callback
        // runs and seedB becomes 49. An odd counter still runs the callback but then throws a
        // NullPointerException.
        int counter = seedB + 117;
        seedA = counter % 128;
        if (counter % 2 == 0) {
            this.callback0.invoke();
            int next = seedA + 59;
            seedB = next % 128;
            return;
        }
        this.callback0.invoke();
        throw null;
    }

    /**
     * Unlike DatabaseNames, these keys are set by their declarations, so decrypt works without an
     * initialise step.
     */
    private static char KEY_A = '\ud6e6';
    private static char KEY_B = '\uc647';
    private static int seedA = 0;

    private static int seedB = 1;
    private static char KEY_C = '\ue82a';
    private static char KEY_D = '\u55b5';

    // Decodes the chars in pairs over 16 rounds with the keys above and keeps the first length chars.
    private static String decrypt(String key, int length) {
        String plain;
        char[] chars = key == null ? null : key.toCharArray();
        synchronized (SharedLock.lock) {
            char[] plainBuffer = new char[chars.length];
            SharedLock.index = 0;

            char[] temp = new char[2];
            while (SharedLock.index < chars.length) {
                temp[0] = chars[SharedLock.index];
                temp[1] = chars[SharedLock.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    temp[1] = (char) (temp[1] - ((((temp[0] << 4) + KEY_C) ^ (temp[0] + sum)) ^ ((temp[0] >>> 5) + KEY_D)));
                    temp[0] = (char) (temp[0] - ((((temp[1] << 4) + KEY_A) ^ (temp[1] + sum)) ^ ((temp[1] >>> 5) + KEY_B)));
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
