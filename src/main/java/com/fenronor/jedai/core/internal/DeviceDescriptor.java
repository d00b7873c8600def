/*
 * Builds a LocationSource whose two string arguments and whose reported name are produced at run
 * time by buildString. buildString expands a start character and a run of table entries into text.
 * The constructor passes the context, properties, location manager, sensor component and handler
 * through unchanged. buildString writes working values into the static StateHolder fields and
 * holds StateHolder.lock for the whole build. The shown code reads the static offsets here but
 * never writes them.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class DeviceDescriptor extends LocationSource {
    private static int sequence;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    private static int seed = 1;
    private static int keyOffset = -1119605678;
    private static int tableOffset = -347491583;
    private static int stringOffset = 109;


    public DeviceDescriptor(Context context, DeviceProperties properties, LocationManager manager, SensorBase bmComponent, Handler handler) {
        // Both built strings are interned and passed to LocationSource between the location
        // manager and the sensor component.
        super(context, properties, manager, buildString(View.combineMeasuredStates(0, 0) + 1119605788, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 347491583, TextUtils.getCapsMode("", 0, 0) - 102, (byte) (43 - (ViewConfiguration.getPressedStateDuration() >> 16)), (short) (94 - View.resolveSizeAndState(0, 0, 0))).intern(), buildString(Gravity.getAbsoluteGravity(0, 0) + 1119605775, 347491589 - TextUtils.indexOf("", ""), -68 - TextUtils.getTrimmedLength(""), (byte) (TextUtils.getCapsMode("", 0, 0) - 91), (short) (-62 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), bmComponent, handler);
    }

    /**
     * Output length is stringOffset plus lengthOffset, or a table entry when that sum is -1. The
     * first character is keyOffset plus charBase. Each later character is the previous one plus
     * (table entry + delta) XOR mask, where the sum is cast to byte or short before the XOR. For
     * example, previous 65 with entry plus delta 3 and mask 0 gives 68. A length of zero or less
     * yields an empty string.
     */
    private static String buildString(int charBase, int tableIndex, int lengthOffset, byte mask, short delta) {
        String result;
        synchronized (StateHolder.lock) {
            StringBuilder builder = new StringBuilder();
            int length = stringOffset + lengthOffset;
            boolean fromTable = length == -1;
            if (fromTable) {
                // byteTable takes precedence. shortTable is read only when byteTable is null, here
                // and in the loop below.
                length = byteTable != null ? (byte) (byteTable[(tableIndex + tableOffset)] + stringOffset) : (short) (shortTable[(tableIndex + tableOffset)] + stringOffset);
            }
            if (length > 0) {
                // The walk starts at the far end and moves downward, consuming length - 1 entries.
                // With length 4, tableIndex + tableOffset = 10 and the length not taken from the
                // table, it reads entries 12, 11 and 10.
                StateHolder.index = (tableIndex + (fromTable ? 1 : 0)) + (length - 2) + tableOffset;
                StateHolder.mask = mask;
                builder.append(StateHolder.current = (char) (keyOffset + charBase));
                StateHolder.previous = StateHolder.current;
                StateHolder.position = 1;
                while (StateHolder.position < length) {
                    if (byteTable != null) {
                        StateHolder.current = (char) (StateHolder.previous + ((byte) (byteTable[StateHolder.index--] + delta) ^ StateHolder.mask));
                    } else {
                        StateHolder.current = (char) (StateHolder.previous + ((short) (shortTable[StateHolder.index--] + delta) ^ StateHolder.mask));
                    }
                    builder.append(StateHolder.current);
                    StateHolder.previous = StateHolder.current;
                    StateHolder.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Rebuilds and re-interns the name on every call instead of caching it.
     */
    @Override
    public final String getName() {
        int i = seed + 39;
        sequence = i % 128;
        int parity = i % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Max volume and uptime are each reduced to their sign (-1, 0 or 1) before being combined
        // with the base values. For example, a positive uptime makes delta 4 - 1 = 3.
        String intern = buildString(1119605755 + (int) (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 347491629 + (ViewConfiguration.getWindowTouchSlop() >> 8), -94 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (-19 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), (short) (4 - (uptimeMillis > 0 ? 1 : (uptimeMillis == 0 ? 0 : -1)))).intern();
        int j = seed + 79;
        sequence = j % 128;
        if (j % 2 == 0) {
            return intern;
        }
        int trap = 22 / 0;
        return intern;
    }
}
