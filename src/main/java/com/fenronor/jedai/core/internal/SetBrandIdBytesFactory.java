package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class SetBrandIdBytesFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<HistoryStore> historyProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private SetBrandIdBytesFactory(pc.a_2<Context> contextProvider,
      pc.a_2<HistoryStore> historyProvider, pc.a_2<SystemTime> timeProvider) {
    this.contextProvider = contextProvider;
    this.historyProvider = historyProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new BrandIdBytes(contextProvider.get(), historyProvider.get(), timeProvider.get());
  }

  public static SetBrandIdBytesFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<HistoryStore> historyProvider,
      pc.a_2<SystemTime> timeProvider) {
    return new SetBrandIdBytesFactory(contextProvider, historyProvider, timeProvider);
  }
}
