/*
 * Dagger factory that builds a new ApiTimeComponent on each get. It asks the
 * ActivityRecognitionApi and SystemTime providers for one value each per call, so whether those
 * values are shared depends on the providers.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityTransitionResult implements Factory {
  private final Provider<ActivityRecognitionApi> apiProvider;
  private final Provider<SystemTime> timeProvider;

  private ActivityTransitionResult(Provider<ActivityRecognitionApi> apiProvider, Provider<SystemTime> timeProvider) {
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
  }

  public static ActivityTransitionResult create(Provider<ActivityRecognitionApi> apiProvider, Provider<SystemTime> timeProvider) {
    return new ActivityTransitionResult(apiProvider, timeProvider);
  }

  @Override
  public final Object get() {
    return new ApiTimeComponent(apiProvider.get(), timeProvider.get());
  }
}
