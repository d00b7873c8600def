/*
 * Dagger factory that loads locations through the DataLoader module using a LocationQuery from its
 * provider, re-querying on each get() and rejecting a null result.
 */
package com.fenronor.jedai.core.internal;

public final class LocationListFactory implements dagger.internal.Factory {
  private final DataLoader module;

  private final javax.inject.Provider<LocationQuery> queryProvider;

  private LocationListFactory(DataLoader module, javax.inject.Provider<LocationQuery> queryProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.loadLocations(queryProvider.get()));
  }

  public static LocationListFactory create(DataLoader module, javax.inject.Provider<LocationQuery> queryProvider) {
    return new LocationListFactory(module, queryProvider);
  }
}
