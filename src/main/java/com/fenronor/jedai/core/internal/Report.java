package com.fenronor.jedai.core.internal;

import android.content.SharedPreferences;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.JedAITask;

public final class Report implements lc.b_2 {

  private final pc.a_2<SharedPreferences> preferencesProvider;

  private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;

  private final pc.a_2<ForegroundServiceStateUnavailable> unavailableStateProvider;

  private final pc.a_2<SystemTime> systemTimeProvider;

  private final pc.a_2<RequestHeaders> headersProvider;

  private final pc.a_2<JedAITask> taskProvider;

  private Report(pc.a_2<SharedPreferences> preferencesProvider, pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<ForegroundServiceStateUnavailable> unavailableStateProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<RequestHeaders> headersProvider, pc.a_2<JedAITask> taskProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.unavailableStateProvider = unavailableStateProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.headersProvider = headersProvider;
    this.taskProvider = taskProvider;
  }

  public static Report create(pc.a_2<SharedPreferences> preferencesProvider, pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<ForegroundServiceStateUnavailable> unavailableStateProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<RequestHeaders> headersProvider, pc.a_2<JedAITask> taskProvider) {
    return new Report(preferencesProvider, databaseHelperProvider, unavailableStateProvider, systemTimeProvider, headersProvider, taskProvider);
  }

  @Override
  public final Object get() {
    return new ReportManager(preferencesProvider.get(), databaseHelperProvider.get(), unavailableStateProvider.get(), systemTimeProvider.get(), headersProvider.get(), taskProvider.get());
  }
}
