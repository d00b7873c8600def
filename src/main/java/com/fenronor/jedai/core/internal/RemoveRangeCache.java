/*
 * Runs AbstractCache over ValueListener entries, using a RangeSource to start and stop and a
 * StateNotifier as the registry. The class adds no logic of its own.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class RemoveRangeCache extends AbstractCache<ValueListener> {
  protected RemoveRangeCache(RangeSource removalHandler, StateNotifier registry, SelectingMerger merger, Handler handler) {
    super(removalHandler, registry, merger, handler);
  }
}
