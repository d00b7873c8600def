/*
 * Specializes AbstractCache for ValueListener entries, with a RemoveIfSource and a
 * ServiceStateNotifier. The protected constructor keeps creation within this package.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class RemoveIfCache extends AbstractCache<ValueListener> {
  protected RemoveIfCache(RemoveIfSource removalHandler, ServiceStateNotifier registry, SelectingMerger merger, Handler handler) {
    super(removalHandler, registry, merger, handler);
  }
}
