/*
 * Dagger factory that asks the Continuation module for a schedule, built from a freshly provided
 * OnCanceledListener on every get(), and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

public final class JedAiScheduleFactory implements dagger.internal.Factory {
  private final Continuation module;

  private final javax.inject.Provider<OnCanceledListener> listenerProvider;

  private JedAiScheduleFactory(Continuation module,
      javax.inject.Provider<OnCanceledListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    // A null from provideSchedule becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSchedule(listenerProvider.get()));
  }

  public static JedAiScheduleFactory create(Continuation module,
      javax.inject.Provider<OnCanceledListener> listenerProvider) {
    return new JedAiScheduleFactory(module, listenerProvider);
  }
}
