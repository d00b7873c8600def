package com.fenronor.jedai.core.internal;

/**
 * A sensor request as {@link MotionSensorSubscription} reads it from the merged {@link Matchable}: the sampling
 * frequency (Hz; 0 or less for none) and the longest delivery delay allowed, in milliseconds.
 */
public interface SensorParameters extends Matchable {

    int getFrequency();

    int getMaxLatencyMillis();
}
