/*
 * Immutable holder of two long values with value equality, a hash built from both, and a text form
 * that places the numbers between two labels decoded at call time. The static counters size1 and
 * size2 are shared by every instance and rewritten by most methods, and getSecond and hashCode
 * throw a NullPointerException when a counter sum is odd. toString gets its labels from the
 * private decrypt routine, which uses CipherUtil's static state under CipherUtil.lock together
 * with the key table s.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.KeyEvent;

public final class LongPair {

    /**
     * Static counters shared by all instances; each write stores a sum modulo 128, keeping the
     * value in 0 to 127, and getSecond and hashCode read the parity of these sums to decide
     * whether to throw.
     */
    private static int size1 = 1;
    private static int size2 = 0;
    private final long first;
    private final long second;
    // placeholder key
    private static int[] s = new int[18];

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the stored first value; the counter writes around the read never change the result.
     */
    public final long getFirst() {
        int step = size2;
        size1 = (step + 23) % 128;
        long first = this.first;
        size1 = (step + 43) % 128;
        return first;
    }

    /**
     * Adds to size1 twice and stores each sum modulo 128 in size2, throwing a NullPointerException
     * if either sum is odd. Example: size1 = 1 gives 94 and then 40, both even, so second is
     * returned; size1 = 0 gives 93, which throws.
     */
    public final long getSecond() {
        int step = size1;
        int next = step + 93;
        size2 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        long second = this.second;
        step += 39;
        size2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity, then type, then first, then second in that order; the counter writes on
        // each branch leave the boolean result unchanged.
        int step = size2;
        int mod = (step + 81) % 128;
        size1 = mod;
        boolean isPair;
        if (this == obj) {
            return true;
        } else {
            isPair = obj instanceof LongPair;
            if (isPair) {
                LongPair other = (LongPair) obj;
                if (this.first != other.first) {
                    size1 = (step + 15) % 128;
                    return false;
                } else if (this.second != other.second) {
                    size2 = (mod + 7) % 128;
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        size2 = (size1 + 113) % 128;
        long firstValue = this.first;
        // Combines the two longs as 31 * hash(first) + hash(second), so equal pairs share a hash,
        // while swapped pairs differ: (1,2) gives 33 and (2,1) gives 63.
        int hash = (Long.hashCode(firstValue) * 31 + Long.hashCode(this.second));
        // size1 is not changed between here and the read on the line above, so hashCode throws a
        // NullPointerException whenever size1 is even, because adding 41 then gives an odd sum.
        int step = size1 + 41;
        size2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public final String toString() {

        // Builds label, first, label, second and a closing parenthesis; both labels are decoded on
        // every call and interned, so repeated calls return one shared String instance per label.
        StringBuilder result = new StringBuilder();
        String decr = decrypt(new int[]{55812484, 252096344, -1871753889, 1663327002, -1936786309, 527468328,
                2139105002, -935416317, -369790495, 900529633, -1870623175, -2066835520, 646494055, 563833258},
                TextUtils.lastIndexOf("", '0', 0, 0) + 28).intern();
        result.append(decr);

        result.append(this.first);
        String secondStr = decrypt(new int[]{-267973298, -1172342695, 1842481968, 528416721, 1152642634, -1755829924,
                -1100099653, -980544568}, KeyEvent.getDeadChar(0, 0) + 16).intern();
        result.append(secondStr);
        result.append(this.second);
        result.append(')');
        String text = result.toString();
        size1 = (size2 + 71) % 128;
        return text;
    }

    // Decodes two ints per block with a 16-round Feistel cipher keyed by s
    private static String decrypt(int[] iArr, int checkItQSortSize) {
        // The whole decode holds CipherUtil.lock because the running index and the left and right
        // halves are static fields of CipherUtil, which SecretStrings.decrypt also writes; without
        // the lock, concurrent decodes would overwrite each other's state.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so 14 ints give a 28-char buffer; the length
            // argument picks how many leading chars become the String, and a value above the
            // buffer size makes the String constructor throw.
            char[] out = new char[iArr.length << 1];
            // Works on a clone, so the shuffleKeys calls below never alter the stored table.
            int[] keys = (int[]) LongPair.s.clone();
            CipherUtil.index = 0;
            while (true) {
                int index = CipherUtil.index;
                // Input is consumed two ints per block, so an array of odd length would make the
                // read of iArr[index + 1] throw ArrayIndexOutOfBoundsException.
                if (index >= iArr.length) {
                    return new String(out, 0, checkItQSortSize);
                }
                int word = iArr[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (iArr[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) iArr[index];
                // Since c0 and c1 are unsigned chars, shifting the high half and adding the low
                // half rebuilds the original 32-bit word bit for bit.
                CipherUtil.left = (c0 << 16) + c1;
                CipherUtil.right = (c2 << 16) + c3;
                CipherUtil.shuffleKeys(keys);
                for (int r = 0; r < 16; r++) {
                    CipherUtil.right = CipherUtil.feistel(CipherUtil.left ^= keys[r]) ^ CipherUtil.right;
                    int swap = CipherUtil.left;
                    CipherUtil.left = CipherUtil.right;
                    CipherUtil.right = swap;
                }
                // Undoes the swap from the last round, then XORs keys[16] into right and keys[17]
                // into left.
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
                // pos counts the ints consumed so far and each int yields two chars, so the block
                // read from ints 2 and 3 fills out[4] through out[7].
                out[pos << 1] = block[0];
                out[(pos << 1) + 1] = block[1];
                out[(pos << 1) + 2] = block[2];
                out[(pos << 1) + 3] = block[3];
                CipherUtil.index = pos + 2;
            }
        }
    }

}
