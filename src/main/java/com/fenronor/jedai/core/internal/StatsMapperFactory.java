package com.fenronor.jedai.core.internal;

public final class StatsMapperFactory implements lc.b_2 {
  private final CoreModule unregister;

  private final pc.a_2<MetricsTypeMapper> userHandleProvider;

  private StatsMapperFactory(CoreModule unregister,
      pc.a_2<MetricsTypeMapper> userHandleProvider) {
    this.unregister = unregister;
    this.userHandleProvider = userHandleProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(unregister.provideStatsMapper(userHandleProvider.get()));
  }

  public static StatsMapperFactory create(
      CoreModule unregister, pc.a_2<MetricsTypeMapper> userHandleProvider) {
    return new StatsMapperFactory(unregister, userHandleProvider);
  }
}
