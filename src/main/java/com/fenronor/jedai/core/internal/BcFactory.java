/*
 * Produces ReplaceAllCache instances for injection. The create method stores providers for the
 * source, the LocationListenerRegistry, the SelectingMerger and the Handler, and get() pulls one
 * value from each and constructs a fresh cache every time.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BcFactory implements Factory {
  private final Provider<ReplaceAllSource> replaceAllSourceProvider;

  private final Provider<LocationListenerRegistry> locationListenerRegistryProvider;

  private final Provider<SelectingMerger> selectingMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so instances are reachable only through create.
   */
  private BcFactory(
      Provider<ReplaceAllSource> replaceAllSourceProvider,
      Provider<LocationListenerRegistry> locationListenerRegistryProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    this.replaceAllSourceProvider = replaceAllSourceProvider;
    this.locationListenerRegistryProvider = locationListenerRegistryProvider;
    this.selectingMergerProvider = selectingMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // The ReplaceAllCache constructor is protected, and this call compiles because the factory
    // sits in the same package. The location listener registry becomes the cache's registry, and
    // whether that registry is empty decides whether add starts the source.
    return new ReplaceAllCache(
        replaceAllSourceProvider.get(),
        locationListenerRegistryProvider.get(),
        selectingMergerProvider.get(),
        handlerProvider.get());
  }

  public static BcFactory create(
      Provider<ReplaceAllSource> replaceAllSourceProvider,
      Provider<LocationListenerRegistry> locationListenerRegistryProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    return new BcFactory(
        replaceAllSourceProvider,
        locationListenerRegistryProvider,
        selectingMergerProvider,
        handlerProvider);
  }
}
