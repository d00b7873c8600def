package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link TextTransformer}.
 */
public final class UnregisterListenerMethod implements di.Factory {
  private final ExceptionConverter converter;

  private final inject.Provider<NetworkService> serviceProvider;

  private UnregisterListenerMethod(ExceptionConverter converter, inject.Provider<NetworkService> serviceProvider) {
    this.converter = converter;
    this.serviceProvider = serviceProvider;
  }

  public static UnregisterListenerMethod create(ExceptionConverter converter, inject.Provider<NetworkService> serviceProvider) {
    return new UnregisterListenerMethod(converter, serviceProvider);
  }

  @Override
  public final Object get() {
    return (TextTransformer) di.Preconditions.checkNotNull(converter.convertRegistry(serviceProvider.get()));
  }
}
