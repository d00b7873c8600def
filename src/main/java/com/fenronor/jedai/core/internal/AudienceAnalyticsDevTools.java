/*
 * Implements the DevTools interface by handing each call to one of four collaborators given to the
 * constructor: visit simulation goes to the tag holder, clearing visits goes to the visit monitor,
 * report sending goes to the periodic report sender, and sensor recording goes to the sensor
 * recorder. Integration mode is read and written through the IntegrationSettings singleton. The
 * log level is stored in a lazily created LoggerRegistry and also applied to the SDK's logger.
 * Apart from those collaborators and singletons, the methods share only the static counters stateA
 * and stateB.
 */
package com.fenronor.jedai.core.internal;

import android.util.Log;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.logging.Level;

public final class AudienceAnalyticsDevTools implements DevTools {
    private static char key1 = '\u1148';
    private static int stateA = 1;
    private static char key0 = '\uaa07';
    private static char key3 = '\u2913';
    private static int stateB;
    private static char key2 = '\u3c4d';

    /**
     * This and the other three collaborator fields are set once in the constructor and never
     * replaced.
     */
    private final VisitMonitor visitMonitor;
    private final TagHolder configProvider;
    private final PeriodicReportSender reporter;
    private final SensorRecorder recorder;

    /**
     * Stores the collaborators without null checks, so a null argument surfaces only as a
     * NullPointerException when the method that uses it is first called.
     */
    public AudienceAnalyticsDevTools(TagHolder configProvider, VisitMonitor visitMonitor, PeriodicReportSender reporter, SensorRecorder recorder) {
        this.configProvider = configProvider;
        this.visitMonitor = visitMonitor;
        this.reporter = reporter;
        this.recorder = recorder;
    }

    // Decodes an obfuscated string constant with a 16-round block cipher over char pairs.
    private static String decodeString(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The lock is needed because TeaCipherState.position is one static cursor shared by every
        // call. It is reset to zero here and advanced two chars per block.
        synchronized (TeaCipherState.lock) {
            char[] decoded = new char[chars.length];
            TeaCipherState.position = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaCipherState.position;
                if (index >= chars.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key2;
                    block[0] = (char) (first - ((newSecond >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                int outIndex = TeaCipherState.position;
                decoded[outIndex] = block[0];
                decoded[outIndex + 1] = block[1];
                TeaCipherState.position = outIndex + 2;
            }
        }
    }

    @Override
    public final boolean simulateEvent(SimulatedVisitConfig config) {
        int counter = stateA;
        int increment = 43;
        int before = counter + 43;
        stateB = before % 128;
        if ((before % 2 != 0 ? 0 : 1) == 1) {
            // Returns whatever the tag holder reports for the simulated visit; this class adds no
            // checks of its own on config.
            boolean simulated = configProvider.simulate(config);
            int after = stateB + 61;
            stateA = after % 128;
            if ((after % 2 == 0 ? 10 : increment) != 10) {
                return simulated;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        configProvider.simulate(config);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void clearVisitsTable() {
        int before = stateB + 5;
        stateA = before % 128;
        int beforeParity = before % 2;
        // Removing visits is left entirely to the visit monitor, and the counter updates around
        // the call don't affect what is removed.
        visitMonitor.clearVisits();
        int after = stateB + 29;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void sendAllPeriodicReports() {
        int before = stateA + 39;
        stateB = before % 128;
        if ((before % 2 != 0 ? 1 : 0) == 0) {
            // All periodic reports are sent through the reporter in a single call.
            reporter.sendAllReports();
            return;
        }
        reporter.sendAllReports();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void setLogLevel(JedAILogLevel logLevel) {
        // Calls logLevel.name() before any state changes, so a null level throws
        // NullPointerException here and leaves the registry and logger untouched.
        Log.i("DevTools",
                new StringBuilder()
                        .append("Setting log level to ")
                        .append(logLevel.name()).toString());
        // Creates the registry on first use, so a level can be set before anything else has built
        // it; later calls reuse the same instance.
        if (LoggerRegistry.instance == null) {
            LoggerRegistry.instance = new LoggerRegistry();
            int next = stateA + 101;
            stateB = next % 128;
            int parity = next % 2;
        }
        // Ordinals map by position onto java.util.logging levels: 0 ALL, 1 FINE, 2 INFO, 3
        // WARNING, 4 SEVERE, 5 OFF. For example, a constant with ordinal 2 sets INFO. An ordinal
        // above 5 would throw ArrayIndexOutOfBoundsException after the registry already holds the
        // new level.
        LoggerRegistry.instance.logLevelHolder.level = logLevel;
        // the SDK's loggers, named under com.fenronor.jedai, take its level
        JedAILogger.getLogger("com.fenronor.jedai").setLevel(new Level[]{Level.ALL, Level.FINE, Level.INFO, Level.WARNING,
                Level.SEVERE, Level.OFF}[logLevel.ordinal()]);
    }

    @Override
    public final boolean getIntegrationMode() {
        int before = stateA + 67;
        stateB = before % 128;
        int beforeParity = before % 2;
        // Reads from the process-wide IntegrationSettings singleton, so every instance of this
        // class sees the same flag.
        boolean integrationMode = IntegrationSettings.getInstance().isIntegrationMode();
        int after = stateA + 113;
        stateB = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return integrationMode;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void setIntegrationMode(boolean enabled) {
        int before = stateB + 111;
        stateA = before % 128;
        int beforeParity = before % 2;
        // Writes to the same singleton that getIntegrationMode reads, so the change is visible to
        // all instances.
        IntegrationSettings.getInstance().setIntegrationMode(enabled);
        int after = stateA + 73;
        stateB = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean isRecordingSensors() {
        int before = stateA + 17;
        stateB = before % 128;
        if ((before % 2 != 0 ? 1 : 0) == 0) {
            // Asks the recorder every time; no recording state is cached in this class.
            return recorder.isRecording();
        }
        recorder.isRecording();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void setSensorsRecording(boolean shouldRecord) {
        // True starts recording and false stops it; neither path checks whether the recorder is
        // already in that state.
        if ((shouldRecord ? 0 : 1) != 1) {
            int before = stateA + 85;
            stateB = before % 128;
            if ((before % 2 != 0 ? 1 : 0) != 1) {
                recorder.startRecording();
            } else {
                recorder.startRecording();
                try {
                    int trap = 19 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = stateA + 49;
            stateB = after % 128;
            if (after % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        recorder.stopRecording();
    }

    @Override
    public final void simulateCrash() {
        // Logs first so the message is written before the exception unwinds. The RuntimeException
        // is thrown on every call and is not caught here.
        Log.i("DevTools",
                "Simulating a crash, as the dev tools asked.");
        throw new RuntimeException("Simulated crash: AudienceAnalyticsDevTools.simulateCrash().");
    }
}
