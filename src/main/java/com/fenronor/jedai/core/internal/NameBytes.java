/*
 * Wraps a LocationHistoryService and a RadiusInfo that a GeohashRepository returns for the
 * service's key. dumpState either refreshes that radius, when the service asks for it or a refresh
 * is forced, or logs the timing since the last success. The setters pass values to the service's
 * sensor or place state. Log text comes from decode, which reads static tables that the class
 * initializer sets up.
 */
package com.fenronor.jedai.core.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.logger.JedAILogger;

public class NameBytes {

    /**
     * initDecoder sets these decoder settings once; decode checks useBytes before useChars, so
     * when both are true the byte path is used.
     */
    private static boolean useChars;
    private static int charShift;
    private static char[] charTable;
    private static boolean useBytes;
    private static final JedAILogger LOG;

    static {
        initDecoder();
        LOG = JedAILogger.getLogger(NameBytes.class);
    }

    private final LocationHistoryService name;
    private RadiusInfo radius;

    public NameBytes(GeohashRepository repository,
                     LocationHistoryService locationHistoryService) {
        this.name = locationHistoryService;
        // The radius is read once here; after that it changes only when dumpState refreshes it.
        this.radius = repository.getRadius(locationHistoryService.getKey());
    }

    public final RadiusInfo dumpState() {
        PlaceState place = this.name.getPlaceState();
        SensorState sensorState = this.name.getSensorState();
        boolean refreshForced = this.name.isRefreshForced();
        String prefix = decode("", null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127).intern();

        // shouldRefresh is always called; the forced flag read above matters only when
        // shouldRefresh returns false.
        if (this.name.shouldRefresh() || refreshForced) {
            LOG.fine(prefix + decode("", null, null, TextUtils.indexOf("", "", 0, 0) + 127).intern());
            LOG.fine(decode("", null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127).intern(),
                    sensorState.toString());
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            LOG.fine(decode("", null, null, 127 - Long.compare(packedPosition, 0L)).intern(), place.toString());

            // The service is told about the refresh before the radius is replaced, and the logs
            // below show sensor and place state as they are after both steps.
            this.name.onRefresh();
            this.radius = this.radius.refresh();

            long threadTime = SystemClock.currentThreadTimeMillis();
            LOG.fine(decode("", null, null, 128 - Long.compare(threadTime, -1L)).intern(), sensorState.toString());
            LOG.fine(decode("", null, null, 127 - View.MeasureSpec.getMode(0)).intern(), place.toString());
        } else {
            String msg = prefix + decode("", null, null, TextUtils.indexOf("", "") + 127).intern();

            long now = this.name.getCurrentTime();
            long lastSuc = this.name.getLastSuccessTime();
            long diff = this.name.getTracker().getDifference();
            // Elapsed time since the last success, in getCurrentTime's unit; for example, now 5000
            // and last success 3000 give 2000.
            long duration = now - lastSuc;
            msg += decode("", null, null, 127 - (android.os.Process.myPid() >> 22)).intern() + duration;
            msg += decode("", null, null, ExpandableListView.getPackedPositionType(0L) + 127).intern() + diff;

            LOG.fine(msg);
        }

        return this.radius;
    }

    public final void setFlag(boolean b) {
        this.name.getSensorState().setFlag(b);
    }

    public final void setEnabled(boolean a) {
        this.name.getSensorState().setEnabled(a);
    }

    public final void setLevel(int level) {
        this.name.getSensorState().setLevel(level);
    }

    public final void setCount(int count) {
        this.name.getPlaceState().setCount(count);
    }

    public final void setTimestamp(long h) {
        this.name.getPlaceState().setTimestamp(h);
    }

    // Decodes an encoded string through the character table, reading the source backwards.
    private static String decode(String byteSource, String charSource, int[] codes, int offset) {
        // Reads exactly one source: bytes when useBytes is set, else chars when useChars is set,
        // else codes. Output position i takes input element length-1-i, so the order is reversed.
        // That element, with offset added for bytes or subtracted otherwise, indexes charTable,
        // and charShift is subtracted from the looked-up char.
        try {
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            String result;
            // The loop writes the shared DecoderState index and length, so this lock stops
            // concurrent calls from mixing them.
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    char[] decoded = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int index = DecoderState.index;
                        decoded[index] = (char) (table[bytes[DecoderState.length - 1 - index] + offset] - shift);
                        DecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecoderState.length = chars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int index = DecoderState.index;
                        decoded[index] = (char) (table[chars[DecoderState.length - 1 - index] - offset] - shift);
                        DecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int index = DecoderState.index;
                    decoded[index] = (char) (table[codes[DecoderState.length - 1 - index] - offset] - shift);
                    DecoderState.index = index + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions from getBytes, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static initializer before LOG is assigned, so the tables are set before any
     * instance exists.
     */
    static void initDecoder() {
        charShift = 45;
        useChars = true;
        charTable = new char[]{};
        useBytes = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause, and the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
