package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiInternal;
import lc.b_2;
import pc.a_2;

public final class NotificationCancelerFactory implements b_2 {
  private final a_2<JedAIApiInternal> apiProvider;

  private NotificationCancelerFactory(a_2<JedAIApiInternal> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    return new AvailabilityErrorCanceler(apiProvider.get());
  }

  public static NotificationCancelerFactory create(a_2<JedAIApiInternal> apiProvider) {
    return new NotificationCancelerFactory(apiProvider);
  }
}
