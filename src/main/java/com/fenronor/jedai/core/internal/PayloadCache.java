/*
 * Specializes AbstractCache for ResultCallback entries. The protected constructor limits direct
 * creation to this package.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class PayloadCache extends AbstractCache<ResultCallback> {
  protected PayloadCache(DeviceCapabilityChecker removalHandler, EventLoggingNotifier registry, SelectingMerger merger, Handler handler) {
    super(removalHandler, registry, merger, handler);
  }
}
