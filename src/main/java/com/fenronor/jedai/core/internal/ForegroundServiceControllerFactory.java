package com.fenronor.jedai.core.internal;

public final class ForegroundServiceControllerFactory implements lc.b_2 {
  private final ClientServiceModule module;

  private final pc.a_2<ClientComponent> clientProvider;

  private ForegroundServiceControllerFactory(ClientServiceModule module,
      pc.a_2<ClientComponent> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    return newInstance(module, clientProvider.get());
  }

  public static ForegroundServiceControllerFactory create(ClientServiceModule module,
      pc.a_2<ClientComponent> clientProvider) {
    return new ForegroundServiceControllerFactory(module, clientProvider);
  }

  public static ForegroundServiceController newInstance(ClientServiceModule module,
      ClientComponent client) {
    return lc.d_2.e(module.provideForegroundServiceController(client));
  }
}
