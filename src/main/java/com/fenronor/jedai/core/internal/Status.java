package com.fenronor.jedai.core.internal;

public final class Status implements di.Factory {
  private final inject.Provider<ApiClient<ListenerStates.Key>> keyProvider;

  private final inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider;

  private Status(inject.Provider<ApiClient<ListenerStates.Key>> keyProvider, inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider) {
    this.keyProvider = keyProvider;
    this.optionsProvider = optionsProvider;
  }

  public static Status create(inject.Provider<ApiClient<ListenerStates.Key>> keyProvider, inject.Provider<ApiClient<ListenerStates.Options>> optionsProvider) {
    return new Status(keyProvider, optionsProvider);
  }

  @Override
  public final Object get() {
    return new StatusResult(keyProvider.get(), optionsProvider.get());
  }
}
