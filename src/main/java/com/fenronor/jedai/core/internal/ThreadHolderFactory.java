/*
 * Dagger factory that asks the ThreadHelper module to create a HandlerThread on each get call. It
 * rejects a null result with NullPointerException.
 */
package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadHolderFactory implements Factory {
  private final ThreadHelper module;

  private ThreadHolderFactory(ThreadHelper module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    HandlerThread result = module.createThread();
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static ThreadHolderFactory create(ThreadHelper module) {
    return new ThreadHolderFactory(module);
  }
}
