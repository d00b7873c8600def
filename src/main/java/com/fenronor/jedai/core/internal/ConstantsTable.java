/*
 * Computes a table of strings once, in the static initializer, with a character-mapping routine
 * driven by static state. initKeys must set offset, alphabet and the two mode flags before decode
 * runs, and decode then reads its input back to front, maps each element through alphabet at an
 * index shifted by salt, and subtracts offset. The loop length and index live in ProtocolSettings
 * and are guarded by its lock, so concurrent decodes run one at a time. STRINGS exposes the
 * combined result.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ConstantsTable implements BaseColumns {
    private static int seedA = 1;
    private static int seedB;
    private static char[] alphabet;
    private static int offset;
    private static boolean useBytes;
    private static boolean useChars;
    public static final String[] STRINGS;

    /**
     * Accepts the input in one of three forms (the bytes of keyString, the chars of charKey, or an
     * int array), and the mode flags, not the non-null argument, pick which one is read.
     */
    private static String decode(String keyString, String charKey, int[] charArray, int salt) {
        try {
            char[] chars;
            char[] keyChars = charKey != null ? charKey.toCharArray() : null;
            byte[] byteArray = keyString != null ? keyString.getBytes("") : null;
            // ProtocolSettings.length and index are shared static fields, so every read and write
            // of them must stay inside this block.
            synchronized (ProtocolSettings.lock) {
                byte b;
                int modulo = ConstantsTable.offset;
                // useBytes is tested first, so when both flags are true the byte branch runs and
                // the char and int inputs are ignored.
                if (useBytes) {
                    ProtocolSettings.length = byteArray.length;
                    chars = new char[ProtocolSettings.length];
                    for (ProtocolSettings.index = 0; ProtocolSettings.index < ProtocolSettings.length; ProtocolSettings.index += 1) {
                        // Output position i takes input element length-1-i; for three elements,
                        // output[0] comes from input[2] and output[2] from input[0].
                        b = byteArray[(ProtocolSettings.length - 1) - ProtocolSettings.index];
                        // In this branch salt is added to the element to form the index, while the
                        // other two branches subtract it.
                        chars[ProtocolSettings.index] = (char) (ConstantsTable.alphabet[salt + b] - modulo);
                    }
                } else if (useChars) {
                    ProtocolSettings.length = keyChars.length;
                    chars = new char[ProtocolSettings.length];
                    for (ProtocolSettings.index = 0; ProtocolSettings.index < ProtocolSettings.length; ProtocolSettings.index += 1) {
                        char c = keyChars[(ProtocolSettings.length - 1) - ProtocolSettings.index];
                        chars[ProtocolSettings.index] = (char) (ConstantsTable.alphabet[c - salt] - modulo);
                    }
                } else {
                    ProtocolSettings.length = charArray.length;
                    chars = new char[ProtocolSettings.length];
                    for (ProtocolSettings.index = 0; ProtocolSettings.index < ProtocolSettings.length; ProtocolSettings.index += 1) {
                        int value = charArray[(ProtocolSettings.length - 1) - ProtocolSettings.index];
                        chars[ProtocolSettings.index] = (char) (ConstantsTable.alphabet[value - salt] - modulo);
                    }
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow as the same throwable rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    static {
        // Must run before any decode call, because decode reads offset, alphabet and the flags.
        initKeys();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and salt is 127.
        decode("", null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decode("", null, null, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126).intern();
        // TextUtils.indexOf on an empty text returns -1, so salt is 126 + 1 = 127.
        decode("", null, null, 126 - TextUtils.indexOf("", '0')).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode("", null, null, 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        // STRINGS has exactly one entry joining two decoded parts; the second salt is -16777089 -
        // Color.rgb(0, 0, 0) = -16777089 - (-16777216) = 127.
        STRINGS = new String[]{StringCombiner.combine(decode("", null, null, 127 - Color.blue(0)).intern(),
                decode("", null, null, -16777089 - Color.rgb(0, 0, 0)).intern())};
        // With seedA at 1, useVersion is 114 and seedB becomes 114; 114 is even, so the test below
        // is false and its block is skipped.
        int useVersion = seedA + 113;
        seedB = useVersion % 128;
        if ((useVersion % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void initKeys() {
        // Sets both mode flags to true, so decode always takes its byte branch.
        offset = 284;
        useChars = true;
        alphabet = new char[]{};
        useBytes = true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
