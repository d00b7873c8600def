package com.fenronor.jedai.core.internal;

import java.util.concurrent.Executor;

public final class Task implements di.Factory {
  private final inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

  private final inject.Provider<Continuer> continuerProvider;

  private final inject.Provider<CallSource> callSourceProvider;

  private final inject.Provider<Executor> executorProvider;

  private final inject.Provider<ClientSettings$Builder> builderProvider;

  private Task(inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider, inject.Provider<Continuer> continuerProvider,
      inject.Provider<CallSource> callSourceProvider, inject.Provider<Executor> executorProvider,
      inject.Provider<ClientSettings$Builder> builderProvider) {
    this.timeProvider = timeProvider;
    this.continuerProvider = continuerProvider;
    this.callSourceProvider = callSourceProvider;
    this.executorProvider = executorProvider;
    this.builderProvider = builderProvider;
  }

  public static Task create(inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider, inject.Provider<Continuer> continuerProvider,
      inject.Provider<CallSource> callSourceProvider, inject.Provider<Executor> executorProvider,
      inject.Provider<ClientSettings$Builder> builderProvider) {
    return new Task(timeProvider, continuerProvider, callSourceProvider, executorProvider, builderProvider);
  }

  @Override
  public final Object get() {
    return new SuccessContinuation(timeProvider.get(), continuerProvider.get(), callSourceProvider.get(), executorProvider.get(), builderProvider.get());
  }
}
