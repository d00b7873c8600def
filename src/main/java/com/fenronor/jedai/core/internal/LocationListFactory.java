package com.fenronor.jedai.core.internal;

public final class LocationListFactory implements lc.b_2 {
  private final DataLoader module;

  private final pc.a_2<LocationQuery> queryProvider;

  private LocationListFactory(DataLoader module, pc.a_2<LocationQuery> queryProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.loadLocations(queryProvider.get()));
  }

  public static LocationListFactory create(DataLoader module, pc.a_2<LocationQuery> queryProvider) {
    return new LocationListFactory(module, queryProvider);
  }
}
