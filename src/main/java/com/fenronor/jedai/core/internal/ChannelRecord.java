package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.common.stats.DataType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.core.common.DataModel;

import java.util.Objects;

public final class ChannelRecord implements Stats,
    DataModel
{
    private static int counterA = 1;
    private static int counterB;
    private static long keyA = -3705463920617314251L;
    private static long keyB = -2359954341471149464L;
    private static char[] charTable = {};
    private String name;
    private long timestamp;
    private long timestampLocal;
    private String index1;
    private String index2;
    private TimeRange timeRange;
    private Etag etag1;
    private Etag etag2;
    private String stringValue;
    private Double decimalValue;
    private Integer integerValue;
    private DataType metricType;
    private int status;

    public ChannelRecord(DataType metricType)
    {
        this.metricType = metricType;
    }

    public ChannelRecord(
            String name,
            TimeRange timeRange,
            Etag etag1,
            Etag etag2,
            long timestamp,
            long timestampLocal,
            String index1,
            String index2,
            String stringValue,
            Double decimalValue,
            Integer integerValue,
            DataType metricType,
            int status)
    {
        this.name = name;
        this.timestamp = timestamp;
        this.timestampLocal = timestampLocal;
        this.index1 = index1;
        this.index2 = index2;
        this.timeRange = timeRange;
        this.etag1 = etag1;
        this.etag2 = etag2;
        this.stringValue = stringValue;
        this.decimalValue = decimalValue;
        this.integerValue = integerValue;
        this.metricType = metricType;
        this.status = status;
    }

    // Decodes a run of characters from the shared table, xor-ed with the index and the given key.
    private static String decodeChars(int offset, char key, int length)
    {
        synchronized (CharDecoderState.LOCK)
        {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (true)
            {
                int index = CharDecoderState.index;
                if (index >= length)
                {
                    return new String(result);
                }
                result[index] = (char) (int) (charTable[offset + index] ^ index * keyB ^ key);
                index++;
                CharDecoderState.index = index;
            }
        }
    }

    public final Etag getEtag1()
    {
        int step = counterA + 67;
        int next = step % 128;
        counterB = next;
        if ((step % 2 != 0 ? 3 : 6) != 3)
        {
            Etag value = etag1;
            next += 29;
            counterA = next % 128;
            if ((next % 2 == 0 ? 21 : 7) != 21)
            {
                return value;
            }
            try
            {
                int unused = 80 / 0;
                return value;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            int step = counterB + 67;
            counterA = step % 128;
            int parity = step % 2;
            return true;
        }
        if ((other != null ? 31 : 14) == 31)
        {
            Class otherClass = other.getClass();
            if (ChannelRecord.class == otherClass)
            {
                ChannelRecord record = (ChannelRecord) other;
                if (timestamp == record.timestamp && timestampLocal == record.timestampLocal)
                {
                    int step = counterB + 103;
                    counterA = step % 128;
                    if ((step % 2 == 0 ? 13 : 8) != 8)
                    {
                        Objects.equals(name, record.name);
                        try
                        {
                            throw null;
                        }
                        catch (Throwable e)
                        {
                            throw e;
                        }
                    }
                    if (Objects.equals(name, record.name)
                            && (Objects.equals(index1, record.index1) ? 1 : 0) == 1
                            && Objects.equals(index2, record.index2))
                    {
                        int step2 = counterB + 5;
                        counterA = step2 % 128;
                        int parity2 = step2 % 2;
                        if (Objects.equals(timeRange, record.timeRange))
                        {
                            int step3 = counterB + 23;
                            counterA = step3 % 128;
                            int parity3 = step3 % 2;
                            if (Objects.equals(etag1, record.etag1) && Objects.equals(etag2, record.etag2)
                                    && Objects.equals(stringValue, record.stringValue)
                                    && Objects.equals(decimalValue, record.decimalValue)
                                    && Objects.equals(integerValue, record.integerValue)
                                    && Objects.equals(metricType, record.metricType))
                            {
                                int base = counterB;
                                int step4 = base + 97;
                                counterA = step4 % 128;
                                int parity4 = step4 % 2;
                                if (status == record.status)
                                {
                                    base += 121;
                                    counterA = base % 128;
                                    return base % 2 != 0;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
        int step = counterA + 115;
        counterB = step % 128;
        int parity = step % 2;
        return false;
    }

    @Override
    public final Double getDecimalValue()
    {
        int step = counterA + 93;
        int next = counterB = step % 128;
        int parity = step % 2;
        Double value = decimalValue;
        int step2 = next + 3;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final String getIndex1()
    {
        int base = counterA;
        int step = base + 73;
        counterB = step % 128;
        int parity = step % 2;
        String value = index1;
        int step2 = base + 89;
        counterB = step2 % 128;
        if ((step2 % 2 != 0 ? 13 : 29) == 29)
        {
            return value;
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final String getIndex2()
    {
        int step = counterB + 117;
        int next = counterA = step % 128;
        int parity = step % 2;
        String value = index2;
        int step2 = next + 15;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final Integer getIntegerValue()
    {
        int base = counterA;
        int step = base + 63;
        counterB = step % 128;
        int parity = step % 2;
        Integer value = integerValue;
        int step2 = base + 121;
        counterB = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1)
        {
            return value;
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final DataType getMetricType()
    {
        int base = counterA;
        int step = base + 1;
        counterB = step % 128;
        int parity = step % 2;
        DataType value = metricType;
        int step2 = base + 67;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final String getName()
    {
        int step = counterB + 49;
        int next = step % 128;
        counterA = next;
        if ((step % 2 == 0 ? 0 : 1) != 0)
        {
            String value = name;
            next += 93;
            counterB = next % 128;
            int parity = next % 2;
            return value;
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final int getStatus()
    {
        int step = counterA + 33;
        int next = counterB = step % 128;
        int parity = step % 2;
        int value = status;
        int step2 = next + 87;
        counterA = step2 % 128;
        if ((step2 % 2 == 0 ? 79 : 26) != 26)
        {
            try
            {
                int unused = 66 / 0;
                return value;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final String getStringValue()
    {
        int base = counterB;
        int step = base + 25;
        counterA = step % 128;
        int parity = step % 2;
        String value = stringValue;
        int step2 = base + 21;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final TimeRange getTimeRange()
    {
        int step = counterB + 123;
        counterA = step % 128;
        TimeRange value;
        if ((step % 2 == 0 ? 0 : 1) != 1)
        {
            value = timeRange;
            try
            {
                int unused = 11 / 0;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            value = timeRange;
        }
        return value;
    }

    @Override
    public final long getTimestamp()
    {
        int base = counterA;
        int step = base + 67;
        counterB = step % 128;
        int parity = step % 2;
        long value = timestamp;
        int step2 = base + 49;
        counterB = step2 % 128;
        if ((step2 % 2 != 0 ? 34 : 90) != 90)
        {
            try
            {
                int unused = 98 / 0;
                return value;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final long getTimestampLocal()
    {
        int step = counterA + 103;
        int next = counterB = step % 128;
        int parity = step % 2;
        long value = timestampLocal;
        int step2 = next + 13;
        counterA = step2 % 128;
        if ((step2 % 2 == 0 ? 45 : 29) != 45)
        {
            return value;
        }
        try
        {
            throw null;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final int hashCode()
    {
        int step = counterA + 77;
        counterB = step % 128;
        int parity = step % 2;
        int hash = Objects.hash(
                name,
                this.index1,
                index2,
                timeRange,
                etag1,
                etag2,
                timestamp,
                timestampLocal,
                stringValue,
                decimalValue,
                integerValue,
                metricType,
                status);
        int step2 = counterB + 71;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return hash;
    }

    @Override
    public final void restore(Cursor cursor)
    {
        int step = counterA + 69;
        counterB = step % 128;
        int parity = step % 2;
        name = cursor.getString(0);
        index1 = cursor.getString(1);
        index2 = cursor.getString(2);
        timeRange = TimeRange.fromString(cursor.getString(3));
        if (cursor.isNull(4))
        {
            etag1 = Etag.of(0);
        }
        else
        {
            etag1 = Etag.of(cursor.getInt(4));
        }
        if ((cursor.isNull(5) ? 0 : 1) != 0)
        {
            etag2 = Etag.of(cursor.getInt(5));
            int step2 = counterB + 85;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
        }
        else
        {
            int step2 = counterA + 123;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            etag2 = Etag.of(0);
        }
        timestamp = cursor.getLong(6);
        timestampLocal = cursor.getLong(7);
        if ((cursor.isNull(8) ? 37 : 25) != 25)
        {
            stringValue = null;
        }
        else
        {
            stringValue = cursor.getString(8);
            int step3 = counterA + 13;
            counterB = step3 % 128;
            int parity3 = step3 % 2;
        }
        if (cursor.isNull(9))
        {
            decimalValue = null;
        }
        else
        {
            decimalValue = cursor.getDouble(9);
        }
        if ((cursor.isNull(10) ? 71 : 30) != 71)
        {
            integerValue = cursor.getInt(10);
        }
        else
        {
            integerValue = null;
        }
        status = cursor.getInt(11);
    }

    public final Etag getEtag2()
    {
        int step = counterA + 87;
        int next = counterB = step % 128;
        int parity = step % 2;
        Etag value = etag2;
        int step2 = next + 71;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        values.put(decodeString("", 13962 - TextUtils.indexOf("", '0', 0, 0)).intern(), name);
        values.put(decodeString("", 9133 - View.MeasureSpec.getSize(0)).intern(), Long.valueOf(timestamp));
        values.put(decodeString("", 53692 - TextUtils.indexOf("", '0', 0, 0)).intern(), Long.valueOf(timestampLocal));
        values.put(decodeString("", TextUtils.indexOf("", "", 0) + 62039).intern(), index1);
        values.put(decodeString("", 4139 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), index2);
        if ((timeRange != null ? 1 : 0) == 1)
        {
            int step = counterB + 115;
            counterA = step % 128;
            int parity = step % 2;
            values.put(decodeChars(ViewConfiguration.getJumpTapTimeout() >> 16, (char) Color.blue(0), 9 - Color.blue(0))
                    .intern(), timeRange.getValue());
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 9;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            values.put(decodeChars(offset,
                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    13 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), Integer.valueOf(etag1.getCode()));
            values.put(decodeString("", 53353 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                    .intern(), Integer.valueOf(etag2.getCode()));
            int step2 = counterA + 107;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
        }
        values.put(decodeChars(22 - View.combineMeasuredStates(0, 0),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1), Color.rgb(0, 0, 0) + 16777227).intern(),
                stringValue);
        float length = PointF.length(0.0F, 0.0F);
        values.put(decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 61483)
                .intern(), decimalValue);
        values.put(decodeString("", 46957 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                integerValue);
        float minVolume = AudioTrack.getMinVolume();
        values.put(decodeString("", 61471 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                Integer.valueOf(status));
        return values;
    }

    // Decodes the given text, xor-ing each character with the key times its index and a fixed mask.
    private static String decodeString(String text, int key)
    {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (KeyedDecoderState.LOCK)
        {
            KeyedDecoderState.key = key;
            char[] result = new char[chars.length];
            KeyedDecoderState.index = 0;
            while (true)
            {
                int index = KeyedDecoderState.index;
                if (index >= chars.length)
                {
                    return new String(result);
                }
                result[index] = (char) (int) (chars[index] ^ KeyedDecoderState.key * index ^ keyA);
                KeyedDecoderState.index++;
            }
        }
    }
}
