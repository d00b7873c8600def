package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class DoExecuteFactory implements lc.b_2 {
  private final pc.a_2<InterruptState> interruptProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private DoExecuteFactory(pc.a_2<InterruptState> interruptProvider, pc.a_2<SystemTime> timeProvider) {
    this.interruptProvider = interruptProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    return new ExecuteRequest(interruptProvider.get(), timeProvider.get());
  }

  public static DoExecuteFactory create(pc.a_2<InterruptState> interruptProvider,
      pc.a_2<SystemTime> timeProvider) {
    return new DoExecuteFactory(interruptProvider, timeProvider);
  }
}
