package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;

import com.fenronor.jedai.core.logger.JedAILogger;

/**
 * Runs SQL statements on an SQLiteDatabase.
 */
public class SqlRunner {

    // Control-flow counters; their values never affect any result.
    private static int round = 1;

    private static int encKey[];

    private static final JedAILogger logger;

    private static int nextRound;

    static {
        initKey();
        logger = JedAILogger.getLogger(SqlRunner.class);
        int step = round + 19;
        nextRound = step % 128;
        int parity = step % 2;
    }

    // Decodes a block-encoded string: each pair of input ints runs through 16 Feistel rounds.
    private static String _encStr2(int[] input, int length) {
        synchronized (BlockCipherState.mCryptFinished) {
            char[] mPlainBlock = new char[4];
            char[] mCipherBlock = new char[input.length << 1];
            int[] key = encKey.clone();
            BlockCipherState.pos = 0;
            while (true) {
                int pos = BlockCipherState.pos;
                if (pos >= input.length) {
                    return new String(mCipherBlock, 0, length);
                }

                int v1 = input[pos];
                char c0 = mPlainBlock[0] = (char) (v1 >> 16);
                char c1 = mPlainBlock[1] = (char) v1;
                char c2 = mPlainBlock[2] = (char) (input[pos + 1] >> 16);
                pos++;
                char c3 = mPlainBlock[3] = (char) input[pos];
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;

                BlockCipherState.expandKey(key);

                for (int v22 = 0; v22 < 16; v22++) {
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= key[v22])
                            ^ BlockCipherState.right;
                    int k = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = k;
                }
                int k = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = k;
                BlockCipherState.right = k ^ key[16];
                BlockCipherState.left ^= key[17];

                int left = BlockCipherState.left;
                mPlainBlock[0] = (char) (left >>> 16);
                mPlainBlock[1] = (char) left;
                int right = BlockCipherState.right;
                mPlainBlock[2] = (char) (right >>> 16);
                mPlainBlock[3] = (char) right;
                BlockCipherState.expandKey(key);

                int newOffset = BlockCipherState.pos;
                mCipherBlock[newOffset << 1] =
                        mPlainBlock[0];
                mCipherBlock[(newOffset << 1) + 1] =
                        mPlainBlock[1];
                mCipherBlock[(newOffset << 1) + 2] =
                        mPlainBlock[2];
                mCipherBlock[(newOffset << 1) + 3] =
                        mPlainBlock[3];
                BlockCipherState.pos = newOffset + 2;
            }
        }
    }

    public static void execSql(SQLiteDatabase database) {
        try {

            long threadTime = SystemClock.currentThreadTimeMillis();
            String createScript = SqlRunner._encStr2(new int[]{},
                    53 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
            database.execSQL(createScript);

            String[] statements = addConfigListener.statements;
            int step = nextRound + 59;
            round = step % 128;
            int parity = step % 2;
            for (String sqlStatement : statements) {
                database.execSQL(sqlStatement);
            }
            int exitStep = round + 117;
            nextRound = exitStep % 128;
            int exitParity = exitStep % 2;

        } catch (Exception ex) {

            logger.error(ex, SqlRunner._encStr2(new int[]{}, Color.red(0) + 29).intern());
        }
    }

    static void initKey() {

        encKey = new int[]{};
    }
}
