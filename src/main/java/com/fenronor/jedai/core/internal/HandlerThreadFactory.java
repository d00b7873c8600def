/*
 * An injection factory that asks its ThreadHelper for a HandlerThread on every get. Dagger's
 * provides-check throws if that method returns null instead of handing null on.
 */
package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements dagger.internal.Factory {
  private final ThreadHelper geofences;

  private HandlerThreadFactory(ThreadHelper geofences) {
    this.geofences = geofences;
  }

  @Override
  public final Object get() {
    return (HandlerThread) dagger.internal.Preconditions.checkNotNullFromProvides(geofences.provideHandlerThread());
  }

  public static HandlerThreadFactory create(ThreadHelper geofences) {
    return new HandlerThreadFactory(geofences);
  }
}
