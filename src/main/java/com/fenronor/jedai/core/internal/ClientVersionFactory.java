/*
 * Supplies a ClientVersion by asking the stored ClientModule to build one from an
 * ErrorMessageSource that is resolved at call time. Dagger's provides-method check stands between
 * the module and the caller, so a null from the module is never handed on.
 */
package com.fenronor.jedai.core.internal;

public final class ClientVersionFactory implements dagger.internal.Factory {
  private final ClientModule async;

  private final javax.inject.Provider<ErrorMessageSource> errorMessageProvider;

  private ClientVersionFactory(
      ClientModule async,
      javax.inject.Provider<ErrorMessageSource> errorMessageProvider) {
    this.async = async;
    this.errorMessageProvider = errorMessageProvider;
  }

  /**
   * Queries the provider again on every call. A null from provideClientVersion raises
   * NullPointerException through Dagger's check instead of being returned.
   */
  @Override
  public final Object get() {
    return (ClientVersion) dagger.internal.Preconditions.checkNotNullFromProvides(
        async.provideClientVersion(errorMessageProvider.get()));
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. It stores both
   * arguments and resolves nothing until get runs.
   */
  public static ClientVersionFactory create(
      ClientModule async,
      javax.inject.Provider<ErrorMessageSource> errorMessageProvider) {
    return new ClientVersionFactory(async, errorMessageProvider);
  }
}
