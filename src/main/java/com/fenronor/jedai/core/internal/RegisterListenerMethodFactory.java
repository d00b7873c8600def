package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class RegisterListenerMethodFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<SystemTime> systemTimeProvider;

  private RegisterListenerMethodFactory(
      pc.a_2<Context> contextProvider, pc.a_2<SystemTime> systemTimeProvider) {
    this.contextProvider = contextProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public final Object get() {
    return new RegisterListenerMethod(contextProvider.get(), systemTimeProvider.get());
  }

  public static RegisterListenerMethodFactory create(
      pc.a_2<Context> contextProvider, pc.a_2<SystemTime> systemTimeProvider) {
    return new RegisterListenerMethodFactory(contextProvider, systemTimeProvider);
  }
}
