package com.fenronor.jedai.core.internal;

/**
 * The dev tools' periodic report sender and sensor recorder: neither has an implementation in the tree (the report
 * scheduler and the sensor recording are lost), so their calls answer with an exception that names them.
 */
final class DevToolsLostParts implements PeriodicReportSender, SensorRecorder {
    @Override
    public void sendAllReports() {
        throw JedAiApiInternalImpl.notInBuild("the periodic report sender (report scheduler)");
    }

    @Override
    public boolean isRecording() {
        throw JedAiApiInternalImpl.notInBuild("the sensor recorder");
    }

    @Override
    public void startRecording() {
        throw JedAiApiInternalImpl.notInBuild("the sensor recorder");
    }

    @Override
    public void stopRecording() {
        throw JedAiApiInternalImpl.notInBuild("the sensor recorder");
    }
}
