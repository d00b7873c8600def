/*
 * Dagger factory that produces client info by handing the ClientInfoSource from its provider to
 * CoreModule.provideClientInfo. The provider is only asked for a source inside get. Dagger's
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.fenronor.jedai.core.internal;

public final class ClientInfoFactory implements dagger.internal.Factory {
  private final CoreModule unregister;

  private final javax.inject.Provider<ClientInfoSource> provider;

  private ClientInfoFactory(CoreModule unregister,
      javax.inject.Provider<ClientInfoSource> provider) {
    this.unregister = unregister;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(unregister.provideClientInfo(provider.get()));
  }

  public static ClientInfoFactory create(CoreModule unregister,
      javax.inject.Provider<ClientInfoSource> provider) {
    return new ClientInfoFactory(unregister, provider);
  }
}
