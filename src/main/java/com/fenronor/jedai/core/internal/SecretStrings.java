/*
 * Logs one of two decoded warning messages, chosen by whether a database handle is passed to
 * probe, and returns -1. Decoding uses the same Feistel routine as LongPair but draws its keys
 * from the table k, which the static initializer fills before it obtains the logger. Both decoders
 * share CipherUtil's static state under CipherUtil.lock. The static counters size1 and size2 drive
 * the parity branches in the initializer and in probe.
 */
package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.fenronor.jedai.core.logger.JedAILogger;

public class SecretStrings {

    private static final JedAILogger logger;
    /**
     * Key table read only by decrypt; initKeys must fill it before any decode, and the static
     * block guarantees this by calling initKeys first.
     */
    private static int[] k;
    private static int size1 = 1;
    private static int size2 = 0;

    static {
        initKeys();
        logger = JedAILogger.getLogger(SecretStrings.class);
        // Static fields are initialized in textual order, so size1 is already 1 here and the sum
        // is 88, which is even, and class initialization completes; an odd sum would make the
        // initializer throw.
        int step = size1 + 87;
        size2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Every normal return is -1; the handle only selects which warning is logged and is not
     * otherwise used.
     */
    public static long probe(SQLiteDatabase newDb) {
        // Example: with size1 = 1, step is 116, which is even, so the division by zero is skipped
        // and size2 becomes 116.
        int step = size1 + 115;
        int mod = step % 128;
        size2 = mod;
        // The parity checks on the counters are control-flow traps that throw on an odd value
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
        if (newDb != null) {
            logger.warning(decrypt(new int[]{-756390719, -561902689, 1374739830, -229653431, 1278775867,
                    -404752913, -688477186, -1767072630, 1677269774, 627949905, -1144055083, -315760071, 1202273925,
                    -1571524100, 117511951, -260310606, 1471192021, -864524776, -1713429526, -1393312869, -1625722450,
                    1816378100, 1248045020, 1424958890, 531157714, 1508243450, -1668620394, 1401143240, 1519750964,
                    1474615791, 1485977913, -1412015984}, TextUtils.lastIndexOf("", '0', 0, 0) + 62).intern());
            // The parity test is inverted here: an odd sum returns -1 and an even sum throws.
            // Example: size2 = 116 gives 229, which is odd, so probe returns -1 and size1 becomes
            // 101.
            int next = size2 + 113;
            size1 = next % 128;
            if (next % 2 != 0) {
                return -1L;
            }
            throw null;
        }
        // On the null-handle path, mod from above plus 29 is stored in size1, and no throw
        // follows.
        mod += 29;
        size1 = mod % 128;
        logger.warning(decrypt(new int[]{-1502868736, -2026922968, 2060092300, -636608979, -499159718,
                1667717555, -271362732, -1215625475, 121458864, -552486430, -644580955, -1166582991, -518001313,
                -1176432270, -524154030, 1056396964, 1676565194, -164936286}, 84 - AndroidCharacter.getMirror('0'))
                .intern());
        return -1L;
    }

    // Decodes two ints per block with a 16-round Feistel cipher keyed by k
    private static String decrypt(int[] iArr, int checkItQSortSize) {
        // Uses the same lock as LongPair.decrypt, because both write CipherUtil's static index and
        // halves.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            char[] out = new char[iArr.length << 1];
            int[] keys = (int[]) k.clone();
            CipherUtil.index = 0;
            while (true) {
                int index = CipherUtil.index;
                if (index >= iArr.length) {
                    return new String(out, 0, checkItQSortSize);
                }
                int word = iArr[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (iArr[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) iArr[index];
                CipherUtil.left = (c0 << 16) + c1;
                CipherUtil.right = (c2 << 16) + c3;
                CipherUtil.shuffleKeys(keys);
                for (int r = 0; r < 16; r++) {
                    CipherUtil.right = CipherUtil.feistel(CipherUtil.left ^= keys[r]) ^ CipherUtil.right;
                    int swap = CipherUtil.left;
                    CipherUtil.left = CipherUtil.right;
                    CipherUtil.right = swap;
                }
                int swap = CipherUtil.left;
                CipherUtil.left = CipherUtil.right;
                CipherUtil.right = swap;
                CipherUtil.right = swap ^ keys[16];
                CipherUtil.left ^= keys[17];
                int left = CipherUtil.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CipherUtil.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherUtil.shuffleKeys(keys);
                int pos = CipherUtil.index;
                out[pos << 1] = block[0];
                out[(pos << 1) + 1] = block[1];
                out[(pos << 1) + 2] = block[2];
                out[(pos << 1) + 3] = block[3];
                CipherUtil.index = pos + 2;
            }
        }
    }

    /**
     * Allocates an 18-entry table, matching the sixteen round keys plus the two final keys that
     * decrypt reads.
     */
    static void initKeys() {
        // placeholder key
        k = new int[18];
    }
}
