/*
 * Dagger factory that produces the BatteryBroadcastReceiver by passing a JedAIHandler from
 * handlerProvider to component.createReceiver. A null receiver makes get throw
 * NullPointerException.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BatteryModeStateReceiver implements Factory<BatteryBroadcastReceiver> {
  private final ApiComponent component;

  private final Provider<JedAIHandler> handlerProvider;

  private BatteryModeStateReceiver(ApiComponent component, Provider<JedAIHandler> handlerProvider) {
    this.component = component;
    this.handlerProvider = handlerProvider;
  }

  public static BatteryModeStateReceiver create(ApiComponent component, Provider<JedAIHandler> handlerProvider) {
    return new BatteryModeStateReceiver(component, handlerProvider);
  }

  @Override
  public final BatteryBroadcastReceiver get() {
    // A handler is requested on each call, so every receiver built here gets the handler the
    // provider yields at that time.
    return Preconditions.checkNotNullFromProvides(component.createReceiver(handlerProvider.get()));
  }
}
