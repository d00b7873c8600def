/*
 * Dagger factory that builds a new MotionSensorSubscription from an Android SensorManager and a
 * MotionSensor. It keeps only the two providers and calls both on every get(), so each call yields
 * a separate subscription object.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;

public final class MergeVarintFieldFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SensorManager> managerProvider;

  private final javax.inject.Provider<MotionSensor> motionSensorProvider;

  private MergeVarintFieldFactory(javax.inject.Provider<SensorManager> managerProvider,
      javax.inject.Provider<MotionSensor> motionSensorProvider) {
    this.managerProvider = managerProvider;
    this.motionSensorProvider = motionSensorProvider;
  }

  @Override
  public final Object get() {
    // The SensorManager is obtained before the MotionSensor, because arguments are evaluated left
    // to right.
    return new MotionSensorSubscription(managerProvider.get(), motionSensorProvider.get());
  }

  public static MergeVarintFieldFactory create(javax.inject.Provider<SensorManager> managerProvider,
      javax.inject.Provider<MotionSensor> motionSensorProvider) {
    return new MergeVarintFieldFactory(managerProvider, motionSensorProvider);
  }
}
