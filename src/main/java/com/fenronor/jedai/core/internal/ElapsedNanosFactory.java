package com.fenronor.jedai.core.internal;

import lc.b_2;
import lc.d_2;
import pc.a_2;

public final class ElapsedNanosFactory implements b_2 {
  private final ThreadHelper module;

  private final a_2<ElapsedRealTimeNanos> elapsedNanosProvider;

  private ElapsedNanosFactory(ThreadHelper module,
      a_2<ElapsedRealTimeNanos> elapsedNanosProvider) {
    this.module = module;
    this.elapsedNanosProvider = elapsedNanosProvider;
  }

  @Override
  public final Object get() {
    Dispatcher result = module.createDispatcher(elapsedNanosProvider.get());
    return d_2.e(result);
  }

  public static ElapsedNanosFactory create(ThreadHelper module,
      a_2<ElapsedRealTimeNanos> elapsedNanosProvider) {
    return new ElapsedNanosFactory(module, elapsedNanosProvider);
  }
}
