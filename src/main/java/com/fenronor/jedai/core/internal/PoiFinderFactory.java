/*
 * Dagger factory that gives the PoiProcessor from its provider to the PoiLookup module's find
 * method and returns the resulting PoiFinder.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PoiFinderFactory implements Factory {
  private final PoiLookup module;

  private final Provider<PoiProcessor> poiProcessorProvider;

  private PoiFinderFactory(PoiLookup module, Provider<PoiProcessor> poiProcessorProvider) {
    this.module = module;
    this.poiProcessorProvider = poiProcessorProvider;
  }

  @Override
  public final Object get() {
    PoiFinder result = module.find(poiProcessorProvider.get());
    // A null PoiFinder from find is turned into a NullPointerException here rather than being
    // returned to the graph.
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static PoiFinderFactory create(PoiLookup module,
      Provider<PoiProcessor> poiProcessorProvider) {
    return new PoiFinderFactory(module, poiProcessorProvider);
  }
}
