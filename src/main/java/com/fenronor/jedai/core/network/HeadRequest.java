/*
 * Marks a BaseRequest as an HTTP HEAD request: getMethod returns "HEAD" and finish only advances a
 * counter. getMethod writes two private static counters in turn, and the parity those counters
 * keep decides which branch its final check takes. A private static helper builds a string by
 * XOR-ing a run of the static table with a position-scaled key, under CipherLock's lock.
 */
package com.fenronor.jedai.core.network;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.CipherLock;

@Keep
public class HeadRequest extends BaseRequest {

    @Override
    public final String getMethod() {
        int a = mutation_counter + 19;
        mutation_seed = a % 128;
        int i2 = a % 2;
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        char lastIndexOf = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51701);
        int size = 4 - View.MeasureSpec.getSize(0);
        String intern = "HEAD";
        int a2 = mutation_seed + 5;
        mutation_counter = a2 % 128;
        // mutation_counter starts at 1, and every update here and in finish keeps it odd and
        // mutation_seed even, so a2 is always odd, the check picks '1', and "HEAD" is returned.
        if (!((a2 % 2 == 0 ? '-' : '1') != '-')) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    private static char[] table = new char[0];
    private static int mutation_seed = 0;
    private static long key = -6724994617223053764L;
    private static int mutation_counter = 1;

    HeadRequest() {
    }

    public HeadRequest(String url) {
        super(url);
    }

    // Decodes an obfuscated string from the table.
    private static String decode(int index, char kindex, int num) {
        // CipherLock.index is a shared static loop counter, so the whole build runs under
        // CipherLock.lock.
        synchronized (CipherLock.lock) {
            char[] chars = new char[num];

            CipherLock.index = 0;
            while (CipherLock.index < num) {
                // Each output char is table[index + i] XOR-ed with (i * key) XOR kindex, then cut
                // to 16 bits by the char cast.
                chars[CipherLock.index] =
                    (char) (table[index + CipherLock.index] ^ ((CipherLock.index * key) ^ kindex));

                CipherLock.index++;
            }

            return new String(chars);
        }
    }

    @Override
    public final void finish() {
        int a = mutation_counter + 119;
        mutation_seed = a % 128;
        int i = a % 2;
    }
}
