/*
 * Builds PayloadCache objects, which are caches keyed by ResultCallback, from four providers
 * captured by create. The providers supply a DeviceCapabilityChecker, an EventLoggingNotifier, a
 * SelectingMerger and a Handler, and all four are resolved afresh on every get() call.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BgFactory implements Factory {
  private final Provider<DeviceCapabilityChecker> deviceCapabilityCheckerProvider;

  private final Provider<EventLoggingNotifier> eventLoggingNotifierProvider;

  private final Provider<SelectingMerger> selectingMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory, and it only
   * stores the providers.
   */
  private BgFactory(
      Provider<DeviceCapabilityChecker> deviceCapabilityCheckerProvider,
      Provider<EventLoggingNotifier> eventLoggingNotifierProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    this.deviceCapabilityCheckerProvider = deviceCapabilityCheckerProvider;
    this.eventLoggingNotifierProvider = eventLoggingNotifierProvider;
    this.selectingMergerProvider = selectingMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // DeviceCapabilityChecker fills the cache's start/stop handler role and EventLoggingNotifier
    // fills its registry role, matching the PayloadCache parameter order. The protected
    // constructor is reachable here because both classes share a package.
    return new PayloadCache(
        deviceCapabilityCheckerProvider.get(),
        eventLoggingNotifierProvider.get(),
        selectingMergerProvider.get(),
        handlerProvider.get());
  }

  public static BgFactory create(
      Provider<DeviceCapabilityChecker> deviceCapabilityCheckerProvider,
      Provider<EventLoggingNotifier> eventLoggingNotifierProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    return new BgFactory(
        deviceCapabilityCheckerProvider,
        eventLoggingNotifierProvider,
        selectingMergerProvider,
        handlerProvider);
  }
}
