/*
 * Dagger factory that builds a new JedAI on each get() call. It uses a system-time provider and a
 * TimerController provider, both stored once by create.
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes {@link JedAI}.
 */
public final class VehicleTypeDetectionResult$Companion implements dagger.internal.Factory {
  private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

  private final javax.inject.Provider<TimerController> timerProvider;

  private VehicleTypeDetectionResult$Companion(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
      javax.inject.Provider<TimerController> timerProvider) {
    this.timeProvider = timeProvider;
    this.timerProvider = timerProvider;
  }

  public static VehicleTypeDetectionResult$Companion create(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
      javax.inject.Provider<TimerController> timerProvider) {
    return new VehicleTypeDetectionResult$Companion(timeProvider, timerProvider);
  }

  @Override
  public final Object get() {
    // Time is passed first and the timer controller second. Both are fetched fresh per call, so
    // separate calls may produce instances with different dependencies.
    return new JedAI(timeProvider.get(), timerProvider.get());
  }
}
