/*
 * Builds a new DataModel on every get() call from three providers: clusters, home location and the
 * database helper. Nothing is cached here, so each call pulls fresh values, and any sharing
 * between DataModel instances depends on how those providers are scoped.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DataModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Clusters> clustersProvider;

  private final javax.inject.Provider<HomeLocation> locationProvider;

  private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

  private DataModelFactory(
      javax.inject.Provider<Clusters> clustersProvider,
      javax.inject.Provider<HomeLocation> locationProvider,
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    this.clustersProvider = clustersProvider;
    this.locationProvider = locationProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // Providers are called left to right in the DataModel constructor order (clusters, location,
    // helper), so a failure in one stops the providers after it from running.
    return new DataModel(clustersProvider.get(), locationProvider.get(), helperProvider.get());
  }

  public static DataModelFactory create(
      javax.inject.Provider<Clusters> clustersProvider,
      javax.inject.Provider<HomeLocation> locationProvider,
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    return new DataModelFactory(clustersProvider, locationProvider, helperProvider);
  }
}
