/*
 * Holds one java.util.logging Logger, created in the static initializer under a name that decode
 * rebuilds from its arguments when the class loads. The initializer must set charOffset before
 * calling decode, because decode subtracts it from every character. getLogger just returns the
 * stored logger; the counter writes around it do not change the result.
 */
package com.fenronor.jedai.core.internal;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.logging.Logger;

public final class JedAILogger$Companion {
    // Counters that only steer opaque branches.
    private static int opaqueCounter = 1;
    private static final Logger LOGGER;
    private static int charOffset;
    private static int opaqueState;

    // Restores an obfuscated string: shifts each char, rotates the array and optionally reverses it.
    private static String decode(boolean reverse, String encoded, int offset, int shift, int length) {
        char[] source;
        if (encoded != null) {
            source = encoded.toCharArray();
        } else {
            source = null;
        }
        // Index, current char and shift live in shared static CipherState fields, so the whole
        // decode runs under CipherState.lock to keep concurrent callers from overwriting each
        // other's position.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = source[CipherState.index];
                // Each char moves by offset minus charOffset and is narrowed back to char, so
                // results wrap modulo 65536.
                chars[CipherState.index] = (char) ((int) (((long) CipherState.current) + (((long) offset) - ((long) charOffset))));
                CipherState.index++;
            }
            if (shift > 0) {
                CipherState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This is a left rotation by shift: for abcde and shift 2, the first two chars go
                // to the end, giving cdeab; a shift above length makes arraycopy throw.
                System.arraycopy(copy, 0, chars, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, chars, 0, length - CipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = chars[(length - CipherState.index) - 1];
                    CipherState.index++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    public static final Logger getLogger() {
        int state = opaqueState;
        opaqueCounter = (state + 65) % 128;
        Logger logger = LOGGER;
        opaqueCounter = (state + 121) % 128;
        return logger;
    }

    static void initCharOffset() {
        charOffset = 179;
    }

    static {
        initCharOffset();
        LOGGER = Logger.getLogger(decode(true, "", 277 - (KeyEvent.getMaxKeyCode() >> 16), 4 - (ViewConfiguration.getTouchSlop() >> 8), 10 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        int i = opaqueCounter + 35;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
