package com.fenronor.jedai.core.internal;

public final class ConnectionSuspendedFactory implements lc.b_2 {
  private final CoreModule result;

  private final pc.a_2<GoogleApiManager> googleApiManagerProvider;

  private ConnectionSuspendedFactory(CoreModule result,
      pc.a_2<GoogleApiManager> googleApiManagerProvider) {
    this.result = result;
    this.googleApiManagerProvider = googleApiManagerProvider;
  }

  @Override
  public final Object get() {
    return (ConnectionListener) lc.d_2.e(
        result.provideConnectionListener(googleApiManagerProvider.get()));
  }

  public static ConnectionSuspendedFactory create(CoreModule result,
      pc.a_2<GoogleApiManager> googleApiManagerProvider) {
    return new ConnectionSuspendedFactory(result, googleApiManagerProvider);
  }
}
