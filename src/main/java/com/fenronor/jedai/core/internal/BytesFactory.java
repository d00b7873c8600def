package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class BytesFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> dbProvider;

  private final pc.a_2<CollectionSource> collectionProvider;

  private final pc.a_2<PersonalPoiManager> poiManagerProvider;

  private final pc.a_2<PoiProvider> poiProvider;

  private BytesFactory(
      pc.a_2<JedAiDatabaseHelper> dbProvider,
      pc.a_2<CollectionSource> collectionProvider,
      pc.a_2<PersonalPoiManager> poiManagerProvider,
      pc.a_2<PoiProvider> poiProvider) {
    this.dbProvider = dbProvider;
    this.collectionProvider = collectionProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.poiProvider = poiProvider;
  }

  @Override
  public final Object get() {
    return new PersonalPoiUpdater(dbProvider.get(), collectionProvider.get(), poiManagerProvider.get(), poiProvider.get());
  }

  public static BytesFactory create(
      pc.a_2<JedAiDatabaseHelper> dbProvider,
      pc.a_2<CollectionSource> collectionProvider,
      pc.a_2<PersonalPoiManager> poiManagerProvider,
      pc.a_2<PoiProvider> poiProvider) {
    return new BytesFactory(dbProvider, collectionProvider, poiManagerProvider, poiProvider);
  }
}
