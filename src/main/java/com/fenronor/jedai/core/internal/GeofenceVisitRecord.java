/*
 * Immutable pairing of a GeofenceVisit with a double value. It offers getters and a toString that
 * joins two strings from the table-based decode routine with the visit, the value and a closing
 * brace.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.geofence.GeofenceVisit;

public final class GeofenceVisitRecord {
    private static long KEY = 2664018664493398732L;
    private static int counter;
    private static int index = 1;
    private static char[] ENCODED = {};

    private final GeofenceVisit visit;
    /**
     * The number attached to the visit is stored as given, with no range check. toString appends
     * it in Java's default double format.
     */
    private final double value;

    public GeofenceVisitRecord(GeofenceVisit visit, double value) {
        this.visit = visit;
        this.value = value;
    }

    public final GeofenceVisit getVisit() {
        index = (counter + 29) % 128;
        GeofenceVisit geofenceVisit = this.visit;
        index = (counter + 25) % 128;
        return geofenceVisit;
    }

    public final double getValue() {
        index = (counter + 11) % 128;
        double result = this.value;
        index = (counter + 35) % 128;
        return result;
    }

    @Override
    public final String toString() {
        // Both label strings are produced before the StringBuilder is used. Each decode call takes
        // the shared DecodeState lock separately.
        String prefix = decode(TextUtils.getOffsetBefore("", 0), (char) (17720 - TextUtils.lastIndexOf("", '0', 0, 0)), 30 - (ViewConfiguration.getTouchSlop() >> 8));
        GeofenceVisit geofenceVisit = this.visit;
        String separator = decode(30 - Color.green(0), (char) (55701 - (ViewConfiguration.getScrollBarSize() >> 8)), 11 - TextUtils.indexOf("", '0', 0, 0));
        double result = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append(prefix.intern());
        sb.append(geofenceVisit);
        sb.append(separator.intern());
        sb.append(result);
        // The closing brace is appended as a literal char after the value, so the output always
        // ends with '}'.
        sb.append('}');
        String string = sb.toString();
        index = (counter + 21) % 128;
        return string;
    }

    // Decodes a string from the encoded table.
    private static String decode(int offset, char key, int length) {
        String decoded;
        // The same static DecodeState cursor is used by EventLoggingNotifier's decode, so the lock
        // must be held for the whole loop.
        synchronized (DecodeState.LOCK) {
            char[] chars = new char[length];
            DecodeState.position = 0;
            while (true) {
                int current = DecodeState.position;
                if (current >= length) {
                    decoded = new String(chars);
                    break;
                } else {
                    // Reading past the end of ENCODED throws ArrayIndexOutOfBoundsException, so
                    // offset + length must not exceed the table size.
                    chars[DecodeState.position] = (char) (ENCODED[offset + DecodeState.position] ^ (DecodeState.position * KEY) ^ key);
                    DecodeState.position++;
                }
            }
        }
        return decoded;
    }
}
