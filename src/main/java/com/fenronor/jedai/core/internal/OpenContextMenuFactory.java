package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class OpenContextMenuFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> helperProvider;

  private final pc.a_2<ForegroundServiceState> stateProvider;

  private OpenContextMenuFactory(
      pc.a_2<JedAiDatabaseHelper> helperProvider,
      pc.a_2<ForegroundServiceState> stateProvider) {
    this.helperProvider = helperProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final Object get() {
    return new ContextMenuOpener(helperProvider.get(), stateProvider.get());
  }

  public static OpenContextMenuFactory create(
      pc.a_2<JedAiDatabaseHelper> helperProvider,
      pc.a_2<ForegroundServiceState> stateProvider) {
    return new OpenContextMenuFactory(helperProvider, stateProvider);
  }
}
