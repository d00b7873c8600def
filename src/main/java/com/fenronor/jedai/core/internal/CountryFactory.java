package com.fenronor.jedai.core.internal;

public final class CountryFactory implements lc.b_2 {
  private final pc.a_2<LogSettings> logsProvider;

  private final pc.a_2<PoiRepository> poiProvider;

  private CountryFactory(pc.a_2<LogSettings> logsProvider,
      pc.a_2<PoiRepository> poiProvider) {
    this.logsProvider = logsProvider;
    this.poiProvider = poiProvider;
  }

  @Override
  public final Object get() {
    return new CountryDetector(logsProvider.get(), poiProvider.get());
  }

  public static CountryFactory create(pc.a_2<LogSettings> logsProvider,
      pc.a_2<PoiRepository> poiProvider) {
    return new CountryFactory(logsProvider, poiProvider);
  }
}
