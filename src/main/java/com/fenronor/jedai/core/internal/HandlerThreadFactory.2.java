package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;
import lc.b_2;
import lc.d_2;

public final class HandlerThreadFactory implements b_2 {
  private final ThreadHelper module;

  private HandlerThreadFactory(ThreadHelper module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    HandlerThread result = module.createDefaultThread();
    return d_2.e(result);
  }

  public static HandlerThreadFactory create(ThreadHelper module) {
    return new HandlerThreadFactory(module);
  }
}
