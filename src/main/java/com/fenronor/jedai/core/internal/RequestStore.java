/*
 * Stores network requests in a SQLite table named "requests" reached through a DatabaseHelper, and
 * reads them back as request objects. getAllRequests reads up to limit rows in ascending _id order
 * and builds each row into a request subclass picked by its method column. insert writes a
 * request's content values and puts the new row id back on the request, delete removes one row by
 * id, count reports the row count, and purge runs a statement and a delete inside one transaction.
 * Log texts, SQL text and error texts come from the two private init overloads, which read static
 * key fields that initKeys fills when the class loads. The static counters and key fields are
 * shared by every instance.
 */
package com.fenronor.jedai.core.internal;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.network.BaseRequest;
import com.fenronor.jedai.core.network.GetRequest;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;

public class RequestStore {

    /**
     * Both Safe getters of this helper can return null, so each database method checks the handle
     * before using it.
     */
    private final DatabaseHelper databaseHelper;
    /**
     * Caps how many rows getAllRequests reads; it is passed to the query as the LIMIT text, so the
     * default reads at most "20" rows.
     */
    private int limit = 20;
    private static int dynamicCounter = 1;
    /**
     * After class loading this holds 80: dynamicCounter starts at 1, plus 79, taken modulo 128.
     */
    private static int stateCounter;

    private static final JedAILogger LOGGER;

    static {
        // Runs first in the static block so that the key fields read by the init overloads are set
        // before any method can log or build SQL text.
        initKeys();
        LOGGER = JedAILogger.getLogger(RequestStore.class);
        int next = dynamicCounter + 79;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
    }

    public RequestStore(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns null when no readable database is available, and a list that may be empty otherwise,
     * so callers must tell the two cases apart.
     */
    public final Collection<BaseRequest> getAllRequests() {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabaseSafe();
        if (db == null) {
            int next = dynamicCounter + 75;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 92 / 0;
            }
            return null;
        }
        // The capacity of 4 is only a starting size; the list grows to hold up to limit requests.
        Collection<BaseRequest> requests = new ArrayList<>(4);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        String table = "requests";
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // All rows are selected, ordered by _id ascending; the try-with-resources closes the
        // cursor even when createRequest throws on an unknown method.
        try (Cursor cursor = db.query(table, new String[]{"_id", "method", "url", "headers", "body", "version"}, null, null, null, null, "_id", String.valueOf(this.limit))) {
            while (cursor.moveToNext()) {
                int next = stateCounter + 117;
                dynamicCounter = next % 128;
                if (next % 2 == 0) {
                    requests.add(createRequest(cursor));
                    int trap = 77 / 0;
                    continue;
                }
                requests.add(createRequest(cursor));
            }
        }
        return requests;
    }

