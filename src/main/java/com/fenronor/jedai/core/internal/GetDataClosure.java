/*
 * Kotlin no-argument function that checks a data request against its DataLoader owner and returns
 * Boolean.TRUE or Boolean.FALSE. invoke delegates to getAt, which needs a non-null list and then
 * three DataLoader checks in a row (access$6000, handle, access$4400) to succeed. Otherwise getAt
 * logs an error that names the DataKind. Static counters shared by all instances choose branches
 * by parity, and decode builds the logged message while holding ArrayShiftState.LOCK.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class GetDataClosure implements kotlin.jvm.functions.Function0 {
    // Control-flow counters.
    private static int flowState;
    /**
     * Both counters are static, so every instance and every call share them. Each step adds a
     * constant, keeps the result mod 128, and branches on its parity.
     */
    private static int flowCounter = 1;
    // Subtracted from every decoded char.
    private static int charOffset = 61;
    /**
     * This list is only null-checked and passed to DataLoader.access$6000; a null list sends getAt
     * straight to the error log.
     */
    private List getFirst;
    /**
     * getSecond and getThird go to all three DataLoader checks; getThird's name() is also the
     * argument of the error log.
     */
    private DataRequest getSecond;
    private DataKind getThird;
    /**
     * The owner supplies, through access$5200, the state that every check receives.
     */
    private DataLoader owner;

    GetDataClosure(DataLoader owner, List getFirst, DataRequest getSecond, DataKind getThird) {
        this.owner = owner;
        this.getFirst = getFirst;
        this.getSecond = getSecond;
        this.getThird = getThird;
    }

    // Decodes a string by shifting, rotating and optionally reversing its chars.
    private static String decode(final boolean reverse, final String str, final int key, final int offset, final int length) {
        // A null str leaves chars null, so the first loop pass throws NullPointerException. length
        // must not exceed str's length or the loop reads past the array.
        final char[] chars = str != null ? str.toCharArray() : null;
        // ArrayShiftState's index, current and shift are static scratch fields, so the whole
        // decode holds ArrayShiftState.LOCK to keep concurrent calls from overwriting them.
        synchronized (ArrayShiftState.LOCK) {
            final char[] result = new char[length];
            ArrayShiftState.index = 0;
            while (ArrayShiftState.index < result.length) {
                ArrayShiftState.current = chars[ArrayShiftState.index];
                // Each char becomes char + key - charOffset, truncated to 16 bits; with key 3, 'A'
                // (65) becomes 65 + 3 - 61 = 7.
                result[ArrayShiftState.index] = (char) (ArrayShiftState.current + key);
                result[ArrayShiftState.index] -= charOffset;
                ArrayShiftState.index++;
            }
            // A positive offset rotates the array left by that many places, using buffer as the
            // copy: "abcd" with offset 1 becomes "bcda". An offset above length makes arraycopy
            // throw.
            if (offset > 0) {
                ArrayShiftState.shift = offset;
                final char[] buffer = new char[length];
                System.arraycopy(result, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, result, length - ArrayShiftState.shift, ArrayShiftState.shift);
                System.arraycopy(buffer, ArrayShiftState.shift, result, 0, length
                        - ArrayShiftState.shift);
            }
            // Reversal runs after the rotation, so "abcd" with offset 1 and reverse set comes out
            // as "adcb".
            if (reverse) {
                final char[] resultTemp = new char[length];
                ArrayShiftState.index = 0;
                while (ArrayShiftState.index < resultTemp.length) {
                    resultTemp[ArrayShiftState.index] = result[result.length
                            - ArrayShiftState.index - 1];
                    ArrayShiftState.index++;
                }
                return new String(resultTemp);
            }
            return new String(result);
        }
    }

    private Boolean getAt() {
        int i = flowCounter + 65;
        flowState = i % 128;
        // Through invoke, flowCounter is 83 here, so i is 148, which is even and enters the
        // checking branch; flowState becomes 20.
        if (i % 2 == 0) {
            // TRUE needs a non-null list, access$6000 returning true, then handle and access$4400
            // both returning true; any miss falls through to the error log and FALSE.
            if (getFirst != null) {
                if (DataLoader.access$6000(owner, DataLoader.access$5200(owner), getSecond, getThird,
                        getFirst)) {
                    int i1 = flowCounter + 113;
                    flowState = i1 % 128;
                    // With flowCounter at 83, i1 is 196, which is even, so this branch is skipped
                    // and flowState becomes 68.
                    if (i1 % 2 != 0) {
                        DataLoader.handle(owner, DataLoader.access$5200(owner), getSecond, getThird);
                        throw null;
                    }
                    // handle runs first, and because of && access$4400 is reached only when handle
                    // returns true.
                    if (DataLoader.handle(owner, DataLoader.access$5200(owner), getSecond, getThird)
                            && DataLoader.access$4400(DataLoader.access$5200(owner), getSecond, getThird)) {
                        int i2 = flowCounter + 83;
                        flowState = i2 % 128;
                        return Boolean.TRUE;
                    }
                }
            }
            // The message text comes from decode, and getThird.name() is logged with it.
            DataLoader.access$5800().error(decode(false, "", ExpandableListView.getPackedPositionType(0L) + 157,
                    8 - View.combineMeasuredStates(0, 0), -16777170 - Color.rgb(0, 0, 0)).intern(), getThird.name());
            return Boolean.FALSE;
        }
        throw null;
    }

    @Override
    public final Object invoke() {
        // With flowState at its initial 0, i is 83 and odd, so getAt runs. flowCounter stays 83
        // through getAt, so i1 is 102, which is even, and getAt's Boolean is returned.
        int i = flowState + 83;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            Boolean result = getAt();
            int i1 = flowCounter + 19;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                return result;
            }
            throw null;
        }
        getAt();
        throw null;
    }
}
