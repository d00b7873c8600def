package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DataModelFactory implements lc.b_2 {
  private final pc.a_2<Clusters> clustersProvider;

  private final pc.a_2<HomeLocation> locationProvider;

  private final pc.a_2<JedAiDatabaseHelper> helperProvider;

  private DataModelFactory(
      pc.a_2<Clusters> clustersProvider,
      pc.a_2<HomeLocation> locationProvider,
      pc.a_2<JedAiDatabaseHelper> helperProvider) {
    this.clustersProvider = clustersProvider;
    this.locationProvider = locationProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new DataModel(clustersProvider.get(), locationProvider.get(), helperProvider.get());
  }

  public static DataModelFactory create(
      pc.a_2<Clusters> clustersProvider,
      pc.a_2<HomeLocation> locationProvider,
      pc.a_2<JedAiDatabaseHelper> helperProvider) {
    return new DataModelFactory(clustersProvider, locationProvider, helperProvider);
  }
}
