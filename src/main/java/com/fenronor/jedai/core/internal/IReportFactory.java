package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.common.DataModel;
import com.fenronor.jedai.core.metrics.FenronorDateUtils;

import java.util.Calendar;
import java.util.Objects;

public abstract class IReportFactory implements DataModel {

    // key table for the encoded column names
    private static int[] cipherKeys = {};

    private String identifier;
    private String description;
    private String label;

    private int level;
    private int status;

    private Double weight;
    private Long timestamp;

    private int count;
    private int year;

    public IReportFactory(RequestInfo location, Source source, FilePath filePath, long maxDelayMs, long validSinceMs) {
        Calendar calendar = FenronorDateUtils.toCalendar(maxDelayMs);

        this.identifier = location.getIdentifier();
        this.description = source.getDescription();
        this.count = filePath.getCount();

        this.level = Etag.of(maxDelayMs).getLevel();
        this.status = Etag.of(validSinceMs).getLevel();
        applyCalendar(calendar);
    }

    public IReportFactory() {
    }

    // Decodes an encoded string constant, two chars per int, in 64-bit blocks
    private static String decode(int[] data, int length) {
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = cipherKeys.clone();
            StringCipher.index = 0;
            while (StringCipher.index < data.length) {
                int index = StringCipher.index;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.reorderKeys(keys);
                for (int round = 0; round < 16; round++) {
                    StringCipher.right = StringCipher.feistel(StringCipher.left ^= keys[round]) ^ StringCipher.right;
                    int left = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = left;
                }
                int left = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = left ^ keys[16];
                StringCipher.left ^= keys[17];
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.reorderKeys(keys);
                int outIndex = StringCipher.index << 1;
                out[outIndex] = block[0];
                out[outIndex + 1] = block[1];
                out[outIndex + 2] = block[2];
                out[outIndex + 3] = block[3];
                StringCipher.index = StringCipher.index + 2;
            }
            return new String(out, 0, length);
        }
    }

    protected void applyCalendar(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IReportFactory factory = (IReportFactory) o;

        if (level != factory.level) return false;
        if (status != factory.status) return false;
        if (count != factory.count) return false;
        if (year != factory.year) return false;
        if (!Objects.equals(identifier, factory.identifier))
            return false;
        if (!Objects.equals(description, factory.description))
            return false;
        if (!Objects.equals(label, factory.label)) return false;
        if (!Objects.equals(weight, factory.weight)) return false;
        return Objects.equals(timestamp, factory.timestamp);
    }

    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + status;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + year;
        return result;
    }

    @Override
    public void restore(Cursor cursor) {
        identifier = cursor.getString(0);
        description = cursor.getString(1);
        this.level = cursor.getInt(2);
        this.status = cursor.getInt(3);
        this.label = cursor.isNull(4) ? null : cursor.getString(4);
        this.weight = cursor.isNull(5) ? null : cursor.getDouble(5);
        this.timestamp = cursor.isNull(6) ? null : cursor.getLong(6);
        this.count = cursor.getInt(7);
        this.year = cursor.getInt(8);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        contentValues.put(decode(new int[]{}, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6).intern(),
                identifier); // 0
        contentValues.put(decode(new int[]{}, 15 - TextUtils.lastIndexOf("", '0', 0)).intern(), description);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        contentValues.put(decode(new int[]{}, 10 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)).intern(),
                level);

        contentValues.put(decode(new int[]{}, 6 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                status); // 3
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        contentValues.put(decode(new int[]{}, 12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1))
                .intern(), label);
        contentValues.put(decode(new int[]{}, TextUtils.indexOf("", '0', 0) + 13).intern(), weight);

        contentValues.put(decode(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12).intern(),
                timestamp); // 6
        contentValues.put(decode(new int[]{}, 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), count);
        contentValues.put(decode(new int[]{}, TextUtils.indexOf("", '0', 0) + 5).intern(), year);


        return contentValues;
    }

}
