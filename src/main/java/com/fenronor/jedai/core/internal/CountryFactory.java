/*
 * Dagger factory that creates a new CountryDetector on every get. It takes a LogSettings and a
 * PoiRepository, each resolved from its own provider only when get runs.
 */
package com.fenronor.jedai.core.internal;

public final class CountryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<LogSettings> logsProvider;

  private final javax.inject.Provider<PoiRepository> poiProvider;

  private CountryFactory(javax.inject.Provider<LogSettings> logsProvider,
      javax.inject.Provider<PoiRepository> poiProvider) {
    this.logsProvider = logsProvider;
    this.poiProvider = poiProvider;
  }

  @Override
  public final Object get() {
    // Argument order matches the CountryDetector constructor: log settings first, then the POI
    // repository.
    return new CountryDetector(logsProvider.get(), poiProvider.get());
  }

  public static CountryFactory create(javax.inject.Provider<LogSettings> logsProvider,
      javax.inject.Provider<PoiRepository> poiProvider) {
    return new CountryFactory(logsProvider, poiProvider);
  }
}
