package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class PoiResolverFactory implements lc.b_2 {
  private final PoiResolver resolver;

  private final pc.a_2<Scopes> scopesProvider;

  private PoiResolverFactory(PoiResolver resolver, pc.a_2<Scopes> scopesProvider) {
    this.resolver = resolver;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public final Object get() {
    return resolve(resolver, scopesProvider.get());
  }

  public static PoiResolverFactory create(
      PoiResolver resolver, pc.a_2<Scopes> scopesProvider) {
    return new PoiResolverFactory(resolver, scopesProvider);
  }

  public static PersonalPoiManager resolve(PoiResolver instance, Scopes scopes) {
    return lc.d_2.e(instance.resolve(scopes));
  }
}
