/*
 * Builds CapacityCache objects. The create method records providers for the capacity source,
 * DbComponent, SampleMinMerger and Handler, and each get() call resolves them and constructs a new
 * cache.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AxFactory implements Factory {
  private final Provider<CapacitySource> capacitySourceProvider;

  private final Provider<DbComponent> dbComponentProvider;

  private final Provider<SampleMinMerger> sampleMinMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so create is the single entry point. The providers are only stored
   * here and are not queried until get() runs.
   */
  private AxFactory(
      Provider<CapacitySource> capacitySourceProvider,
      Provider<DbComponent> dbComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    this.capacitySourceProvider = capacitySourceProvider;
    this.dbComponentProvider = dbComponentProvider;
    this.sampleMinMergerProvider = sampleMinMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // CapacityCache hands the capacity source to AbstractCache as its start/stop handler and
    // DbComponent as its listener registry. The argument order here therefore decides which role
    // each value takes.
    return new CapacityCache(
        capacitySourceProvider.get(),
        dbComponentProvider.get(),
        sampleMinMergerProvider.get(),
        handlerProvider.get());
  }

  public static AxFactory create(
      Provider<CapacitySource> capacitySourceProvider,
      Provider<DbComponent> dbComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    return new AxFactory(
        capacitySourceProvider,
        dbComponentProvider,
        sampleMinMergerProvider,
        handlerProvider);
  }
}
