package com.fenronor.jedai.core.internal;

public final class ExecuteInternalPartiallyFactory implements lc.b_2 {
  private final pc.a_2<ValueSource<Execution.Started>> startedProvider;

  private final pc.a_2<ValueSource<Execution.Updated>> updatedProvider;

  private final pc.a_2<ValueSource<Execution.Finished>> finishedProvider;

  private ExecuteInternalPartiallyFactory(
      pc.a_2<ValueSource<Execution.Started>> startedProvider,
      pc.a_2<ValueSource<Execution.Updated>> updatedProvider,
      pc.a_2<ValueSource<Execution.Finished>> finishedProvider) {
    this.startedProvider = startedProvider;
    this.updatedProvider = updatedProvider;
    this.finishedProvider = finishedProvider;
  }

  @Override
  public final Object get() {
    return new PartialExecution(startedProvider.get(), updatedProvider.get(), finishedProvider.get());
  }

  public static ExecuteInternalPartiallyFactory create(
      pc.a_2<ValueSource<Execution.Started>> startedProvider,
      pc.a_2<ValueSource<Execution.Updated>> updatedProvider,
      pc.a_2<ValueSource<Execution.Finished>> finishedProvider) {
    return new ExecuteInternalPartiallyFactory(startedProvider, updatedProvider, finishedProvider);
  }
}
