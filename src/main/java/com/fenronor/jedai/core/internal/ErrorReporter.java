/*
 * Logs throwables and forwards them as ErrorReport objects through a ReportConfidence. Each report
 * call writes an error log line, then writes the stack trace to a LogSink at priority 6
 * (Log.ERROR), then builds and sends a report. The two-argument form flags the report as an error
 * and resets the confidence state afterwards; the one-argument form uses ReportType.DEFAULT and
 * does not reset. Log texts are produced at runtime by transcode from char arrays using four
 * static keys, so initKeys must run before the first transcode call, which the static initializer
 * ensures.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.reporter.ReportIDCreator;

import java.io.IOException;

public class ErrorReporter {
    private final ReportConfidence confidence;

    private final Context context;

    private final ReportIDCreator reportIdCreator;

    private final DeviceProperties deviceProperties;

    static {
        // Must come first, because transcode reads the key fields and they are assigned only in
        // initKeys.
        initKeys();
        LOGGER = JedAILogger.getLogger(ErrorReporter.class);
        String key = transcode(
                "",
                ExpandableListView.getPackedPositionType(0L) + 5).intern();
        // Creates the shared StringPool if none exists yet, then looks up the sink under the
        // transcoded key. logSink is final, so this lookup happens once per class load.
        if (StringPool.instance == null) {
            StringPool.instance = new StringPool();
        }
        logSink = StringPool.instance.get(key);
    }

    public ErrorReporter(ReportConfidence confidence,
                         Context context,
                         ReportIDCreator reportIdCreator,
                         DeviceProperties deviceProperties) {
        this.confidence = confidence;
        this.context = context;
        this.reportIdCreator = reportIdCreator;
        this.deviceProperties = deviceProperties;
        // The confidence state is cleared as soon as the reporter is built.
        confidence.reset();
    }

    /**
     * Logs, sends the report flagged as an error, and then resets confidence. The reset still runs
     * when sending hit an IOException, because sendReport catches it.
     */
    public final void report(Throwable t,
                             ErrorReport.ReportType reportType) {
        LOGGER.error(t, transcode(
                "", 43 - View.resolveSizeAndState(0, 0, 0)).intern(), reportType);
        logSink.write(6, Log.getStackTraceString(t));
        sendReport(t, reportType, true);
        confidence.reset();
    }

    /**
     * Logs the same way as the typed overload, but sends a DEFAULT report that is not flagged as
     * an error and leaves confidence untouched.
     */
    public final void report(Throwable t) {
        LOGGER.error(t, transcode(
                "", KeyEvent.getDeadChar(0, 0) + 20).intern());
        logSink.write(6, Log.getStackTraceString(t));
        sendReport(t, ErrorReport.ReportType.DEFAULT, false);
    }

    /**
     * Builds a fresh ErrorReport on each call, fills it from the throwable and sends it with a
     * false second argument. An IOException from send is printed and swallowed, so callers never
     * see a send failure.
     */
    private void sendReport(Throwable t, ErrorReport.ReportType reportType, boolean error) {
        ErrorReport errorReport = new ErrorReport(context, reportIdCreator, deviceProperties);
        errorReport.populate(t, reportType, error);
        try {
            confidence.send(errorReport, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Four 16-bit keys mixed into every round of transcode; they are assigned only in initKeys.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    // Decodes character pairs in place with a 16-round block transform; keeps the first "code" characters
    private static String transcode(String textToTranscode,
                                    int code) {
        char[] transcodedText = textToTranscode != null ?
                textToTranscode.toCharArray() : null;
        // Runs under SharedLock.lock because the loop position lives in the shared static
        // SharedLock.index. Holding the lock stops concurrent calls from moving each other's
        // position.
        synchronized (SharedLock.lock) {
            char[] result = new char[transcodedText.length];
            int code1 = 58224;
            SharedLock.index = 0;
            char[] transcodedCharactersPair = new char[2];
            // Each step reads index and index + 1, so the input length must be even.
            while (SharedLock.index < transcodedText.length) {
                transcodedCharactersPair[0] = transcodedText[SharedLock.index];
                transcodedCharactersPair[1] = transcodedText[SharedLock.index + 1];
                int code2 = code1;
                // Each pair goes through 16 rounds. code2 starts at 58224 and drops by 40503 per
                // round.
                for (int transcodeIteration = 0;
                     transcodeIteration < 16;
                     transcodeIteration++) {
                    // The compound -= narrows the int expression back to char, so each update
                    // wraps modulo 65536.
                    transcodedCharactersPair[1] -= transcodedCharactersPair[0] + code2 ^ (transcodedCharactersPair[0] << 4) +
                            key0 ^ (transcodedCharactersPair[0] >>> 5) + key2;
                    transcodedCharactersPair[0] -= (transcodedCharactersPair[1] << 4) + key1 ^ (transcodedCharactersPair
                            [1] + code2)
                            ^ (transcodedCharactersPair[1] >>> 5) + key3;
                    code2 -= 40503;
                }
                result[SharedLock.index] = transcodedCharactersPair[0];
                result[SharedLock.index + 1] = transcodedCharactersPair[1];
                SharedLock.index += 2;
            }
            // Only the first code characters are returned, so code must not exceed the input
            // length.
            return new String(result, 0, code);
        }
    }

    private static final JedAILogger LOGGER;
    private static final LogSink logSink;

    /**
     * Package-private and called from the static initializer; the values feed every transcode
     * call.
     */
    static void initKeys() {
        key2 = 24613;
        key3 = 39682;
        key0 = 52201;
        key1 = 41596;
    }
}
