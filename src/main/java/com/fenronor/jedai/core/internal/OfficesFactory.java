/*
 * Supplies an OfficeList for injection by asking an OfficeLocator to find offices from a
 * clustering algorithm, place types, a visit source and a tag holder. Each get call pulls a fresh
 * value from every provider, so any reuse depends on how those providers are bound. The
 * constructor is private, so create is the way to build the factory.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfficesFactory implements Factory {
  private final OfficeLocator locator;

  private final Provider<ClusteringAlgorithm> clusteringProvider;

  private final Provider<PlaceTypes> placeTypesProvider;

  private final Provider<VisitSource> visitProvider;

  private final Provider<TagHolder> tagsProvider;

  private OfficesFactory(OfficeLocator locator, Provider<ClusteringAlgorithm> clusteringProvider,
      Provider<PlaceTypes> placeTypesProvider, Provider<VisitSource> visitProvider,
      Provider<TagHolder> tagsProvider) {
    this.locator = locator;
    this.clusteringProvider = clusteringProvider;
    this.placeTypesProvider = placeTypesProvider;
    this.visitProvider = visitProvider;
    this.tagsProvider = tagsProvider;
  }

  @Override
  public final Object get() {
    // A null result from findOffices fails here with a NullPointerException instead of being
    // injected, and the cast fixes the returned type as OfficeList.
    return (OfficeList) Preconditions.checkNotNull(locator.findOffices(clusteringProvider.get(), placeTypesProvider.get(), visitProvider.get(), tagsProvider.get()));
  }

  public static OfficesFactory create(OfficeLocator locator,
      Provider<ClusteringAlgorithm> clusteringProvider, Provider<PlaceTypes> placeTypesProvider,
      Provider<VisitSource> visitProvider, Provider<TagHolder> tagsProvider) {
    return new OfficesFactory(locator, clusteringProvider, placeTypesProvider, visitProvider, tagsProvider);
  }
}
