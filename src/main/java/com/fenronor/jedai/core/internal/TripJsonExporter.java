/*
 * Writes a list of clustered trips as JSON into a file in the app's cache directory and returns
 * that file's absolute path. export opens the file and a JsonWriter and hands each clustered trip
 * to writeTrip. writeTrip writes the cluster's start and stop coordinates through
 * writeCoordinates, then an array of trips. Each trip object is opened and filled by
 * writeTripHeader, and writeTrip appends the route points from writeRoutePoints before closing it.
 * The local-minus-UTC offset computed per trip is passed down to writeRoutePoints and formatTime.
 * Key names and patterns come from decodeKeyed and decodeFromTable, which depend on the static
 * state set up in the static initializer.
 */
package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.common.trip.ClusteredTrip;
import com.fenronor.jedai.common.trip.Trip;
import com.fenronor.jedai.common.trip.TripRoutePoint;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TripJsonExporter {
    /**
     * Used only to locate the cache directory that the output file is written into.
     */
    private final Context context;

    public TripJsonExporter(Context context){
        this.context = context;
    }

    /**
     * Assigned in the static initializer after initStatics, so it is ready before any instance
     * method runs.
     */
    private static final JedAILogger logger;

    //to file
    public String export(List<ClusteredTrip> clusteredTrips) throws IOException {

        // A null list produces no file; the error is logged and an empty string is returned in
        // place of a path.
        if (clusteredTrips == null) {
            int nullStep = seqAlt + 119;
            seq = nullStep % 128;
            if (nullStep % 2 == 0) {
                logger.error(decodeFromTable(View.resolveSizeAndState(0, 0, 0),
                        (char) View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29).intern());
            } else {
                logger.error(decodeFromTable(View.resolveSizeAndState(1, 1, 0),
                        (char) View.combineMeasuredStates(1, 0),
                        114 >>> (ViewConfiguration.getMinimumFlingVelocity() >> 40)).intern(), new Object[1]);
            }
            return "";
        }

        // The file name is decoded at run time. Because it is fixed, each export overwrites the
        // previous file in the cache directory.
        File jsonFile = new File(this.context.getCacheDir(),
                decodeKeyed("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern());

        // The resources close in reverse order, JsonWriter first, so buffered JSON is flushed
        // through the writer into the file stream.
        try (OutputStream out = new FileOutputStream(jsonFile);
             OutputStreamWriter writer = new OutputStreamWriter(out);
             JsonWriter jsonWriter = new JsonWriter(writer)) {

            // A non-empty indent string makes the writer pretty-print the output instead of
            // writing it on one line.
            jsonWriter.setIndent(decodeKeyed("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());

            // The document is one top-level object holding a single named array with one element
            // per clustered trip.
            jsonWriter.beginObject();

            jsonWriter.name(decodeKeyed("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
            jsonWriter.beginArray();
            // An empty list still yields a valid file containing an empty array.
            for (ClusteredTrip clusteredTrip : clusteredTrips) {
                writeTrip(jsonWriter, clusteredTrip);
                int tripStep = seqAlt + 59;
                seq = tripStep % 128;
            }
            jsonWriter.endArray();

            jsonWriter.endObject();
            jsonWriter.close();

            return jsonFile.getAbsolutePath();
        }
    }

    /**
     * I/O and writer-state failures while writing one cluster are logged here and not rethrown, so
     * export carries on with the remaining clusters and still returns the path.
     */
    private void writeTrip(JsonWriter jsonWriter, ClusteredTrip clusteredTrip) {
        int startStep = seqAlt + 57;
        seq = startStep % 128;
        try {
            jsonWriter.beginObject();

            // These are the cluster's own endpoints, written as two named objects before its list
            // of member trips.
            writeCoordinates(
                    jsonWriter,
                    clusteredTrip.getStartLocation().getLatitude(), clusteredTrip.getStartLocation().getLongitude(),
                    clusteredTrip.getStopLocation().getLatitude(), clusteredTrip.getStopLocation().getLongitude()
            );

            jsonWriter.name(decodeKeyed("", View.resolveSize(0, 0)).intern());
            jsonWriter.beginArray();
            // Each trip becomes one object. writeTripHeader opens it and writes its fields, and
            // the endObject below closes it after the route-point array.
            for (Trip trip : clusteredTrip.getTrips()) {
                int tripStep = seqAlt + 119;
                seq = tripStep % 128;
                // Offset between local time and UTC at trip start
                int timeOffset = (int) (trip.getStartTimestampLocal() - trip.getStartTimestamp());

                // The header leaves the trip object open, so the route-point array name written
                // next becomes a member of that same object.
                writeTripHeader(jsonWriter, trip, timeOffset);

                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                jsonWriter.name(decodeFromTable(30 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (-1 - TextUtils.indexOf("", '0')), TextUtils.indexOf("", "") + 5).intern());
                jsonWriter.beginArray();
                // A trip with no route points still gets the key, followed by an empty array.
                if (trip.getTripRoutePoints() != null) {
                    writeRoutePoints(jsonWriter, trip.getTripRoutePoints(), timeOffset);
                } else {
                    int emptyStep = seq + 43;
                    seqAlt = emptyStep % 128;
                }
                jsonWriter.endArray();
                jsonWriter.endObject();
            }
            jsonWriter.endArray();
            jsonWriter.endObject();

            int endStep = seq + 57;
            seqAlt = endStep % 128;
            if (endStep % 2 == 0) {
                int divideByZero = 8 / 0;
            }
        } catch (IOException | IllegalStateException e) {
            // Only the exception message is logged, not the stack trace.
            logger.error(decodeKeyed("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), e.getMessage());
        }
    }

    /**
     * Writes two named objects, start then stop, each holding a latitude and a longitude as
     * doubles.
     */
    private static void writeCoordinates(JsonWriter jsonWriter, double startLatitude, double startLongitude,
                                         double stopLatitude, double stopLongitude) throws IOException {
        int startStep = seq + 55;
        seqAlt = startStep % 128;

        // Each name must be written before its beginObject, or JsonWriter throws
        // IllegalStateException, which writeTrip catches.
        jsonWriter.name(decodeKeyed("", (byte) KeyEvent.getModifierMetaStateMask() + 1).intern());
        jsonWriter.beginObject();
        jsonWriter.name(decodeFromTable(85 - ExpandableListView.getPackedPositionGroup(0L),
                (char) (ViewConfiguration.getScrollBarSize() >> 8), 8 - Color.red(0)).intern())
                .value(startLatitude);
        jsonWriter.name(decodeKeyed("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern())
                .value(startLongitude);
        jsonWriter.endObject();

        jsonWriter.name(decodeKeyed("", ViewConfiguration.getScrollBarSize() >> 8).intern());
        jsonWriter.beginObject();
        jsonWriter.name(decodeFromTable(85 - Color.green(0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                -16777208 - Color.rgb(0, 0, 0)).intern())
                .value(stopLatitude);
        jsonWriter.name(decodeKeyed("", Color.argb(0, 0, 0, 0)).intern())
                .value(stopLongitude);
        jsonWriter.endObject();

        int endStep = seq + 29;
        seqAlt = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Opens the trip object without closing it, so the caller must add any remaining members and
     * call endObject.
     */
    private static void writeTripHeader(JsonWriter jsonWriter, Trip trip, int timeOffset) throws IOException {
        int startStep = seqAlt + 17;
        seq = startStep % 128;

        jsonWriter.beginObject();

        // The UTC start and stop timestamps are written first, followed by their local
        // counterparts, all as raw longs.
        jsonWriter.name(decodeKeyed("", TextUtils.getCapsMode("", 0, 0)).intern())
                .value(trip.getStartTimestamp());
        jsonWriter.name(decodeFromTable((ViewConfiguration.getJumpTapTimeout() >> 16) + 34,
                (char) (ViewConfiguration.getTouchSlop() >> 8), Color.blue(0) + 13).intern())
                .value(trip.getStopTimestamp());
        jsonWriter.name(decodeKeyed("", View.MeasureSpec.getMode(0)).intern())
                .value(trip.getStartTimestampLocal());
        jsonWriter.name(decodeFromTable(46 - TextUtils.lastIndexOf("", '0', 0),
                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18).intern())
                .value(trip.getStopTimestampLocal());
        // Both formatted times use the UTC timestamp plus the trip's offset, so they show the
        // local wall-clock time.
        jsonWriter.name(decodeKeyed("", Color.green(0)).intern())
                .value(formatTime(trip.getStartTimestamp(), timeOffset));
        float minVolume = AudioTrack.getMinVolume();
        jsonWriter.name(decodeFromTable((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 65,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.argb(0, 0, 0, 0) + 20).intern())
                .value(formatTime(trip.getStopTimestamp(), timeOffset));

        // These are the trip's own start and stop locations, which are separate from the cluster
        // endpoints written in writeCoordinates.
        jsonWriter.name(decodeKeyed("", KeyEvent.getMaxKeyCode() >> 16)
                .intern());
        jsonWriter.beginObject();
        jsonWriter.name(decodeFromTable(85 - TextUtils.indexOf("", ""), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 8).intern())
                .value(trip.getStartLocation().getLatitude());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        jsonWriter.name(decodeKeyed("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                .intern()).value(trip.getStartLocation().getLongitude());
        jsonWriter.endObject();

        float length = PointF.length(0.0F, 0.0F);
        jsonWriter.name(decodeKeyed("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                .intern());
        jsonWriter.beginObject();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        jsonWriter.name(decodeFromTable((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 86,
                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())
                .value(trip.getStopLocation().getLatitude());
        jsonWriter.name(decodeKeyed("", android.os.Process.getGidForName("") + 1).intern())
                .value(trip.getStopLocation().getLongitude());
        jsonWriter.endObject();

        int endStep = seq + 71;
        seqAlt = endStep % 128;
    }

    /**
     * Writes one object per route point directly into the array that writeTrip has already opened.
     */
    private static void writeRoutePoints(JsonWriter jsonWriter, List<TripRoutePoint> tripRoutePoints, int timeOffset)
            throws IOException {
        int startStep = seq + 101;
        seqAlt = startStep % 128;
        // Each point's local timestamp is derived from its UTC timestamp and the trip's start
        // offset, not from a stored local value.
        for(TripRoutePoint routePoint : tripRoutePoints) {
            int pointStep = seqAlt + 55;
            seq = pointStep % 128;

            jsonWriter.beginObject();

            jsonWriter.name(decodeKeyed("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern())
                    .value(routePoint.getTimestamp());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Example: a point timestamp of 1,000 with an offset of 3,600,000 writes 3,601,000 as
            // the local value.
            jsonWriter.name(decodeFromTable(93 - Color.red(0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                    14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())
                    .value(routePoint.getTimestamp() + timeOffset);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The formatted string is computed from the same timestamp and offset, so it matches
            // the local value written above.
            jsonWriter.name(decodeFromTable((android.os.Process.getThreadPriority(0) + 20 >> 6) + 107,
                    (char) (60445 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    16 - TextUtils.getOffsetAfter("", 0)).intern())
                    .value(formatTime(routePoint.getTimestamp(), timeOffset));
            jsonWriter.name(decodeFromTable(TextUtils.indexOf("", '0', 0, 0) + 86,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -16777208 - Color.rgb(0, 0, 0))
                    .intern()).value(routePoint.getLatitude());
            jsonWriter.name(decodeKeyed("", View.resolveSize(0, 0)).intern())
                    .value(routePoint.getLongitude());

            jsonWriter.endObject();
        }
    }

    /**
     * Builds a zone with the trip's fixed offset, formats the timestamp with it, and then swaps
     * one substring in the result for another.
     */
    @SuppressLint("NewApi")
    private static String formatTime(long timestamp, int timeOffset) {
        TimeZone timeZone = TimeZone.getTimeZone(decodeKeyed("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern());
        // Setting the raw offset shifts the zone by exactly the trip's local-minus-UTC difference
        // in milliseconds.
        timeZone.setRawOffset(timeOffset);

        // A fixed locale keeps the formatted output independent of the device's language settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                decodeKeyed("", Color.green(0)).intern(),
                Locale.UK
        );

        simpleDateFormat.setTimeZone(timeZone);
        String formatted = simpleDateFormat.format(timestamp);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String target = decodeFromTable((ViewConfiguration.getEdgeSlop() >> 16) + 123,
                (char) (4481 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        float replacementFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float length = PointF.length(0.0F, 0.0F);
        // Every occurrence of the decoded target is replaced, and the text is left unchanged when
        // the target does not occur.
        String result = formatted
                .replace(
                        target,
                        decodeFromTable(124 - KeyEvent.normalizeMetaState(0),
                                (char) (replacementFraction > 0.0F ? 1 : replacementFraction == 0.0F ? 0 : -1),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6)
                                .intern());
        int endStep = seq + 49;
        seqAlt = endStep % 128;
        return result;
    }

    /**
     * These keys, together with charTable, are read by every decode call and are set once in
     * initStatics.
     */
    private static long xorKey;
    private static long seedKey;
    private static char[] charTable;
    private static int seq;
    private static int seqAlt;

    static {
        seqAlt = 1;
        // Runs before the logger is created, so the keys and table already exist when any logging
        // or decoding happens.
        initStatics();
        logger = JedAILogger.getLogger(TripJsonExporter.class.getSimpleName());
        int initStep = seq + 7;
        seqAlt = initStep % 128;
        if (initStep % 2 == 0) {
            throw null;
        }
    }

    static void initStatics() {
        xorKey = -7769215730326098732L;
        charTable = new char[]{};
        seedKey = -3868900174961282906L;
    }

    // Decodes a string from a keyed block; the first four chars of the block are the key
    private static String decodeKeyed(String encoded, int offset) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The lock is held for the whole decode because the position and key index are static
        // fields shared across callers.
        synchronized (BlockCipherDecoder.LOCK) {
            char[] output = BlockCipherDecoder.decode(seedKey, input, offset);
            BlockCipherDecoder.position = 4;
            // Characters 0 to 3 act as the key and are left unchanged; only the characters after
            // them are transformed.
            while (BlockCipherDecoder.position < output.length) {
                BlockCipherDecoder.keyIndex = BlockCipherDecoder.position - 4;
                int index = BlockCipherDecoder.position;
                // The product of the key index and seedKey is a long, and the cast keeps only its
                // low 16 bits after the XORs.
                output[index] = (char) (output[index] ^ output[index % 4] ^ BlockCipherDecoder.keyIndex * seedKey);
                BlockCipherDecoder.position++;
            }
            // The returned string has the decoded length minus four, so the decoded block must
            // hold at least four characters.
            return new String(output, 4, output.length - 4);
        }
    }

    // Decodes a string of the given length starting at an offset of the shared char table
    private static String decodeFromTable(int start, char key, int length) {
        // The lock serialises use of the shared position field while the output is built.
        synchronized (IntCipherDecoder.LOCK) {
            char[] output = new char[length];
            IntCipherDecoder.position = 0;
            while (IntCipherDecoder.position < length) {
                int index = IntCipherDecoder.position;
                // Character i depends on the table entry at start plus i, on i times xorKey, and
                // on key, so start plus length must stay within charTable.
                output[index] = (char) (charTable[start + index] ^ index * xorKey ^ key);
                IntCipherDecoder.position = index + 1;
            }
            return new String(output);
        }
    }
}
