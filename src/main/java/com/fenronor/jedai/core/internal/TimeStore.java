/*
 * Declares a store that reads a time for a ClientKey and writes two times under a string key, plus
 * a nested helper class. checkAndWrite forwards to writeTime only when no hosting info is given.
 * decode turns a reversed input into text through a static lookup table, and that text becomes the
 * exception message.
 */
package com.fenronor.jedai.core.internal;

import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;

public interface TimeStore {

    long readTime(ClientKey clientKey);

    void writeTime(long timeToWrite, long localTime, String clientKey);

    final class Strings {

        private static char[] TABLE = {

        };
        private static int offset = 60 + 175;
        private static int counter = 0;
        private static int counter2 = 1;
        // Select which of the inputs decode reads
        private static boolean useBytes = true;
        private static boolean useChars = true;

        // Reads the input backwards and maps each value through the table
        private static String decode(String str, String k, int[] key, int c) {
            char[] a = k != null ? k.toCharArray() : null;
            byte[] b = str != null ? str.getBytes(StandardCharsets.ISO_8859_1) : null;
            // The lock is held for the whole decode because the loop position and length live in
            // the shared statics ProtocolSettings.index and ProtocolSettings.length.
            synchronized (ProtocolSettings.lock) {
                char[] d = TABLE;
                int e = offset;
                // Only the first enabled path runs, so with useBytes set, str must be non-null and
                // k and key are ignored.
                if (useBytes) {
                    ProtocolSettings.length = b.length;
                    char[] c1 = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Output slot i reads the input from the end: for three bytes, slot 0 uses
                        // b[2] and slot 2 uses b[0]. The byte plus c picks the table entry, and
                        // offset is subtracted from that entry.
                        c1[ProtocolSettings.index] = (char) (d[(b[ProtocolSettings.length - 1 - ProtocolSettings.index]) + c] - e);
                        ++ProtocolSettings.index;
                    }
                    return new String(c1);
                }
                if (useChars) {
                    ProtocolSettings.length = a.length;
                    char[] c1 = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // The char path subtracts c from the input value, where the byte path adds
                        // it.
                        c1[ProtocolSettings.index] = (char) (d[(a[ProtocolSettings.length - 1 - ProtocolSettings.index]) - c] - e);
                        ++ProtocolSettings.index;
                    }
                    return new String(c1);
                }
                ProtocolSettings.length = key.length;
                char[] c1 = new char[ProtocolSettings.length];
                ProtocolSettings.index = 0;
                while (ProtocolSettings.index < ProtocolSettings.length) {
                    c1[ProtocolSettings.index] = (char) (d[key[ProtocolSettings.length - 1 - ProtocolSettings.index] - c] - e);
                    ++ProtocolSettings.index;
                }
                return new String(c1);
            }
        }

        public static void checkAndWrite(TimeStore timeStore, long timeToWrite, long localTime, Object hostingInfo) {

            int ii = counter2 + 25;
            Strings.counter = ii % 128;
            int ij = ii % 2;
            // Any non-null hostingInfo is rejected with an UnsupportedOperationException before
            // anything is written.
            if (hostingInfo != null) {
                throw new UnsupportedOperationException(decode("", null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            }
            timeStore.writeTime(timeToWrite, localTime, "");
            int ik = counter2 + 67;
            Strings.counter = ik % 128;
            int il = ik % 2;
        }
    }
}
