/*
 * Builds PersonalPoiUpdater objects for dependency injection. create stores four providers, and
 * each get call takes one value from each provider and passes them to the updater's constructor in
 * this order: database helper, collection source, POI manager, POI provider.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class BytesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> dbProvider;

  private final javax.inject.Provider<CollectionSource> collectionProvider;

  private final javax.inject.Provider<PersonalPoiManager> poiManagerProvider;

  private final javax.inject.Provider<PoiProvider> poiProvider;

  private BytesFactory(
      javax.inject.Provider<JedAiDatabaseHelper> dbProvider,
      javax.inject.Provider<CollectionSource> collectionProvider,
      javax.inject.Provider<PersonalPoiManager> poiManagerProvider,
      javax.inject.Provider<PoiProvider> poiProvider) {
    this.dbProvider = dbProvider;
    this.collectionProvider = collectionProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.poiProvider = poiProvider;
  }

  @Override
  public final Object get() {
    // The providers are read when get runs, not when the factory is created. The argument order
    // must match the PersonalPoiUpdater constructor.
    return new PersonalPoiUpdater(dbProvider.get(), collectionProvider.get(), poiManagerProvider.get(), poiProvider.get());
  }

  /**
   * The constructor is private, so this method is the only way to build the factory.
   */
  public static BytesFactory create(
      javax.inject.Provider<JedAiDatabaseHelper> dbProvider,
      javax.inject.Provider<CollectionSource> collectionProvider,
      javax.inject.Provider<PersonalPoiManager> poiManagerProvider,
      javax.inject.Provider<PoiProvider> poiProvider) {
    return new BytesFactory(dbProvider, collectionProvider, poiManagerProvider, poiProvider);
  }
}