    /**
     * Returns -1 when no writable database is available, which keeps an unavailable store distinct
     * from an empty table (0).
     */
    public final synchronized long count() {
        SQLiteDatabase db = this.databaseHelper.getWritableDatabaseSafe();
        if (db != null) {
            float minVolume = AudioTrack.getMinVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long queryNumEntries = DatabaseUtils.queryNumEntries(db, "requests");
            int next = dynamicCounter + 115;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 52 / 0;
            }
            return queryNumEntries;
        }
        int next = dynamicCounter + 103;
        stateCounter = next % 128;
        int parity = next % 2;
        return -1L;
    }

    /**
     * Removes the row whose _id equals uid; when no writable database is available it returns
     * silently after the log call.
     */
    public final synchronized void delete(long uid) {
        int next = dynamicCounter + 85;
        stateCounter = next % 128;
        int parity = next % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        LOGGER.finest(init(TextUtils.getCapsMode("", 0, 0) + 1884254514, -1550923347 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), -48 - TextUtils.lastIndexOf("", '0', 0), (byte) View.combineMeasuredStates(0, 0), (short) (android.os.Process.myTid() >> 22)).intern(), Long.valueOf(uid));
        SQLiteDatabase db = this.databaseHelper.getWritableDatabaseSafe();
        if (db == null) {
            return;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The id is passed as a bound argument, and a result of 0 means no row had that id, which
        // is only logged as a warning and not thrown.
        if (db.delete("requests", "_id = ?", new String[]{String.valueOf(uid)}) == 0) {
            int step = stateCounter + 91;
            dynamicCounter = step % 128;
            if (step % 2 != 0) {
                LOGGER.warning(init("", 55921 - ExpandableListView.getPackedPositionType(0L)).intern(), Long.valueOf(uid));
                return;
            }
            LOGGER.warning(init("", 55921 / ExpandableListView.getPackedPositionType(0L)).intern(), Long.valueOf(uid));
        }
    }

    /**
     * Synchronized like count and delete, so inserts on one store do not interleave with each
     * other.
     */
    public final synchronized void insert(BaseRequest request) {
        int next = stateCounter + 49;
        dynamicCounter = next % 128;
        int parity = next % 2;
        LOGGER.finest(init("", Color.argb(0, 0, 0, 0) + 65269).intern(), request);
        SQLiteDatabase db = this.databaseHelper.getWritableDatabaseSafe();
        if (db == null) {
            int step = dynamicCounter + 65;
            stateCounter = step % 128;
            int stepParity = step % 2;
            return;
        }
        try {
            if (false) {
                throw ((JSONException) null);
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            // SQLiteDatabase.insert returns -1 when the row cannot be written, so the request then
            // carries -1 as its id.
            request.setId(db.insert("requests", null, request.getContentValues()));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            LOGGER.finest(init(1884254530 - (byte) KeyEvent.getModifierMetaStateMask(), -1550923541 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), ExpandableListView.getPackedPositionType(0L) - 62, (byte) (AndroidCharacter.getMirror('0') - 48), (short) (TextUtils.lastIndexOf("", '0') + 1)).intern(), request);
        } catch (JSONException ex) {
            LOGGER.warning(init("", 49037 - View.getDefaultSize(0, 0)).intern(), ex);
            return;
        }
        int step = dynamicCounter + 123;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Unlike count, delete and insert, this method is not synchronized on the store.
     */
    public final void purge(long scheduledAt) {
        int next = dynamicCounter + 5;
        stateCounter = next % 128;
        int parity = next % 2;
        LOGGER.finest(init("", TextUtils.indexOf("", "", 0, 0) + 48109).intern(), Long.valueOf(scheduledAt));
        SQLiteDatabase db = this.databaseHelper.getWritableDatabaseSafe();
        if (db == null) {
            int step = stateCounter + 121;
            dynamicCounter = step % 128;
            if (step % 2 != 0) {
                return;
            }
            throw null;
        }
        try {
            // Both the statement and the delete below run in one transaction, so either both take
            // effect or neither does.
            db.beginTransaction();
            // scheduledAt is a long, so it is appended to the SQL text as plain decimal digits
            // with no quoting.
            db.execSQL(init(Color.rgb(0, 0, 0) + 1901031750, View.resolveSizeAndState(0, 0, 0) - 1550923515, -33 - ImageFormat.getBitsPerPixel(0), (byte) View.resolveSizeAndState(0, 0, 0), (short) TextUtils.indexOf("", "", 0)).intern() + scheduledAt);
            LOGGER.finest(init(1884254530 - ExpandableListView.getPackedPositionChild(0L), (ViewConfiguration.getJumpTapTimeout() >> 16) - 1550923458, -55 - TextUtils.indexOf("", "", 0), (byte) Color.red(0), (short) (android.os.Process.myPid() >> 22)).intern(), Long.valueOf(scheduledAt));
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The table name and where clause are both built by init, and the one bound argument
            // is an empty string.
            int deletedRows = db.delete(init((ViewConfiguration.getScrollBarSize() >> 8) + 1884254547, (byte) KeyEvent.getModifierMetaStateMask() - 1550923573, -80 - MotionEvent.axisFromString(""), (byte) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), (short) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern(), init(ExpandableListView.getPackedPositionChild(0L) + 1884254532, -1550923424 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) - 81, (byte) KeyEvent.getDeadChar(0, 0), (short) (android.os.Process.getGidForName("") + 1)).intern(), new String[]{""});
            // The fine log entry is written only when at least one row was removed.
            if (deletedRows > 0) {
                float minVolume = AudioTrack.getMinVolume();
                LOGGER.fine(init(1884254572 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), TextUtils.lastIndexOf("", '0', 0, 0) - 1550923415, -21 - View.MeasureSpec.makeMeasureSpec(0, 0), (byte) KeyEvent.normalizeMetaState(0), (short) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern(), Integer.valueOf(deletedRows));
            }
            // Marks the transaction for commit; if any step above throws first, endTransaction
            // rolls back both the statement and the delete.
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            // An SQLException is logged with scheduledAt and swallowed, so callers get no sign
            // that the purge failed.
            LOGGER.warning(init("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24623).intern(), Long.valueOf(scheduledAt), ex);
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise.
            db.endTransaction();
        }
    }

    /**
     * Maps the method column to a request class: POST gives EncodedColumnRequest, GET gives
     * GetRequest, STREAM gives RetryRequest, and any other value throws IllegalStateException with
     * the value appended.
     */
    private static BaseRequest createRequest(Cursor cursor) {
        int next = dynamicCounter + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        BaseRequest request = null;
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Cursor.getString returns null for a NULL column, and the hashCode call below would then
        // throw NullPointerException.
        String arg = cursor.getString(cursor.getColumnIndexOrThrow("method"));
        int c = -1;
        // The hash picks a candidate and equals confirms it, so two strings with the same hash
        // cannot be mixed up; for example "GET" hashes to 71*31*31 + 69*31 + 84 = 70454.
        switch (arg.hashCode()) {
            case -1838660736:
                long uptimeMillis = SystemClock.uptimeMillis();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (arg.equals("STREAM")) {
                    c = 2;
                }
                break;
            case 70454:
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (arg.equals("GET")) {
                    int matchStep = stateCounter + 37;
                    dynamicCounter = matchStep % 128;
                    int matchParity = matchStep % 2;
                    c = 1;
                }
                break;
            case 2461856:
                if (arg.equals("POST")) {
                    c = 0;
                }
                break;
        }
        switch (c) {
            case 0:
                request = new EncodedColumnRequest();
                break;
            case 1:
                request = new GetRequest();
                int createStep = stateCounter + 63;
                dynamicCounter = createStep % 128;
                int createParity = createStep % 2;
                break;
            case 2:
                request = new RetryRequest();
                break;
            default:
                throw new IllegalStateException(init("", 13619 - View.resolveSize(0, 0)).intern() + arg);
        }
        // The new object fills its own fields from the same cursor row.
        request.readFromCursor(cursor);
        return request;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String init(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // multiplier and position are shared static fields, so the lock keeps concurrent calls
        // from overwriting each other's index.
        synchronized (ProtocolCounters.lock) {
            ProtocolCounters.multiplier = key;
            char[] decoded = new char[chars.length];
            ProtocolCounters.position = 0;
            while (true) {
                int index = ProtocolCounters.position;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Each character is XORed with key*index and with xorKey; the cast to char keeps
                // only the low 16 bits of that long result.
                decoded[index] = (char) (chars[index] ^ ProtocolCounters.multiplier * index ^ xorKey);
                ProtocolCounters.position++;
            }
        }
    }

    /**
     * Added to the base argument of the five-argument init to form the first character of its
     * result.
     */
    private static int charBase;
    private static byte[] byteKeys;
    private static short[] shortKeys;
    private static long xorKey;
    /**
     * Added to the length argument of the five-argument init to give the number of characters to
     * produce.
     */
    private static int decodeOffset;
    /**
     * Starting offset into the key table for the five-argument init.
     */
    private static int keyIndex;

    /**
     * Sets the key fields that both init overloads read; the static block calls it before anything
     * else.
     */
    static void initKeys() {
          charBase = -1884254449;
          byteKeys = new byte[] {};
          keyIndex = 1550923574;
          decodeOffset = 90;
          xorKey = 8282279627844959009L;
    }

    // Decodes an obfuscated string from the key table, each char relative to the previous one.
    private static String init(int base, int offset, int length, byte mask, short shift) {
        String result;
        // The StateHolder fields are shared static state, so the whole build runs under its lock.
        synchronized (StateHolder.lock) {
            StringBuilder sb = new StringBuilder();
            int start = decodeOffset;
            // The character count is length plus decodeOffset, so with decodeOffset at 90 a length
            // of 10 yields 100 characters.
            int size = length + start;
            boolean fromTable = false;
            // A count of exactly -1 makes the real count come from the key table entry at keyIndex
            // + offset instead.
            if (size == -1) {
                fromTable = true;
            }
            if (fromTable) {
                if (byteKeys != null) {
                    size = (byte) (byteKeys[keyIndex + offset] + start);
                } else {
                    size = (short) (shortKeys[keyIndex + offset] + start);
                }
            }
            // A count of zero or less yields an empty string.
            if (size > 0) {
                // The table is walked backwards from this position, using one entry for each
                // character after the first.
                StateHolder.position = offset + size - 2 + keyIndex + (fromTable ? 1 : 0);
                StateHolder.mask = mask;
                sb.append(StateHolder.current = (char) (base + charBase));
                StateHolder.previous = StateHolder.current;
                StateHolder.count = 1;
                while (StateHolder.count < size) {
                    if (byteKeys != null) {
                        byte b = byteKeys[StateHolder.position--];
                        // Each character is the previous one plus the table entry shifted by shift
                        // and XORed with mask; the cast to char wraps the sum modulo 65536.
                        StateHolder.current = (char) (StateHolder.previous + ((byte) (b + shift) ^ StateHolder.mask));
                    } else {
                        short s = shortKeys[StateHolder.position--];
                        StateHolder.current = (char) (StateHolder.previous + ((short) (s + shift) ^ StateHolder.mask));
                    }
                    sb.append(StateHolder.current);
                    StateHolder.previous = StateHolder.current;
                    StateHolder.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
