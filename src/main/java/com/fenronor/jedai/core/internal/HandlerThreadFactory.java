package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements dagger.internal.Factory {
  private final HandlerThreadModule geofences;

  private HandlerThreadFactory(HandlerThreadModule geofences) {
    this.geofences = geofences;
  }

  @Override
  public final Object get() {
    return (HandlerThread) dagger.internal.Preconditions.checkNotNullFromProvides(geofences.provideHandlerThread());
  }

  public static HandlerThreadFactory create(HandlerThreadModule geofences) {
    return new HandlerThreadFactory(geofences);
  }
}
