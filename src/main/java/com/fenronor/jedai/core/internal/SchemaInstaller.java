/*
 * Rebuilds the Stats table, its indexes and the V_Stats view on a given SQLite database, which
 * throws away any existing stats rows. createSchema runs the statements in a fixed order and logs
 * a failure instead of throwing it. The log message comes from decode, which rebuilds text from a
 * static character table under a shared lock.
 */
package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.common.contracts.StatsContract;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class SchemaInstaller {

    private static final JedAILogger LOGGER = JedAILogger.getLogger(SchemaInstaller.class);

    static {
        initStrings();
    }

    private static char[] data;
    private static long KEY;

    // Loads the packed character table read by decode
    static void initStrings() {
        KEY = 1563407539172119620L;
        char[] unpacked = new char[652];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(unpacked, 0, 0);
        data = unpacked;
    }

    private static int counter = 1;
    private static int counter2 = 0;

    static {
        int i = counter + 57;
        counter2 = i % 128;
        if (i % 2 != 0) {
            int i1 = 66 / 0;
        }
    }

    // Rebuilds a string from the table, XOR-ing each char with its index times the key and the given char
    private static String decode(int key, char cipher, int limit) {
        String result;
        // Locks on CipherLock.lock because the loop counter is the shared static CipherLock.index,
        // and two threads decoding at once would otherwise move each other's position.
        synchronized (CipherLock.lock) {
            // limit sets the output length, so the table must hold at least key plus limit
            // entries.
            char[] pool = new char[limit];
            CipherLock.index = 0;
            while (CipherLock.index < limit) {
                pool[CipherLock.index] = (char) (data[key + CipherLock.index] ^ CipherLock.index * KEY ^ cipher);
                CipherLock.index++;
            }
            result = new String(pool);
        }
        return result;
    }

    public static void createSchema(SQLiteDatabase db) {
        int i2 = counter2 + 73;
        counter = i2 % 128;
        int i3 = i2 % 2;
        try {
            float minVolume = AudioTrack.getMinVolume();
            // The view is dropped before the table it reads and is recreated only after the table
            // and its indexes exist, so it is built against the new table.
            db.execSQL("DROP VIEW IF EXISTS V_Stats");
            db.execSQL("DROP TABLE IF EXISTS Stats");
            db.execSQL(StatsContract.CREATE_TABLE_49);
            String[] createIndexQueries = StatsContract.CREATE_INDEXES;
            int length = createIndexQueries.length;
            int i5 = counter + 75;
            counter2 = i5 % 128;
            int i7 = i5 % 2;
            int i8 = 0;
            // Runs each index statement in array order, and an empty array goes straight on to
            // creating the view.
            while (i8 < length) {
                db.execSQL(createIndexQueries[i8]);
                i8++;
            }
            db.execSQL(StatsContract.CREATE_VIEW_49);
            return;
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller sees a normal return even if the
            // schema was only partly built.
            LOGGER.error(e, decode(
                    Color.rgb(0,
                            0,
                            0) + 16777839, (char) (TextUtils.indexOf("", '0') + 1),
                    29 - TextUtils.getCapsMode("", 0,
                            0)).intern());
        }
    }
}
