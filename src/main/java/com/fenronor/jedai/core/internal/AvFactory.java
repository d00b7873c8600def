/*
 * Creates ItemCache instances, which cache LocationEventListener entries. It resolves the item
 * iterator, DaComponent, SampleMinMerger and Handler providers captured in create and passes them
 * to the ItemCache constructor on every get() call.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvFactory implements Factory {
  private final Provider<ItemIterator> itemIteratorProvider;

  private final Provider<DaComponent> daComponentProvider;

  private final Provider<SampleMinMerger> sampleMinMergerProvider;

  private final Provider<Handler> handlerProvider;

  private AvFactory(
      Provider<ItemIterator> itemIteratorProvider,
      Provider<DaComponent> daComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    this.itemIteratorProvider = itemIteratorProvider;
    this.daComponentProvider = daComponentProvider;
    this.sampleMinMergerProvider = sampleMinMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // The handler resolved here becomes the default that ItemCache's inherited add overloads use
    // when no handler is given. Each call builds a new cache with empty pending state.
    return new ItemCache(
        itemIteratorProvider.get(),
        daComponentProvider.get(),
        sampleMinMergerProvider.get(),
        handlerProvider.get());
  }

  public static AvFactory create(
      Provider<ItemIterator> itemIteratorProvider,
      Provider<DaComponent> daComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    return new AvFactory(
        itemIteratorProvider,
        daComponentProvider,
        sampleMinMergerProvider,
        handlerProvider);
  }
}
