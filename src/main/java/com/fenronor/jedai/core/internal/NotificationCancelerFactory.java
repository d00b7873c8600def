/*
 * Dagger factory that builds a new StatsCalculatorImpl from the JedAIApiInternal its provider
 * supplies. The provider is queried again on every get call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiInternal;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationCancelerFactory implements Factory {
  private final Provider<JedAIApiInternal> apiProvider;

  private NotificationCancelerFactory(Provider<JedAIApiInternal> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    return new StatsCalculatorImpl(apiProvider.get());
  }

  public static NotificationCancelerFactory create(Provider<JedAIApiInternal> apiProvider) {
    return new NotificationCancelerFactory(apiProvider);
  }
}
