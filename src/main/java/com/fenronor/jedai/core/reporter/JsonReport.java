/*
 * Builds the HTTP request for a report whose body is a JSON string. createRequest wraps the report
 * URL in an EncodedColumnRequest, copies the inherited headers, adds a JSON Content-Type and
 * attaches whatever setData last stored, so setData has to run first for the body to be non-null.
 * The accessors and createRequest also step two private static counters through % 128 arithmetic.
 * A private helper undoes a 16-round transform on two-char blocks using the four mask fields.
 */
package com.fenronor.jedai.core.reporter;

import android.view.ViewConfiguration;

import com.fenronor.jedai.core.internal.EncodedColumnRequest;
import com.fenronor.jedai.core.internal.SharedLock;
import com.fenronor.jedai.core.network.BaseRequest;

import java.util.Map;

public class JsonReport extends Report {

    @Override
    public BaseRequest createRequest() {
        // The report's headers are copied before the JSON content type is added. If mHeaders
        // already holds a Content-Type, both values reach addHeader, and BaseRequest decides how
        // they combine.
        EncodedColumnRequest request = new EncodedColumnRequest(mUrl);
        updateHeaders(request);
        String intern = "Content-Type";
        String intern2 = "application/json";
        request.addHeader(intern, intern2);
        // mData stays null until setData is called, so in that case the body is null.
        request.setBody(mData);
        int a2 = mutation_seed + 55;
        mutation_counter = a2 % 128;
        int i2 = a2 % 2;
        return request;
    }

    private static int mutation_seed = 1;
    private static char mask2 = '\ub041';
    private static char mask1 = '\ua865';
    private static char mask4 = '\u599b';
    private static char mask3 = '\ue976';
    private static int mutation_counter = 0;

    // Decodes an obfuscated string, two chars per block.
    private static String decode(String input, int length) {
        char[] chars = null;
        if (input != null)
            chars = input.toCharArray();

        // SharedLock.index is the shared loop position, so the whole pass holds SharedLock.lock.
        synchronized (SharedLock.lock) {
            char[] nc = new char[chars.length];

            SharedLock.index = 0;
            char[] m = new char[2];

            // Input is read two chars at a time, and each transformed pair is written back to the
            // same two positions in nc.
            while (SharedLock.index < chars.length) {
                m[0] = chars[SharedLock.index];
                SharedLock.index++;
                m[1] = chars[SharedLock.index];
                int sum = 58224;

                // Each of the 16 rounds first updates the second char from the first, then updates
                // the first from the new second, using the masks and a running sum that drops by
                // 40503 per round.
                for (int i = 0; i < 16; i++) {
                    m[1] = (char) (m[1] - ((m[0] + sum) ^ ((m[0] << 4) + mask2) ^
                        ((m[0] >>> 5) + mask1)));
                    m[0] = (char) (m[0] - (((m[1] >>> 5) + mask4) ^
                        ((m[1] + sum) ^ ((m[1] << 4) + mask3))));
                    sum -= 40503;
                }
                nc[SharedLock.index - 1] = m[0];
                nc[SharedLock.index] = m[1];
                SharedLock.index++;
            }

            // Only the first length chars are returned, so extra chars from the last pair can be
            // cut off.
            return new String(nc, 0, length);
        }
    }

    public JsonReport(String url) {
        super(url);
    }
    public void setData(String data) {
        int a = mutation_seed + 119;
        mutation_counter = a % 128;
        int i = a % 2;
        this.mData = data;
        int a2 = mutation_seed + 65;
        mutation_counter = (a2 % 128);
        // mutation_seed starts odd and mutation_counter even, and every update in this class keeps
        // that parity, so a2 is even here and the method returns normally.
        if (a2 % 2 != 0) {
            try {
                int i2 = 0 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
    public String getData() {
        int a = mutation_counter + 73;
        mutation_seed = a % 128;
        int i = a % 2;
        String data = this.mData;
        int a2 = mutation_counter + 123;
        mutation_seed = a2 % 128;
        // By the same parity rule a2 is odd here, so the stored data is returned.
        if (a2 % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return data;
    }

    private String mData;

    public JsonReport(String url, Map<String, String> headers) {
        super(url, headers);
    }
}
