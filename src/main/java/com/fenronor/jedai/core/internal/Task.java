package com.fenronor.jedai.core.internal;

import java.util.concurrent.Executor;

/**
 * Dagger factory that builds a new SuccessContinuation on each get() call. It draws on five
 * providers: system time, a Continuer, a CallSource, an Executor and ClientSettings. Each provider
 * is queried once per call, and nothing is cached between calls.
 */
public final class Task implements dagger.internal.Factory {
  private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

  private final javax.inject.Provider<Continuer> continuerProvider;

  private final javax.inject.Provider<CallSource> callSourceProvider;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<ClientSettings> builderProvider;

  /**
   * Private, so instances come only through the static create method, which takes the providers in
   * the same order.
   */
  private Task(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider, javax.inject.Provider<Continuer> continuerProvider,
      javax.inject.Provider<CallSource> callSourceProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<ClientSettings> builderProvider) {
    this.timeProvider = timeProvider;
    this.continuerProvider = continuerProvider;
    this.callSourceProvider = callSourceProvider;
    this.executorProvider = executorProvider;
    this.builderProvider = builderProvider;
  }

  public static Task create(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider, javax.inject.Provider<Continuer> continuerProvider,
      javax.inject.Provider<CallSource> callSourceProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<ClientSettings> builderProvider) {
    return new Task(timeProvider, continuerProvider, callSourceProvider, executorProvider, builderProvider);
  }

  @Override
  public final Object get() {
    // Arguments are passed positionally as time, continuer, call source, executor, settings.
    // Reordering the providers would mis-wire the continuation.
    return new SuccessContinuation(timeProvider.get(), continuerProvider.get(), callSourceProvider.get(), executorProvider.get(), builderProvider.get());
  }
}
