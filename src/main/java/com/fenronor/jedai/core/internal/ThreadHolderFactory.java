package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;
import lc.b_2;
import lc.d_2;

public final class ThreadHolderFactory implements b_2 {
  private final ThreadHelper module;

  private ThreadHolderFactory(ThreadHelper module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    HandlerThread result = module.createThread();
    return d_2.e(result);
  }

  public static ThreadHolderFactory create(ThreadHelper module) {
    return new ThreadHolderFactory(module);
  }
}
