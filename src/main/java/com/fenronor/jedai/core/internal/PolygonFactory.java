package com.fenronor.jedai.core.internal;

public final class PolygonFactory implements lc.b_2 {
  private final ActivityModule source;

  private final pc.a_2<ClusteringAlgorithmImpl_Factory> provider;

  private PolygonFactory(ActivityModule source, pc.a_2<ClusteringAlgorithmImpl_Factory> algorithmProvider) {
    this.source = source;
    provider = algorithmProvider;
  }

  public static PolygonFactory create(ActivityModule module, pc.a_2<ClusteringAlgorithmImpl_Factory> algorithmProvider) {
    return new PolygonFactory(module, algorithmProvider);
  }

  @Override
  public final Object get() {
    return lc.d_2.e(source.provideCache(provider.get()));
  }
}
