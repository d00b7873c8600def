/*
 * Dagger factory that returns a SuccessResult from a fixed SuccessTask. It passes the task an
 * OnSuccessListener drawn from a provider.
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes {@link SuccessResult}.
 */
public final class Tasks implements dagger.internal.Factory {
  private final SuccessTask successTask;

  private final javax.inject.Provider<OnSuccessListener> listenerProvider;

  private Tasks(SuccessTask successTask, javax.inject.Provider<OnSuccessListener> listenerProvider) {
    this.successTask = successTask;
    this.listenerProvider = listenerProvider;
  }

  public static Tasks create(SuccessTask successTask, javax.inject.Provider<OnSuccessListener> listenerProvider) {
    return new Tasks(successTask, listenerProvider);
  }

  @Override
  public final Object get() {
    // Each get() call invokes addListener again with the listener the provider currently yields. A
    // null result throws through checkNotNull.
    return (SuccessResult) dagger.internal.Preconditions.checkNotNull(successTask.addListener(listenerProvider.get()));
  }
}
