package com.fenronor.jedai.core.internal;

public final class PointFactory implements lc.b_2 {
  private final ActivityModule source;

  private final pc.a_2<ActivityStore> provider;

  private PointFactory(ActivityModule source, pc.a_2<ActivityStore> storeProvider) {
    this.source = source;
    provider = storeProvider;
  }

  public static PointFactory create(ActivityModule module, pc.a_2<ActivityStore> storeProvider){ return new PointFactory(module, storeProvider);}

  @Override
  public final Object get() {    return lc.d_2.e(source.provideRepository(provider.get()));}
}
