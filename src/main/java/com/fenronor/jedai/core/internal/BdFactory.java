/*
 * Creates RemoveRangeCache instances. The create method captures providers for the RangeSource,
 * StateNotifier, SelectingMerger and Handler, and each get() call resolves them to build a new
 * cache.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BdFactory implements Factory {
  private final Provider<RangeSource> rangeSourceProvider;

  private final Provider<StateNotifier> stateNotifierProvider;

  private final Provider<SelectingMerger> selectingMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private BdFactory(
      Provider<RangeSource> rangeSourceProvider,
      Provider<StateNotifier> stateNotifierProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    this.rangeSourceProvider = rangeSourceProvider;
    this.stateNotifierProvider = stateNotifierProvider;
    this.selectingMergerProvider = selectingMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // The StateNotifier is passed in the registry slot and the RangeSource in the start/stop
    // handler slot. The resulting cache starts with no pending entries and no current merged
    // request.
    return new RemoveRangeCache(
        rangeSourceProvider.get(),
        stateNotifierProvider.get(),
        selectingMergerProvider.get(),
        handlerProvider.get());
  }

  public static BdFactory create(
      Provider<RangeSource> rangeSourceProvider,
      Provider<StateNotifier> stateNotifierProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    return new BdFactory(
        rangeSourceProvider,
        stateNotifierProvider,
        selectingMergerProvider,
        handlerProvider);
  }
}
