package com.fenronor.jedai.core.internal;

/**
 * Dagger factory creating a new StatusResult on each get() from two ApiClient providers. One
 * client is typed on ListenerStates.Key and the other on ListenerStates.Options.
 */
public final class Status implements dagger.internal.Factory {
  private final javax.inject.Provider<ApiClient<ListenerStates.Key>> keyProvider;

  private final javax.inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider;

  private Status(javax.inject.Provider<ApiClient<ListenerStates.Key>> keyProvider, javax.inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider) {
    this.keyProvider = keyProvider;
    this.optionsProvider = optionsProvider;
  }

  public static Status create(javax.inject.Provider<ApiClient<ListenerStates.Key>> keyProvider, javax.inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider) {
    return new Status(keyProvider, optionsProvider);
  }

  @Override
  public final Object get() {
    // The key client is passed first and the options client second. Both are fetched anew on every
    // call.
    return new StatusResult(keyProvider.get(), optionsProvider.get());
  }
}
