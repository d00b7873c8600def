/*
 * Dagger factory for ReportManager: create keeps six providers, and each get resolves all of them
 * and passes the values to a new ReportManager. No manager is cached here, so two calls give two
 * managers, though the dependencies they receive are whatever each provider returns.
 */
package com.fenronor.jedai.core.internal;

import android.content.SharedPreferences;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.JedAITask;

public final class Report implements dagger.internal.Factory {

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  /**
   * Provider of the ForegroundServiceStateUnavailable passed to the manager, resolved only when
   * get runs.
   */
  private final javax.inject.Provider<ForegroundServiceStateUnavailable> unavailableStateProvider;

  private final javax.inject.Provider<SystemTime> systemTimeProvider;

  private final javax.inject.Provider<RequestHeaders> headersProvider;

  private final javax.inject.Provider<JedAITask> taskProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order.
   */
  private Report(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ForegroundServiceStateUnavailable> unavailableStateProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<RequestHeaders> headersProvider, javax.inject.Provider<JedAITask> taskProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.unavailableStateProvider = unavailableStateProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.headersProvider = headersProvider;
    this.taskProvider = taskProvider;
  }

  public static Report create(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ForegroundServiceStateUnavailable> unavailableStateProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<RequestHeaders> headersProvider, javax.inject.Provider<JedAITask> taskProvider) {
    return new Report(preferencesProvider, databaseHelperProvider, unavailableStateProvider, systemTimeProvider, headersProvider, taskProvider);
  }

  @Override
  public final Object get() {
    // Argument order must match the ReportManager constructor: preferences, database helper,
    // unavailable state, clock, request headers, task.
    return new ReportManager(preferencesProvider.get(), databaseHelperProvider.get(), unavailableStateProvider.get(), systemTimeProvider.get(), headersProvider.get(), taskProvider.get());
  }
}
