/*
 * Builds, once during class initialisation, a fixed insertion-ordered map of 170 string pairs,
 * which getValues then hands out. initData loads a 1447-character table and a long key. decode
 * turns a slice of that table into a string by XOR-ing each character with its index times the key
 * and with a per-call mask. The static block first decodes fifteen strings that many pairs share
 * as values, then decodes every key and, for some pairs, a value of their own, interning each
 * result before copying the pairs into a LinkedHashMap. initData must run before the first decode,
 * and the sequence and cursor counters decide whether getValues returns the map or throws.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import java.nio.ByteBuffer;
import java.util.Map;

import android.util.Pair;

/**
 * Has no per-instance state: every field is static and written by the static block. Under the
 * language's class-initialisation rules, a thread calling getValues waits until that block has
 * finished.
 */
public final class VersionStrings {
    /**
     * The only object of this class, created by the private constructor partway through the static
     * block. Nothing in this class reads it.
     */
    public static final VersionStrings INSTANCE;

    /**
     * The map getValues hands out, assigned once as the last real step of the static block.
     * Callers receive this same LinkedHashMap object rather than a copy, so a change made through
     * one caller's reference is visible to every later caller.
     */
    private static final Map<String, String> VALUES;

    /**
     * Character table that every decode call slices. initData fills it with 1447 chars, so every
     * start plus length passed to decode must stay within 1447, or the array read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] data;

    /**
     * Multiplier mixed into each decoded character as index times key. Because decode narrows the
     * product to a char, only the low 16 bits of each product reach the output.
     */
    private static long key;
    /**
     * Parity counters that gate getValues. sequence starts at 1 and is overwritten on every
     * getValues call. cursor is written once, from sequence, at the end of the static block, and
     * never again.
     */
    private static int sequence = 1, cursor;

    /**
     * Returns the shared map when cursor is even and raises a NullPointerException through throw
     * null when it is odd. Both checks add an odd amount (51, then 25) to cursor and test the
     * sum's parity, so they always agree. With cursor fixed at 6, the first sum is 57 (odd), the
     * second is 31 (odd), and the map is returned on every call.
     */
    public static Map<String, String> getValues() {
        int current = VersionStrings.cursor;
        // Works on a local copy of cursor. Nothing here writes cursor back, so every call starts
        // from the same value.
        int next = current + 51;
        // Overwrites sequence with the sum modulo 128. With cursor at 6 this stores 57. Once
        // initialisation is over, nothing reads sequence again.
        sequence = next % 128;
        // Parity test written as a ternary. An even sum selects 15, the comparison with 15 is
        // false, and control drops to throw null. An odd sum selects 74 and enters the branch.
        if ((next % 2 == 0 ? 15 : 74) != 15) {
            Map<String, String> values = VALUES;
            // Adds 25 to the original snapshot, not to next, so the second check looks at cursor +
            // 25. That is 31 when cursor is 6, and sequence becomes 31.
            current += 25;
            sequence = current % 128;
            // An odd sum yields 0, which differs from 1, so the map is returned. An even sum
            // yields 1 and falls through to throw null.
            if ((current % 2 == 0 ? 1 : 0) != 1) {
                return values;
            }
            // Throwing a null reference makes the JVM raise a NullPointerException at this point.
            throw null;
        }
        throw null;
    }

    /**
     * Private, so the INSTANCE created by the static block stays the only object of this class.
     */
    private VersionStrings() {
    }

    // Decodes longKey characters of the table, starting at startPosition, with a position-dependent key.
    private static String decode(int startPosition, char mask, int longKey) {
        // Locks CipherLock.table because the loop keeps its index in the shared static field
        // CipherLock.position, not in a local. Without the lock, two threads decoding at once
        // would overwrite each other's index and skip or repeat characters. Every caller here runs
        // inside the static block, but any other code touching that field must hold the same lock.
        synchronized (CipherLock.table) {
            // longKey is the output length. A length of 0 returns an empty string on the first
            // check, and a negative length makes this allocation throw NegativeArraySizeException.
            char[] out = new char[longKey];
            // Resets the shared counter, so each call decodes from offset 0 of its own slice
            // regardless of where an earlier call stopped.
            CipherLock.position = 0;
            while (true) {
                // Reads the index back from the shared field on every pass. The loop ends only
                // when that field reaches the requested length.
                int index = CipherLock.position;
                if (index >= longKey) {
                    return new String(out);
                }
                // Each output char is table[start + i] XOR (i * key) XOR mask. It is computed in
                // long arithmetic, narrowed to int, then to its low 16 bits. The index term makes
                // the same table char decode differently at different offsets. decode reads
                // nothing but the table, the key and its three arguments, so equal start, mask and
                // length always give an equal string. For i = 0 the key term vanishes and the
                // result is table[start] XOR mask.
                out[index] = (char) (int) (data[startPosition + index] ^ index * key ^ mask);
                index++;
                // Stores the advanced index before the next check. The loop condition reads only
                // the shared field, so skipping this write would loop forever on the same slot.
                CipherLock.position = index;
            }
        }
    }

