/*
 * A visit listener that subscribes to a TagHolder through attach and unsubscribes through detach.
 * isEnabled reads bit 3 of the visit flags and isActive reads bit 2 of the type flags. Each logs a
 * decoded message at fine level before reading its bit. onVisitStarted calls isEnabled and drops
 * the result, and the other callbacks only advance the static counters. Those counters, the decode
 * key and the character table are static, so all instances share them.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.visit.Visit;
import com.fenronor.jedai.core.logger.JedAILogger;

public class OfficeTracker implements TagHolder.VisitListener {
    /**
     * This flag set is read at bit 2 by isActive.
     */
    private final TypeFlags types;
    /**
     * This flag set is read at bit 3 by isEnabled. It is separate from types, so the two checks
     * never affect each other.
     */
    private final VisitFlags visitState;
    /**
     * The source of visit callbacks. attach adds this tracker to it and detach removes the same
     * instance.
     */
    private final TagHolder tagHolder;
    private static final JedAILogger LOGGER;
    /**
     * The character table and 64-bit key read by decode. initKeys sets both once, during static
     * initialization.
     */
    private static char[] encodedChars;
    private static long xorKey;
    // Flow counters updated on every call
    private static int counter;
    private static int shadowCounter;

    public OfficeTracker(final TypeFlags types, final VisitFlags visitState, final TagHolder tagHolder) {
        super();
        this.types = types;
        this.visitState = visitState;
        this.tagHolder = tagHolder;
    }

    public final void attach() {
        int next = OfficeTracker.counter + 87;
        OfficeTracker.shadowCounter = next % 128;
        this.tagHolder.addListener(this);
        next = OfficeTracker.counter + 91;
        OfficeTracker.shadowCounter = next % 128;
    }

    public final boolean isEnabled() {
        int next = OfficeTracker.counter + 95;
        OfficeTracker.shadowCounter = next % 128;
        // The message is decoded on every call, before the logger decides whether to use it.
        OfficeTracker.LOGGER.fine(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 32,
                (char) (20335 - TextUtils.indexOf("", '0')), TextUtils.getOffsetBefore("", 0) + 30).intern());
        final boolean result = this.visitState.isSet(3);
        next = OfficeTracker.counter + 77;
        OfficeTracker.shadowCounter = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        throw null;
    }

    public final void detach() {
        int next = OfficeTracker.counter + 91;
        OfficeTracker.shadowCounter = next % 128;
        this.tagHolder.removeListener(this);
        next = OfficeTracker.shadowCounter + 117;
        OfficeTracker.counter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    public final boolean isActive() {
        int next = OfficeTracker.shadowCounter + 51;
        OfficeTracker.counter = next % 128;
        OfficeTracker.LOGGER.fine(decode(KeyEvent.getMaxKeyCode() >> 16, (char) (15734 - TextUtils.indexOf("", '0', 0)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32).intern());
        final boolean result = this.types.isSet(2);
        next = OfficeTracker.counter + 77;
        OfficeTracker.shadowCounter = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        throw null;
    }

    // Xor-decodes a slice of the encoded characters
    private static String decode(final int offset, final char key, final int length) {
        // XorDecoderState.index is a static field shared through this lock, so the lock is held
        // for the whole loop to keep other decoders from moving the index.
        synchronized (XorDecoderState.lock) {
            final char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                // The loop stops once length chars are filled. A length of 0 returns an empty
                // string without reading the table.
                if (index >= length) {
                    return new String(chars);
                }
                // Each output char is the table char at offset+index, xored with index times
                // xorKey and then with key, keeping the low 16 bits. At index 0 the middle term is
                // 0, so only key applies.
                chars[index] = (char) (int) (OfficeTracker.encodedChars[offset + index] ^ index * OfficeTracker.xorKey ^ key);
                index++;
                XorDecoderState.index = index;
            }
        }
    }

    @Override
    public final void onVisitStarted(final Visit visit) {
        final int next = OfficeTracker.shadowCounter + 111;
        OfficeTracker.counter = next % 128;
        final boolean trapped = next % 2 == 0;
        // The boolean result is discarded. The only lasting effects are the log line and the
        // counter updates.
        isEnabled();
        if (trapped) {
            int trap = 53 / 0;
        }
    }

    @Override
    public final void onVisitStateChanged(final Visit visit, final TagHolder.State currentState) {
        final int next = OfficeTracker.counter + 43;
        OfficeTracker.shadowCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onVisitEnded(final Visit visit) {
        // This only advances the shared counter. The end of a visit is otherwise ignored.
        final int next = OfficeTracker.shadowCounter + 1;
        OfficeTracker.counter = next % 128;
    }

    /**
     * Called from the static block before LOGGER is assigned. decode reads these fields, so they
     * are set before any instance method can run.
     */
    static void initKeys() {
        OfficeTracker.xorKey = -8623813450394664578L;
        OfficeTracker.encodedChars = new char[] {};
    }

    static {
        // counter starts at 1 but is replaced below. With shadowCounter at its default of 0,
        // counter becomes (0 + 39) % 128 = 39.
        counter = 1;
        initKeys();
        LOGGER = JedAILogger.getLogger(OfficeTracker.class);
        final int next = shadowCounter + 39;
        counter = next % 128;
    }
}
