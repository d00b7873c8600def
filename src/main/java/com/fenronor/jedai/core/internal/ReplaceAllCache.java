/*
 * Runs AbstractCache over ValueListener entries, driven by a ReplaceAllSource and a
 * LocationListenerRegistry. Add and remove come unchanged from the base class.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ReplaceAllCache extends AbstractCache<ValueListener> {
  protected ReplaceAllCache(ReplaceAllSource removalHandler, LocationListenerRegistry registry, SelectingMerger merger, Handler handler) {
    super(removalHandler, registry, merger, handler);
  }
}
