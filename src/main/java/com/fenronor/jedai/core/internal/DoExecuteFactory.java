/*
 * Dagger factory that builds a fresh ExecuteRequest on every get() from an InterruptState and a
 * SystemTime; the private constructor only stores the two providers, which create() supplies.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class DoExecuteFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<InterruptState> interruptProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private DoExecuteFactory(javax.inject.Provider<InterruptState> interruptProvider, javax.inject.Provider<SystemTime> timeProvider) {
    this.interruptProvider = interruptProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    // Neither provider is asked for a value until this point, so each call gets whatever the
    // providers hand out at that moment.
    return new ExecuteRequest(interruptProvider.get(), timeProvider.get());
  }

  public static DoExecuteFactory create(javax.inject.Provider<InterruptState> interruptProvider,
      javax.inject.Provider<SystemTime> timeProvider) {
    return new DoExecuteFactory(interruptProvider, timeProvider);
  }
}
