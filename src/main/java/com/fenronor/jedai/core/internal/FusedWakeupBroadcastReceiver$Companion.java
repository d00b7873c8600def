/*
 * Dagger factory that builds a new WakeupState from a JedAiDatabaseHelper and a
 * ForegroundServiceState, both requested from providers on every get.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FusedWakeupBroadcastReceiver$Companion implements Factory<WakeupState> {
  private final Provider<JedAiDatabaseHelper> helperProvider;

  private final Provider<ForegroundServiceState> stateProvider;

  private FusedWakeupBroadcastReceiver$Companion(Provider<JedAiDatabaseHelper> helperProvider,
      Provider<ForegroundServiceState> stateProvider) {
    this.helperProvider = helperProvider;
    this.stateProvider = stateProvider;
  }

  public static FusedWakeupBroadcastReceiver$Companion create(Provider<JedAiDatabaseHelper> helperProvider, Provider<ForegroundServiceState> stateProvider) {
    return new FusedWakeupBroadcastReceiver$Companion(helperProvider, stateProvider);
  }

  @Override
  public final WakeupState get() {
    // The helper is fetched before the state, matching the constructor's argument order. The
    // result is a fresh object, so no null guard is needed.
    JedAiDatabaseHelper helper = helperProvider.get();
    ForegroundServiceState state = stateProvider.get();
    return new WakeupState(helper, state);
  }
}
