package com.fenronor.jedai.core.internal;

public final class ServiceLifecycleFactory implements lc.b_2 {
  private final ClientServiceModule module;

  private final pc.a_2<ClientComponent> clientProvider;

  private ServiceLifecycleFactory(ClientServiceModule module,
      pc.a_2<ClientComponent> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.provideServiceLifecycle(clientProvider.get()));
  }

  public static ServiceLifecycleFactory create(ClientServiceModule module,
      pc.a_2<ClientComponent> clientProvider) {
    return new ServiceLifecycleFactory(module, clientProvider);
  }
}
