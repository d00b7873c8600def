package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;

public final class MergeVarintFieldFactory implements lc.b_2 {
  private final pc.a_2<SensorManager> managerProvider;

  private final pc.a_2<MotionSensor> motionSensorProvider;

  private MergeVarintFieldFactory(pc.a_2<SensorManager> managerProvider,
      pc.a_2<MotionSensor> motionSensorProvider) {
    this.managerProvider = managerProvider;
    this.motionSensorProvider = motionSensorProvider;
  }

  @Override
  public final Object get() {
    return new MotionDetector(managerProvider.get(), motionSensorProvider.get());
  }

  public static MergeVarintFieldFactory create(pc.a_2<SensorManager> managerProvider,
      pc.a_2<MotionSensor> motionSensorProvider) {
    return new MergeVarintFieldFactory(managerProvider, motionSensorProvider);
  }
}
