/*
 * Dagger factory that yields a SensorHandlerListener wired to the platform SensorManager, an
 * AltitudeSensor and an Android Handler. create() stores the three providers, and get() resolves
 * them each time it is called.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;
import android.os.Handler;

public final class NewMessageInfoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SensorManager> sensorManagerProvider;

  private final javax.inject.Provider<AltitudeSensor> altitudeProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  private NewMessageInfoFactory(javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<AltitudeSensor> altitudeProvider, javax.inject.Provider<Handler> handlerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.altitudeProvider = altitudeProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    // A new listener is made on every call, and the three values reach the SensorSubscription
    // constructor unchanged through SensorHandlerListener's constructor.
    return new SensorHandlerListener(sensorManagerProvider.get(), altitudeProvider.get(), handlerProvider.get());
  }

  public static NewMessageInfoFactory create(javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<AltitudeSensor> altitudeProvider, javax.inject.Provider<Handler> handlerProvider) {
    return new NewMessageInfoFactory(sensorManagerProvider, altitudeProvider, handlerProvider);
  }
}
