package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory {

  private final onSuccessTask task;

  private ExecutorFactory(onSuccessTask task
  ) {
    this.task = task;
  }

  public static ExecutorFactory create(onSuccessTask task
  ) {
    return new ExecutorFactory(
        task
    );
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(task.provideExecutor()
    );
  }
}
