/*
 * Holds a threshold rule made of a float range (minValue, maxValue) plus the THRESHOLD type and
 * time window handed to ActivityRule, with value-based equals, hashCode and a text form. equals
 * and hashCode read the range through the private getters, which also update two static counters
 * shared by every instance. toString reads the fields directly and turns its literal fragments
 * into text through decode, which serialises on SharedLock.lock.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class ActivityThreshold extends ActivityRule {

    private final float minValue;
    private final float maxValue;
    /**
     * Four round constants read only by decode: keyD and keyA feed the step that updates the
     * second char of a pair, and keyB and keyC feed the step that updates the first.
     */
    private static char keyD = 30241;
    private static char keyB = 34411;
    private static char keyC = 7757;
    private static char keyA = 34215;
    /**
     * These counters are shared by all instances rather than tied to one threshold; every update
     * stores a sum modulo 128, so from these starting values they stay within 0..127.
     */
    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * minValue and maxValue are stored as given, and the constructor does not check their order or
     * whether either is NaN.
     */
    public  ActivityThreshold(final long timeWindowMillis, final float minValue,
                               final float maxValue) {
        super(ActivityRuleType.THRESHOLD, timeWindowMillis);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    private float getMinValue() {
        int i = counterB;
        counterA = (i + 125) % 128;
        float f = this.minValue;
        counterA = (i + 57) % 128;
        return f;
    }

    private float getMaxValue() {
        int i = counterA;
        int i2 = i + 51;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            float f = this.maxValue;
            counterB = (i + 105) % 128;
            return f;
        }
    }

    // Decodes an obfuscated string, two chars at a time in 16 rounds.
    private static String decode(String str, final int length) {
        char[] charArray;
        char[] charArray2 = str != null ? str.toCharArray() : null;
        // SharedLock.index is a static cursor, so the whole walk runs under SharedLock.lock;
        // without the lock, two concurrent calls would move the same cursor and mix their pairs.
        synchronized (SharedLock.lock) {
            charArray = new char[charArray2.length];
            SharedLock.index = 0;
            char[] cArr = new char[2];
            while (SharedLock.index < charArray2.length) {
                cArr[0] = charArray2[SharedLock.index];
                cArr[1] = charArray2[SharedLock.index + 1];
                // The running sum restarts for every pair and drops by a fixed step after each of
                // the 16 rounds; cArr[1] is updated from cArr[0] first, then cArr[0] from the new
                // cArr[1], so the two steps cannot be swapped.
                int i = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    int i3 = (((cArr[0] << 4) + keyD) ^ (cArr[0] + i)) ^ ((cArr[0] >>> 5) + keyA);
                    char c = (char) (cArr[1] - i3);
                    cArr[1] = c;
                    int i4 = (c + i) ^ ((c << 4) + keyB);
                    cArr[0] = (char) (cArr[0] - (((cArr[1] >>> 5) + keyC) ^ i4));
                    i -= 40503;
                }
                charArray[SharedLock.index] = cArr[0];
                charArray[SharedLock.index + 1] = cArr[1];
                SharedLock.index += 2;
            }
        }
        // Only the first length chars are kept, so length must not exceed the input length or the
        // String constructor throws IndexOutOfBoundsException.
        return new String(charArray, 0, length);
    }

    @Override
    public boolean equals(Object obj) {
        // An identity match returns before any field is compared.
        if (this == obj) {
            counterA = (counterB + 47) % 128;
            return true;
        }
        // The runtime class must match exactly, and ActivityRule's own equals must pass before the
        // range is compared.
        if (obj != null && ActivityThreshold.class == obj.getClass()) {
            if (!super.equals(obj)) {
                counterB = (counterA + 67) % 128;
                return false;
            }
            ActivityThreshold consecutiveTimeThreshold = (ActivityThreshold) obj;
            // Float.compare is used instead of ==, so two NaN bounds count as equal while 0.0f and
            // -0.0f do not.
            if (Float.compare(consecutiveTimeThreshold.getMinValue(), getMinValue()) != 0) {
                return false;
            }
            return Float.compare(consecutiveTimeThreshold.getMaxValue(), getMaxValue()) == 0;
        }
        int i = counterB + 15;
        counterA = i % 128;
        if (i % 2 != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public int hashCode() {
        // The hash is ((super * 31) + minBits) * 31 + maxBits, where a bound equal to 0.0f adds 0;
        // because -0.0f != 0.0f is false, -0.0f also adds 0. For example, super hash 7 with min
        // 1.0f (bits 1065353216) and max 0.0f gives (217 + 1065353216) * 31, and the int
        // multiplication wraps on overflow.
        int i = (super.hashCode() * 31) + (getMinValue() != 0.0f ? Float.floatToIntBits(getMinValue()) : 0);
        if (getMaxValue() != 0.0f) {
            int i2 = counterB + 43;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                Float.floatToIntBits(getMaxValue());
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return (i * 31) + Float.floatToIntBits(getMaxValue());
        }
        counterA = (counterB + 37) % 128;
        return i * 31;
    }

    @Override
    public String toString() {
        // The text is a decoded prefix, then minValue, a decoded separator, maxValue and a closing
        // brace.
        StringBuilder sb = new StringBuilder();
        sb.append(decode("",
                (ViewConfiguration.getScrollBarSize() >> 8) + 27).intern());
        sb.append(this.minValue);
        sb.append(decode("",
                12 - Color.blue(0)).intern());
        sb.append(this.maxValue);
        sb.append('}');
        String sb2 = sb.toString();
        int i = counterB + 65;
        counterA = i % 128;
        if ((i % 2 == 0 ? 'A' : 'O') == 'A') {
            int i2 = 2 / 0;
        }
        return sb2;
    }
}
