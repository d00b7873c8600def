package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;
import android.os.Handler;

public final class NewMessageInfoFactory implements lc.b_2 {
  private final pc.a_2<SensorManager> sensorManagerProvider;

  private final pc.a_2<AltitudeSensor> altitudeProvider;

  private final pc.a_2<Handler> handlerProvider;

  private NewMessageInfoFactory(pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<AltitudeSensor> altitudeProvider, pc.a_2<Handler> handlerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.altitudeProvider = altitudeProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    return new SensorHandlerListener(sensorManagerProvider.get(), altitudeProvider.get(), handlerProvider.get());
  }

  public static NewMessageInfoFactory create(pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<AltitudeSensor> altitudeProvider, pc.a_2<Handler> handlerProvider) {
    return new NewMessageInfoFactory(sensorManagerProvider, altitudeProvider, handlerProvider);
  }
}
