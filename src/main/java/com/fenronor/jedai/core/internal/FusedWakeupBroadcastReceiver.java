/*
 * Dagger factory that builds a new WakeupWork around a JedAiDatabaseHelper, which is requested
 * from its provider on every get.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FusedWakeupBroadcastReceiver implements Factory<WakeupWork> {
  private final Provider<JedAiDatabaseHelper> helperProvider;

  private FusedWakeupBroadcastReceiver(Provider<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static FusedWakeupBroadcastReceiver create(Provider<JedAiDatabaseHelper> helperProvider) {
    return new FusedWakeupBroadcastReceiver(helperProvider);
  }

  @Override
  public final WakeupWork get() {
    // Since the result comes straight from a constructor, it is never null and is returned without
    // a check.
    JedAiDatabaseHelper helper = helperProvider.get();
    return new WakeupWork(helper);
  }
}
