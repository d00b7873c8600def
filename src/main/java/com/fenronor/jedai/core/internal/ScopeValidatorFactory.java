package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import lc.b_2;
import pc.a_2;

public final class ScopeValidatorFactory implements b_2 {
  private final a_2<SystemTime> timeProvider;

  private ScopeValidatorFactory(a_2<SystemTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new ScopeValidator(timeProvider.get());
  }

  public static ScopeValidatorFactory create(a_2<SystemTime> timeProvider) {
    return new ScopeValidatorFactory(timeProvider);
  }
}
