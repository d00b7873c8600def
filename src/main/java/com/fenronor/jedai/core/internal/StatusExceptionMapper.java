package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link CountOutput}.
 */
public final class StatusExceptionMapper implements di.Factory {
  private final ExceptionConverter converter;

  private final inject.Provider<OnConnectionFailedListener> listenerProvider;

  private StatusExceptionMapper(ExceptionConverter converter, inject.Provider<OnConnectionFailedListener> listenerProvider) {
    this.converter = converter;
    this.listenerProvider = listenerProvider;
  }

  public static StatusExceptionMapper create(ExceptionConverter converter,
      inject.Provider<OnConnectionFailedListener> listenerProvider) {
    return new StatusExceptionMapper(converter, listenerProvider);
  }

  @Override
  public final Object get() {
    return (CountOutput) di.Preconditions.checkNotNull(converter.convertStatus(listenerProvider.get()));
  }
}
