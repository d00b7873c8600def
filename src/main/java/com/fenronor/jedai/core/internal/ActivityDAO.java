/*
 * Dagger factory that, on each get, takes a ModuleDependency from the provider, passes it to
 * polygon.provide, and rejects a null result through Preconditions.checkNotNull.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityDAO implements Factory {
  private final PlaceV2$Polygon polygon;
  private final Provider<ModuleDependency> provider;

  private ActivityDAO(PlaceV2$Polygon polygon, Provider<ModuleDependency> parameter1) {
    this.polygon = polygon;
    this.provider = parameter1;
  }

  public static ActivityDAO create(PlaceV2$Polygon polygon, Provider<ModuleDependency> parameter1) {
    return new ActivityDAO(polygon, parameter1);
  }

  @Override
  public final Object get() {
    return (ModuleProduct) Preconditions.checkNotNull(this.polygon.provide(provider.get()));
  }
}
