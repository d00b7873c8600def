package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerThreadFactory implements Factory {
  private final ThreadHelper module;

  private HandlerThreadFactory(ThreadHelper module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    HandlerThread result = module.createDefaultThread();
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static HandlerThreadFactory create(ThreadHelper module) {
    return new HandlerThreadFactory(module);
  }
}
