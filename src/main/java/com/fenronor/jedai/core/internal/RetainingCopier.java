/*
 * LocationSource subclass that needs no extra state. It passes two strings, rebuilt at run time,
 * to the parent constructor and returns a third rebuilt string as its name. It keeps its own copy
 * of the decoding routine and its own key fields. Because of the shared ProtocolState lock, that
 * routine cannot interleave with the matching routine in other classes.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class RetainingCopier extends LocationSource {

    public RetainingCopier(Context context, DeviceProperties deviceProperties, LocationManager locationManager, SensorBase dbComponent,
                         Handler deadlineHandler) {
        // The two decoded strings fill the parent-constructor slots between the LocationManager
        // and the SensorBase. Interning means equal texts share one pooled String instance.
        super(context, deviceProperties, locationManager,
                decodeString("", "",
                "", 160591156 - TextUtils.getOffsetAfter("", 0),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                decodeString("",
                "",
                "", 897155144 - Color.green(0), (char) (59457 - TextUtils.indexOf("", '0', 0)))
                .intern(), dbComponent, deadlineHandler);
    }

    @Override
    public String getName() {
        // Bookkeeping counters; they do not affect the result.
        int step = counterA + 99;
        counterB = step % 128;
        int parity = step % 2;
        // The name is decoded again on every call. intern() makes each call return the same pooled
        // instance, so the returned names compare equal even by reference.
        String name = decodeString("", "",
                "", -1960682463 - Color.green(0), (char) Color.blue(0)).intern();
        int nextStep = counterA + 61;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    private static int counterA;
    private static int keyInt;
    private static int counterB = 1;
    /**
     * Initialized inline, unlike CommuteDistanceCalculator, where initKeys sets the key. It is
     * ready before the first decode, which the constructor triggers.
     */
    private static long keyLong = 2264829161007789450L;
    private static char keyChar;

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, String str2, String str3, int i, char c) {
        // Output length comes from str2, str3 seeds the first four-slot state and str seeds the
        // second.
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) (str != null ? str.toCharArray() : str);
        // Holds the same lock as the other decoding routines because all of them advance the
        // shared static ProtocolState.index.
        synchronized (ProtocolState.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray3.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray2.length;
            char[] result = new char[length];
            ProtocolState.index = 0;
            while (true) {
                int index = ProtocolState.index;
                if (index >= length) {
                    return new String(result);
                }
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int i4 = cArr[index % 4] * 32718;
                char c1 = cArr2[i2];
                char c2 = (char) ((i4 + c1) % 65535);
                ProtocolState.lastChar = c2;
                // Must run before the next line, because it reads cArr[i3] before that slot is
                // replaced by c2.
                cArr2[i3] = (char) ((cArr[i3] * 32718 + c1) / 65535);
                cArr[i3] = c2;
                int current = ProtocolState.index;
                // Each output char is c2 XOR the matching str2 char XOR the low 16 bits of the key
                // fields.
                result[current] = (char) (int) (c2 ^ charArray2[current] ^ keyLong ^ keyInt ^ keyChar);
                ProtocolState.index = current + 1;
            }
        }
    }
}
