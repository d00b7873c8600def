package com.fenronor.jedai.core.internal;

/** Records the device's sensor readings while switched on (the dev tools' sensors recording). */
public interface SensorRecorder {
    boolean isRecording();

    void startRecording();

    void stopRecording();
}
