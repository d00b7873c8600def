/*
 * Dagger factory that builds a PartialExecution from three value sources, one each for started,
 * updated and finished execution events. Every get() asks all three providers again and constructs
 * a new PartialExecution, so nothing is cached here; any sharing depends on how the providers
 * themselves are scoped.
 */
package com.fenronor.jedai.core.internal;

public final class ExecuteInternalPartiallyFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ValueSource<Execution.Started>> startedProvider;

  private final javax.inject.Provider<ValueSource<Execution.Updated>> updatedProvider;

  private final javax.inject.Provider<ValueSource<Execution.Finished>> finishedProvider;

  private ExecuteInternalPartiallyFactory(
      javax.inject.Provider<ValueSource<Execution.Started>> startedProvider,
      javax.inject.Provider<ValueSource<Execution.Updated>> updatedProvider,
      javax.inject.Provider<ValueSource<Execution.Finished>> finishedProvider) {
    this.startedProvider = startedProvider;
    this.updatedProvider = updatedProvider;
    this.finishedProvider = finishedProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the started source is obtained before the updated
    // and finished ones.
    return new PartialExecution(startedProvider.get(), updatedProvider.get(), finishedProvider.get());
  }

  public static ExecuteInternalPartiallyFactory create(
      javax.inject.Provider<ValueSource<Execution.Started>> startedProvider,
      javax.inject.Provider<ValueSource<Execution.Updated>> updatedProvider,
      javax.inject.Provider<ValueSource<Execution.Finished>> finishedProvider) {
    return new ExecuteInternalPartiallyFactory(startedProvider, updatedProvider, finishedProvider);
  }
}
