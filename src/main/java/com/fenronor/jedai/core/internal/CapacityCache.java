/*
 * Binds AbstractCache to LocationEventListener entries, with a CapacitySource and a DbComponent
 * wired in. All add and remove behaviour is inherited.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class CapacityCache extends AbstractCache<LocationEventListener> {
  public CapacityCache(CapacitySource dbComponent, DbComponent registry, SampleMinMerger merger, Handler handler) {
    super(dbComponent, registry, merger, handler);
  }
}
