/*
 * Dagger factory that builds an ErrorResolutionIntent from six dependencies: a reconnect handler,
 * the database helper, system time, connection callbacks, an ordered hint and a mapper from
 * MetricsType to Stats.Type. The private constructor only stores the providers, and create() is
 * the only way to obtain the factory. Nothing is resolved when the factory is made; every provider
 * is consulted only when get() runs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.mapper.Mapper;
import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.core.common.SystemTime;

public final class ErrorResolutionIntentFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ReconnectHandler> reconnectProvider;

  private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private final javax.inject.Provider<ConnectionCallbacks> callbacksProvider;

  private final javax.inject.Provider<OrderedHint> hintProvider;

  private final javax.inject.Provider<Mapper<MetricsType, Stats.Type>> mapperProvider;

  private ErrorResolutionIntentFactory(javax.inject.Provider<ReconnectHandler> reconnectProvider,
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider, javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<ConnectionCallbacks> callbacksProvider, javax.inject.Provider<OrderedHint> hintProvider,
      javax.inject.Provider<Mapper<MetricsType, Stats.Type>> mapperProvider) {
    this.reconnectProvider = reconnectProvider;
    this.helperProvider = helperProvider;
    this.timeProvider = timeProvider;
    this.callbacksProvider = callbacksProvider;
    this.hintProvider = hintProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ErrorResolutionIntent and asks all six providers again. The arguments
    // go in the same order as the fields, which is the order the ErrorResolutionIntent constructor
    // accepts.
    return new ErrorResolutionIntent(reconnectProvider.get(), helperProvider.get(), timeProvider.get(), callbacksProvider.get(), hintProvider.get(), mapperProvider.get());
  }

  public static ErrorResolutionIntentFactory create(javax.inject.Provider<ReconnectHandler> reconnectProvider,
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider, javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<ConnectionCallbacks> callbacksProvider, javax.inject.Provider<OrderedHint> hintProvider,
      javax.inject.Provider<Mapper<MetricsType, Stats.Type>> mapperProvider) {
    // Providers are stored as given; a null one is only noticed when get() calls it and a
    // NullPointerException is thrown.
    return new ErrorResolutionIntentFactory(reconnectProvider, helperProvider, timeProvider, callbacksProvider, hintProvider, mapperProvider);
  }
}
