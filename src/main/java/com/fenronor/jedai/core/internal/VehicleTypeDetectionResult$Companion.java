package com.fenronor.jedai.core.internal;

/**
 * Exposes {@link JedAI}.
 */
public final class VehicleTypeDetectionResult$Companion implements di.Factory {
  private final inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

  private final inject.Provider<TimerController> timerProvider;

  private VehicleTypeDetectionResult$Companion(inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
      inject.Provider<TimerController> timerProvider) {
    this.timeProvider = timeProvider;
    this.timerProvider = timerProvider;
  }

  public static VehicleTypeDetectionResult$Companion create(inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
      inject.Provider<TimerController> timerProvider) {
    return new VehicleTypeDetectionResult$Companion(timeProvider, timerProvider);
  }

  @Override
  public final Object get() {
    return new JedAI(timeProvider.get(), timerProvider.get());
  }
}
