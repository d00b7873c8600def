/*
 * Maps a file name to a File in the app's private files directory through
 * Context.getFileStreamPath, first logging the name with a message text that decode builds at run
 * time. decode turns an encoded char array into text by walking it in pairs over a lookup grid
 * with pad chars per row, then XOR-ing every output char with a fixed mask. initTable runs from
 * the static initializer, so table and pad are set before resolve, and with it decode, can first
 * be called. The counters are static state that resolve rewrites on each call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.io.File;

public class InternalFileResolver {

    private static int counterA;
    private static int counterB = 1;
    private final static JedAILogger logger = JedAILogger.getLogger(InternalFileResolver.class);

    static {
        initTable();

        int i = counterA + 9;
        counterB = i % 128;

        if (i % 2 == 0) {
            int quotient = 37 / 0;
        }
    }

    public static File resolve(final Context context, final String fileName) {
        int i = counterA + 75;
        counterB = i % 128;

        // The decoded message is interned and logged with fileName as its argument, so the log
        // line names the file being resolved.
        logger.info(decode("", 24+(ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (85-(TextUtils.getCapsMode("",0,0)))).intern(), fileName);

        // getFileStreamPath only forms a path under the app's files directory and creates nothing,
        // so the caller must check existence; it throws IllegalArgumentException if fileName
        // contains a path separator.
        File file = context.getFileStreamPath(fileName);

        int i2 = counterB + 121;
        counterA = i2 % 128;

        if (i2 % 2 != 0)
            throw null;

        return file;
    }

    /**
     * Sets the grid and its row width that decode copies into locals while holding the shared
     * lock.
     */
    static void initTable() {
        table = new char[]{};
        pad = 4;
    }

    /**
     * Builds a string of length chars from data, two chars at a time. Identical pairs are each
     * shifted down by key; other pairs are placed on the grid and mapped by the same-column,
     * same-row or rectangle rules below. The loop index and pair state live in static fields of
     * ProtocolFlags, which is why the whole method holds ProtocolFlags.tableLock.
     */
    private static String decode(String data, int length, byte key) {
        char[] chars = data != null ? data.toCharArray() : null;

        synchronized (ProtocolFlags.tableLock) {
            char[] table = InternalFileResolver.table;
            char pad = InternalFileResolver.pad;

            char[] target = new char[length];
            int len = length;

            // With an odd length, for example 5, len drops to 4 and char 4 is decoded alone by
            // subtracting key, so the pair loop only sees whole pairs.
            if ((length % 2) != 0) {
                --len;
                target[len] = (char) (chars[len] - key);
            }

            if (len > 1) {
                ProtocolFlags.index = 0;

                while (ProtocolFlags.index < len) {
                    ProtocolFlags.charA = chars[ProtocolFlags.index];
                    ProtocolFlags.charB = chars[ProtocolFlags.index + 1];

                    if (ProtocolFlags.charA == ProtocolFlags.charB) {
                        target[ProtocolFlags.index] = (char) (ProtocolFlags.charA - key);
                        target[ProtocolFlags.index + 1] = (char) (ProtocolFlags.charB - key);
                    } else {
                        // Each char is split into a grid row and column; with pad 4, char 13 gives
                        // row 3 and column 1.
                        ProtocolFlags.rowA = ProtocolFlags.charA / pad;
                        ProtocolFlags.colA = ProtocolFlags.charA % pad;
                        ProtocolFlags.rowB = ProtocolFlags.charB / pad;
                        ProtocolFlags.colB = ProtocolFlags.charB % pad;

                        if (ProtocolFlags.colA == ProtocolFlags.colB) {
                            //当处于相同的列，把这2个字符分别向上移一行，如果是最上面一行则绕到最后一行
                            ProtocolFlags.rowA = (ProtocolFlags.rowA + pad - 1) % pad;
                            // Adding pad - 1 before the modulo keeps the result non-negative, so
                            // with pad 4 row 0 becomes 3 and row 2 becomes 1.
                            ProtocolFlags.rowB = (ProtocolFlags.rowB + pad - 1) % pad;

                            int indexA = ProtocolFlags.rowA * pad + ProtocolFlags.colA;
                            int indexB = ProtocolFlags.rowB * pad + ProtocolFlags.colB;

                            target[ProtocolFlags.index] = table[indexA];
                            target[ProtocolFlags.index + 1] = table[indexB];

                        } else if (ProtocolFlags.rowA == ProtocolFlags.rowB) {
                            //当处于相同的行，把这2个字符分别向左移一列，如果是最左边一列则绕到最右一列
                            ProtocolFlags.colA = (ProtocolFlags.colA + pad - 1) % pad;
                            ProtocolFlags.colB = (ProtocolFlags.colB + pad - 1) % pad;

                            int indexA = ProtocolFlags.rowA * pad + ProtocolFlags.colA;
                            int indexB = ProtocolFlags.rowB * pad + ProtocolFlags.colB;

                            target[ProtocolFlags.index] = table[indexA];
                            target[ProtocolFlags.index + 1] = table[indexB];

                        } else {
                            //当不在相同行或列，两个字符各取本行中对方所在列的字符
                            int indexA = ProtocolFlags.rowA * pad + ProtocolFlags.colB;
                            int indexB = ProtocolFlags.rowB * pad + ProtocolFlags.colA;

                            target[ProtocolFlags.index] = table[indexA];
                            target[ProtocolFlags.index + 1] = table[indexB];

                        }
                    }
                    ProtocolFlags.index += 2;
                }
            }
            // The XOR pass covers all length chars, including the odd trailing one decoded outside
            // the pair loop.
            for (int i = 0; i < length; ++i) {
                target[i] ^= 0x359A;
            }

            return new String(target);
        }
    }

    /**
     * Grid read row by row with pad chars per row; only initTable assigns it.
     */
    private static char[] table;
    private static char pad;
}
