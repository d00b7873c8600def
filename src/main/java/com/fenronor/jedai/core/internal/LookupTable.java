/*
 * HashMap from String to String whose two entries are generated in the constructor by transform, a
 * routine that shifts, rotates and optionally reverses characters. Keys and values are interned
 * before they are stored. transform keeps its loop counter, current char and rotation in static
 * fields of ArrayShiftState, so it does that work while holding ArrayShiftState.lock.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;

final class LookupTable extends HashMap<String, String> {

    /**
     * Subtracted from every shifted char; because the field is static and not final, changing it
     * would alter the result of every later transform call.
     */
    private static int shift = 83;

    LookupTable() {

        put(transform(
                false, "", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 175, 13 - ExpandableListView.getPackedPositionGroup(0L), 15 - ExpandableListView.getPackedPositionType(0L)).intern(), transform(true, "", 152 + View.resolveSizeAndState(0, 0, 0),

                24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 32 + View.MeasureSpec.getSize(0)).intern());

        put(transform(true,

                "", 181 - KeyEvent.keyCodeFromString(""), 6 + TextUtils.lastIndexOf("", '0', 0, 0), 23 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),

                transform(true, "", 135 - (ViewConfiguration.getWindowTouchSlop() >> 8), 1 + ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
    }

    // Shifts each char by delta minus shift, rotates left by rot and optionally reverses the result.
    private static String transform(boolean reverse, String text, int delta, int rot, int N) {

        char[] chars = (char[]) (text != null ? text.toCharArray() : null);

        // The lock is needed because index, current and rotation are static and shared, so two
        // concurrent calls would overwrite each other's loop counter.
        synchronized (ArrayShiftState.lock) {

            char[] res = new char[N];

            ArrayShiftState.index = 0;

            while (ArrayShiftState.index < N) {

                ArrayShiftState.current = chars[ArrayShiftState.index];

                // Char arithmetic wraps modulo 65536; with delta 90 and shift 83, 'A' (65) becomes
                // 72, which is 'H'.
                res[ArrayShiftState.index] = (char) (ArrayShiftState.current + delta);

                res[ArrayShiftState.index] = (char) (res[ArrayShiftState.index] - shift);

                ArrayShiftState.index++;
            }

            if (rot > 0) {

                ArrayShiftState.rotation = rot;

                char[] tmp = new char[N];

                System.arraycopy(res, 0, tmp, 0, N);

                // This is a left rotation: for N 5 and rot 2, abcde becomes cdeab, because the
                // first two chars move to the end. rot must lie between 1 and N.
                System.arraycopy(tmp, 0, res, N - ArrayShiftState.rotation, ArrayShiftState.rotation);

                System.arraycopy(tmp, ArrayShiftState.rotation, res, 0, N - ArrayShiftState.rotation);
            }

            if (reverse) {

                char[] newRes = new char[N];

                ArrayShiftState.index = 0;

                while (ArrayShiftState.index < N) {

                    // Mirrors indices, so cdeab becomes baedc.
                    newRes[ArrayShiftState.index] = res[(N - ArrayShiftState.index) - 1];

                    ArrayShiftState.index++;
                }

                res = newRes;
            }

            return new String(res);
        }
    }
}
