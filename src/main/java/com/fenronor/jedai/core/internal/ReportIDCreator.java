package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ReportIDCreator implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;

  private final pc.a_2<JedAiDatabaseHelperImpl> databaseHelperImplProvider;

  private ReportIDCreator(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<JedAiDatabaseHelperImpl> databaseHelperImplProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.databaseHelperImplProvider = databaseHelperImplProvider;
  }

  public static ReportIDCreator create(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<JedAiDatabaseHelperImpl> databaseHelperImplProvider) {
    return new ReportIDCreator(databaseHelperProvider, databaseHelperImplProvider);
  }

  @Override
  public final Object get() {
    return new ReportIdGenerator(databaseHelperProvider.get(), databaseHelperImplProvider.get());
  }
}
