/*
 * Dagger factory that passes the MetricsTypeMapper from its provider to
 * CoreModule.provideStatsMapper on each get. Dagger's checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.fenronor.jedai.core.internal;

public final class StatsMapperFactory implements dagger.internal.Factory {
  private final CoreModule unregister;

  private final javax.inject.Provider<MetricsTypeMapper> userHandleProvider;

  private StatsMapperFactory(CoreModule unregister,
      javax.inject.Provider<MetricsTypeMapper> userHandleProvider) {
    this.unregister = unregister;
    this.userHandleProvider = userHandleProvider;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(unregister.provideStatsMapper(userHandleProvider.get()));
  }

  public static StatsMapperFactory create(
      CoreModule unregister, javax.inject.Provider<MetricsTypeMapper> userHandleProvider) {
    return new StatsMapperFactory(unregister, userHandleProvider);
  }
}
