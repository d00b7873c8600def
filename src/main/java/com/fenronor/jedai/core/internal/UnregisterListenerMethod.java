/*
 * Dagger factory that gets a TextTransformer from a fixed ExceptionConverter. It supplies the
 * converter a NetworkService drawn from a provider on each get().
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link TextTransformer}.
 */
public final class UnregisterListenerMethod implements dagger.internal.Factory {
  private final ExceptionConverter converter;

  private final javax.inject.Provider<NetworkService> serviceProvider;

  private UnregisterListenerMethod(ExceptionConverter converter, javax.inject.Provider<NetworkService> serviceProvider) {
    this.converter = converter;
    this.serviceProvider = serviceProvider;
  }

  public static UnregisterListenerMethod create(ExceptionConverter converter, javax.inject.Provider<NetworkService> serviceProvider) {
    return new UnregisterListenerMethod(converter, serviceProvider);
  }

  @Override
  public final Object get() {
    // A null from convertRegistry makes get() throw NullPointerException through checkNotNull.
    return (TextTransformer) dagger.internal.Preconditions.checkNotNull(converter.convertRegistry(serviceProvider.get()));
  }
}
