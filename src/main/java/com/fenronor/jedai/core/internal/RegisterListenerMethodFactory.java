/*
 * Creates a RegisterListenerMethod from the Android Context and the SystemTime clock, calling both
 * providers again on every get() call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class RegisterListenerMethodFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SystemTime> systemTimeProvider;

  private RegisterListenerMethodFactory(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
    this.contextProvider = contextProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public final Object get() {
    // The Context is resolved first and the clock second, in the order the RegisterListenerMethod
    // constructor takes them.
    return new RegisterListenerMethod(contextProvider.get(), systemTimeProvider.get());
  }

  public static RegisterListenerMethodFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
    return new RegisterListenerMethodFactory(contextProvider, systemTimeProvider);
  }
}
