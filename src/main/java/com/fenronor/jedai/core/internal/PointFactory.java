/*
 * Dagger factory whose get passes the ActivityStore from its provider to
 * ActivityModule.provideRepository and rejects a null result; create is the only way to build one,
 * as the constructor is private.
 */
package com.fenronor.jedai.core.internal;

public final class PointFactory implements dagger.internal.Factory {
  private final ActivityModule source;

  private final javax.inject.Provider<ActivityStore> provider;

  private PointFactory(ActivityModule source, javax.inject.Provider<ActivityStore> storeProvider) {
    this.source = source;
    provider = storeProvider;
  }

  public static PointFactory create(ActivityModule module, javax.inject.Provider<ActivityStore> storeProvider){ return new PointFactory(module, storeProvider);}

  @Override
  public final Object get() {    return dagger.internal.Preconditions.checkNotNullFromProvides(source.provideRepository(provider.get()));}
}
