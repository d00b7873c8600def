package com.fenronor.jedai.core.internal;

/**
 * The dev tools' periodic report sender and sensor recorder: neither has an implementation in the tree (the report
 * scheduler and the sensor recording are lost), so their calls answer with an exception that names them.
 */
final class DevToolsLostParts implements PeriodicReportSender, SensorRecorder {
    private static UnsupportedOperationException lost(String part) {
        return new UnsupportedOperationException("JedAI: " + part + " is not in the build");
    }

    @Override
    public void sendAllReports() {
        throw lost("the periodic report sender (report scheduler)");
    }

    @Override
    public boolean isRecording() {
        throw lost("the sensor recorder");
    }

    @Override
    public void startRecording() {
        throw lost("the sensor recorder");
    }

    @Override
    public void stopRecording() {
        throw lost("the sensor recorder");
    }
}
