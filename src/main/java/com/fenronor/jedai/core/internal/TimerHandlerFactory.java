/*
 * Obtains a timer handler from GeofenceTimer by passing it the playback config and lazy wrappers
 * around the HandlerThread and Handler providers. The config is resolved immediately, while the
 * thread and the Handler are created only if the timer asks for them.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class TimerHandlerFactory implements dagger.internal.Factory {
  private final GeofenceTimer geofenceTimer;

  private final javax.inject.Provider<PlaybackConfig> configProvider;

  private final javax.inject.Provider<HandlerThread> threadProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  private TimerHandlerFactory(
      GeofenceTimer geofenceTimer,
      javax.inject.Provider<PlaybackConfig> configProvider,
      javax.inject.Provider<HandlerThread> threadProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    this.geofenceTimer = geofenceTimer;
    this.configProvider = configProvider;
    this.threadProvider = threadProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // If createHandler returns null, this check throws, so consumers never receive a null handler.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        geofenceTimer.createHandler(
            configProvider.get(), dagger.internal.DoubleCheck.lazy(threadProvider), dagger.internal.DoubleCheck.lazy(handlerProvider)));
  }

  public static TimerHandlerFactory create(
      GeofenceTimer geofenceTimer,
      javax.inject.Provider<PlaybackConfig> configProvider,
      javax.inject.Provider<HandlerThread> threadProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    return new TimerHandlerFactory(geofenceTimer, configProvider, threadProvider, handlerProvider);
  }
}
