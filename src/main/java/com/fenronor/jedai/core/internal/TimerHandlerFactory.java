package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class TimerHandlerFactory implements lc.b_2 {
  private final GeofenceTimer geofenceTimer;

  private final pc.a_2<PlaybackConfig> configProvider;

  private final pc.a_2<HandlerThread> threadProvider;

  private final pc.a_2<Handler> handlerProvider;

  private TimerHandlerFactory(
      GeofenceTimer geofenceTimer,
      pc.a_2<PlaybackConfig> configProvider,
      pc.a_2<HandlerThread> threadProvider,
      pc.a_2<Handler> handlerProvider) {
    this.geofenceTimer = geofenceTimer;
    this.configProvider = configProvider;
    this.threadProvider = threadProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(
        geofenceTimer.createHandler(
            configProvider.get(), lc.a_2.a(threadProvider), lc.a_2.a(handlerProvider)));
  }

  public static TimerHandlerFactory create(
      GeofenceTimer geofenceTimer,
      pc.a_2<PlaybackConfig> configProvider,
      pc.a_2<HandlerThread> threadProvider,
      pc.a_2<Handler> handlerProvider) {
    return new TimerHandlerFactory(geofenceTimer, configProvider, threadProvider, handlerProvider);
  }
}
