/*
 * Dagger factory that passes the ElapsedRealTimeNanos from its provider to the ThreadHelper
 * module's createDispatcher method and returns the resulting Dispatcher.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ElapsedNanosFactory implements Factory {
  private final ThreadHelper module;

  private final Provider<ElapsedRealTimeNanos> elapsedNanosProvider;

  private ElapsedNanosFactory(ThreadHelper module,
      Provider<ElapsedRealTimeNanos> elapsedNanosProvider) {
    this.module = module;
    this.elapsedNanosProvider = elapsedNanosProvider;
  }

  @Override
  public final Object get() {
    Dispatcher result = module.createDispatcher(elapsedNanosProvider.get());
    // A null Dispatcher from the module is rejected here with NullPointerException instead of
    // being returned to callers.
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static ElapsedNanosFactory create(ThreadHelper module,
      Provider<ElapsedRealTimeNanos> elapsedNanosProvider) {
    return new ElapsedNanosFactory(module, elapsedNanosProvider);
  }
}
