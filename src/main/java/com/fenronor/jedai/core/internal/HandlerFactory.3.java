package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;
import lc.b_2;
import lc.d_2;
import pc.a_2;

public final class HandlerFactory implements b_2 {
  private final ThreadHelper module;

  private final a_2<HandlerThread> threadProvider;

  private HandlerFactory(ThreadHelper module, a_2<HandlerThread> threadProvider) {
    this.module = module;
    this.threadProvider = threadProvider;
  }

  @Override
  public final Object get() {
    Handler result = module.createHandler(threadProvider.get());
    return d_2.e(result);
  }

  public static HandlerFactory create(ThreadHelper module,
      a_2<HandlerThread> threadProvider) {
    return new HandlerFactory(module, threadProvider);
  }
}
