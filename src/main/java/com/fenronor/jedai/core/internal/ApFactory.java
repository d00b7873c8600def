/*
 * Builds RemoveRegistration objects for dependency injection. The static create method stores four
 * providers, and each later get() call asks every provider for a value and passes those values to
 * a new RemoveRegistration in constructor order.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApFactory implements Factory {
  private final Provider<RemoveSource> registrationSourceProvider;

  private final Provider<BmComponent> bmComponentProvider;

  private final Provider<SampleMinMerger> sampleMinMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private ApFactory(
      Provider<RemoveSource> registrationSourceProvider,
      Provider<BmComponent> bmComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    this.registrationSourceProvider = registrationSourceProvider;
    this.bmComponentProvider = bmComponentProvider;
    this.sampleMinMergerProvider = sampleMinMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so each call yields a distinct instance. Whether the arguments are
    // shared objects depends only on what the providers themselves return.
    return new RemoveRegistration(
        registrationSourceProvider.get(),
        bmComponentProvider.get(),
        sampleMinMergerProvider.get(),
        handlerProvider.get());
  }

  public static ApFactory create(
      Provider<RemoveSource> registrationSourceProvider,
      Provider<BmComponent> bmComponentProvider,
      Provider<SampleMinMerger> sampleMinMergerProvider,
      Provider<Handler> handlerProvider) {
    return new ApFactory(
        registrationSourceProvider,
        bmComponentProvider,
        sampleMinMergerProvider,
        handlerProvider);
  }
}
