/*
 * Dagger factory that loads visits through the DataLoader module from a DataModel provided anew on
 * each get(), and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

public final class VisitListFactory implements dagger.internal.Factory {
  private final DataLoader module;

  private final javax.inject.Provider<DataModel> dataProvider;

  private VisitListFactory(DataLoader module, javax.inject.Provider<DataModel> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.loadVisits(dataProvider.get()));
  }

  public static VisitListFactory create(DataLoader module, javax.inject.Provider<DataModel> dataProvider) {
    return new VisitListFactory(module, dataProvider);
  }
}
