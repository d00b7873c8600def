/*
 * Fixes AbstractCache to LocationEventListener entries, using an ItemIterator and a DaComponent.
 * All behaviour is inherited.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ItemCache extends AbstractCache<LocationEventListener> {
  public ItemCache(ItemIterator removalHandler, DaComponent registry, SampleMinMerger merger, Handler handler) {
    super(removalHandler, registry, merger, handler);
  }
}
