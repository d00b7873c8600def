/*
 * An interface for a component that takes CPU-stat updates and can be started and stopped, plus a
 * nested helper class. The helper's safeUpdate forwards a long and a string to update with the
 * boolean flag fixed to true. Before that, it throws UnsupportedOperationException for any
 * non-null fourth argument, with a message built by decryptString. decryptString holds the
 * ProtocolState.LOCK monitor throughout because it uses ProtocolState.index and lastValue as
 * shared scratch state while it produces its output.
 */
package com.fenronor.jedai.core.common;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.ProtocolState;

@Keep
public interface CpuStatsProvider {

    /**
     * Updates CPU stat
     */
    void update(long n, boolean m, String str);

    /**
     * Starts CPU stat
     */
    void start();

    /**
     * Stops CPU stat
     */
    void stop();

    final class Manifest {
        /**
         * Static counters that each safeUpdate call rewrites; the modulo keeps each one in 0..127.
         */
        private static int stateB = 1;
        private static long DECRYPT_KEY = -6263822854502215830L;
        private static char decryptKeyChar;
        private static int stateA;
        private static int decryptMask;

        public static void safeUpdate(final CpuStatsProvider provider, final long n, final String s, final Object o) {
            stateA = (stateB + 9) % 128;
            // a non-null marker argument is rejected
            if (o != null) {
                throw new UnsupportedOperationException(decryptString("",
                        "",
                        "", ImageFormat.getBitsPerPixel(0) + 1830909408,
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52838)).intern());
            }
            // The boolean passed on is always true, so callers of safeUpdate cannot choose it.
            provider.update(n, true, s);
            stateB = (stateA + 7) % 128;
        }

        /**
         * Returns a string as long as encrypted, each char XORed with a generated stream value and
         * the static key fields. The key and seed arrays are indexed up to slot 3, so both need at
         * least four chars, and a null argument fails at clone.
         */
        private static String decryptString(String seed, String encrypted, String key, int shift, char keyChar) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            synchronized (ProtocolState.LOCK) {
                char[] keyState = keyChars.clone();
                char[] seedState = seedChars.clone();
                // Before generation starts, the key's first char is mixed with keyChar and the
                // seed's third char is offset by shift.
                keyState[0] = (char) (keyChar ^ keyState[0]);
                seedState[2] += (char) shift;
                int length = encryptedChars.length;
                char[] decrypted = new char[length];
                ProtocolState.index = 0;
                // multiply-with-carry keystream XORed over the encrypted chars
                while (true) {
                    int index = ProtocolState.index;
                    if (index >= length) {
                        return new String(decrypted);
                    }
                    // Each step reads seed slot (index+2)%4 as the carry and writes slot
                    // (index+3)%4 of both arrays. For example, at index 0 it takes
                    // keyState[0]*32718 plus seedState[2] mod 65535 and stores the result in
                    // keyState[3].
                    int nextIndex = (index + 2) % 4;
                    int targetIndex = (index + 3) % 4;
                    int product = keyState[index % 4] * 32718;
                    char carry = seedState[nextIndex];
                    char value = (char) ((product + carry) % 65535);
                    ProtocolState.lastValue = value;
                    // The next carry is the integer quotient of keyState[target]*32718+carry by
                    // 65535. It must be read before the next line overwrites keyState[target].
                    seedState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + carry) / 65535);
                    keyState[targetIndex] = value;
                    int current = ProtocolState.index;
                    decrypted[current] = (char) (int) (value ^ encryptedChars[current] ^ DECRYPT_KEY ^ decryptMask ^ decryptKeyChar);
                    ProtocolState.index = current + 1;
                }
            }
        }
    }
}
