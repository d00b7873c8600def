/*
 * Dagger factory whose get hands the current ClusteringAlgorithmImpl_Factory from its provider to
 * ActivityModule.provideCache and rejects a null result. The provider is read on each get, not in
 * create, and instances come only from create.
 */
package com.fenronor.jedai.core.internal;

public final class PolygonFactory implements dagger.internal.Factory {
  private final ActivityModule source;

  private final javax.inject.Provider<ClusteringAlgorithmImpl_Factory> provider;

  private PolygonFactory(ActivityModule source, javax.inject.Provider<ClusteringAlgorithmImpl_Factory> algorithmProvider) {
    this.source = source;
    provider = algorithmProvider;
  }

  public static PolygonFactory create(ActivityModule module, javax.inject.Provider<ClusteringAlgorithmImpl_Factory> algorithmProvider) {
    return new PolygonFactory(module, algorithmProvider);
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(source.provideCache(provider.get()));
  }
}
