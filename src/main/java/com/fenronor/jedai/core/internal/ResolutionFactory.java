package com.fenronor.jedai.core.internal;

public final class ResolutionFactory implements lc.b_2 {
  private final ResolutionModule module;

  private final pc.a_2<ResolutionRequest> queryProvider;

  private ResolutionFactory(ResolutionModule module, pc.a_2<ResolutionRequest> queryProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.provideResolution(queryProvider.get()));
  }

  public static ResolutionFactory create(ResolutionModule module,
      pc.a_2<ResolutionRequest> queryProvider) {
    return new ResolutionFactory(module, queryProvider);
  }
}
