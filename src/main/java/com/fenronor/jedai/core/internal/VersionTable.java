/*
 * Builds a lookup table at class load from string keys to pairs of ints, in the single public map
 * VERSIONS. Each key is rebuilt at load time by decode, which XORs a run of characters from the
 * shared data table with a per-entry mask and a multiple of a fixed long key. The offset, mask and
 * length for each call are computed inline from Android platform calls. Most of those calls return
 * fixed values for the arguments given, but some depend on clocks, process or thread IDs, or
 * thread priority. All entries are added by one instance initializer that runs during
 * VersionTable's own static initialization, so the map is full before any caller can reach it.
 * decode keeps its position in CipherLock's shared cursor and holds CipherLock.LOCK while it
 * works, so calls never overlap.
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

import java.util.HashMap;
import java.util.Map;

/**
 * Holder class that has no members of its own. Touching VERSIONS for the first time triggers the
 * whole table build described above.
 */
public final class VersionTable {
    /**
     * The value is an anonymous HashMap subclass, so entries come out in hash order, not in the
     * order they were put. Because it is a HashMap, a key that decodes to the same text as an
     * earlier one replaces that earlier pair instead of adding a second entry. If any decode call
     * throws while the map is being built, the exception surfaces as an
     * ExceptionInInitializerError, and later uses of VersionTable fail to load the class.
     */
    public static final Map<String, int[]> VERSIONS = new HashMap<String, int[]>() {
        // XOR key for decode. Each character's position is multiplied by it in long arithmetic,
        // and only the low 16 bits of the product survive the cast to char. At position 0 the
        // product is 0, so the first character depends on the data table and the mask alone.
        private static long key = 460655067799935140L;
        // Character table read by decode. Every call needs offset + length to be at most
        // data.length, or the array read throws ArrayIndexOutOfBoundsException. These static
        // fields belong to the anonymous class and are set when that class initializes, which
        // happens before its instance initializer first calls decode.
        private static char[] data = {};

        {
            // Every put below has the same shape. It decodes a key from the data table with a
            // computed offset, mask and length, interns it, and maps it to a fresh int array. The
            // repeated pattern (x < 0 ? -1 : x == 0 ? 0 : 1) is a three-way sign of a platform
            // value, so it adds -1, 0 or 1 to a base constant.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // Offset is the sign of the packed child position plus 1. Mask is
            // TextUtils.lastIndexOf("", '0') + 23338; searching an empty string returns -1, so the
            // mask is 23337. Length is the touch slop shifted right by 8, plus 2. intern() returns
            // the canonical String instance, so keys with equal text share one object.
            put(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                    (char) (TextUtils.lastIndexOf("", '0') + 23338), (ViewConfiguration.getTouchSlop() >> 8) + 2)
                    .intern(), new int[]{7, 1});
            // Shifting the pressed-state duration right by 16 is 0 for any duration below 65536.
            // In that case the offset is 2.
            int offset = 2 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The mask adds the sign of the global action key timeout to a base constant. The
            // length is 1 minus ImageFormat.getBitsPerPixel(0).
            put(decode(offset,
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17246),
                    1 - ImageFormat.getBitsPerPixel(0)).intern(), new int[]{6, 7});
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so the offset is 4 - 0 = 4.
            // TextUtils.getOffsetAfter("", 0) contributes to the length.
            put(decode(4 - Color.argb(0, 0, 0, 0), (char) (View.combineMeasuredStates(0, 0) + 6361),
                    TextUtils.getOffsetAfter("", 0) + 2).intern(), new int[]{5, 6});
            put(decode(TextUtils.indexOf("", "", 0, 0) + 6, (char) Gravity.getAbsoluteGravity(0, 0),
                    View.MeasureSpec.getMode(0) + 2).intern(), new int[]{7, 1});
            put(decode(8 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (char) (View.resolveSizeAndState(0, 0, 0) + 18796), Color.alpha(0) + 2).intern(), new int[]{7, 1});
            // KeyEvent.normalizeMetaState(0) has no meta bits to normalize and returns 0. That
            // makes this offset 10.
            int offset1 = KeyEvent.normalizeMetaState(0) + 10;
            // Converting zero quarter-seconds gives 0.0 degrees, so the sign taken on the next
            // lines is 0 and the mask is the base constant 35012.
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset1,
                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                    + 35012), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            // Computes the float sign of a complex fraction built from zero inputs. The offset on
            // the next line subtracts that sign from 12.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 38793), View.resolveSizeAndState(0, 0, 0) + 2).intern(),
                    new int[]{7, 1});
            // The mask is -1 minus TextUtils.lastIndexOf("", '0', 0, 0). With the empty-string
            // search returning -1, that is -1 - (-1) = 0, and XOR with a zero mask leaves the
            // characters unchanged.
            put(decode(View.resolveSize(0, 0) + 14, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    2 - Color.green(0)).intern(), new int[]{7, 1});
            // The offset adds the sign of AudioTrack.getMaxVolume() to 15. For a positive maximum
            // volume that gives 16.
            float maxVolume = AudioTrack.getMaxVolume();
            int offset2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
            // The tap timeout shifted right by 16 is 0 for any timeout below 65536. In that case
            // the mask is zero.
            char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset2, mask,
                    (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 2)
                    .intern(), new int[]{7, 1});
            // The window touch slop shifted right by 8 is 0 for any slop below 256. In that case
            // the offset is 18.
            int offset3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
            float minVolume = AudioTrack.getMinVolume();
            put(decode(offset3, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57038),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2).intern(), new int[]{7, 1});
            // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirrored
            // form. The offset is therefore 68 - 48 = 20. MeasureSpec.getMode(0) is 0, which keeps
            // the mask at 30608.
            put(decode(68 - AndroidCharacter.getMirror('0'), (char) (View.MeasureSpec.getMode(0) + 30608),
                    2 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new int[]{7, 1});
            put(decode(22 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) TextUtils.getOffsetBefore("", 0),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2).intern(), new int[]{7, 1});
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // TextUtils.getTrimmedLength("") is 0, so the length here is 2 - 0 = 2.
            put(decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23,
                    (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                    2 - TextUtils.getTrimmedLength("")).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 26,
                    (char) (21803 - TextUtils.getTrimmedLength("")), 2 - KeyEvent.getDeadChar(0, 0)).intern(),
                    new int[]{7, 1});
            // android.os.Process.getGidForName("") looks up a group with an empty name, and the
            // length is 1 minus its result. The length is valid only when that lookup leaves 1 -
            // gid non-negative, since new char[length] throws NegativeArraySizeException on a
            // negative size.
            put(decode(TextUtils.getOffsetBefore("", 0) + 28, (char) (13656 - View.MeasureSpec.getSize(0)),
                    1 - android.os.Process.getGidForName("")).intern(), new int[]{7, 1});
            int offset4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset4,
                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39813),
                    View.MeasureSpec.getSize(0) + 2).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 32,
                    (char) (56245 - ExpandableListView.getPackedPositionType(0L)),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2).intern(), new int[]{7, 1});
            // getMaximumDrawingCacheSize() >> 24 drops the low 24 bits. Any cache size below
            // 16777216 gives 0, and then the length is 2.
            put(decode(34 - KeyEvent.normalizeMetaState(0), (char) (KeyEvent.keyCodeFromString("") + 63096),
                    2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new int[]{7, 1});
            int offset5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 36;
            char mask1 = (char) TextUtils.getOffsetAfter("", 0);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset5, mask1, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 2)
                    .intern(), new int[]{7, 1});
            int offset6 = View.MeasureSpec.getMode(0) + 38;
            // Drawable.resolveOpacity(0, 0) returns one of its two opacity arguments, here 0. That
            // makes the mask zero.
            char mask2 = (char) Drawable.resolveOpacity(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The length is 3 minus the sign of the zoom controls timeout. A positive timeout
            // gives 2, a zero timeout 3 and a negative one 4.
            put(decode(offset6, mask2, 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            int offset7 = 40 - KeyEvent.getDeadChar(0, 0);
            char mask3 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37835);
            double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset7, mask3,
                    2 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1))
                    .intern(), new int[]{7, 1});
            int offset8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42;
            // MeasureSpec.makeMeasureSpec(0, 0) packs size 0 with mode 0 and returns 0. This
            // entry's mask is therefore zero.
            char mask4 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            // The length is the sign of the process's elapsed CPU time plus 1. Any positive CPU
            // time gives 2, and a zero reading gives 1.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            put(decode(offset8, mask4, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            // The offset is 45 minus the sign of elapsedRealtimeNanos, so 44 for any positive
            // uptime. This entry maps to {6, 7} rather than the {7, 1} used by most entries.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            put(decode(45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 16862),
                    2 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new int[]{6, 7});
            put(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46,
                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "") + 2).intern(),
                    new int[]{7, 1});
            // View.combineMeasuredStates(0, 0) ORs two empty states, giving 0. The offset is
            // therefore 48.
            int offset9 = View.combineMeasuredStates(0, 0) + 48;
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            put(decode(offset9, (char) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),
                    View.MeasureSpec.getMode(0) + 2).intern(), new int[]{7, 1});
            put(decode(50 - TextUtils.getCapsMode("", 0, 0), (char) TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            int offset10 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52;
            // PointF.length(0, 0) is the length of a zero vector, 0.0. Its sign is 0, so the mask
            // on the next line is 28781.
            float length = PointF.length(0.0F, 0.0F);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The
            // length is -16777214 - (-16777216) = 2.
            put(decode(offset10, (char) (28781 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    -16777214 - Color.rgb(0, 0, 0)).intern(), new int[]{7, 1});
            put(decode(Gravity.getAbsoluteGravity(0, 0) + 54, (char) (View.getDefaultSize(0, 0) + 50210),
                    KeyEvent.normalizeMetaState(0) + 2).intern(), new int[]{7, 1});
            // With the empty-string search at -1, the offset is 55 - (-1) = 56 and the mask is -1
            // + 34296 = 34295.
            put(decode(55 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 34296),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2).intern(), new int[]{7, 1});
            int offset11 = 57 - TextUtils.indexOf("", '0', 0);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            // The mask subtracts 1 from the -1/0/1 comparison of the thread time against -1. A
            // non-negative thread time therefore gives a mask of 0.
            put(decode(offset11,
                    (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 1),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2).intern(), new int[]{7, 1});
            double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(60 - (convertQuartSecToDecDegrees3 > 0.0 ? 1 : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 2)
                    .intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 62,
                    (char) (Drawable.resolveOpacity(0, 0) + 27357), 1 - android.os.Process.getGidForName("")).intern(),
                    new int[]{7, 1});
            // MotionEvent.axisFromString("") feeds the mask as its result plus 1. An unknown axis
            // name gives -1 and a mask of 0.
            put(decode(64 - View.resolveSizeAndState(0, 0, 0), (char) (MotionEvent.axisFromString("") + 1),
                    2 - Gravity.getAbsoluteGravity(0, 0)).intern(), new int[]{7, 1});
            int offset12 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66;
            // ExpandableListView.getPackedPositionGroup(0L) extracts the group field of a packed
            // position of 0. The result becomes this entry's mask.
            char mask5 = (char) ExpandableListView.getPackedPositionGroup(0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The length is the sign of elapsedRealtime plus 1, which is 2 once the device has
            // been up for any time.
            put(decode(offset12, mask5, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            int offset13 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 68;
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            put(decode(offset13, (char) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)),
                    Color.red(0) + 2).intern(), new int[]{7, 1});
            put(decode(69 - TextUtils.lastIndexOf("", '0'), (char) (42171 - TextUtils.indexOf("", '0')),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2).intern(), new int[]{7, 1});
            float length1 = PointF.length(0.0F, 0.0F);
            put(decode((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 72,
                    (char) (29453 - android.os.Process.getGidForName("")),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2).intern(), new int[]{7, 1});
            int offset14 = 74 - ExpandableListView.getPackedPositionGroup(0L);
            char mask6 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            float complexToFloat1 = TypedValue.complexToFloat(0);
            put(decode(offset14, mask6, (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 2).intern(),
                    new int[]{7, 1});
            int offset15 = 76 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char mask7 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45994);
            float minVolume1 = AudioTrack.getMinVolume();
            put(decode(offset15, mask7, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 2).intern(),
                    new int[]{7, 1});
            int offset16 = Color.argb(0, 0, 0, 0) + 78;
            float maxVolume1 = AudioTrack.getMaxVolume();
            put(decode(offset16, (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(ExpandableListView.getPackedPositionGroup(0L) + 80, (char) (49548 - Color.green(0)),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2).intern(), new int[]{7, 1});
            // android.os.Process.myTid() >> 22 is 0 for any thread ID below 4194304. In that case
            // the offset is 82. This value depends on the thread that first loads VersionTable.
            put(decode(82 - (android.os.Process.myTid() >> 22),
                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4174),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(84 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30964),
                    2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new int[]{7, 1});
            put(decode(86 - TextUtils.getCapsMode("", 0, 0), (char) View.resolveSizeAndState(0, 0, 0),
                    1 - TextUtils.indexOf("", '0', 0, 0)).intern(), new int[]{7, 1});
            // ImageFormat.getBitsPerPixel(0) is asked about format 0, and its result is added to
            // 89 for the offset.
            int offset17 = ImageFormat.getBitsPerPixel(0) + 89;
            // KeyEvent.getMaxKeyCode() >> 16 is 0 while the highest key code stays below 65536.
            // The mask is then 59713.
            char mask8 = (char) (59713 - (KeyEvent.getMaxKeyCode() >> 16));
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            put(decode(offset17, mask8, 3 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            int offset18 = 90 - Color.argb(0, 0, 0, 0);
            float minVolume2 = AudioTrack.getMinVolume();
            put(decode(offset18, (char) (48447 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1)),
                    android.os.Process.getGidForName("") + 3).intern(), new int[]{7, 1});
            put(decode(92 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) (Color.argb(0, 0, 0, 0) + 39605), TextUtils.indexOf("", '0', 0) + 3).intern(),
                    new int[]{7, 1});
            int offset19 = MotionEvent.axisFromString("") + 95;
            double convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset19,
                    (char) (convertQuartSecToDecDegrees4 > 0.0 ? 1 : convertQuartSecToDecDegrees4 == 0.0 ? 0 : -1),
                    2 - Drawable.resolveOpacity(0, 0)).intern(), new int[]{7, 1});
            put(decode(-16777120 - Color.rgb(0, 0, 0), (char) (54597 - TextUtils.getTrimmedLength("")),
                    2 - View.resolveSize(0, 0)).intern(), new int[]{7, 1});
            int offset20 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 98;
            float maxVolume2 = AudioTrack.getMaxVolume();
            // The cast to byte keeps only the low 8 bits of KeyEvent.getModifierMetaStateMask() as
            // a signed value. The cast happens before the subtraction from 1.
            put(decode(offset20, (char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 3292),
                    1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new int[]{7, 1});
            int offset21 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 100;
            char mask9 = (char) View.resolveSize(0, 0);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            put(decode(offset21, mask9, (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            // The mask is 48 - getMirror('0'), which is 48 - 48 = 0.
            put(decode(102 - Color.argb(0, 0, 0, 0), (char) (48 - AndroidCharacter.getMirror('0')),
                    2 - Color.alpha(0)).intern(), new int[]{7, 1});
            int offset22 = Color.red(0) + 104;
            char mask10 = (char) (64733 - TextUtils.indexOf("", '0', 0));
            float minVolume3 = AudioTrack.getMinVolume();
            put(decode(offset22, mask10, (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 2).intern(),
                    new int[]{7, 1});
            float length2 = PointF.length(0.0F, 0.0F);
            put(decode((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 106,
                    (char) ExpandableListView.getPackedPositionType(0L), 1 - android.os.Process.getGidForName(""))
                    .intern(), new int[]{7, 1});
            int offset23 = 107 - ImageFormat.getBitsPerPixel(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // ViewConfiguration.getScrollFriction() is positive on the platform, so its sign minus
            // 1 gives a mask of 0.
            put(decode(offset23, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    View.resolveSize(0, 0) + 2).intern(), new int[]{7, 1});
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
            put(decode((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 109,
                    (char) (56474 - (zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1)),
                    2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new int[]{7, 1});
            put(decode(KeyEvent.keyCodeFromString("") + 112, (char) View.combineMeasuredStates(0, 0),
                    2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new int[]{7, 1});
            int offset24 = 114 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char mask11 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            put(decode(offset24, mask11, (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 1)
                    .intern(), new int[]{7, 1});
            int offset25 = TextUtils.indexOf("", "", 0, 0) + 116;
            char mask12 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset25, mask12, (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 2).intern(),
                    new int[]{7, 1});
            int offset26 = TextUtils.indexOf("", "") + 118;
            double convertQuartSecToDecDegrees5 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset26,
                    (char) ((convertQuartSecToDecDegrees5 > 0.0 ? 1 : convertQuartSecToDecDegrees5 == 0.0 ? 0 : -1)
                    + 52396), TextUtils.indexOf("", '0', 0, 0) + 3).intern(), new int[]{7, 1});
            float complexToFloat2 = TypedValue.complexToFloat(0);
            put(decode(120 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1), (char) Color.alpha(0),
                    KeyEvent.getDeadChar(0, 0) + 2).intern(), new int[]{7, 1});
            // getScrollDefaultDelay() >> 16 is 0 for delays below 65536, making the offset 122.
            int offset27 = 122 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            // The mask is the sign of uptimeMillis minus 1, which is 0 once the system has any
            // uptime. This entry maps to {6, 7}.
            put(decode(offset27, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2).intern(), new int[]{6, 7});
            put(decode(124 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (20286 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            put(decode((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 125,
                    (char) (10502 - View.MeasureSpec.getSize(0)), View.MeasureSpec.getMode(0) + 2).intern(),
                    new int[]{7, 1});
            // KeyEvent.keyCodeFromString("") is added to 128 for the offset. The length is
            // getMirror('0') - 46 = 48 - 46 = 2.
            put(decode(KeyEvent.keyCodeFromString("") + 128,
                    (char) (39361 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    AndroidCharacter.getMirror('0') - 46).intern(), new int[]{6, 7});
            float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(130 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1),
                    (char) (34183 - ExpandableListView.getPackedPositionChild(0L)),
                    1 - android.os.Process.getGidForName("")).intern(), new int[]{7, 1});
            // android.os.Process.myPid() >> 22 is 0 for any process ID below 4194304. The same
            // value serves as this entry's mask.
            put(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 132,
                    (char) (android.os.Process.myPid() >> 22), View.getDefaultSize(0, 0) + 2).intern(), new int[]{7, 1});
            int offset28 = 134 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char mask13 = (char) TextUtils.getOffsetBefore("", 0);
            float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset28, mask13, (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1) + 2).intern(),
                    new int[]{7, 1});
            put(decode(TextUtils.indexOf("", '0') + 137, (char) (48 - AndroidCharacter.getMirror('0')),
                    TextUtils.lastIndexOf("", '0', 0) + 3).intern(), new int[]{7, 1});
            put(decode(138 - (android.os.Process.myTid() >> 22), (char) TextUtils.getTrimmedLength(""),
                    Color.argb(0, 0, 0, 0) + 2).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getEdgeSlop() >> 16) + 140,
                    (char) (1304 - KeyEvent.keyCodeFromString("")), TextUtils.lastIndexOf("", '0') + 3).intern(),
                    new int[]{7, 1});
            put(decode(141 - TextUtils.lastIndexOf("", '0'), (char) KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getTapTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            int offset29 = TextUtils.getOffsetAfter("", 0) + 144;
            float minVolume4 = AudioTrack.getMinVolume();
            put(decode(offset29, (char) (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2).intern(), new int[]{7, 1});
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            put(decode((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 145,
                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 47761), 2 - TextUtils.indexOf("", ""))
                    .intern(), new int[]{7, 1});
            int offset30 = 148 - TextUtils.indexOf("", "", 0, 0);
            char mask14 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            put(decode(offset30, mask14, 3 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1))
                    .intern(), new int[]{7, 1});
            int offset31 = 150 - View.getDefaultSize(0, 0);
            char mask15 = (char) View.getDefaultSize(0, 0);
            float minVolume5 = AudioTrack.getMinVolume();
            put(decode(offset31, mask15, 2 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            int offset32 = 152 - TextUtils.indexOf("", "", 0, 0);
            char mask16 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long elapsedRealtime3 = SystemClock.elapsedRealtime();
            put(decode(offset32, mask16, 3 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            // Color.rgb(0, 0, 0) + 16777216 is -16777216 + 16777216 = 0, so the mask is zero.
            put(decode(154 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) (Color.rgb(0, 0, 0) + 16777216), 2 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    new int[]{7, 1});
            int offset33 = 156 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
            // In (getThreadPriority(0) + 20 >> 6), addition binds tighter than the shift, so the
            // priority is offset by 20 and then shifted. Argument 0 reads the calling thread's
            // priority. Priorities from -20 to 19 become 0 to 39, and 39 >> 6 is 0, so the length
            // is 2 for any priority in that range.
            put(decode(offset33, (char) (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2).intern(), new int[]{7, 1});
            put(decode(TextUtils.indexOf("", '0', 0, 0) + 159,
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 57952), Color.blue(0) + 2).intern(),
                    new int[]{7, 1});
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            put(decode((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 159,
                    (char) (TextUtils.lastIndexOf("", '0') + 57055),
                    2 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new int[]{7, 1});
            int offset34 = 162 - TextUtils.getOffsetBefore("", 0);
            char mask17 = (char) View.combineMeasuredStates(0, 0);
            float length3 = PointF.length(0.0F, 0.0F);
            put(decode(offset34, mask17, 2 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1)).intern(), new int[]{7, 1});
            long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
            put(decode(165 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1),
                    (char) KeyEvent.keyCodeFromString(""), 1 - TextUtils.indexOf("", '0', 0)).intern(), new int[]{7, 1});
            put(decode(166 - Color.alpha(0), (char) TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(Color.alpha(0) + 168, (char) (TextUtils.indexOf("", "", 0, 0) + 44213),
                    1 - ExpandableListView.getPackedPositionChild(0L)).intern(), new int[]{7, 1});
            long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
            int offset35 = 171 - (zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1);
            char mask18 = (char) KeyEvent.getDeadChar(0, 0);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            put(decode(offset35, mask18, 3 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            put(decode(TextUtils.indexOf("", "", 0, 0) + 172, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    ImageFormat.getBitsPerPixel(0) + 3).intern(), new int[]{7, 1});
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            float scrollFriction3 = ViewConfiguration.getScrollFriction();
            // Two separate reads of the scroll friction feed the offset and the length. With a
            // positive friction the offset is 174 and the length 2.
            put(decode(175 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1),
                    (char) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 47588),
                    3 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1)).intern(), new int[]{7, 1});
            // The length is 50 - getMirror('0') = 50 - 48 = 2.
            put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 176,
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 44380), 50 - AndroidCharacter.getMirror('0'))
                    .intern(), new int[]{7, 1});
            put(decode(177 - android.os.Process.getGidForName(""), (char) (KeyEvent.normalizeMetaState(0) + 36533),
                    TextUtils.getOffsetAfter("", 0) + 2).intern(), new int[]{7, 1});
            int offset36 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 180;
            // This mask subtracts the shifted thread-priority term from 46865. For priorities in
            // the normal range the term is 0, so the mask stays 46865.
            char mask19 = (char) (46865 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            float maxVolume3 = AudioTrack.getMaxVolume();
            put(decode(offset36, mask19, 3 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            int offset37 = 182 - (ViewConfiguration.getEdgeSlop() >> 16);
            char mask20 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42304);
            float scrollFriction4 = ViewConfiguration.getScrollFriction();
            put(decode(offset37, mask20, 3 - (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            put(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 184,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 2).intern(),
                    new int[]{7, 1});
            int offset38 = Drawable.resolveOpacity(0, 0) + 186;
            float complexToFloat3 = TypedValue.complexToFloat(0);
            put(decode(offset38, (char) (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", "") + 2).intern(), new int[]{7, 1});
            int offset39 = 188 - Color.green(0);
            char mask21 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float scrollFriction5 = ViewConfiguration.getScrollFriction();
            put(decode(offset39, mask21, 3 - (scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            put(decode(190 - TextUtils.indexOf("", "", 0), (char) KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2).intern(), new int[]{7, 1});
            int offset40 = TextUtils.getCapsMode("", 0, 0) + 192;
            char mask22 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float scrollFriction6 = ViewConfiguration.getScrollFriction();
            put(decode(offset40, mask22, (scrollFriction6 > 0.0F ? 1 : scrollFriction6 == 0.0F ? 0 : -1) + 1).intern(),
                    new int[]{7, 1});
            put(decode(194 - TextUtils.getOffsetBefore("", 0), (char) (35924 - Color.green(0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            float complexToFloat4 = TypedValue.complexToFloat(0);
            // The length adds the byte-truncated modifier meta-state mask to 3. The result is a
            // valid size only if that truncated value is at least -3.
            put(decode((complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1) + 196,
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (byte) KeyEvent.getModifierMetaStateMask() + 3).intern(), new int[]{7, 1});
            int offset41 = (android.os.Process.myPid() >> 22) + 198;
            // getMirror('0') - 48 is 0, so this mask is zero.
            char mask23 = (char) (AndroidCharacter.getMirror('0') - 48);
            float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset41, mask23, 2 - (complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            int offset42 = MotionEvent.axisFromString("") + 201;
            char mask24 = (char) TextUtils.getCapsMode("", 0, 0);
            long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
            put(decode(offset42, mask24,
                    3 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            int offset43 = 201 - TextUtils.indexOf("", '0');
            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
            put(decode(offset43,
                    (char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 55643),
                    TextUtils.indexOf("", '0') + 3).intern(), new int[]{7, 1});
            int offset44 = (ViewConfiguration.getTapTimeout() >> 16) + 204;
            long uptimeMillis2 = SystemClock.uptimeMillis();
            put(decode(offset44, (char) ((uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) - 1),
                    2 - View.combineMeasuredStates(0, 0)).intern(), new int[]{6, 7});
            put(decode(206 - View.resolveSize(0, 0),
                    (char) (50375 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 2 - Color.argb(0, 0, 0, 0))
                    .intern(), new int[]{7, 1});
            // The only entry that maps to {1, 1}. Its offset and length are built from calls whose
            // results for these arguments are 0, giving 208 and 2.
            put(decode(View.resolveSize(0, 0) + 208, (char) View.MeasureSpec.getSize(0),
                    2 - TextUtils.indexOf("", "")).intern(), new int[]{1, 1});
            put(decode(210 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 46328), 2 - (ViewConfiguration.getEdgeSlop() >> 16))
                    .intern(), new int[]{7, 1});
            // The offset is 211 minus the empty-string lastIndexOf of -1, which is 212. This entry
            // maps to {6, 7}.
            put(decode(211 - TextUtils.lastIndexOf("", '0'), (char) (View.MeasureSpec.getSize(0) + 21035),
                    TextUtils.lastIndexOf("", '0', 0) + 3).intern(), new int[]{6, 7});
            // The only entry that maps to {6, 6}. Its offset depends on the thread ID shifted
            // right by 22.
            put(decode(214 - (android.os.Process.myTid() >> 22), (char) (KeyEvent.getDeadChar(0, 0) + 35878),
                    2 - TextUtils.indexOf("", "", 0)).intern(), new int[]{6, 6});
            long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
            int offset45 = 216 - (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1);
            char mask25 = (char) ExpandableListView.getPackedPositionType(0L);
            long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset45, mask25, (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1) + 2)
                    .intern(), new int[]{7, 1});
            put(decode(218 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (KeyEvent.normalizeMetaState(0) + 65062), 2 - Color.alpha(0)).intern(), new int[]{7, 1});
            // The offset is 268 - getMirror('0') = 268 - 48 = 220.
            put(decode(268 - AndroidCharacter.getMirror('0'), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 241),
                    1 - TextUtils.indexOf("", '0', 0, 0)).intern(), new int[]{7, 1});
            put(decode(222 - (android.os.Process.myPid() >> 22), (char) (-1 - TextUtils.indexOf("", '0', 0)),
                    2 - TextUtils.getTrimmedLength("")).intern(), new int[]{7, 1});
            put(decode(TextUtils.getOffsetBefore("", 0) + 224, (char) TextUtils.indexOf("", "", 0),
                    TextUtils.indexOf("", '0', 0) + 3).intern(), new int[]{6, 7});
            int offset46 = 226 - KeyEvent.keyCodeFromString("");
            float minVolume6 = AudioTrack.getMinVolume();
            put(decode(offset46, (char) (28908 - (minVolume6 > 0.0F ? 1 : minVolume6 == 0.0F ? 0 : -1)),
                    2 - View.MeasureSpec.getSize(0)).intern(), new int[]{7, 1});
            put(decode(228 - Color.green(0), (char) (24121 - View.resolveSize(0, 0)),
                    (KeyEvent.getMaxKeyCode() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(230 - (android.os.Process.myPid() >> 22), (char) (41639 - View.resolveSize(0, 0)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 2).intern(), new int[]{7, 1});
            put(decode(232 - ExpandableListView.getPackedPositionType(0L),
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    2 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 234, (char) KeyEvent.normalizeMetaState(0),
                    Color.blue(0) + 2).intern(), new int[]{7, 1});
            put(decode(236 - View.resolveSizeAndState(0, 0, 0),
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                    1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new int[]{7, 1});
            long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
            put(decode((currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) + 237,
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61987),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 240,
                    (char) (TextUtils.lastIndexOf("", '0') + 1), TextUtils.lastIndexOf("", '0', 0, 0) + 3).intern(),
                    new int[]{7, 1});
            long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
            double convertQuartSecToDecDegrees6 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) + 241,
                    (char) (convertQuartSecToDecDegrees6 > 0.0 ? 1 : convertQuartSecToDecDegrees6 == 0.0 ? 0 : -1),
                    TextUtils.getOffsetBefore("", 0) + 2).intern(), new int[]{7, 1});
            int offset47 = 244 - (android.os.Process.myTid() >> 22);
            float complexToFraction6 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The length is 2 minus the scroll bar size shifted right by 8. That is 2 for any
            // scroll bar size below 256.
            put(decode(offset47, (char) (complexToFraction6 > 0.0F ? 1 : complexToFraction6 == 0.0F ? 0 : -1),
                    2 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new int[]{6, 7});
            put(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 246,
                    (char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0) + 3).intern(),
                    new int[]{7, 1});
            put(decode(MotionEvent.axisFromString("") + 249, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                    2 - View.resolveSize(0, 0)).intern(), new int[]{7, 1});
            put(decode(250 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2)
                    .intern(), new int[]{7, 1});
            int offset48 = 252 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char mask26 = (char) ((android.os.Process.myPid() >> 22) + 1333);
            long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
            put(decode(offset48, mask26, (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            put(decode(254 - KeyEvent.normalizeMetaState(0),
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 2 - View.combineMeasuredStates(0, 0))
                    .intern(), new int[]{7, 1});
            int offset49 = (KeyEvent.getMaxKeyCode() >> 16) + 256;
            long uptimeMillis3 = SystemClock.uptimeMillis();
            put(decode(offset49, (char) (34618 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1)),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(258 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) ExpandableListView.getPackedPositionGroup(0L), 1 - TextUtils.lastIndexOf("", '0', 0, 0))
                    .intern(), new int[]{7, 1});
            int offset50 = 260 - Color.blue(0);
            char mask27 = (char) KeyEvent.getDeadChar(0, 0);
            double convertQuartSecToDecDegrees7 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset50, mask27,
                    2 - (convertQuartSecToDecDegrees7 > 0.0 ? 1 : convertQuartSecToDecDegrees7 == 0.0 ? 0 : -1))
                    .intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 262,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -16777214 - Color.rgb(0, 0, 0))
                    .intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 264, (char) (android.os.Process.myTid() >> 22),
                    2 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new int[]{7, 1});
            long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
            long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
            put(decode((elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1) + 265,
                    (char) (59050 - (currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1)),
                    2 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new int[]{7, 1});
            put(decode((android.os.Process.myTid() >> 22) + 268,
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 40767), 2 - TextUtils.indexOf("", "", 0)).intern(),
                    new int[]{7, 1});
            put(decode(270 - TextUtils.indexOf("", "", 0, 0), (char) (AndroidCharacter.getMirror('0') - 48),
                    TextUtils.lastIndexOf("", '0', 0) + 3).intern(), new int[]{6, 7});
            float scrollFriction7 = ViewConfiguration.getScrollFriction();
            put(decode((scrollFriction7 > 0.0F ? 1 : scrollFriction7 == 0.0F ? 0 : -1) + 271,
                    (char) (53540 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    KeyEvent.normalizeMetaState(0) + 2).intern(), new int[]{6, 7});
            // getGidForName("") + 275 sets the offset, so this entry's position in the data table
            // depends on that group lookup.
            put(decode(android.os.Process.getGidForName("") + 275, (char) (27814 - KeyEvent.getDeadChar(0, 0)),
                    ExpandableListView.getPackedPositionChild(0L) + 3).intern(), new int[]{7, 1});
            int offset51 = (android.os.Process.myPid() >> 22) + 276;
            long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset51,
                    (char) ((packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 1),
                    2 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new int[]{7, 1});
            put(decode(278 - View.resolveSize(0, 0), (char) ((android.os.Process.myTid() >> 22) + 40159),
                    2 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new int[]{7, 1});
            long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
            put(decode((elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) + 279,
                    (char) TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 3).intern(),
                    new int[]{7, 1});
            put(decode(281 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 284,
                    (char) (35421 - (byte) KeyEvent.getModifierMetaStateMask()), 2 - Color.red(0)).intern(),
                    new int[]{7, 1});
            int offset52 = 286 - View.MeasureSpec.getSize(0);
            long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
            long currentThreadTimeMillis5 = SystemClock.currentThreadTimeMillis();
            // The mask is -1 minus the sign of the packed child position, and the length is 3
            // minus the thread-time comparison against -1. A non-negative thread time makes the
            // length 2.
            put(decode(offset52,
                    (char) (-1 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1)),
                    3 - (currentThreadTimeMillis5 < -1L ? -1 : currentThreadTimeMillis5 == -1L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            long zoomControlsTimeout5 = ViewConfiguration.getZoomControlsTimeout();
            put(decode((zoomControlsTimeout5 < 0L ? -1 : zoomControlsTimeout5 == 0L ? 0 : 1) + 287,
                    (char) Color.alpha(0), Gravity.getAbsoluteGravity(0, 0) + 2).intern(), new int[]{7, 1});
            long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
            long uptimeMillis4 = SystemClock.uptimeMillis();
            put(decode((packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1) + 291,
                    (char) ((uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 60400), Color.green(0) + 2)
                    .intern(), new int[]{7, 1});
            int offset53 = (android.os.Process.myPid() >> 22) + 292;
            char mask28 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 11588);
            float maxVolume4 = AudioTrack.getMaxVolume();
            put(decode(offset53, mask28, 3 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            int offset54 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 294;
            char mask29 = (char) (4320 - KeyEvent.keyCodeFromString(""));
            long elapsedRealtime4 = SystemClock.elapsedRealtime();
            put(decode(offset54, mask29, (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            int offset55 = ExpandableListView.getPackedPositionChild(0L) + 297;
            long zoomControlsTimeout6 = ViewConfiguration.getZoomControlsTimeout();
            put(decode(offset55, (char) (5459 - (zoomControlsTimeout6 < 0L ? -1 : zoomControlsTimeout6 == 0L ? 0 : 1)),
                    2 - TextUtils.indexOf("", "", 0, 0)).intern(), new int[]{7, 1});
            int offset56 = 298 - KeyEvent.keyCodeFromString("");
            long currentThreadTimeMillis6 = SystemClock.currentThreadTimeMillis();
            put(decode(offset56,
                    (char) (1 - (currentThreadTimeMillis6 < -1L ? -1 : currentThreadTimeMillis6 == -1L ? 0 : 1)),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2).intern(), new int[]{7, 1});
            int offset57 = 300 - (KeyEvent.getMaxKeyCode() >> 16);
            long zoomControlsTimeout7 = ViewConfiguration.getZoomControlsTimeout();
            put(decode(offset57, (char) ((zoomControlsTimeout7 < 0L ? -1 : zoomControlsTimeout7 == 0L ? 0 : 1) - 1),
                    ExpandableListView.getPackedPositionType(0L) + 2).intern(), new int[]{7, 1});
            // The offset subtracts the byte-truncated modifier meta-state mask from 301, so the
            // entry's position in the data table depends on those low 8 bits.
            put(decode(301 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 1 - TextUtils.indexOf("", '0', 0)).intern(),
                    new int[]{7, 1});
            float complexToFraction7 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode((complexToFraction7 > 0.0F ? 1 : complexToFraction7 == 0.0F ? 0 : -1) + 304,
                    (char) (11173 - Color.green(0)), Color.red(0) + 2).intern(), new int[]{7, 1});
            put(decode(306 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) (17363 - TextUtils.indexOf("", '0')), 1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    new int[]{7, 1});
            int offset58 = TextUtils.getTrimmedLength("") + 308;
            char mask30 = (char) (TextUtils.getTrimmedLength("") + 52841);
            long packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset58, mask30, (packedPositionForGroup5 < 0L ? -1 : packedPositionForGroup5 == 0L ? 0 : 1) + 2)
                    .intern(), new int[]{7, 1});
            put(decode(Color.argb(0, 0, 0, 0) + 310, (char) (KeyEvent.normalizeMetaState(0) + 24556),
                    (android.os.Process.myTid() >> 22) + 2).intern(), new int[]{7, 1});
            put(decode(Color.alpha(0) + 312, (char) (5114 - Color.green(0)),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(314 - Gravity.getAbsoluteGravity(0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8),
                    2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new int[]{7, 1});
            int offset59 = 316 - View.resolveSizeAndState(0, 0, 0);
            long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
            put(decode(offset59, (char) (1 - (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1)),
                    Color.green(0) + 2).intern(), new int[]{7, 1});
            int offset60 = 318 - TextUtils.getCapsMode("", 0, 0);
            long elapsedRealtime5 = SystemClock.elapsedRealtime();
            long packedPositionForGroup6 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset60, (char) ((elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1) - 1),
                    (packedPositionForGroup6 < 0L ? -1 : packedPositionForGroup6 == 0L ? 0 : 1) + 2).intern(),
                    new int[]{7, 1});
            int offset61 = 320 - TextUtils.getOffsetBefore("", 0);
            float complexToFloat5 = TypedValue.complexToFloat(0);
            put(decode(offset61, (char) (21051 - (complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1)),
                    2 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new int[]{7, 1});
            int offset62 = Color.argb(0, 0, 0, 0) + 322;
            char mask31 = (char) (TextUtils.getOffsetAfter("", 0) + 55151);
            long currentThreadTimeMillis7 = SystemClock.currentThreadTimeMillis();
            put(decode(offset62, mask31,
                    3 - (currentThreadTimeMillis7 < -1L ? -1 : currentThreadTimeMillis7 == -1L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            put(decode(View.MeasureSpec.getSize(0) + 324, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    1 - TextUtils.indexOf("", '0', 0)).intern(), new int[]{7, 1});
            put(decode(326 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) View.resolveSize(0, 0),
                    2 - TextUtils.getCapsMode("", 0, 0)).intern(), new int[]{7, 1});
            put(decode(TextUtils.indexOf("", "") + 328, (char) (46912 - KeyEvent.getDeadChar(0, 0)),
                    -16777214 - Color.rgb(0, 0, 0)).intern(), new int[]{7, 1});
            put(decode(330 - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    Color.green(0) + 2).intern(), new int[]{7, 1});
            put(decode(332 - KeyEvent.keyCodeFromString(""), (char) (47756 - TextUtils.indexOf("", "", 0)),
                    1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new int[]{7, 1});
            long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
            put(decode(335 - (elapsedRealtimeNanos4 < 0L ? -1 : elapsedRealtimeNanos4 == 0L ? 0 : 1),
                    (char) (Color.alpha(0) + 10303), 2 - Color.argb(0, 0, 0, 0)).intern(), new int[]{7, 1});
            int offset63 = ExpandableListView.getPackedPositionChild(0L) + 337;
            long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
            put(decode(offset63,
                    (char) ((elapsedRealtimeNanos5 < 0L ? -1 : elapsedRealtimeNanos5 == 0L ? 0 : 1) + 62855),
                    1 - TextUtils.indexOf("", '0', 0, 0)).intern(), new int[]{7, 1});
            put(decode(TextUtils.indexOf("", '0', 0, 0) + 339,
                    (char) (45521 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    50 - AndroidCharacter.getMirror('0')).intern(), new int[]{7, 1});
            int offset64 = 339 - ImageFormat.getBitsPerPixel(0);
            char mask32 = (char) View.resolveSizeAndState(0, 0, 0);
            long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
            put(decode(offset64, mask32, (globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1) + 1)
                    .intern(), new int[]{7, 1});
            put(decode(342 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (23104 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 2 - Color.alpha(0)).intern(),
                    new int[]{6, 7});
            put(decode(344 - Color.argb(0, 0, 0, 0), (char) (View.resolveSizeAndState(0, 0, 0) + 57200),
                    (android.os.Process.myPid() >> 22) + 2).intern(), new int[]{7, 1});
            float length4 = PointF.length(0.0F, 0.0F);
            put(decode((length4 > 0.0F ? 1 : length4 == 0.0F ? 0 : -1) + 346, (char) TextUtils.indexOf("", "", 0),
                    2 - Gravity.getAbsoluteGravity(0, 0)).intern(), new int[]{7, 1});
            int offset65 = TextUtils.indexOf("", "", 0) + 348;
            float minVolume7 = AudioTrack.getMinVolume();
            long packedPositionForGroup7 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset65, (char) (9073 - (minVolume7 > 0.0F ? 1 : minVolume7 == 0.0F ? 0 : -1)),
                    (packedPositionForGroup7 < 0L ? -1 : packedPositionForGroup7 == 0L ? 0 : 1) + 2).intern(),
                    new int[]{7, 1});
            put(decode(TextUtils.indexOf("", "", 0, 0) + 350, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    View.resolveSize(0, 0) + 2).intern(), new int[]{7, 1});
            int offset66 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 352;
            char mask33 = (char) (Color.green(0) + 5793);
            long currentThreadTimeMillis8 = SystemClock.currentThreadTimeMillis();
            put(decode(offset66, mask33,
                    3 - (currentThreadTimeMillis8 < -1L ? -1 : currentThreadTimeMillis8 == -1L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            int offset67 = Color.green(0) + 354;
            long elapsedCpuTime7 = android.os.Process.getElapsedCpuTime();
            put(decode(offset67, (char) ((elapsedCpuTime7 < 0L ? -1 : elapsedCpuTime7 == 0L ? 0 : 1) + 30319),
                    1 - MotionEvent.axisFromString("")).intern(), new int[]{7, 1});
            put(decode(TextUtils.indexOf("", '0', 0) + 357,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getCapsMode("", 0, 0) + 2)
                    .intern(), new int[]{7, 1});
            int offset68 = 358 - KeyEvent.normalizeMetaState(0);
            char mask34 = (char) (TextUtils.indexOf("", '0', 0) + 14994);
            long currentThreadTimeMillis9 = SystemClock.currentThreadTimeMillis();
            put(decode(offset68, mask34,
                    (currentThreadTimeMillis9 < -1L ? -1 : currentThreadTimeMillis9 == -1L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            int offset69 = KeyEvent.normalizeMetaState(0) + 360;
            long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset69,
                    (char) ((packedPositionForChild5 < 0L ? -1 : packedPositionForChild5 == 0L ? 0 : 1) + 24512),
                    View.getDefaultSize(0, 0) + 2).intern(), new int[]{7, 1});
            put(decode(TextUtils.getOffsetBefore("", 0) + 362, (char) KeyEvent.normalizeMetaState(0),
                    2 - KeyEvent.normalizeMetaState(0)).intern(), new int[]{7, 1});
            int offset70 = TextUtils.getCapsMode("", 0, 0) + 364;
            char mask35 = (char) (android.os.Process.getGidForName("") + 1);
            long elapsedRealtime6 = SystemClock.elapsedRealtime();
            put(decode(offset70, mask35, (elapsedRealtime6 < 0L ? -1 : elapsedRealtime6 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            int offset71 = 365 - TextUtils.indexOf("", '0');
            char mask36 = (char) (TextUtils.lastIndexOf("", '0') + 42050);
            long packedPositionForChild6 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset71, mask36, (packedPositionForChild6 < 0L ? -1 : packedPositionForChild6 == 0L ? 0 : 1) + 3)
                    .intern(), new int[]{7, 1});
            put(decode(368 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", "", 0, 0),
                    Color.blue(0) + 2).intern(), new int[]{7, 1});
            // Color.rgb(0, 0, 0) + 16777218 is -16777216 + 16777218 = 2, which is this entry's
            // length.
            put(decode(370 - TextUtils.indexOf("", "", 0), (char) (64269 - View.combineMeasuredStates(0, 0)),
                    Color.rgb(0, 0, 0) + 16777218).intern(), new int[]{7, 1});
            put(decode(372 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (TextUtils.lastIndexOf("", '0') + 29497), 2 - View.resolveSizeAndState(0, 0, 0)).intern(),
                    new int[]{6, 7});
            float complexToFraction8 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long elapsedRealtimeNanos6 = SystemClock.elapsedRealtimeNanos();
            put(decode((complexToFraction8 > 0.0F ? 1 : complexToFraction8 == 0.0F ? 0 : -1) + 374,
                    (char) (64613 - (elapsedRealtimeNanos6 < 0L ? -1 : elapsedRealtimeNanos6 == 0L ? 0 : 1)),
                    2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new int[]{7, 1});
            put(decode(376 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (View.MeasureSpec.getMode(0) + 21182), (ViewConfiguration.getTouchSlop() >> 8) + 2).intern(),
                    new int[]{7, 1});
            put(decode(378 - View.resolveSize(0, 0), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32344),
                    2 - Gravity.getAbsoluteGravity(0, 0)).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 380, (char) Color.blue(0),
                    1 - TextUtils.lastIndexOf("", '0')).intern(), new int[]{7, 1});
            int offset72 = View.getDefaultSize(0, 0) + 382;
            char mask37 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long elapsedRealtime7 = SystemClock.elapsedRealtime();
            put(decode(offset72, mask37, (elapsedRealtime7 < 0L ? -1 : elapsedRealtime7 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            put(decode(View.MeasureSpec.getSize(0) + 384, (char) (ViewConfiguration.getTouchSlop() >> 8),
                    KeyEvent.getDeadChar(0, 0) + 2).intern(), new int[]{6, 7});
            int offset73 = 386 - Color.argb(0, 0, 0, 0);
            char mask38 = (char) (16870 - Gravity.getAbsoluteGravity(0, 0));
            long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
            put(decode(offset73, mask38, (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1) + 1)
                    .intern(), new int[]{7, 1});
            int offset74 = (ViewConfiguration.getLongPressTimeout() >> 16) + 388;
            long packedPositionForChild7 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset74,
                    (char) (53447 - (packedPositionForChild7 < 0L ? -1 : packedPositionForChild7 == 0L ? 0 : 1)),
                    2 - (android.os.Process.myTid() >> 22)).intern(), new int[]{7, 1});
            float maxVolume5 = AudioTrack.getMaxVolume();
            put(decode((maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1) + 389,
                    (char) (android.os.Process.myPid() >> 22), 2 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                    .intern(), new int[]{6, 7});
            int offset75 = 391 - TextUtils.lastIndexOf("", '0');
            char mask39 = (char) (15380 - View.getDefaultSize(0, 0));
            long elapsedRealtime8 = SystemClock.elapsedRealtime();
            put(decode(offset75, mask39, (elapsedRealtime8 < 0L ? -1 : elapsedRealtime8 == 0L ? 0 : 1) + 1).intern(),
                    new int[]{7, 1});
            // The offset is 442 - getMirror('0') = 394. The mask subtracts the empty-name group
            // lookup from 11539.
            put(decode(442 - AndroidCharacter.getMirror('0'), (char) (11539 - android.os.Process.getGidForName("")),
                    TextUtils.getOffsetBefore("", 0) + 2).intern(), new int[]{7, 1});
            int offset76 = TextUtils.indexOf("", '0', 0) + 397;
            char mask40 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            float complexToFraction9 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset76, mask40, 2 - (complexToFraction9 > 0.0F ? 1 : complexToFraction9 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            long zoomControlsTimeout8 = ViewConfiguration.getZoomControlsTimeout();
            put(decode((zoomControlsTimeout8 < 0L ? -1 : zoomControlsTimeout8 == 0L ? 0 : 1) + 397,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 15955), TextUtils.lastIndexOf("", '0', 0) + 3)
                    .intern(), new int[]{7, 1});
            put(decode(400 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    ExpandableListView.getPackedPositionType(0L) + 2).intern(), new int[]{7, 1});
            float complexToFloat6 = TypedValue.complexToFloat(0);
            int offset77 = (complexToFloat6 > 0.0F ? 1 : complexToFloat6 == 0.0F ? 0 : -1) + 402;
            char mask41 = (char) (35625 - TextUtils.getCapsMode("", 0, 0));
            long packedPositionForChild8 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset77, mask41, 1 - (packedPositionForChild8 < 0L ? -1 : packedPositionForChild8 == 0L ? 0 : 1))
                    .intern(), new int[]{7, 1});
            int offset78 = View.MeasureSpec.getMode(0) + 404;
            char mask42 = (char) (20431 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            float complexToFraction10 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset78, mask42, 2 - (complexToFraction10 > 0.0F ? 1 : complexToFraction10 == 0.0F ? 0 : -1))
                    .intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 406, (char) (Color.green(0) + 21977),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(View.getDefaultSize(0, 0) + 408, (char) (android.os.Process.myPid() >> 22),
                    1 - MotionEvent.axisFromString("")).intern(), new int[]{7, 1});
            // The offset adds the byte-truncated modifier mask to 411. The length is 2 minus the
            // shifted process ID.
            put(decode((byte) KeyEvent.getModifierMetaStateMask() + 411, (char) Color.red(0),
                    2 - (android.os.Process.myPid() >> 22)).intern(), new int[]{7, 1});
            int offset79 = 412 - (ViewConfiguration.getTouchSlop() >> 8);
            float length5 = PointF.length(0.0F, 0.0F);
            long packedPositionForChild9 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset79, (char) (length5 > 0.0F ? 1 : length5 == 0.0F ? 0 : -1),
                    1 - (packedPositionForChild9 < 0L ? -1 : packedPositionForChild9 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            put(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 414,
                    (char) (5741 - View.resolveSizeAndState(0, 0, 0)), TextUtils.getTrimmedLength("") + 2).intern(),
                    new int[]{7, 1});
            int offset80 = 416 - (ViewConfiguration.getEdgeSlop() >> 16);
            float minVolume8 = AudioTrack.getMinVolume();
            put(decode(offset80, (char) (50213 - (minVolume8 > 0.0F ? 1 : minVolume8 == 0.0F ? 0 : -1)),
                    2 - TextUtils.getOffsetAfter("", 0)).intern(), new int[]{7, 1});
            int offset81 = 418 - Color.red(0);
            char mask43 = (char) View.MeasureSpec.getSize(0);
            long elapsedRealtimeNanos7 = SystemClock.elapsedRealtimeNanos();
            put(decode(offset81, mask43, 3 - (elapsedRealtimeNanos7 < 0L ? -1 : elapsedRealtimeNanos7 == 0L ? 0 : 1))
                    .intern(), new int[]{7, 1});
            int offset82 = 420 - TextUtils.indexOf("", "", 0);
            long packedPositionForGroup8 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset82,
                    (char) (34621 - (packedPositionForGroup8 < 0L ? -1 : packedPositionForGroup8 == 0L ? 0 : 1)),
                    2 - KeyEvent.getDeadChar(0, 0)).intern(), new int[]{7, 1});
            long uptimeMillis5 = SystemClock.uptimeMillis();
            put(decode((uptimeMillis5 < 0L ? -1 : uptimeMillis5 == 0L ? 0 : 1) + 421,
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 55348),
                    2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new int[]{7, 1});
            float complexToFraction11 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset83 = (complexToFraction11 > 0.0F ? 1 : complexToFraction11 == 0.0F ? 0 : -1) + 424;
            char mask44 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            long uptimeMillis6 = SystemClock.uptimeMillis();
            put(decode(offset83, mask44, 3 - (uptimeMillis6 < 0L ? -1 : uptimeMillis6 == 0L ? 0 : 1)).intern(),
                    new int[]{6, 7});
            put(decode(425 - ImageFormat.getBitsPerPixel(0), (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                    ExpandableListView.getPackedPositionGroup(0L) + 2).intern(), new int[]{7, 1});
            put(decode(428 - Gravity.getAbsoluteGravity(0, 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    TextUtils.getOffsetBefore("", 0) + 2).intern(), new int[]{7, 1});
            int offset84 = 430 - View.combineMeasuredStates(0, 0);
            float maxVolume6 = AudioTrack.getMaxVolume();
            long packedPositionForGroup9 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset84, (char) (1 - (maxVolume6 > 0.0F ? 1 : maxVolume6 == 0.0F ? 0 : -1)),
                    2 - (packedPositionForGroup9 < 0L ? -1 : packedPositionForGroup9 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            int offset85 = (android.os.Process.myPid() >> 22) + 432;
            long uptimeMillis7 = SystemClock.uptimeMillis();
            long packedPositionForChild10 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset85, (char) (64840 - (uptimeMillis7 < 0L ? -1 : uptimeMillis7 == 0L ? 0 : 1)),
                    (packedPositionForChild10 < 0L ? -1 : packedPositionForChild10 == 0L ? 0 : 1) + 3).intern(),
                    new int[]{7, 1});
            float length6 = PointF.length(0.0F, 0.0F);
            put(decode((length6 > 0.0F ? 1 : length6 == 0.0F ? 0 : -1) + 434, (char) (6934 - Color.red(0)),
                    ExpandableListView.getPackedPositionGroup(0L) + 2).intern(), new int[]{7, 1});
            put(decode(436 - Drawable.resolveOpacity(0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                    2 - KeyEvent.getDeadChar(0, 0)).intern(), new int[]{7, 1});
            put(decode(438 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) View.resolveSizeAndState(0, 0, 0),
                    2 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new int[]{7, 1});
            int offset86 = (KeyEvent.getMaxKeyCode() >> 16) + 440;
            // The mask adds the shifted thread-priority term, 0 for normal priorities, to 29149.
            char mask45 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 29149);
            float scrollFriction8 = ViewConfiguration.getScrollFriction();
            put(decode(offset86, mask45, (scrollFriction8 > 0.0F ? 1 : scrollFriction8 == 0.0F ? 0 : -1) + 1).intern(),
                    new int[]{7, 1});
            put(decode(442 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (9910 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    2 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new int[]{7, 1});
            put(decode(ExpandableListView.getPackedPositionType(0L) + 444, (char) View.getDefaultSize(0, 0),
                    ImageFormat.getBitsPerPixel(0) + 3).intern(), new int[]{7, 1});
            put(decode(TextUtils.indexOf("", "", 0) + 446, (char) (TextUtils.getOffsetAfter("", 0) + 44863),
                    Color.blue(0) + 2).intern(), new int[]{6, 7});
            put(decode(448 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (7363 - Color.red(0)),
                    2 - View.getDefaultSize(0, 0)).intern(), new int[]{7, 1});
            int offset87 = 450 - TextUtils.getOffsetAfter("", 0);
            float complexToFloat7 = TypedValue.complexToFloat(0);
            long packedPositionForGroup10 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset87, (char) (complexToFloat7 > 0.0F ? 1 : complexToFloat7 == 0.0F ? 0 : -1),
                    2 - (packedPositionForGroup10 < 0L ? -1 : packedPositionForGroup10 == 0L ? 0 : 1)).intern(),
                    new int[]{7, 1});
            put(decode(Color.argb(0, 0, 0, 0) + 452, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2).intern(), new int[]{7, 1});
            float scrollFriction9 = ViewConfiguration.getScrollFriction();
            put(decode((scrollFriction9 > 0.0F ? 1 : scrollFriction9 == 0.0F ? 0 : -1) + 453,
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), KeyEvent.getDeadChar(0, 0) + 2)
                    .intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 456,
                    (char) (MotionEvent.axisFromString("") + 1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2)
                    .intern(), new int[]{7, 1});
            put(decode(TextUtils.getOffsetAfter("", 0) + 458, (char) (35146 - Color.green(0)),
                    2 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new int[]{7, 1});
            int offset88 = KeyEvent.normalizeMetaState(0) + 460;
            long elapsedRealtimeNanos8 = SystemClock.elapsedRealtimeNanos();
            double convertQuartSecToDecDegrees8 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            put(decode(offset88, (char) ((elapsedRealtimeNanos8 < 0L ? -1 : elapsedRealtimeNanos8 == 0L ? 0 : 1) - 1),
                    (convertQuartSecToDecDegrees8 > 0.0 ? 1 : convertQuartSecToDecDegrees8 == 0.0 ? 0 : -1) + 2)
                    .intern(), new int[]{7, 1});
            float maxVolume7 = AudioTrack.getMaxVolume();
            int offset89 = (maxVolume7 > 0.0F ? 1 : maxVolume7 == 0.0F ? 0 : -1) + 461;
            char mask46 = (char) (743 - KeyEvent.keyCodeFromString(""));
            long packedPositionForChild11 = ExpandableListView.getPackedPositionForChild(0, 0);
            put(decode(offset89, mask46, (packedPositionForChild11 < 0L ? -1 : packedPositionForChild11 == 0L ? 0 : 1) + 3)
                    .intern(), new int[]{7, 1});
            // The length is 50 - getMirror('0') = 2. The offset depends on the fading edge length
            // shifted right by 16.
            put(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 464,
                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36945), 50 - AndroidCharacter.getMirror('0'))
                    .intern(), new int[]{7, 1});
            float minVolume9 = AudioTrack.getMinVolume();
            put(decode(466 - (minVolume9 > 0.0F ? 1 : minVolume9 == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.getOffsetAfter("", 0) + 2)
                    .intern(), new int[]{7, 1});
            put(decode(468 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            int offset90 = 469 - MotionEvent.axisFromString("");
            long zoomControlsTimeout9 = ViewConfiguration.getZoomControlsTimeout();
            put(decode(offset90, (char) (1 - (zoomControlsTimeout9 < 0L ? -1 : zoomControlsTimeout9 == 0L ? 0 : 1)),
                    1 - TextUtils.indexOf("", '0', 0, 0)).intern(), new int[]{7, 1});
            int offset91 = 472 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long currentThreadTimeMillis10 = SystemClock.currentThreadTimeMillis();
            put(decode(offset91,
                    (char) ((currentThreadTimeMillis10 < -1L ? -1 : currentThreadTimeMillis10 == -1L ? 0 : 1) + 39785),
                    2 - ExpandableListView.getPackedPositionType(0L)).intern(), new int[]{7, 1});
            long elapsedCpuTime8 = android.os.Process.getElapsedCpuTime();
            put(decode((elapsedCpuTime8 < 0L ? -1 : elapsedCpuTime8 == 0L ? 0 : 1) + 473,
                    (char) (52098 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    TextUtils.getTrimmedLength("") + 2).intern(), new int[]{7, 1});
            long uptimeMillis8 = SystemClock.uptimeMillis();
            int offset92 = 477 - (uptimeMillis8 < 0L ? -1 : uptimeMillis8 == 0L ? 0 : 1);
            char mask47 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 55977);
            float maxVolume8 = AudioTrack.getMaxVolume();
            put(decode(offset92, mask47, 3 - (maxVolume8 > 0.0F ? 1 : maxVolume8 == 0.0F ? 0 : -1)).intern(),
                    new int[]{7, 1});
            put(decode(478 - TextUtils.getTrimmedLength(""), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            // The mask is -1 minus the empty-name group lookup. The length is 2 minus the maximum
            // key code shifted right by 16.
            put(decode(479 - TextUtils.indexOf("", '0'), (char) (-1 - android.os.Process.getGidForName("")),
                    2 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new int[]{7, 1});
            put(decode(View.resolveSizeAndState(0, 0, 0) + 482,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (android.os.Process.myPid() >> 22) + 2)
                    .intern(), new int[]{7, 1});
            float length7 = PointF.length(0.0F, 0.0F);
            put(decode(484 - (length7 > 0.0F ? 1 : length7 == 0.0F ? 0 : -1), (char) Color.green(0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2).intern(), new int[]{7, 1});
            put(decode(TextUtils.getCapsMode("", 0, 0) + 486, (char) ExpandableListView.getPackedPositionGroup(0L),
                    (android.os.Process.myPid() >> 22) + 2).intern(), new int[]{7, 1});
            put(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 488,
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 7730), Color.red(0) + 2).intern(),
                    new int[]{7, 1});
            put(decode(490 - (android.os.Process.myPid() >> 22),
                    (char) ExpandableListView.getPackedPositionType(0L),
                    2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new int[]{6, 7});
            int offset93 = android.os.Process.getGidForName("") + 493;
            char mask48 = (char) (17376 - (ViewConfiguration.getTouchSlop() >> 8));
            long packedPositionForGroup11 = ExpandableListView.getPackedPositionForGroup(0);
            put(decode(offset93, mask48, 2 - (packedPositionForGroup11 < 0L ? -1 : packedPositionForGroup11 == 0L ? 0 : 1))
                    .intern(), new int[]{7, 1});
            int offset94 = TextUtils.indexOf("", "", 0) + 494;
            float complexToFraction12 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            put(decode(offset94,
                    (char) ((complexToFraction12 > 0.0F ? 1 : complexToFraction12 == 0.0F ? 0 : -1) + 35261),
                    2 - Color.alpha(0)).intern(), new int[]{7, 1});
            int offset95 = 496 - Color.green(0);
            char mask49 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
            put(decode(offset95, mask49, (globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1) + 1)
                    .intern(), new int[]{7, 1});
            put(decode(MotionEvent.axisFromString("") + 499, (char) (android.os.Process.getGidForName("") + 55420),
                    2 - Gravity.getAbsoluteGravity(0, 0)).intern(), new int[]{7, 1});
            long packedPositionForGroup12 = ExpandableListView.getPackedPositionForGroup(0);
            // Last entry added. Once the initializer returns, the map holds every key that decoded
            // to distinct text, and none is added later by this class.
            put(decode(500 - (packedPositionForGroup12 < 0L ? -1 : packedPositionForGroup12 == 0L ? 0 : 1),
                    (char) Color.red(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 2).intern(), new int[]{7, 1});
        }

        // Decodes length chars of the data table starting at offset, using the shared cursor under its lock.
        private static String decode(int offset, char mask, int length) {
            // Held for the whole decode because CipherLock.cursor is a single static position
            // shared by every call. Without the lock, a second thread could reset or advance the
            // cursor mid-string, and both strings would be built from the wrong positions.
            synchronized (CipherLock.LOCK) {
                // The result buffer holds exactly length chars. A length of 0 yields an empty
                // string, and a negative length throws NegativeArraySizeException before the
                // lock's work begins.
                char[] chars = new char[length];
                // The cursor must restart at 0 on every call. The loop reads it as the current
                // character position, and it is also the multiplier applied to key.
                CipherLock.cursor = 0;
                while (true) {
                    // The position is read back from the shared cursor each pass, not kept only in
                    // a local variable. The loop therefore ends once the cursor reaches length.
                    int index = CipherLock.cursor;
                    if (index >= length) {
                        return new String(chars);
                    }
                    // Precedence groups this as data[offset + index] ^ (index * key) ^ mask. index
                    // is widened to long for the product, and the cast to int and then char keeps
                    // the low 16 bits. For example, at index 0 the product is 0, so chars[0] is
                    // data[offset] ^ mask, and a zero mask returns the table character unchanged.
                    chars[index] = (char) (int) (data[offset + index] ^ index * key ^ mask);
                    index++;
                    // Writing the advanced position back to the shared cursor is what lets the
                    // next pass and the exit test see progress.
                    CipherLock.cursor = index;
                }
            }
        }
    };
}
