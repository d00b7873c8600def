/*
 * Dagger factory that obtains a CountOutput from a fixed ExceptionConverter. It feeds the
 * converter an OnConnectionFailedListener drawn from a provider on each get().
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link CountOutput}.
 */
public final class StatusExceptionMapper implements dagger.internal.Factory {
  private final ExceptionConverter converter;

  private final javax.inject.Provider<OnConnectionFailedListener> listenerProvider;

  private StatusExceptionMapper(ExceptionConverter converter, javax.inject.Provider<OnConnectionFailedListener> listenerProvider) {
    this.converter = converter;
    this.listenerProvider = listenerProvider;
  }

  public static StatusExceptionMapper create(ExceptionConverter converter,
      javax.inject.Provider<OnConnectionFailedListener> listenerProvider) {
    return new StatusExceptionMapper(converter, listenerProvider);
  }

  @Override
  public final Object get() {
    // A null from convertStatus makes get() throw NullPointerException through checkNotNull.
    return (CountOutput) dagger.internal.Preconditions.checkNotNull(converter.convertStatus(listenerProvider.get()));
  }
}
