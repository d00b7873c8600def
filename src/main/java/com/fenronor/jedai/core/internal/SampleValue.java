/*
 * Holds a float reading and its long timestamp as a Matchable sample. matches treats two samples
 * as equal when their timestamps are identical and their values differ by less than 0.0001. It
 * rejects any other Matchable type with an IllegalStateException. toString and that exception
 * message use strings produced by decode, which runs under SharedLock.lock. The static counters
 * are shared by all instances and rewritten by the getters, matches and toString.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class SampleValue implements Matchable {

    private static char keyThree = (char) 34250;
    private static char keyTwo = (char) 20700;
    private static char keyOne = (char) 45764;
    private static char keyFour = (char) 11357;

    // Shared counters that decide which branch each call takes
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public float getValue() {
        stateIndex = (stateCounter + 21) % 128;
        float f =  value;
        if (!(stateIndex % 2 == 0)) {
            return f;
        } else {
            throw null;
        }
    }

    private float value;

    public long getTimestamp() {
        stateIndex = (stateCounter + 47) % 128;
        long current = timestamp;
        stateCounter = (stateIndex + 65) % 128;
        return current;
    }

    private long timestamp;

    @Override
    public boolean matches(Matchable matchable) {
        stateCounter = (stateIndex + 113) % 128;

        // A null argument fails the instanceof check and therefore also reaches the exception
        // below.
        if (matchable instanceof SampleValue) {
            SampleValue other = (SampleValue) matchable;

            boolean result;
            // Example: (1.00000f, 10) matches (1.00005f, 10) because the difference 0.00005 is
            // under 0.0001, but it does not match (1.0f, 11); the other sample's fields are read
            // directly, not through its getters.
            if (timestamp == other.timestamp
                    && Math.abs(other.value - value) < 0.0001
            ) {
                result = true;
                stateCounter = (stateIndex + 105) % 128;

            } else {
                result = false;
            }

            return result;
        }

        throw new IllegalStateException(decode("",(ViewConfiguration.getFadingEdgeLength() >> 16) + 26).intern());
    }

    @Override
    public String toString() {
        String str = decode("",1 - View.MeasureSpec.getSize(0)).intern() + timestamp + decode("",Color.alpha(0) + 2).intern() + value + decode("",View.MeasureSpec.getSize(0) + 1).intern();
        stateIndex = (stateCounter + 91) % 128;
        if (!(stateIndex % 2 == 0)) {
            return str;
        } else {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Leaves value at 0.0f and timestamp at 0.
     */
    public SampleValue() {

    }

    public SampleValue(float value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Number of rounds applied to each two-char block in decode.
     */
    private static final int SIZE_FORCE = 16;

    // Decrypts an encoded string two chars at a time and keeps the first originalBlockSize chars
    private static String decode(String input, int originalBlockSize) {

        char[] strArray = (char[]) ((input != null) ? input.toCharArray() : null);

        synchronized (SharedLock.lock) {

            // The output buffer has the input's length; the loop reads two chars per step, so an
            // odd-length input throws ArrayIndexOutOfBoundsException on the last step.
            char[] swappedStrArray = new char[strArray.length];
            SharedLock.position = 0;
            char[] keySlice = new char[2];

            while (SharedLock.position < strArray.length) {

                keySlice[0] = strArray[SharedLock.position];
                keySlice[1] = strArray[SharedLock.position + 1];
                int shellDelta = 0xe370;

                // Each pair gets 16 rounds; the delta starts at 0xe370 and drops by 0x9e37 per
                // round, and all char arithmetic wraps modulo 65536.
                for (int i = 0; i < SIZE_FORCE; i++) {

                    keySlice[1] -= (keySlice[0] + shellDelta) ^ ((keySlice[0] << 4) + keyThree) ^ ((keySlice[0] >>> 5) + keyOne);
                    keySlice[0] -= ((keySlice[1] + shellDelta) ^ ((keySlice[1] << 4) + keyFour)) ^ ((keySlice[1] >>> 5) + keyTwo);
                    shellDelta -= 0x9e37;

                }

                swappedStrArray[SharedLock.position] = keySlice[0];
                swappedStrArray[SharedLock.position + 1] = keySlice[1];
                SharedLock.position += 2;
            }

            // Only the first originalBlockSize chars are returned, which drops trailing padding; a
            // size larger than the input length throws.
            return new String(swappedStrArray, 0, originalBlockSize);
        }
    }
}
