/*
 * Dagger factory for ForegroundServiceController. The instance-bound get() resolves the
 * ClientComponent and delegates to the static newInstance, which asks the ClientServiceModule to
 * build the controller and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

public final class ForegroundServiceControllerFactory implements dagger.internal.Factory {
  private final ClientServiceModule module;

  private final javax.inject.Provider<ClientComponent> clientProvider;

  private ForegroundServiceControllerFactory(ClientServiceModule module,
      javax.inject.Provider<ClientComponent> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // The ClientComponent is fetched anew on each call and passed straight to newInstance.
    return newInstance(module, clientProvider.get());
  }

  public static ForegroundServiceControllerFactory create(ClientServiceModule module,
      javax.inject.Provider<ClientComponent> clientProvider) {
    return new ForegroundServiceControllerFactory(module, clientProvider);
  }

  public static ForegroundServiceController newInstance(ClientServiceModule module,
      ClientComponent client) {
    // Throws a NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideForegroundServiceController(client));
  }
}
