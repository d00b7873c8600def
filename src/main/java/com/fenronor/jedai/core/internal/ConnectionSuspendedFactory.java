/*
 * Supplies a ConnectionListener by passing a GoogleApiManager, resolved at call time, to the
 * stored CoreModule's provideConnectionListener. The result goes through Dagger's provides-method
 * null check before it is returned.
 */
package com.fenronor.jedai.core.internal;

public final class ConnectionSuspendedFactory implements dagger.internal.Factory {
  private final CoreModule result;

  private final javax.inject.Provider<GoogleApiManager> googleApiManagerProvider;

  private ConnectionSuspendedFactory(CoreModule result,
      javax.inject.Provider<GoogleApiManager> googleApiManagerProvider) {
    this.result = result;
    this.googleApiManagerProvider = googleApiManagerProvider;
  }

  /**
   * Resolves the manager provider again on every call. A null listener from the module raises
   * NullPointerException instead of being returned.
   */
  @Override
  public final Object get() {
    return (ConnectionListener) dagger.internal.Preconditions.checkNotNullFromProvides(
        result.provideConnectionListener(googleApiManagerProvider.get()));
  }

  /**
   * Stores the module and provider only; nothing is built until get.
   */
  public static ConnectionSuspendedFactory create(CoreModule result,
      javax.inject.Provider<GoogleApiManager> googleApiManagerProvider) {
    return new ConnectionSuspendedFactory(result, googleApiManagerProvider);
  }
}
