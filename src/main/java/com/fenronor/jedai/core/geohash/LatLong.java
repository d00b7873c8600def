/*
 * Holds an immutable latitude/longitude pair. add builds a new instance rather than changing this
 * one, and toString renders both numbers between text fragments produced by decode. decode runs
 * sixteen inverse rounds on each pair of chars, keyed by the four static chars, and keeps only the
 * requested prefix. All instances share the static counters stateA and stateB, which add, the
 * getters and toString overwrite modulo 128 without locking.
 */
package com.fenronor.jedai.core.geohash;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.SharedLock;

@Keep
public class LatLong {
    private final double lat;
    private final double lon;

    public LatLong(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Round-key words for decode: keyA and keyB enter the update of the first char of each pair,
     * keyC and keyD the update of the second.
     */
    private static char keyA = (char) 62774;
    private static char keyB = (char) 53452;
    private static char keyC = (char) 53692;
    private static char keyD = (char) 21662;
    private static int stateA;
    private static int stateB = 1;

    // Deciphers an obfuscated string with TEA-style rounds over pairs of chars.
    private static String decode(String param, int actualLength) {
        char[] charArray = param != null ? param.toCharArray() : null;
        // SharedLock.index is a static cursor, so it is only moved while SharedLock.LOCK is held.
        synchronized (SharedLock.LOCK) {
            int j;
            char[] cA = new char[charArray.length];
            SharedLock.index = 0;
            char c;
            char c1;
            // Each pass consumes two chars and reads index + 1, so the input length is expected to
            // be even.
            while (SharedLock.index < charArray.length) {
                c = charArray[SharedLock.index];
                c1 = charArray[SharedLock.index + 1];
                int sum = 58224;
                for (j = 0; j < 16; j++) {
                    // Because + binds tighter than ^, this is (c + sum) ^ ((c << 4) + keyD) ^ ((c
                    // >>> 5) + keyC); the compound subtraction narrows back to char, so results
                    // wrap modulo 65536.
                    c1 -= (c + sum) ^ (c << 4) + keyD ^ (c >>> 5) + keyC;
                    c -= (c1 + sum) ^ (c1 << 4) + keyB ^ (c1 >>> 5) + keyA;
                    // sum starts at 58224 and drops by 40503 each round, giving 58224, 17721,
                    // -22782 and so on over the 16 rounds.
                    sum -= 40503;
                }
                cA[SharedLock.index++] = c;
                cA[SharedLock.index++] = c1;
            }
            String marshal = new String(cA, 0, actualLength);
            return marshal;
        }
    }

    /**
     * Adds the provided lat, lon values to the lat, lon of this object.
     */
    @Keep
    public LatLong add(double lat, double lon) {
        LatLong latLong = new LatLong(this.lat + lat, this.lon + lon);
        int counter = stateA + 3;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            // Integrity trap: always throws ArithmeticException.
            int trap = 3 / 0;
        }
        return latLong;
    }

    @Keep
    public double getLat() {
        stateA = (stateB + 115) % 128;
        if (!((stateB + 115) % 2 != 0)) {
            return this.lat;
        } else {
            throw null;
        }
    }

    @Keep
    public double getLon() {
        stateB = (stateA + 27) % 128;
        stateA = (stateB + 125) % 128;
        if (!((stateB + 125) % 2 != 0)) {
            return lon;
        } else {
            throw null;
        }
    }

    @Override
    @Keep
    public String toString() {
        // Key codes are far below 65536, so the shift yields 0 and the first fragment is 13 chars
        // long.
        int b = KeyEvent.getMaxKeyCode() >> 16;
        int offset = 13;
        String a1 = decode("", b + offset);

        double d = lat;

        b = TextUtils.getOffsetAfter("", 0);
        offset = 6;
        String a2 = decode("", b + offset);

        double d1 = lon;

        b = TextUtils.indexOf("", '0');
        offset = 0;
        String a3 = decode("", offset - b);
        StringBuilder stringBuilder = new StringBuilder();
        // intern returns the pooled copy of each decoded fragment; the doubles use Java's default
        // double-to-text formatting.
        stringBuilder.append(a1.intern()).append(d);
        stringBuilder.append(a2.intern()).append(d1);
        stringBuilder.append(a3.intern());
        String string = stringBuilder.toString();

        stateA = (stateB + 85) % 128;
        return string;
    }
}
