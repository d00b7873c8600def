package com.fenronor.jedai.core.internal;

/**
 * Exposes {@link SuccessResult}.
 */
public final class Tasks implements di.Factory {
  private final SuccessTask successTask;

  private final inject.Provider<OnSuccessListener> listenerProvider;

  private Tasks(SuccessTask successTask, inject.Provider<OnSuccessListener> listenerProvider) {
    this.successTask = successTask;
    this.listenerProvider = listenerProvider;
  }

  public static Tasks create(SuccessTask successTask, inject.Provider<OnSuccessListener> listenerProvider) {
    return new Tasks(successTask, listenerProvider);
  }

  @Override
  public final Object get() {
    return (SuccessResult) di.Preconditions.checkNotNull(successTask.addListener(listenerProvider.get()));
  }
}
