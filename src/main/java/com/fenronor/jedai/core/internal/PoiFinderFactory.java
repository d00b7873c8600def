package com.fenronor.jedai.core.internal;

import lc.b_2;
import lc.d_2;
import pc.a_2;

public final class PoiFinderFactory implements b_2 {
  private final PoiLookup module;

  private final a_2<PoiProcessor> poiProcessorProvider;

  private PoiFinderFactory(PoiLookup module, a_2<PoiProcessor> poiProcessorProvider) {
    this.module = module;
    this.poiProcessorProvider = poiProcessorProvider;
  }

  @Override
  public final Object get() {
    PoiFinder result = module.find(poiProcessorProvider.get());
    return d_2.e(result);
  }

  public static PoiFinderFactory create(PoiLookup module,
      a_2<PoiProcessor> poiProcessorProvider) {
    return new PoiFinderFactory(module, poiProcessorProvider);
  }
}
