package com.fenronor.jedai.core.internal;

public final class ClientInfoFactory implements lc.b_2 {
  private final CoreModule unregister;

  private final pc.a_2<ClientInfoSource> provider;

  private ClientInfoFactory(CoreModule unregister,
      pc.a_2<ClientInfoSource> provider) {
    this.unregister = unregister;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(unregister.provideClientInfo(provider.get()));
  }

  public static ClientInfoFactory create(CoreModule unregister,
      pc.a_2<ClientInfoSource> provider) {
    return new ClientInfoFactory(unregister, provider);
  }
}