    /**
     * Sets key and data, which every decode call reads. It must run before the first decode, and
     * the static block calls it first for that reason.
     */
    static void initData() {
        try {
            key = -4416640395074349861L;
            char[] chars = new char[1447];
            // Encoding the literal as ISO-8859-1 gives one byte per char for chars up to 255. The
            // CharBuffer view joins each pair of bytes into one char in ByteBuffer's default
            // big-endian order, and exactly 1447 chars are copied into the new array.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1447);
            // The table is published only after the copy completes, so if the load fails, data
            // keeps its previous contents.
            data = chars;
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, is rethrown without wrapping. Thrown from the static block, it surfaces to
            // the first user of the class wrapped in an ExceptionInInitializerError when it is not
            // itself an Error.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any Throwable, checked or not, without declaring it. The cast to T is erased at
        // runtime, so no check takes place. The RuntimeException return type lets a caller write
        // throw sneakyThrow(...) and satisfy the compiler, even though the method never returns
        // normally.
        throw (T) thrown;
    }

    static {
        // Must come first, because every decode below reads data and key.
        initData();
        // The thread-id shift appears in both the start and the length, so start + length is
        // always (s + 8) + (10 - s) = 18. Any id below 2^22 shifts to 0, giving start 8 and length
        // 10.
        int firstStart = (android.os.Process.myTid() >> 22) + 8;
        // complexToFloat(0) is 0.0, so the sign expression on the next line picks 0 and the mask
        // is 0.
        float complexToFloat = TypedValue.complexToFloat(0);
        String firstValue = decode(firstStart, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                10 - (android.os.Process.myTid() >> 22)).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long uptimeMillis = SystemClock.uptimeMillis();
        // For positive clock readings the start is 228 - 1 = 227 and the mask is 1 - 1 = 0. A tap
        // timeout below 65536 shifts to 0, giving length 11.
        String secondValue = decode(228 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                11 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and the start is 303.
        int thirdStart = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 303;
        // Any minimum fling velocity below 65536 shifts to 0, giving mask 0.
        char thirdMask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume is 0.0, so the sign term is 0 and the length is 10.
        String thirdValue = decode(thirdStart, thirdMask, 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
        // As with the other configuration lookups here, shifting a value below 65536 right by 16
        // yields 0. The mask and the length offset then reduce to their constants: mask 0 and
        // length 14.
        String fourthValue = decode(MotionEvent.axisFromString("") + 362,
                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14).intern();
        // getMode(0) is 0, so the start is 430. A jump-tap timeout below 65536 leaves the length
        // at 20.
        String fifthValue = decode(View.MeasureSpec.getMode(0) + 430, (char) TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 20).intern();
        int sixthStart = 512 - (ViewConfiguration.getLongPressTimeout() >> 16);
        // A packed position of 0 carries the group type, so getPackedPositionChild(0L) returns -1
        // and the mask is -1 - (-1) = 0.
        char sixthMask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume is 1.0, so the length is 15 - 1 = 14. With a long-press timeout below
        // 65536, the start on the line above stays 512.
        String sixthValue = decode(sixthStart, sixthMask, 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // A positive uptime gives start 573. A jump-tap timeout below 65536 leaves the mask at
        // 12438.
        String seventhValue = decode((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 572,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12438),
                15 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        // The window touch slop is shifted by only 8, so the start stays 696 just for slops below
        // 256. A drawing-cache size below 2^24 leaves the length at 9.
        String eighthValue = decode(696 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53444),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern();
        // getMaximumDrawingCacheSize() >> 24 is 0 for sizes below 2^24, giving start 765.
        String ninthValue = decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 765,
                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 8 - TextUtils.indexOf("", '0', 0, 0)).intern();
        // The (byte) cast keeps only the low 8 bits of the meta-state mask, sign-extended, before
        // 825 is added.
        int tenthStart = (byte) KeyEvent.getModifierMetaStateMask() + 825;
        float maxVolume1 = AudioTrack.getMaxVolume();
        // getMaxVolume is 1.0, so the mask is 26255 + 1 = 26256.
        String tenthValue = decode(tenthStart, (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 26255),
                TextUtils.indexOf("", "", 0, 0) + 5).intern();
        int eleventhStart = TextUtils.lastIndexOf("", '0') + 951;
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the length is
        // -16777202 + 16777216 = 14. A positive clock reading gives mask 21116 - 1 = 21115.
        String eleventhValue = decode(eleventhStart, (char) (21116 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)),
                -16777202 - Color.rgb(0, 0, 0)).intern();
        int twelfthStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1008;
        float minVolume1 = AudioTrack.getMinVolume();
        // The minimum volume of 0.0 gives mask 0. getPackedPositionType(0L) is 0, the group type,
        // giving length 11. The start is 1008 when the drawing-cache shift is 0.
        String twelfthValue = decode(twelfthStart, (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionType(0L) + 11).intern();
        // getPackedPositionGroup(0L) and getAbsoluteGravity(0, 0) are both 0, so the start is 1074
        // and the length 8. The cache-size shift gives mask 0.
        String thirteenthValue = decode(1074 - ExpandableListView.getPackedPositionGroup(0L),
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 8 - Gravity.getAbsoluteGravity(0, 0))
                .intern();
        // normalizeMetaState(0) and Color.green(0) are both 0, giving start 1162 and mask 0.
        String fourteenthValue = decode(1162 - KeyEvent.normalizeMetaState(0), (char) Color.green(0),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern();
        int fifteenthStart = ExpandableListView.getPackedPositionType(0L) + 1278;
        char fifteenthMask = (char) (KeyEvent.getDeadChar(0, 0) + 36947);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionType(0L) is 0, so the start is 1278. getPackedPositionForGroup(0) packs
        // group 0 into the value 0, so its sign is 0 and the length is 14.
        String fifteenthValue = decode(fifteenthStart, fifteenthMask, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14)
                .intern();
        // Created after the fifteen shared values and before the pair array. decode uses only
        // static state, so this placement does not affect any decoded string.
        INSTANCE = new VersionStrings();
        // One slot per map entry. Every index from 0 to 169 is assigned below, so the copy loop
        // never meets a null slot.
        Pair[] pairs = new Pair[170];
        int start0 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Pairs 0 through 26 all take the one firstValue object as their value. For a positive
        // zoom-controls timeout the mask is 27956, and Color.alpha(0) is 0, giving length 8.
        pairs[0] = Pair.create(decode(start0,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27955),
                Color.alpha(0) + 8).intern(), firstValue);
        // '0' has no mirrored form, so getMirror returns '0' (48) and the start is 66 - 48 = 18.
        pairs[1] = Pair.create(decode(66 - AndroidCharacter.getMirror('0'), (char) TextUtils.indexOf("", "", 0),
                TextUtils.indexOf("", '0', 0, 0) + 7).intern(), firstValue);
        // combineMeasuredStates(0, 0) is 0, giving start 24. -16777216 + 16777222 gives length 6.
        pairs[2] = Pair.create(decode(24 - View.combineMeasuredStates(0, 0),
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 37307), Color.rgb(0, 0, 0) + 16777222).intern(),
                firstValue);
        int start3 = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
        char mask3 = (char) (TextUtils.getOffsetAfter("", 0) + 57197);
        float minVolume2 = AudioTrack.getMinVolume();
        // A minimum volume of 0.0 gives length 5. An edge slop below 65536 leaves the start at 30.
        pairs[3] = Pair.create(decode(start3, mask3, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 5).intern(), firstValue);
        // Color.alpha(0) and getAbsoluteGravity(0, 0) are 0, giving start 35 and length 8.
        pairs[4] = Pair.create(decode(35 - Color.alpha(0), (char) (48661 - TextUtils.lastIndexOf("", '0', 0)),
                Gravity.getAbsoluteGravity(0, 0) + 8).intern(), firstValue);
        int start5 = ExpandableListView.getPackedPositionChild(0L) + 44;
        char mask5 = (char) (10462 - ImageFormat.getBitsPerPixel(0));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // getPackedPositionChild(0L) is -1, so the start is 43. getBitsPerPixel(0), format
        // UNKNOWN, returns -1, giving mask 10463. convertQuartSecToDecDegrees(0) is 0.0, giving
        // length 8.
        pairs[5] = Pair.create(decode(start5, mask5,
                8 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)).intern(), firstValue);
        // The same pid shift appears in the start, the mask and the length. A pid below 2^22 gives
        // start 51, mask 46716 and length 9.
        pairs[6] = Pair.create(decode(51 - (android.os.Process.myPid() >> 22),
                (char) ((android.os.Process.myPid() >> 22) + 46716), (android.os.Process.myPid() >> 22) + 9).intern(),
                firstValue);
        // The scroll bar size is shifted by only 8, so it leaves the start at 60 just when it is
        // below 256.
        pairs[7] = Pair.create(decode((ViewConfiguration.getScrollBarSize() >> 8) + 60,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern(),
                firstValue);
        int start8 = ImageFormat.getBitsPerPixel(0) + 69;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // getBitsPerPixel(0) of -1 gives start 68. A positive global-action timeout gives mask
        // 13555, and the length is 56 - 48 = 8.
        pairs[8] = Pair.create(decode(start8,
                (char) (13556 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                56 - AndroidCharacter.getMirror('0')).intern(), firstValue);
        // A key-repeat timeout below 65536 gives start 76, and a scroll delay below 65536 gives
        // mask 0.
        pairs[9] = Pair.create(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 76,
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) KeyEvent.getModifierMetaStateMask() + 9).intern(), firstValue);
        // makeMeasureSpec(0, 0) and getMode(0) are both 0, giving start 84 and length 8.
        pairs[10] = Pair.create(decode(84 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) TextUtils.getOffsetAfter("", 0), 8 - View.MeasureSpec.getMode(0)).intern(), firstValue);
        // getAbsoluteGravity(0, 0) is 0, giving length 8. A max key code below 65536 gives mask
        // 45534.
        pairs[11] = Pair.create(decode((ViewConfiguration.getTapTimeout() >> 16) + 92,
                (char) (45534 - (KeyEvent.getMaxKeyCode() >> 16)), Gravity.getAbsoluteGravity(0, 0) + 8).intern(), firstValue);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        // Packed group 0 is 0, so its sign is 0 and the start is 100. getPackedPositionGroup(0L)
        // is 0, giving length 8.
        pairs[12] = Pair.create(decode(100
                - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29027),
                8 - ExpandableListView.getPackedPositionGroup(0L)).intern(), firstValue);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int start13 = 109 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char mask13 = (char) Color.red(0);
        long uptimeMillis2 = SystemClock.uptimeMillis();
        // The scroll friction is positive, giving start 108. Color.red(0) gives mask 0, and a
        // positive uptime gives length 8.
        pairs[13] = Pair.create(decode(start13, mask13, (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 7).intern(),
                firstValue);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom-controls timeout gives start 116. A pid below 2^22 gives length 8.
        pairs[14] = Pair.create(decode(117 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1),
                (char) (33355 - TextUtils.indexOf("", "")), (android.os.Process.myPid() >> 22) + 8).intern(), firstValue);
        // getDefaultSize(0, 0) is 0 with an unspecified spec, so the length is 8.
        pairs[15] = Pair.create(decode((ViewConfiguration.getTapTimeout() >> 16) + 124,
                (char) ((android.os.Process.myPid() >> 22) + 51947), 8 - View.getDefaultSize(0, 0)).intern(), firstValue);
        // The window touch slop shifted by 8 leaves start 132 only for slops below 256.
        pairs[16] = Pair.create(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 132,
                (char) (43152 - (ViewConfiguration.getLongPressTimeout() >> 16)), 9 - TextUtils.indexOf("", ""))
                .intern(), firstValue);
        // A fading-edge length below 65536 gives length 8.
        pairs[17] = Pair.create(decode((KeyEvent.getMaxKeyCode() >> 16) + 141, (char) TextUtils.indexOf("", ""),
                8 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), firstValue);
        int start18 = Color.blue(0) + 149;
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        // Color.blue(0) is 0, giving start 149. A positive clock gives mask 0, and a thread id
        // below 2^22 gives length 8.
        pairs[18] = Pair.create(decode(start18, (char) (1 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1)),
                8 - (android.os.Process.myTid() >> 22)).intern(), firstValue);
        // As elsewhere, the byte cast sign-extends the low 8 bits of the meta-state mask, so the
        // start moves with those bits only.
        int start19 = 156 - (byte) KeyEvent.getModifierMetaStateMask();
        float maxVolume2 = AudioTrack.getMaxVolume();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A maximum volume of 1.0 gives mask 0, and a positive nanosecond clock gives length 5.
        pairs[19] = Pair.create(decode(start19, (char) (1 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1)),
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4).intern(), firstValue);
        pairs[20] = Pair.create(decode(TextUtils.indexOf("", "", 0) + 162,
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 8 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                firstValue);
        int start21 = 170 - View.resolveSize(0, 0);
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        float minVolume3 = AudioTrack.getMinVolume();
        // resolveSize(0, 0) is 0, giving start 170. A positive clock gives mask 0, and the minimum
        // volume of 0.0 gives length 8.
        pairs[21] = Pair.create(decode(start21, (char) (1 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1)),
                8 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1)).intern(), firstValue);
        // Both shifts stay 0 for timeouts below 65536, giving start 178 and length 8.
        pairs[22] = Pair.create(decode(178 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (char) (TextUtils.lastIndexOf("", '0') + 15059), 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                .intern(), firstValue);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, giving start 186. Color.alpha(0) is 0, giving length 8.
        pairs[23] = Pair.create(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 186,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31921), Color.alpha(0) + 8).intern(), firstValue);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction returns 0.0, giving start 194. Color.alpha(0) is 0, giving mask 43007.
        pairs[24] = Pair.create(decode((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 194,
                (char) (43007 - Color.alpha(0)), TextUtils.getCapsMode("", 0, 0) + 9).intern(), firstValue);
        int start25 = 203 - View.getDefaultSize(0, 0);
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // getDefaultSize(0, 0) is 0, giving start 203. A positive friction gives mask 33004, and
        // the zero fraction gives length 8.
        pairs[25] = Pair.create(decode(start25,
                (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 33003),
                (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 8).intern(), firstValue);
        int start26 = ExpandableListView.getPackedPositionType(0L) + 211;
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        // Type 0 gives start 211. A positive nanosecond clock turns the mask into 1 - 1 = 0.
        // makeMeasureSpec(0, 0) is 0, giving length 8.
        pairs[26] = Pair.create(decode(start26,
                (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 8).intern(), firstValue);
        // Pairs 27 through 35 take secondValue. makeMeasureSpec(0, 0) and Color.red(0) are 0,
        // giving start 219 and mask 0.
        pairs[27] = Pair.create(decode(219 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.red(0),
                KeyEvent.getDeadChar(0, 0) + 8).intern(), secondValue);
        // Type 0 gives start 238, and combineMeasuredStates(0, 0) gives length 6.
        pairs[28] = Pair.create(decode(238 - ExpandableListView.getPackedPositionType(0L),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 51354), 6 - View.combineMeasuredStates(0, 0)).intern(), secondValue);
        int start29 = 244 - TextUtils.indexOf("", "", 0, 0);
        long uptimeMillis3 = SystemClock.uptimeMillis();
        // A positive uptime gives mask 0, and resolveSizeAndState(0, 0, 0) is 0, giving length 5.
        pairs[29] = Pair.create(decode(start29, (char) ((uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1) - 1),
                View.resolveSizeAndState(0, 0, 0) + 5).intern(), secondValue);
        // getMode(0), normalizeMetaState(0) and resolveSizeAndState are all 0, giving start 249,
        // mask 0 and length 8.
        pairs[30] = Pair.create(decode(View.MeasureSpec.getMode(0) + 249, (char) KeyEvent.normalizeMetaState(0),
                View.resolveSizeAndState(0, 0, 0) + 8).intern(), secondValue);
        // getPackedPositionChild(0L) is -1, giving mask 18666, and resolveSizeAndState gives
        // length 8.
        pairs[31] = Pair.create(decode(TextUtils.indexOf("", '0', 0) + 258,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 18667), 8 - View.resolveSizeAndState(0, 0, 0))
                .intern(), secondValue);
        // Color.blue(0) is 0, giving start 265, and normalizeMetaState(0) gives length 8.
        pairs[32] = Pair.create(decode(265 - Color.blue(0),
                (char) (10454 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                8 - KeyEvent.normalizeMetaState(0)).intern(), secondValue);
        pairs[33] = Pair.create(decode((ViewConfiguration.getTapTimeout() >> 16) + 273,
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36113), 9 - View.resolveSizeAndState(0, 0, 0))
                .intern(), secondValue);
        // getAbsoluteGravity(0, 0) gives mask 0, and getMode(0) gives length 8.
        pairs[34] = Pair.create(decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 282,
                (char) Gravity.getAbsoluteGravity(0, 0), 8 - View.MeasureSpec.getMode(0)).intern(), secondValue);
        // 338 - 48 gives start 290, and Color.red(0) gives length 8.
        pairs[35] = Pair.create(decode(338 - AndroidCharacter.getMirror('0'), (char) TextUtils.indexOf("", "", 0, 0),
                Color.red(0) + 8).intern(), secondValue);
        int start36 = TextUtils.getTrimmedLength("") + 298;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Pairs 36 through 41 take thirdValue. A positive CPU time gives mask 0. The priority term
        // parses as (priority + 20) >> 6 because + binds tighter than >>. For any niceness from
        // -20 to 19 the sum lies in 0..39 and shifts to 0, giving length 5.
        pairs[36] = Pair.create(decode(start36, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                5 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), thirdValue);
        int start37 = View.combineMeasuredStates(0, 0) + 313;
        char mask37 = (char) TextUtils.indexOf("", "");
        float maxVolume3 = AudioTrack.getMaxVolume();
        // combineMeasuredStates(0, 0) gives start 313. The maximum volume of 1.0 gives length 8.
        pairs[37] = Pair.create(decode(start37, mask37, 9 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1)).intern(),
                thirdValue);
        int start38 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 321;
        char mask38 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        // A positive clock gives length 9. A window slop below 256 gives mask 0.
        pairs[38] = Pair.create(decode(start38, mask38, 10 - (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1))
                .intern(), thirdValue);
        int start39 = (ViewConfiguration.getScrollBarSize() >> 8) + 330;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives mask 47488.
        pairs[39] = Pair.create(decode(start39,
                (char) (47489 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),
                8 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), thirdValue);
        int start40 = 338 - View.combineMeasuredStates(0, 0);
        long elapsedRealtime5 = SystemClock.elapsedRealtime();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The start is 338 and the mask 16259. The thread time is compared with -1 rather than 0,
        // so any non-negative reading yields 1 and length 8.
        pairs[40] = Pair.create(decode(start40,
                (char) (16260 - (elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1)),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7).intern(), thirdValue);
        // getDeadChar(0, 0) sits in the start, so the start is 346 only while it returns 0.
        pairs[41] = Pair.create(decode(KeyEvent.getDeadChar(0, 0) + 346,
                (char) (TextUtils.indexOf("", '0', 0, 0) + 24581), 7 - TextUtils.getOffsetBefore("", 0)).intern(), thirdValue);
        int start42 = 353 - (ViewConfiguration.getScrollBarSize() >> 8);
        char mask42 = (char) (-1 - android.os.Process.getGidForName(""));
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Pairs 42 through 48 take fourthValue. The zero fraction gives length 8.
        pairs[42] = Pair.create(decode(start42, mask42,
                (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 8).intern(), fourthValue);
        // -16776841 + 16777216 gives start 375. resolveSize(0, 0) is 0, giving mask 12768.
        pairs[43] = Pair.create(decode(-16776841 - Color.rgb(0, 0, 0), (char) (12768 - View.resolveSize(0, 0)),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 8).intern(), fourthValue);
        int start44 = 383 - Color.red(0);
        char mask44 = (char) Color.red(0);
        long uptimeMillis4 = SystemClock.uptimeMillis();
        // Color.red(0) gives start 383 and mask 0. A positive uptime gives length 8.
        pairs[44] = Pair.create(decode(start44, mask44, (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 7).intern(),
                fourthValue);
        // The priority term gives start 391. A cache-size shift of 0 gives length 9.
        pairs[45] = Pair.create(decode(391 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (char) (ViewConfiguration.getTapTimeout() >> 16),
                9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), fourthValue);
        // getPackedPositionChild(0L) of -1 gives mask 32994. Type 0 gives length 8.
        pairs[46] = Pair.create(decode(TextUtils.indexOf("", "") + 400,
                (char) (32993 - ExpandableListView.getPackedPositionChild(0L)),
                ExpandableListView.getPackedPositionType(0L) + 8).intern(), fourthValue);
        // Gravity 0 gives start 408, and getMode(0) gives length 8.
        pairs[47] = Pair.create(decode(408 - Gravity.getAbsoluteGravity(0, 0),
                (char) (ViewConfiguration.getScrollBarSize() >> 8), 8 - View.MeasureSpec.getMode(0)).intern(), fourthValue);
        int start48 = 416 - TextUtils.getTrimmedLength("");
        char mask48 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 58179);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // The priority term gives mask 58179. A non-negative thread time gives length 8.
        pairs[48] = Pair.create(decode(start48, mask48,
                (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 7).intern(), fourthValue);
        // Pairs 49 through 56 take fifthValue. red(0), getDefaultSize and the group of 0L are all
        // 0, giving start 424, mask 0 and length 6.
        pairs[49] = Pair.create(decode(Color.red(0) + 424, (char) View.getDefaultSize(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 6).intern(), fifthValue);
        int start50 = 450 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        // Two separate CPU-time reads, both positive, give mask 0 and length 5.
        pairs[50] = Pair.create(decode(start50, (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) - 1),
                6 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)).intern(), fifthValue);
        // Color.green(0) gives mask 0.
        pairs[51] = Pair.create(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 455, (char) Color.green(0),
                7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), fifthValue);
        // Type 0 gives start 463, and 56 - 48 gives length 8.
        pairs[52] = Pair.create(decode(463 - ExpandableListView.getPackedPositionType(0L),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24411), 56 - AndroidCharacter.getMirror('0'))
                .intern(), fifthValue);
        // Color.blue(0) gives mask 0.
        pairs[53] = Pair.create(decode((ViewConfiguration.getEdgeSlop() >> 16) + 471, (char) Color.blue(0),
                TextUtils.indexOf("", "") + 8).intern(), fifthValue);
        int start54 = TextUtils.getCapsMode("", 0, 0) + 479;
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        // A positive nanosecond clock gives mask 0.
        pairs[54] = Pair.create(decode(start54,
                (char) (1 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1)),
                MotionEvent.axisFromString("") + 10).intern(), fifthValue);
        float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The zero fraction gives start 488, and Color.argb(0, 0, 0, 0) is 0, giving mask 27611.
        pairs[55] = Pair.create(decode((complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1) + 488,
                (char) (Color.argb(0, 0, 0, 0) + 27611), TextUtils.indexOf("", "") + 8).intern(), fifthValue);
        // Color.alpha(0) gives mask 64105, and argb 0 gives length 8.
        pairs[56] = Pair.create(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 496,
                (char) (64105 - Color.alpha(0)), 8 - Color.argb(0, 0, 0, 0)).intern(), fifthValue);
        // Pairs 57 through 62 take sixthValue. Type 0 gives mask 21946, and gravity 0 gives length
        // 8.
        pairs[57] = Pair.create(decode(503 - TextUtils.lastIndexOf("", '0'),
                (char) (21946 - ExpandableListView.getPackedPositionType(0L)), Gravity.getAbsoluteGravity(0, 0) + 8)
                .intern(), sixthValue);
        // getDefaultSize(0, 0) gives start 526.
        pairs[58] = Pair.create(decode(526 - View.getDefaultSize(0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16),
                TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern(), sixthValue);
        int start59 = MotionEvent.axisFromString("") + 535;
        char mask59 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives length 8.
        pairs[59] = Pair.create(decode(start59, mask59,
                (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 7).intern(), sixthValue);
        int start60 = ExpandableListView.getPackedPositionType(0L) + 542;
        float minVolume4 = AudioTrack.getMinVolume();
        long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
        // Type 0 gives start 542. The minimum volume gives mask 8291, and a positive nanosecond
        // clock gives length 9.
        pairs[60] = Pair.create(decode(start60, (char) ((minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1) + 8291),
                10 - (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1)).intern(), sixthValue);
        int start61 = 551 - View.MeasureSpec.getMode(0);
        float minVolume5 = AudioTrack.getMinVolume();
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        // The start is 551 and the mask 35945. A non-negative thread time gives length 8.
        pairs[61] = Pair.create(decode(start61, (char) (35945 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1)),
                (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 7).intern(), sixthValue);
        // The touch slop shifted by 8 gives start 559 for slops below 256. getMode(0) gives mask
        // 41026.
        pairs[62] = Pair.create(decode(559 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (View.MeasureSpec.getMode(0) + 41026), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8)
                .intern(), sixthValue);
        // Pairs 63 through 76 take seventhValue. The max-key-code shift sits in both the mask and
        // the length, giving mask 0 and length 6 for codes below 65536.
        pairs[63] = Pair.create(decode(567 - TextUtils.indexOf("", "", 0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16),
                6 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), seventhValue);
        // getSize(0) is 0, giving start 588.
        pairs[64] = Pair.create(decode(588 - View.MeasureSpec.getSize(0),
                (char) (8845 - TextUtils.getOffsetAfter("", 0)), 5 - KeyEvent.getDeadChar(0, 0)).intern(), seventhValue);
        // getMode(0) is 0, giving start 593.
        pairs[65] = Pair.create(decode(593 - View.MeasureSpec.getMode(0),
                (char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.lastIndexOf("", '0', 0) + 9).intern(), seventhValue);
        // getSize(0) is 0, giving length 8.
        pairs[66] = Pair.create(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 601,
                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 8 - View.MeasureSpec.getSize(0)).intern(), seventhValue);
        float minVolume6 = AudioTrack.getMinVolume();
        int start67 = (minVolume6 > 0.0F ? 1 : minVolume6 == 0.0F ? 0 : -1) + 609;
        char mask67 = (char) TextUtils.getCapsMode("", 0, 0);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        // The minimum volume gives start 609. Packed group 0 gives length 8.
        pairs[67] = Pair.create(decode(start67, mask67,
                (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 8).intern(), seventhValue);
        // -16777216 + 16777833 gives start 617. The priority term gives mask 0.
        pairs[68] = Pair.create(decode(Color.rgb(0, 0, 0) + 16777833,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), KeyEvent.keyCodeFromString("") + 9).intern(),
                seventhValue);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, giving start 626.
        pairs[69] = Pair.create(decode((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 626,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 28915),
                (byte) KeyEvent.getModifierMetaStateMask() + 9).intern(), seventhValue);
        // A fade duration below 65536 leaves the start at 634.
        pairs[70] = Pair.create(decode(634 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 5356), 8 - (ViewConfiguration.getTouchSlop() >> 8))
                .intern(), seventhValue);
        int start71 = Color.alpha(0) + 642;
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        // Color.alpha(0) gives start 642. A positive CPU time gives mask 0, and -16777216 +
        // 16777224 gives length 8.
        pairs[71] = Pair.create(decode(start71, (char) (1 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1)),
                Color.rgb(0, 0, 0) + 16777224).intern(), seventhValue);
        float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
        // The zero fraction gives start 650. Packed group 0 gives mask 42321, and a positive
        // nanosecond clock gives length 8.
        pairs[72] = Pair.create(decode(650 - (complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1),
                (char) ((packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1) + 42321),
                9 - (elapsedRealtimeNanos4 < 0L ? -1 : elapsedRealtimeNanos4 == 0L ? 0 : 1)).intern(), seventhValue);
        // Gravity 0 gives mask 15463, and group 0 gives length 8.
        pairs[73] = Pair.create(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 658,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 15463), 8 - ExpandableListView.getPackedPositionGroup(0L))
                .intern(), seventhValue);
        int start74 = KeyEvent.getDeadChar(0, 0) + 666;
        char mask74 = (char) (ExpandableListView.getPackedPositionChild(0L) + 44074);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        // getPackedPositionChild(0L) of -1 gives mask 44073. A positive zoom timeout gives length
        // 8.
        pairs[74] = Pair.create(decode(start74, mask74,
                (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 7).intern(), seventhValue);
        // getMirror('0') is 48, giving mask 44091.
        pairs[75] = Pair.create(decode(TextUtils.indexOf("", "", 0) + 674,
                (char) (AndroidCharacter.getMirror('0') + 44043), 7 - TextUtils.lastIndexOf("", '0')).intern(), seventhValue);
        // resolveSize(0, 0) gives mask 0.
        pairs[76] = Pair.create(decode(682 - TextUtils.indexOf("", "", 0), (char) View.resolveSize(0, 0),
                TextUtils.indexOf("", '0', 0) + 9).intern(), seventhValue);
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        // Pairs 77 through 90 take eighthValue. A positive global-action timeout gives start 690.
        // With jump-tap and edge-slop values below 65536, the mask is 40556 and the length 6.
        pairs[77] = Pair.create(decode((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1)
                + 689, (char) (40556 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), eighthValue);
        int start78 = 704 - MotionEvent.axisFromString("");
        char mask78 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 63387);
        long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives length 6.
        pairs[78] = Pair.create(decode(start78, mask78, 7 - (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1))
                .intern(), eighthValue);
        // Type 0 gives start 690, and -16777210 + 16777216 gives length 6. With a fling shift of 0
        // the mask is 40556, which is exactly pair 77's slice, mask and length. Both then decode
        // the same key, and the map keeps one entry for it.
        pairs[79] = Pair.create(decode(690 - ExpandableListView.getPackedPositionType(0L),
                (char) (40556 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -16777210 - Color.rgb(0, 0, 0))
                .intern(), eighthValue);
        // A max-key-code shift of 0 gives start 711, group 0 gives mask 0, and a fading-edge shift
        // of 0 gives length 6.
        pairs[80] = Pair.create(decode(711 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) ExpandableListView.getPackedPositionGroup(0L),
                6 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), eighthValue);
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int start81 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 716;
        char mask81 = (char) (TextUtils.getOffsetAfter("", 0) + 958);
        long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
        // A positive friction gives start 717, and packed group 0 gives length 6.
        pairs[81] = Pair.create(decode(start81, mask81,
                (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1) + 6).intern(), eighthValue);
        // Gravity 0 gives start 723, and getMode(0) gives length 6.
        pairs[82] = Pair.create(decode(723 - Gravity.getAbsoluteGravity(0, 0), (char) KeyEvent.getDeadChar(0, 0),
                6 - View.MeasureSpec.getMode(0)).intern(), eighthValue);
        // Color.red(0) gives length 6. A pressed-state duration below 65536 gives mask 48163.
        pairs[83] = Pair.create(decode(729 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 48163), 6 - Color.red(0)).intern(), eighthValue);
        // 48 + 48055 gives mask 48103.
        pairs[84] = Pair.create(decode((ViewConfiguration.getTouchSlop() >> 8) + 735,
                (char) (AndroidCharacter.getMirror('0') + 48055), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6)
                .intern(), eighthValue);
        // getBitsPerPixel(0) of -1 gives length 6.
        pairs[85] = Pair.create(decode(TextUtils.indexOf("", '0', 0, 0) + 742,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), ImageFormat.getBitsPerPixel(0) + 7).intern(), eighthValue);
        long packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0);
        // Packed group 0 gives start 747. A cache-size shift of 0 gives mask 47943.
        pairs[86] = Pair.create(decode((packedPositionForGroup5 < 0L ? -1 : packedPositionForGroup5 == 0L ? 0 : 1)
                + 747, (char) (47943 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                MotionEvent.axisFromString("") + 7).intern(), eighthValue);
        // Color.argb(0, 0, 0, 0) gives mask 0.
        pairs[87] = Pair.create(decode((byte) KeyEvent.getModifierMetaStateMask() + 754, (char) Color.argb(0, 0, 0, 0),
                6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), eighthValue);
        pairs[88] = Pair.create(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 753,
                (char) TextUtils.getCapsMode("", 0, 0), 5 - TextUtils.lastIndexOf("", '0')).intern(), eighthValue);
        // makeMeasureSpec(0, 0) gives start 753.
        pairs[89] = Pair.create(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 753,
                (char) (-1 - TextUtils.indexOf("", '0', 0)), TextUtils.indexOf("", "", 0) + 6).intern(), eighthValue);
        pairs[90] = Pair.create(decode(752 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0),
                (ViewConfiguration.getTapTimeout() >> 16) + 6).intern(), eighthValue);
        int start91 = 759 - KeyEvent.getDeadChar(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Pairs 91 through 98 take ninthValue. getPackedPositionForChild(0, 0) sets the child-type
        // flag in the top bit, so the packed value is negative, its sign is -1, and the mask is -1
        // - (-1) = 0.
        pairs[91] = Pair.create(decode(start91,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern(), ninthValue);
        // 822 - 48 gives start 774, and the priority term gives length 6.
        pairs[92] = Pair.create(decode(822 - AndroidCharacter.getMirror('0'),
                (char) (-1 - MotionEvent.axisFromString("")), 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6))
                .intern(), ninthValue);
        // The priority term gives mask 0. A window slop below 256 gives length 6.
        pairs[93] = Pair.create(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 780,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), ninthValue);
        // A touch slop below 256 gives mask 8494.
        pairs[94] = Pair.create(decode(TextUtils.indexOf("", '0', 0) + 787,
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 8494), 6 - (ViewConfiguration.getEdgeSlop() >> 16))
                .intern(), ninthValue);
        int start95 = KeyEvent.getDeadChar(0, 0) + 792;
        char mask95 = (char) (KeyEvent.getDeadChar(0, 0) + 44049);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The negative packed child gives length 5 + 1 = 6.
        pairs[95] = Pair.create(decode(start95, mask95,
                5 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)).intern(), ninthValue);
        int start96 = Color.blue(0) + 798;
        char mask96 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
        // Color.blue(0) gives start 798. getPackedPositionChild(0L) of -1 gives mask 0, and a
        // positive nanosecond clock gives length 6.
        pairs[96] = Pair.create(decode(start96, mask96,
                7 - (elapsedRealtimeNanos5 < 0L ? -1 : elapsedRealtimeNanos5 == 0L ? 0 : 1)).intern(), ninthValue);
        int start97 = 804 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float minVolume7 = AudioTrack.getMinVolume();
        // makeMeasureSpec(0, 0) gives start 804, and the minimum volume gives mask 53196.
        pairs[97] = Pair.create(decode(start97, (char) ((minVolume7 > 0.0F ? 1 : minVolume7 == 0.0F ? 0 : -1) + 53196),
                6 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), ninthValue);
        // resolveSize(0, 0) gives mask 0, and group 0 gives length 6.
        pairs[98] = Pair.create(decode((ViewConfiguration.getTapTimeout() >> 16) + 810, (char) View.resolveSize(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 6).intern(), ninthValue);
        int start99 = 816 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char mask99 = (char) (12650 - TextUtils.indexOf("", "", 0));
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        // Pairs 99 through 103 take tenthValue. A positive friction gives length 8.
        pairs[99] = Pair.create(decode(start99, mask99, (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) + 7)
                .intern(), tenthValue);
        // A thread id below 2^22 gives start 829.
        pairs[100] = Pair.create(decode((android.os.Process.myTid() >> 22) + 829, (char) TextUtils.indexOf("", "", 0),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 8).intern(), tenthValue);
        // normalizeMetaState(0) gives start 837.
        pairs[101] = Pair.create(decode(KeyEvent.normalizeMetaState(0) + 837, (char) TextUtils.indexOf("", "", 0, 0),
                (byte) KeyEvent.getModifierMetaStateMask() + 10).intern(), tenthValue);
        int start102 = (ViewConfiguration.getEdgeSlop() >> 16) + 846;
        float length1 = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) gives mask 38930.
        pairs[102] = Pair.create(decode(start102, (char) (38930 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)),
                TextUtils.indexOf("", '0') + 9).intern(), tenthValue);
        // getDefaultSize(0, 0) gives mask 4289, and a cache-size shift of 0 gives length 8.
        pairs[103] = Pair.create(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 854,
                (char) (View.getDefaultSize(0, 0) + 4289), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8)
                .intern(), tenthValue);
        int start104 = TextUtils.indexOf("", "") + 862;
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        // Pairs 104 through 110 each decode a value of their own instead of sharing one. A
        // non-negative thread time gives key mask 0. In the value, the priority term gives mask 0.
        pairs[104] = Pair.create(decode(start104,
                (char) ((currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) - 1),
                TextUtils.getCapsMode("", 0, 0) + 10).intern(),
                decode(871 - TextUtils.indexOf("", '0', 0, 0),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), android.os.Process.getGidForName("") + 12)
                .intern());
        int start105 = TextUtils.indexOf("", '0', 0) + 884;
        char mask105 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFraction6 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The zero fraction gives a key length of 11. In the value, getDefaultSize(0, 0) makes the
        // start 872.
        pairs[105] = Pair.create(decode(start105, mask105,
                11 - (complexToFraction6 > 0.0F ? 1 : complexToFraction6 == 0.0F ? 0 : -1)).intern(),
                decode(872 - View.getDefaultSize(0, 0), (char) TextUtils.indexOf("", "", 0),
                TextUtils.lastIndexOf("", '0', 0) + 12).intern());
        // Key: gravity 0 gives start 894 and the priority term gives length 11. Value:
        // Color.alpha(0) gives start 872 and getDefaultSize gives mask 0, with length 11 when the
        // fling shift is 0.
        pairs[106] = Pair.create(decode(Gravity.getAbsoluteGravity(0, 0) + 894,
                (char) (33885 - TextUtils.lastIndexOf("", '0', 0, 0)),
                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                decode(872 - Color.alpha(0), (char) View.getDefaultSize(0, 0),
                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int start107 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 905;
        char mask107 = (char) KeyEvent.normalizeMetaState(0);
        float minVolume8 = AudioTrack.getMinVolume();
        // The minimum volume gives key length 7. In the value, getPackedPositionChild(0L) of -1
        // gives length 10 + 1 = 11, and a fading-edge shift of 0 gives mask 0.
        pairs[107] = Pair.create(decode(start107, mask107, (minVolume8 > 0.0F ? 1 : minVolume8 == 0.0F ? 0 : -1) + 7).intern(),
                decode(872 - TextUtils.getOffsetAfter("", 0),
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                10 - ExpandableListView.getPackedPositionChild(0L)).intern());
        int start108 = 912 - TextUtils.indexOf("", "", 0, 0);
        long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives key mask 0. Value: normalizeMetaState(0) gives start 918,
        // getMode(0) gives mask 59552, and -16777204 + 16777216 gives length 12.
        pairs[108] = Pair.create(decode(start108,
                (char) ((globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1) - 1),
                5 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                decode(918 - KeyEvent.normalizeMetaState(0), (char) (View.MeasureSpec.getMode(0) + 59552),
                -16777204 - Color.rgb(0, 0, 0)).intern());
        long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
        // A non-negative thread time gives key start 930. Color.red(0) gives length 6.
        String pairKey109 = decode(931 - (currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1),
                (char) (49971 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 6 - Color.red(0)).intern();
        long elapsedRealtime6 = SystemClock.elapsedRealtime();
        int valueStart109 = (elapsedRealtime6 < 0L ? -1 : elapsedRealtime6 == 0L ? 0 : 1) + 917;
        char valueMask109 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59552);
        float maxVolume4 = AudioTrack.getMaxVolume();
        // A positive clock gives value start 918, the priority term gives mask 59552, and the
        // maximum volume of 1.0 gives length 12. That matches pair 108's value slice, mask and
        // length, so the two values are equal and, once interned, the same String object.
        pairs[109] = Pair.create(pairKey109,
                decode(valueStart109, valueMask109, 13 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1)).intern());
        // A key-repeat delay below 65536 gives key mask 0. In the value, getDefaultSize(0, 0)
        // gives length 12.
        pairs[110] = Pair.create(decode(TextUtils.indexOf("", "", 0) + 936,
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 8)
                .intern(),
                decode(TextUtils.indexOf("", "", 0) + 918, (char) (59552 - TextUtils.getOffsetAfter("", 0)),
                View.getDefaultSize(0, 0) + 12).intern());
        int start111 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 943;
        float maxVolume5 = AudioTrack.getMaxVolume();
        float minVolume9 = AudioTrack.getMinVolume();
        // Pairs 111 through 116 take eleventhValue. The maximum volume gives mask 17798, and the
        // minimum volume gives length 7.
        pairs[111] = Pair.create(decode(start111, (char) ((maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1) + 17797),
                (minVolume9 > 0.0F ? 1 : minVolume9 == 0.0F ? 0 : -1) + 7).intern(), eleventhValue);
        int start112 = 964 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char mask112 = (char) TextUtils.indexOf("", "");
        long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
        // The priority term gives start 964, and a positive zoom timeout gives length 7.
        pairs[112] = Pair.create(decode(start112, mask112,
                8 - (zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1)).intern(), eleventhValue);
        int start113 = 971 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
        long uptimeMillis5 = SystemClock.uptimeMillis();
        // A positive CPU time gives mask 0, and a positive uptime gives length 7.
        pairs[113] = Pair.create(decode(start113, (char) (1 - (elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1)),
                (uptimeMillis5 < 0L ? -1 : uptimeMillis5 == 0L ? 0 : 1) + 6).intern(), eleventhValue);
        // getDefaultSize(0, 0) gives start 978, and a cache-size shift of 0 gives mask 0.
        pairs[114] = Pair.create(decode(View.getDefaultSize(0, 0) + 978,
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 - TextUtils.lastIndexOf("", '0', 0, 0))
                .intern(), eleventhValue);
        // makeMeasureSpec(0, 0) gives start 985, and a pid below 2^22 gives mask 0.
        pairs[115] = Pair.create(decode(985 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) (android.os.Process.myPid() >> 22), 7 - MotionEvent.axisFromString("")).intern(), eleventhValue);
        // A fling shift of 0 gives start 993.
        pairs[116] = Pair.create(decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 993,
                (char) (KeyEvent.keyCodeFromString("") + 50012), 7 - TextUtils.getOffsetAfter("", 0)).intern(), eleventhValue);
        // Pairs 117 through 124 take twelfthValue. normalizeMetaState(0) gives mask 0.
        pairs[117] = Pair.create(decode(TextUtils.lastIndexOf("", '0', 0) + 1001,
                (char) KeyEvent.normalizeMetaState(0), 7 - MotionEvent.axisFromString("")).intern(), twelfthValue);
        // Color.green(0) gives mask 0, and 48 - 41 gives length 7.
        pairs[118] = Pair.create(decode(1019 - (KeyEvent.getMaxKeyCode() >> 16), (char) Color.green(0),
                AndroidCharacter.getMirror('0') - 41).intern(), twelfthValue);
        pairs[119] = Pair.create(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 1026,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), twelfthValue);
        // getMode(0) gives length 7, and a long-press timeout below 65536 gives mask 0.
        pairs[120] = Pair.create(decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1033,
                (char) (ViewConfiguration.getLongPressTimeout() >> 16), View.MeasureSpec.getMode(0) + 7).intern(), twelfthValue);
        // getPackedPositionChild(0L) of -1 gives mask 20809.
        pairs[121] = Pair.create(decode(1040 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 20810),
                7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), twelfthValue);
        long elapsedRealtimeNanos6 = SystemClock.elapsedRealtimeNanos();
        int start122 = 1048 - (elapsedRealtimeNanos6 < 0L ? -1 : elapsedRealtimeNanos6 == 0L ? 0 : 1);
        char mask122 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long uptimeMillis6 = SystemClock.uptimeMillis();
        // A positive nanosecond clock gives start 1047. makeMeasureSpec(0, 0) gives mask 0, and a
        // positive uptime gives length 7.
        pairs[122] = Pair.create(decode(start122, mask122, 8 - (uptimeMillis6 < 0L ? -1 : uptimeMillis6 == 0L ? 0 : 1)).intern(),
                twelfthValue);
        int start123 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1054;
        long elapsedRealtimeNanos7 = SystemClock.elapsedRealtimeNanos();
        // A positive nanosecond clock gives mask 0, and Color.alpha(0) gives length 7.
        pairs[123] = Pair.create(decode(start123,
                (char) ((elapsedRealtimeNanos7 < 0L ? -1 : elapsedRealtimeNanos7 == 0L ? 0 : 1) - 1),
                Color.alpha(0) + 7).intern(), twelfthValue);
        int start124 = 1061 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char mask124 = (char) (TextUtils.indexOf("", "", 0) + 34649);
        long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives length 8.
        pairs[124] = Pair.create(decode(start124, mask124,
                9 - (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1)).intern(), twelfthValue);
        float maxVolume6 = AudioTrack.getMaxVolume();
        // Pairs 125 through 138 take thirteenthValue. The maximum volume of 1.0 gives start 1069.
        pairs[125] = Pair.create(decode(1070 - (maxVolume6 > 0.0F ? 1 : maxVolume6 == 0.0F ? 0 : -1),
                (char) (MotionEvent.axisFromString("") + 22698), 4 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                thirteenthValue);
        long elapsedRealtime7 = SystemClock.elapsedRealtime();
        float complexToFraction7 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedRealtimeNanos8 = SystemClock.elapsedRealtimeNanos();
        // A positive clock gives start 1082 and the zero fraction gives mask 30200. A positive
        // nanosecond clock gives length 5.
        pairs[126] = Pair.create(decode((elapsedRealtime7 < 0L ? -1 : elapsedRealtime7 == 0L ? 0 : 1) + 1081,
                (char) (30200 - (complexToFraction7 > 0.0F ? 1 : complexToFraction7 == 0.0F ? 0 : -1)),
                6 - (elapsedRealtimeNanos8 < 0L ? -1 : elapsedRealtimeNanos8 == 0L ? 0 : 1)).intern(), thirteenthValue);
        long elapsedRealtimeNanos9 = SystemClock.elapsedRealtimeNanos();
        // A positive nanosecond clock gives start 1087.
        pairs[127] = Pair.create(decode(1088 - (elapsedRealtimeNanos9 < 0L ? -1 : elapsedRealtimeNanos9 == 0L ? 0 : 1),
                (char) TextUtils.getOffsetBefore("", 0), 4 - TextUtils.indexOf("", '0', 0, 0)).intern(), thirteenthValue);
        // makeMeasureSpec(0, 0) gives mask 40243. A scroll bar size below 256 gives length 5.
        pairs[128] = Pair.create(decode(1091 - TextUtils.lastIndexOf("", '0'),
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 40243),
                (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern(), thirteenthValue);
        int start129 = 1097 - TextUtils.getTrimmedLength("");
        char mask129 = (char) View.MeasureSpec.getSize(0);
        long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
        // getSize(0) gives mask 0, and a positive zoom timeout gives length 5.
        pairs[129] = Pair.create(decode(start129, mask129,
                6 - (zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1)).intern(), thirteenthValue);
        // Color.red(0) gives mask 0, and a cache-size shift of 0 gives length 6.
        pairs[130] = Pair.create(decode(TextUtils.indexOf("", '0') + 1103, (char) Color.red(0),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern(), thirteenthValue);
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, giving start 1108. A scroll bar size below 256
        // gives mask 24421.
        pairs[131] = Pair.create(decode((convertQuartSecToDecDegrees1 > 0.0 ? 1
                : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 1108,
                (char) (24421 - (ViewConfiguration.getScrollBarSize() >> 8)), KeyEvent.keyCodeFromString("") + 5)
                .intern(), thirteenthValue);
        int start132 = ImageFormat.getBitsPerPixel(0) + 1114;
        long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
        // getBitsPerPixel(0) of -1 gives start 1113, and a positive timeout gives mask 20415.
        pairs[132] = Pair.create(decode(start132,
                (char) (20416 - (globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1)),
                6 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), thirteenthValue);
        // getSize(0) gives length 5.
        pairs[133] = Pair.create(decode(android.os.Process.getGidForName("") + 1120,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 34808), 5 - View.MeasureSpec.getSize(0)).intern(), thirteenthValue);
        float complexToFraction8 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int start134 = 1124 - (complexToFraction8 > 0.0F ? 1 : complexToFraction8 == 0.0F ? 0 : -1);
        char mask134 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        long zoomControlsTimeout5 = ViewConfiguration.getZoomControlsTimeout();
        // The zero fraction gives start 1124. getBitsPerPixel(0) of -1 gives mask 0, and a
        // positive zoom timeout gives length 7.
        pairs[134] = Pair.create(decode(start134, mask134,
                8 - (zoomControlsTimeout5 < 0L ? -1 : zoomControlsTimeout5 == 0L ? 0 : 1)).intern(), thirteenthValue);
        pairs[135] = Pair.create(decode(1131 - KeyEvent.keyCodeFromString(""),
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7).intern(), thirteenthValue);
        long elapsedRealtime8 = SystemClock.elapsedRealtime();
        // A positive clock gives start 1138. A window slop below 256 gives mask 27972.
        pairs[136] = Pair.create(decode(1139 - (elapsedRealtime8 < 0L ? -1 : elapsedRealtime8 == 0L ? 0 : 1),
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27972), 6 - TextUtils.indexOf("", '0')).intern(),
                thirteenthValue);
        long packedPositionForGroup6 = ExpandableListView.getPackedPositionForGroup(0);
        // Packed group 0 gives start 1145, and the priority term gives mask 0.
        pairs[137] = Pair.create(decode((packedPositionForGroup6 < 0L ? -1 : packedPositionForGroup6 == 0L ? 0 : 1)
                + 1145, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 6 - TextUtils.lastIndexOf("", '0'))
                .intern(), thirteenthValue);
        long packedPositionForGroup7 = ExpandableListView.getPackedPositionForGroup(0);
        // Packed group 0 gives start 1152, and getPackedPositionChild(0L) of -1 gives length 5.
        pairs[138] = Pair.create(decode((packedPositionForGroup7 < 0L ? -1 : packedPositionForGroup7 == 0L ? 0 : 1)
                + 1152, (char) TextUtils.indexOf("", ""), 4 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                thirteenthValue);
        // Pairs 139 through 152 take fourteenthValue. Color.green(0) gives mask 0.
        pairs[139] = Pair.create(decode(1157 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) Color.green(0), 5 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), fourteenthValue);
        // Type 0 gives start 1170.
        pairs[140] = Pair.create(decode(ExpandableListView.getPackedPositionType(0L) + 1170,
                (char) TextUtils.getOffsetBefore("", 0), android.os.Process.getGidForName("") + 6).intern(), fourteenthValue);
        // resolveSizeAndState gives start 1175, and Color.blue(0) gives mask 0.
        pairs[141] = Pair.create(decode(View.resolveSizeAndState(0, 0, 0) + 1175, (char) Color.blue(0),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern(), fourteenthValue);
        int start142 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1180;
        float minVolume10 = AudioTrack.getMinVolume();
        long globalActionKeyTimeout7 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The minimum volume gives mask 61938, and a positive timeout gives length 5.
        pairs[142] = Pair.create(decode(start142, (char) ((minVolume10 > 0.0F ? 1 : minVolume10 == 0.0F ? 0 : -1) + 61938),
                6 - (globalActionKeyTimeout7 < 0L ? -1 : globalActionKeyTimeout7 == 0L ? 0 : 1)).intern(), fourteenthValue);
        // A thread id below 2^22 gives start 1185.
        pairs[143] = Pair.create(decode((android.os.Process.myTid() >> 22) + 1185,
                (char) (49002 - TextUtils.indexOf("", "", 0, 0)), 5 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                fourteenthValue);
        float maxVolume7 = AudioTrack.getMaxVolume();
        // The maximum volume gives start 1190, and type 0 gives length 6.
        pairs[144] = Pair.create(decode(1191 - (maxVolume7 > 0.0F ? 1 : maxVolume7 == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                6 - ExpandableListView.getPackedPositionType(0L)).intern(), fourteenthValue);
        pairs[145] = Pair.create(decode(1196 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0', 0) + 6).intern(), fourteenthValue);
        int start146 = View.resolveSize(0, 0) + 1201;
        float length2 = PointF.length(0.0F, 0.0F);
        // resolveSize(0, 0) gives start 1201, and PointF.length(0, 0) gives mask 30490.
        pairs[146] = Pair.create(decode(start146, (char) ((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 30490),
                6 - TextUtils.getCapsMode("", 0, 0)).intern(), fourteenthValue);
        // resolveSize(0, 0) gives mask 18069, and the priority term gives length 6.
        pairs[147] = Pair.create(decode(TextUtils.indexOf("", "", 0) + 1207, (char) (18069 - View.resolveSize(0, 0)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6).intern(), fourteenthValue);
        int start148 = 1213 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char mask148 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52543);
        long currentThreadTimeMillis5 = SystemClock.currentThreadTimeMillis();
        // A non-negative thread time gives length 5.
        pairs[148] = Pair.create(decode(start148, mask148,
                (currentThreadTimeMillis5 < -1L ? -1 : currentThreadTimeMillis5 == -1L ? 0 : 1) + 4).intern(), fourteenthValue);
        int start149 = Gravity.getAbsoluteGravity(0, 0) + 1218;
        char mask149 = (char) (KeyEvent.keyCodeFromString("") + 47814);
        float maxVolume8 = AudioTrack.getMaxVolume();
        // Gravity 0 gives start 1218, and the maximum volume gives length 7.
        pairs[149] = Pair.create(decode(start149, mask149, (maxVolume8 > 0.0F ? 1 : maxVolume8 == 0.0F ? 0 : -1) + 6).intern(),
                fourteenthValue);
        int start150 = AndroidCharacter.getMirror('0') + 1177;
        char mask150 = (char) (18573 - (ViewConfiguration.getEdgeSlop() >> 16));
        long zoomControlsTimeout6 = ViewConfiguration.getZoomControlsTimeout();
        // 48 + 1177 gives start 1225, and a positive zoom timeout gives length 7.
        pairs[150] = Pair.create(decode(start150, mask150,
                8 - (zoomControlsTimeout6 < 0L ? -1 : zoomControlsTimeout6 == 0L ? 0 : 1)).intern(), fourteenthValue);
        float maxVolume9 = AudioTrack.getMaxVolume();
        // The maximum volume gives start 1232.
        pairs[151] = Pair.create(decode(1233 - (maxVolume9 > 0.0F ? 1 : maxVolume9 == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getTouchSlop() >> 8), 7 - TextUtils.getOffsetAfter("", 0)).intern(), fourteenthValue);
        long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
        int start152 = (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1) + 1238;
        char mask152 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        float minVolume11 = AudioTrack.getMinVolume();
        // A positive CPU time gives start 1239, and the minimum volume gives length 7.
        pairs[152] = Pair.create(decode(start152, mask152, 7 - (minVolume11 > 0.0F ? 1 : minVolume11 == 0.0F ? 0 : -1)).intern(),
                fourteenthValue);
        int keyStart153 = 1246 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float length3 = PointF.length(0.0F, 0.0F);
        // Pairs 153 and 154 each decode a value of their own. PointF.length(0, 0) gives key mask
        // 0, and Color.argb(0, 0, 0, 0) gives key length 7.
        String pairKey153 = decode(keyStart153, (char) (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1), 7 - Color.argb(0, 0, 0, 0))
                .intern();
        // -16775963 + 16777216 gives value start 1253.
        int valueStart153 = -16775963 - Color.rgb(0, 0, 0);
        char valueMask153 = (char) (63078 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long globalActionKeyTimeout8 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives value length 10. A double-tap timeout below 65536
        // leaves the value mask at 63078.
        pairs[153] = Pair.create(pairKey153,
                decode(valueStart153, valueMask153, (globalActionKeyTimeout8 < 0L ? -1 : globalActionKeyTimeout8 == 0L ? 0 : 1) + 9)
                .intern());
        String pairKey154 = decode(1263 - TextUtils.getOffsetBefore("", 0),
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41961), 7 - TextUtils.getTrimmedLength(""))
                .intern();
        int valueStart154 = TextUtils.lastIndexOf("", '0', 0) + 1254;
        long zoomControlsTimeout7 = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives value mask 63078, the same as pair 153's value mask.
        // combineMeasuredStates(0, 0) gives length 10.
        pairs[154] = Pair.create(pairKey154,
                decode(valueStart154, (char) (63079 - (zoomControlsTimeout7 < 0L ? -1 : zoomControlsTimeout7 == 0L ? 0 : 1)),
                View.combineMeasuredStates(0, 0) + 10).intern());
        // Pairs 155 through 161 take fifteenthValue. A touch slop below 256 gives mask 22110.
        pairs[155] = Pair.create(decode(TextUtils.indexOf("", '0') + 1271,
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 22110), KeyEvent.getDeadChar(0, 0) + 8).intern(), fifteenthValue);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        // complexToFloat(0) gives start 1292.
        pairs[156] = Pair.create(decode((complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 1292,
                (char) (TextUtils.indexOf("", '0') + 1), 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))
                .intern(), fifteenthValue);
        float complexToFraction9 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The zero fraction gives start 1300, and Color.blue(0) gives mask 21911.
        pairs[157] = Pair.create(decode((complexToFraction9 > 0.0F ? 1 : complexToFraction9 == 0.0F ? 0 : -1) + 1300,
                (char) (Color.blue(0) + 21911), 8 - TextUtils.indexOf("", "", 0)).intern(), fifteenthValue);
        pairs[158] = Pair.create(decode(1308 - TextUtils.indexOf("", ""), (char) TextUtils.getCapsMode("", 0, 0),
                8 - TextUtils.indexOf("", "", 0, 0)).intern(), fifteenthValue);
        // combineMeasuredStates(0, 0) gives mask 59565 and length 8.
        pairs[159] = Pair.create(decode(1315 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (View.combineMeasuredStates(0, 0) + 59565), View.combineMeasuredStates(0, 0) + 8).intern(), fifteenthValue);
        int start160 = 1324 - TextUtils.indexOf("", "", 0);
        float minVolume12 = AudioTrack.getMinVolume();
        // The minimum volume gives mask 21174, and -16777216 + 16777225 gives length 9.
        pairs[160] = Pair.create(decode(start160, (char) (21174 - (minVolume12 > 0.0F ? 1 : minVolume12 == 0.0F ? 0 : -1)),
                Color.rgb(0, 0, 0) + 16777225).intern(), fifteenthValue);
        int start161 = ImageFormat.getBitsPerPixel(0) + 1334;
        float minVolume13 = AudioTrack.getMinVolume();
        long elapsedRealtime9 = SystemClock.elapsedRealtime();
        // getBitsPerPixel(0) of -1 gives start 1333. The minimum volume gives mask 14706, and a
        // positive clock gives length 8.
        pairs[161] = Pair.create(decode(start161, (char) (14706 - (minVolume13 > 0.0F ? 1 : minVolume13 == 0.0F ? 0 : -1)),
                (elapsedRealtime9 < 0L ? -1 : elapsedRealtime9 == 0L ? 0 : 1) + 7).intern(), fifteenthValue);
        int start162 = 1341 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char mask162 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61140);
        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // From pair 162 on, each pair decodes a value of its own. convertQuartSecToDecDegrees(0)
        // gives key length 13. In the value, Color.alpha(0) gives start 1354, and
        // resolveOpacity(0, 0) returns 0 because both opacities are equal, giving length 13.
        pairs[162] = Pair.create(decode(start162, mask162,
                13 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1)).intern(),
                decode(1354 - Color.alpha(0), (char) (14213 - TextUtils.getCapsMode("", 0, 0)),
                Drawable.resolveOpacity(0, 0) + 13).intern());
        long elapsedRealtimeNanos10 = SystemClock.elapsedRealtimeNanos();
        // A positive nanosecond clock gives key start 1367. Group 0 gives mask 41188, and
        // Color.green(0) gives length 20.
        String pairKey163 = decode(1368 - (elapsedRealtimeNanos10 < 0L ? -1 : elapsedRealtimeNanos10 == 0L ? 0 : 1),
                (char) (41188 - ExpandableListView.getPackedPositionGroup(0L)), Color.green(0) + 20).intern();
        int valueStart163 = 1354 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char valueMask163 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14213);
        long elapsedRealtimeNanos11 = SystemClock.elapsedRealtimeNanos();
        // With scroll-delay and fling shifts of 0, the value starts at 1354 with mask 14213. A
        // positive nanosecond clock gives length 13.
        pairs[163] = Pair.create(pairKey163,
                decode(valueStart163, valueMask163, (elapsedRealtimeNanos11 < 0L ? -1 : elapsedRealtimeNanos11 == 0L ? 0 : 1) + 12)
                .intern());
        float minVolume14 = AudioTrack.getMinVolume();
        // Key: the minimum volume gives start 1387. Value: resolveSize(0, 0) gives start 1354,
        // makeMeasureSpec(0, 0) gives mask 14213, and 48 - 35 gives length 13. That is pair 163's
        // value slice when its shifts are 0, so both values come out equal.
        pairs[164] = Pair.create(decode(1387 - (minVolume14 > 0.0F ? 1 : minVolume14 == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getTapTimeout() >> 16) + 16)
                .intern(),
                decode(1354 - View.resolveSize(0, 0), (char) (14213 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                AndroidCharacter.getMirror('0') - 35).intern());
        int start165 = TextUtils.lastIndexOf("", '0', 0) + 1404;
        float complexToFraction10 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long globalActionKeyTimeout9 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The zero fraction gives key mask 0, and a positive timeout gives key length 7. The value
        // length is 7 when the cache-size shift is 0.
        pairs[165] = Pair.create(decode(start165,
                (char) (complexToFraction10 > 0.0F ? 1 : complexToFraction10 == 0.0F ? 0 : -1),
                (globalActionKeyTimeout9 < 0L ? -1 : globalActionKeyTimeout9 == 0L ? 0 : 1) + 6).intern(),
                decode(1403 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        // Key: resolveSize(0, 0) gives mask 0. Value: combineMeasuredStates(0, 0) gives start
        // 1410, and makeMeasureSpec(0, 0) gives mask 0.
        pairs[166] = Pair.create(decode(TextUtils.lastIndexOf("", '0') + 1411, (char) View.resolveSize(0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7).intern(),
                decode(1410 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.indexOf("", "", 0, 0) + 7).intern());
        // A long-press timeout below 65536 gives value start 1417.
        pairs[167] = Pair.create(decode(1416 - MotionEvent.axisFromString(""),
                (char) (TextUtils.indexOf("", "", 0, 0) + 17498), TextUtils.indexOf("", "") + 7).intern(),
                decode((ViewConfiguration.getLongPressTimeout() >> 16) + 1417,
                (char) (TextUtils.getCapsMode("", 0, 0) + 17498), 6 - TextUtils.lastIndexOf("", '0')).intern());
        float minVolume15 = AudioTrack.getMinVolume();
        String pairKey168 = decode((minVolume15 > 0.0F ? 1 : minVolume15 == 0.0F ? 0 : -1) + 1424,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                7 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        long uptimeMillis7 = SystemClock.uptimeMillis();
        // A positive uptime gives value start 1424, the key's own start. A fling shift of 0 gives
        // mask 0, and Color.red(0) gives length 7. The value therefore reads the key's slice with
        // the key's mask and length, so key and value decode to equal strings.
        pairs[168] = Pair.create(pairKey168,
                decode(1425 - (uptimeMillis7 < 0L ? -1 : uptimeMillis7 == 0L ? 0 : 1),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.red(0) + 7).intern());
        // Key: getDefaultSize(0, 0) gives start 1431, resolveSizeAndState gives mask 0, and group
        // 0 gives length 8. In the value, getBitsPerPixel(0) of -1 gives length 8.
        pairs[169] = Pair.create(decode(1431 - View.getDefaultSize(0, 0), (char) View.resolveSizeAndState(0, 0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 8).intern(),
                decode(MotionEvent.axisFromString("") + 1440,
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 55209), 7 - ImageFormat.getBitsPerPixel(0)).intern());
        // A LinkedHashMap keeps insertion order, so iteration runs from pair 0 to pair 169. The
        // 170 passed in is only an initial capacity.
        Map<String, String> values = new java.util.LinkedHashMap<>(pairs.length);
        // The raw Pair array needs casts on first and second. Putting a key that is already
        // present replaces its value but keeps the key's first position. Equal decoded keys, such
        // as those of pairs 77 and 79 when their shifts are 0, therefore collapse into one entry.
        for (Pair pair : pairs) values.put((String) pair.first, (String) pair.second);
        // Assigned only after every entry is in place.
        VALUES = values;
        int next = sequence + 5;
        // getValues cannot run before this block finishes, so sequence still holds its initial 1
        // here. That makes next 6 and cursor 6, and an even cursor is what lets getValues return
        // the map.
        cursor = next % 128;
        int parity = next % 2;
    }
}
