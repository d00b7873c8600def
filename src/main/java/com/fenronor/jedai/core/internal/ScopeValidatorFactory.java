/*
 * Dagger factory that builds a new ScopeValidator from the SystemTime its provider supplies.
 * Because get queries the provider on every call, a different SystemTime can be injected per
 * instance.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopeValidatorFactory implements Factory {
  private final Provider<SystemTime> timeProvider;

  private ScopeValidatorFactory(Provider<SystemTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new ScopeValidator(timeProvider.get());
  }

  public static ScopeValidatorFactory create(Provider<SystemTime> timeProvider) {
    return new ScopeValidatorFactory(timeProvider);
  }
}
