package com.fenronor.jedai.common;

/**
 * Tools for testing an integration of the SDK.
 */
public interface DevTools {

    /**
     * Injects a visit as if it had been detected.
     *
     * @return whether the visit was taken
     */
    boolean simulateEvent(SimulatedVisitConfig config);

    void clearVisitsTable();

    void sendAllPeriodicReports();

    void setLogLevel(JedAILogLevel logLevel);

    boolean getIntegrationMode();

    void setIntegrationMode(boolean enabled);

    boolean isRecordingSensors();

    void setSensorsRecording(boolean shouldRecord);

    void simulateCrash();
}
