/*
 * Dagger factory that asks the ClientServiceModule for a service lifecycle built from a freshly
 * provided ClientComponent. It produces a new lookup on every get() and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

public final class ServiceLifecycleFactory implements dagger.internal.Factory {
  private final ClientServiceModule module;

  private final javax.inject.Provider<ClientComponent> clientProvider;

  private ServiceLifecycleFactory(ClientServiceModule module,
      javax.inject.Provider<ClientComponent> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    // A null from provideServiceLifecycle becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideServiceLifecycle(clientProvider.get()));
  }

  public static ServiceLifecycleFactory create(ClientServiceModule module,
      javax.inject.Provider<ClientComponent> clientProvider) {
    return new ServiceLifecycleFactory(module, clientProvider);
  }
}
