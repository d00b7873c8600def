/*
 * Holds one statistics row of eight numeric fields and moves it between memory and a database.
 * toContentValues writes the fields under column names that it decodes at call time, and restore
 * reads them back from cursor columns 1 to 8 in the same field order. The two private decoders
 * build those names and the toString labels; each one works on static state in a helper class and
 * holds that class's lock. equals and hashCode both cover all eight fields. Every instance updates
 * the static step counters.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.common.DataModel;

public final class StatsRecord implements DataModel {

    /**
     * Mixed into every character by decodeXor.
     */
    private static long xorKey1 = -5684818923855133518L;
    /**
     * Seeds CharShuffler.shuffle and is scaled by position in decodeShuffled.
     */
    private static long xorSalt = -6998572023302107675L;

    /**
     * These two counters are static, so all instances share them. Each method writes one of them
     * from the other, modulo 128, which keeps it in the range 0 to 127.
     */
    private static int stepCount = 1;
    private static int stepIndex;

    /**
     * The eight fields follow the order of cursor columns 1 to 8 in restore and the order of the
     * puts in toContentValues.
     */
    private long valueA;
    private long valueB;
    private long valueC;
    private long valueD;
    private int valueE;
    private double valueF;
    private int valueG;
    private int valueH;

    /**
     * Leaves every field at zero so that restore can fill the record later.
     */
    public StatsRecord() {}

    public StatsRecord(long valueA, long valueB, long valueC, long valueD, int valueE) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        // valueF, valueG and valueH are not constructor arguments and always start at zero here.
        valueF = 0.0;
        valueG = 0;
        valueH = 0;
    }

    public final long getValueD() {
        int index = stepIndex;
        int i = index + 99;
        stepCount = i % 128;
        // The second counter write overwrites the first. For example, with stepIndex 0, stepCount
        // ends as 121.
        long value = this.valueD;
        int i2 = index + 121;
        stepCount = i2 % 128;
        return value;
    }

    public final long getValueC() {
        int i = stepCount + 125;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            return valueC;
        }
        throw null;
    }

    public final long getValueB() {
        int index = stepIndex;
        int i = index + 53;
        stepCount = i % 128;
        long value = this.valueB;
        int i2 = index + 37;
        stepCount = i2 % 128;
        if (i2 % 2 != 0) {
            return value;
        }
        throw null;
    }

    public final int getValueE() {
        int i = stepCount + 39;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            return valueE;
        }
        throw null;
    }

    public final long getValueA() {
        int count = stepCount;
        int i = count + 35;
        stepIndex = i % 128;
        long value = this.valueA;
        int i2 = count + 79;
        stepIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return value;
        }
        throw null;
    }

    // XORs each character with key * position and xorKey1.
    private static String decodeXor(String input, int key) {
        char[] d = input != null ? input.toCharArray() : null;
        // The loop key and position live in static fields of ProtocolCounters, so the lock keeps
        // concurrent calls from overwriting each other's progress.
        synchronized (ProtocolCounters.lock) {
            ProtocolCounters.key = key;
            // The output has exactly as many characters as the input.
            char[] out = new char[d.length];

            ProtocolCounters.index = 0;
            while (ProtocolCounters.index < d.length) {
                int index = ProtocolCounters.index;
                // xorKey1 is a long, so the XOR is done in long arithmetic and the char cast keeps
                // only the low 16 bits. At position 0 the key term is key * 0 = 0, so only xorKey1
                // changes that character.
                out[index] = (char) (int) (d[index] ^ ProtocolCounters.key * index ^ xorKey1);
                ProtocolCounters.index++;
            }

            return new String(out);
        }
    }
    
    // The first four characters of the shuffled buffer are the key; the rest is the text.
    private static String decodeShuffled(String input, int port) {
        char[] d = input != null ? input.toCharArray() : null;
        // CharShuffler keeps its loop index and step in static fields, which this lock guards.
        synchronized (CharShuffler.lock) {
            char[] out = CharShuffler.shuffle(xorSalt, d, port);
            int blockSize = 4;
            CharShuffler.index = blockSize;
            while (CharShuffler.index < out.length) {
                CharShuffler.step = CharShuffler.index - blockSize;
                int index = CharShuffler.index;
                // Each text character is XORed with one of the four key characters, chosen by
                // position modulo 4, and with step * xorSalt. For example, at index 5 the key
                // character is out[1] and the step is 1, so the salt is applied once.
                out[index] = (char) (int) (out[index] ^ out[index % blockSize] ^ CharShuffler.step * xorSalt);
                CharShuffler.index++;
            }
            // Drops the four key characters, so the result is four characters shorter than the
            // shuffled buffer.
            return new String(out, blockSize, out.length - blockSize);
        }
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // Each column name is decoded again on every call, and intern makes repeated names share
        // one String instance. The values are boxed to match ContentValues.put.
        contentValues.put(decodeShuffled("",
                (android.os.Process.myTid() >> 22) + 1).intern(), Long.valueOf(valueA));
        contentValues.put(decodeShuffled("",
                Color.rgb(0, 0, 0) + 16777217).intern(), Long.valueOf(valueB));
        contentValues.put(decodeXor("",
                Color.red(0) + 47207).intern(), Long.valueOf(valueC));
        // Only the sign of the elapsed CPU time (-1, 0 or 1) is passed on as the decoder argument.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        contentValues.put(decodeShuffled("",
                elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern(), Long.valueOf(valueD));
        contentValues.put(decodeXor("",
                33287 - ExpandableListView.getPackedPositionType(0L)).intern(), Integer.valueOf(valueE));
        contentValues.put(decodeShuffled("",
                Gravity.getAbsoluteGravity(0, 0) + 1).intern(), Double.valueOf(valueF));
        contentValues.put(decodeShuffled("",
                -android.os.Process.getGidForName("")).intern(), Integer.valueOf(valueG));
        contentValues.put(decodeShuffled("",
                1 - TextUtils.getOffsetAfter("", 0)).intern(), Integer.valueOf(valueH));
        int i = stepIndex + 69;
        stepCount = i % 128;
        return contentValues;
    }
    
    @Override
    public final void restore(Cursor cursor) {
        int i = stepIndex + 5;
        stepCount = i % 128;
        // Column 0 is skipped. The cursor's projection must put the eight fields in columns 1 to 8
        // with types that suit getLong, getInt and getDouble.
        this.valueA = cursor.getLong(1);
        this.valueB = cursor.getLong(2);
        this.valueC = cursor.getLong(3);
        this.valueD = cursor.getLong(4);
        this.valueE = cursor.getInt(5);
        this.valueF = cursor.getDouble(6);
        this.valueG = cursor.getInt(7);
        this.valueH = cursor.getInt(8);
        int i2 = stepIndex + 59;
        stepCount = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }
    
    @Override
    public final String toString() {
        // Alternates decoded labels with the field values in declaration order and closes the text
        // with a brace.
        String s = new StringBuilder()
                .append(decodeXor("",
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6911).intern()).append(valueA)
                .append(decodeShuffled("",
                -ImageFormat.getBitsPerPixel(0)).intern()).append(valueB)
                .append(decodeShuffled("",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern()).append(valueC)
                .append(decodeXor("",
                38783 - TextUtils.getTrimmedLength("")).intern()).append(valueD)
                .append(decodeShuffled("",
                -TextUtils.indexOf("", '0')).intern()).append(valueE)
                .append(decodeShuffled("",
                1 - ExpandableListView.getPackedPositionType(0L)).intern()).append(valueF)
                .append(decodeXor("",
                11149 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).append(valueG)
                .append(decodeShuffled("",
                Color.red(0) + 1).intern()).append(valueH).append('}').toString();
        int i = stepCount + 1;
        stepIndex = i % 128;
        return s;
    }
    
    @Override
    public final boolean equals(Object obj) {
        int index = stepIndex;
        int i = index + 87;
        stepCount = i % 128;
        if (i % 2 != 0) {
            if (this == obj) {
                index += 37;
                stepCount = index % 128;
                if (index % 2 == 0) {
                    int unused = 25 / 0;
                    return true;
                }
                return true;
            }
            // Requires exactly the same class rather than any assignable type.
            if (obj != null && StatsRecord.class == obj.getClass()) {
                StatsRecord event = (StatsRecord) obj;
                // The fields are compared in declaration order, and the method returns false at
                // the first one that differs.
                if (this.valueA != event.valueA) {
                    int i2 = stepCount + 49;
                    stepIndex = i2 % 128;
                    return false;
                }
                if (this.valueB != event.valueB) {
                    int i2 = stepCount + 111;
                    stepIndex = i2 % 128;
                    return false;
                }
                if (this.valueC != event.valueC) {
                    return false;
                }
                if (this.valueD != event.valueD) {
                    return false;
                }
                if (this.valueE != event.valueE) {
                    return false;
                }
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hashing in hashCode.
                if (Double.compare(event.valueF, this.valueF) != 0) {
                    return false;
                }
                if (this.valueG != event.valueG) {
                    int i2 = stepCount + 77;
                    stepIndex = i2 % 128;
                    return false;
                }
                if (this.valueH == event.valueH) {
                    int i2 = stepCount + 25;
                    stepIndex = i2 % 128;
                    return true;
                }
            }
            return false;
        }
        throw null;
    }
    
    @Override
    public final int hashCode() {
        int i = stepCount + 43;
        stepIndex = i % 128;
        long valueA2 = this.valueA;
        long valueB2 = this.valueB;
        long valueC2 = this.valueC;
        long valueD2 = this.valueD;
        // Combines the fields with the usual multiply-by-31 scheme. Each long is folded to an int
        // with x ^ (x >>> 32), the same way Long.hashCode does it.
        int i2 = ((((int) (valueA2 ^ valueA2 >>> 32) * 31 + (int) (valueB2 ^ valueB2 >>> 32)) * 31
                + (int) (valueC2 ^ valueC2 >>> 32)) * 31 + (int) (valueD2 ^ valueD2 >>> 32)) * 31 + this.valueE;
        long doubleToLongBits = Double.doubleToLongBits(this.valueF);
        // The double is hashed through its bit pattern. A record with all fields zero hashes to 0,
        // with only valueH = 1 it hashes to 1, and with only valueG = 1 it hashes to 31.
        int i3 = ((i2 * 31 + (int) (doubleToLongBits >>> 32 ^ doubleToLongBits)) * 31 + this.valueG) * 31 + this.valueH;
        int i4 = stepIndex + 13;
        stepCount = i4 % 128;
        if (i4 % 2 != 0) {
            return i3;
        }
        int unused = 79 / 0;
        return i3;
    }
}
