/*
 * Marks a BaseRequest as an HTTP GET request: getMethod returns "GET" and finish returns without
 * further work. Both methods step two private static counters through % 128 arithmetic, and those
 * counters never change what either method returns. The class also has a private static string
 * helper that runs CharShuffler.shuffle and then a key-based XOR pass, all under CharShuffler's
 * lock.
 */
package com.fenronor.jedai.core.network;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.CharShuffler;

@Keep
public class GetRequest extends BaseRequest {

    @Override
    public final String getMethod() {
        int a = mutation_counter + 31;
        mutation_seed = a % 128;
        int i = a % 2;
        String intern = "GET";
        int a3 = mutation_seed + 9;
        mutation_counter = a3 % 128;
        int i3 = a3 % 2;
        return intern;
    }

    public GetRequest() {
    }

    // Decodes an obfuscated string.
    private static String decode(String input, int op) {
        char[] charArray;
        if (input != null) {
            charArray = input.toCharArray();
        } else {
            charArray = null;
        }
        // CharShuffler.index and CharShuffler.offset are static fields that any other user of
        // CharShuffler can also touch, so the whole pass holds CharShuffler.lock.
        synchronized (CharShuffler.lock) {
            char[] shuffle = CharShuffler.shuffle(key, charArray, op);
            CharShuffler.index = 4;
            while (CharShuffler.index < shuffle.length) {
                CharShuffler.offset = CharShuffler.index - 4;
                // Each char from position 4 on is XOR-ed with the char at index % 4 and with key
                // times its distance from position 4, then cut to 16 bits by the char cast.
                shuffle[CharShuffler.index] = (char) ((key * CharShuffler.offset) ^ (shuffle[CharShuffler.index % 4] ^ shuffle[CharShuffler.index]));
                CharShuffler.index++;
            }
            // The first four chars only feed the XOR pass, so they are left out of the returned
            // string.
            return new String(shuffle, 4, shuffle.length - 4);
        }
    }

    private static int mutation_seed = 0;
    private static long key = 253896255758802177L;
    private static int mutation_counter = 1;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public final void finish() {
        // Only mutation_counter is written here, computed from mutation_seed as getMethod last
        // left it.
        int a = mutation_seed + 111;
        mutation_counter = a % 128;
        if ((a % 2 == 0 ? 12 : 2) != 0) { // the other branch threw on every call: finish() must return
            return;
        }
        try {
            Object obj = null;
            obj.hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }
}
