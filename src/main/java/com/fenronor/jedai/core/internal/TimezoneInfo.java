/*
 * Contract for matching Locations against geofence places, returning PlaceMatch lists or a
 * per-place Marker, alongside enablement, timezone name, onset, refresh/reset and tag queries.
 * Marker is an immutable pair of a boolean and a double. Its getters and toString branch on the
 * parity of two static counters shared by all Markers. Its toString labels come from a decode that
 * holds ChainCipherState.LOCK.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.geofence.GeofencePlace;

import java.util.List;
import java.util.Set;

public interface TimezoneInfo {

    /**
     * Immutable pair of a boolean flag and a double value, returned by findMatch for one location
     * and place.
     */
    final class Marker {

        // Control-flow counters.
        private static int cursor = 0;
        /**
         * These counters are static and shared by every Marker. Getters advance them mod 128 and
         * branch on parity, so calls on one Marker change the path taken by calls on another.
         */
        private static int index = 1;

        // Key material mixed into decode().
        private static int keyInt;
        private static long keyLong;
        private static char keyChar = '\uc999';

        private final boolean flag;
        private final double value;

        public Marker(boolean flag, double value) {
            this.flag = flag;
            this.value = value;
        }

        public final double getValue() {
            // From the initial cursor 0, i is 125, which is odd, so the value is read. i1 then
            // becomes 125 + 81 = 206, cursor becomes 78, and because 206 is even the value is
            // returned.
            int i = cursor + 125;
            int i1 = i % 128;
            index = i1;
            if (i % 2 != 0) {
                double result = value;
                i1 += 81;
                cursor = i1 % 128;
                if (i1 % 2 == 0) {
                    return result;
                }
                throw null;
            }
            throw null;
        }

        public final boolean isFlag() {
            // From the initial index 1, i is 20, which is even, so flag is returned; after a
            // getValue call index is 125 and i is 144, also even.
            int i = index + 19;
            cursor = i % 128;
            if (i % 2 == 0) {
                return flag;
            }
            throw null;
        }

        @Override
        public final String toString() {
            // Joins a decoded label, the flag, a second decoded label, the value and a closing
            // brace, in that order.
            String result = new StringBuilder().append((decode( "", "", "", (ViewConfiguration.getTouchSlop() >> 8) - 322150266, (char)Drawable.resolveOpacity(0x0, 0) ).intern())).append(flag).append((decode( "", "", "", TextUtils.getOffsetBefore("", 0), (char)KeyEvent.getDeadChar(0x0, 0x0) ).intern())).append(value).append('}').toString();
            // With cursor at 0, i is 47; after getValue has set cursor to 78, i is 125. Both are
            // odd, so the built string is returned.
            int i = cursor + 47;
            index = i % 128;
            if (i % 2 != 0) {
                return result;
            }
            throw null;
        }

        // Decodes a string with a four-slot chained state.
        private static String decode(final String str, final String paramName, final String seed, final int key, final char initial) {
            // A null seed, paramName or str leaves a null array, which the clone or length access
            // below turns into a NullPointerException.
            final char[] keyArray = seed != null ? seed.toCharArray() : null;
            final char[] chars = paramName != null ? paramName.toCharArray() : null;
            final char[] target = str != null ? str.toCharArray() : null;

            // ChainCipherState holds position and last as static fields, so the lock keeps
            // concurrent decodes from interleaving.
            synchronized (ChainCipherState.LOCK) {
                // Working copies are cloned so the input arrays stay unchanged. When paramName is
                // non-empty, seed and str each need at least four chars, because slots 0 to 3 are
                // indexed.
                final char[] buffer = keyArray.clone();
                final char[] chainState = target.clone();
                // initial is XORed into seed slot 0 and key is added to str slot 2 before any
                // output char is produced.
                buffer[0] ^= initial;
                chainState[2] += key;
                final char[] result = new char[chars.length];
                ChainCipherState.position = 0;

                while (ChainCipherState.position < result.length) {
                    // At position p, buffer slot p mod 4 and chainState slot (p+2) mod 4 feed
                    // last, and slot (p+3) mod 4 of both arrays is overwritten. At p = 0 this
                    // reads buffer[0] and chainState[2] and writes slot 3.
                    int A = (ChainCipherState.position + 2) % 4;
                    int next = (ChainCipherState.position + 3) % 4;
                    int a = buffer[ChainCipherState.position % 4];
                    char i = chainState[A];
                    ChainCipherState.last = (char) ((a * 0x7FCE + i) % 65535);
                    // The new chainState slot keeps the quotient of the same product-plus-i by
                    // 65535 that last keeps the remainder of, so each step's output depends on
                    // every earlier step.
                    chainState[next] = (char) ((buffer[next] * 0x7FCE + i) / 65535);
                    buffer[next] = ChainCipherState.last;
                    // The output is as long as paramName, and each char is XORed with last and
                    // with the three static key fields.
                    result[ChainCipherState.position] = (char) (chars[ChainCipherState.position] ^ ChainCipherState.last ^
                            keyLong ^ keyInt ^ keyChar);
                    ChainCipherState.position++;
                }

                return new String(result);
            }
        }
    }

    boolean isEnabled();

    String getTimezoneName();

    Onset getOnset();

    void refresh();

    boolean isInside(Location location);

    List<PlaceMatch> nearbyPlaces(Location location);

    List<PlaceMatch> filterPlaces(Location location, List<GeofencePlace> candidates);

    Marker findMatch(Location location, GeofencePlace geofencePlace);

    void reset();

    Set<String> getTags();
}
