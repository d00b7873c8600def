package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements lc.b_2 {
  private final HandlerThreadModule geofences;

  private HandlerThreadFactory(HandlerThreadModule geofences) {
    this.geofences = geofences;
  }

  @Override
  public final Object get() {
    return (HandlerThread) lc.d_2.e(geofences.provideHandlerThread());
  }

  public static HandlerThreadFactory create(HandlerThreadModule geofences) {
    return new HandlerThreadFactory(geofences);
  }
}
