/*
 * Provides a PersonalPoiManager by passing the current Scopes value to a PoiResolver. The resolver
 * is held directly rather than through a provider, so the same resolver serves every call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class PoiResolverFactory implements dagger.internal.Factory {
  private final PoiResolver resolver;

  private final javax.inject.Provider<Scopes> scopesProvider;

  private PoiResolverFactory(PoiResolver resolver, javax.inject.Provider<Scopes> scopesProvider) {
    this.resolver = resolver;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public final Object get() {
    return resolve(resolver, scopesProvider.get());
  }

  public static PoiResolverFactory create(
      PoiResolver resolver, javax.inject.Provider<Scopes> scopesProvider) {
    return new PoiResolverFactory(resolver, scopesProvider);
  }

  public static PersonalPoiManager resolve(PoiResolver instance, Scopes scopes) {
    // The resolver's result is checked for null. If the resolver returns null, get() throws
    // instead of handing a null value to consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.resolve(scopes));
  }
}
