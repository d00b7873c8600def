/*
 * Dagger factory that passes the HandlerThread from its provider to the ThreadHelper module's
 * createLooperHandler method and returns the resulting Handler on each get call.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LooperHandlerFactory implements Factory {
  private final ThreadHelper module;

  private final Provider<HandlerThread> threadProvider;

  private LooperHandlerFactory(ThreadHelper module, Provider<HandlerThread> threadProvider) {
    this.module = module;
    this.threadProvider = threadProvider;
  }

  @Override
  public final Object get() {
    Handler result = module.createLooperHandler(threadProvider.get());
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Handler.
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static LooperHandlerFactory create(ThreadHelper module,
      Provider<HandlerThread> threadProvider) {
    return new LooperHandlerFactory(module, threadProvider);
  }
}
