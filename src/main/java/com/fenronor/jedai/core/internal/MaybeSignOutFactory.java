package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class MaybeSignOutFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> helperProvider;

  private MaybeSignOutFactory(pc.a_2<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new SignOutHelper(helperProvider.get());
  }

  public static MaybeSignOutFactory create(pc.a_2<JedAiDatabaseHelper> helperProvider) {
    return new MaybeSignOutFactory(helperProvider);
  }
}
