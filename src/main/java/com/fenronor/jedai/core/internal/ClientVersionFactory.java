package com.fenronor.jedai.core.internal;

public final class ClientVersionFactory implements lc.b_2 {
  private final ClientModule async;

  private final pc.a_2<ErrorMessageSource> errorMessageProvider;

  private ClientVersionFactory(
      ClientModule async,
      pc.a_2<ErrorMessageSource> errorMessageProvider) {
    this.async = async;
    this.errorMessageProvider = errorMessageProvider;
  }

  @Override
  public final Object get() {
    return (ClientVersion) lc.d_2.e(
        async.provideClientVersion(errorMessageProvider.get()));
  }

  public static ClientVersionFactory create(
      ClientModule async,
      pc.a_2<ErrorMessageSource> errorMessageProvider) {
    return new ClientVersionFactory(async, errorMessageProvider);
  }
}
