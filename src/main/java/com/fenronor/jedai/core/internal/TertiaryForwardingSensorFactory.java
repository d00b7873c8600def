/*
 * Injection factory that builds a new TertiaryForwardingSensor on each get call, using a
 * dispatcher from its provider. Factories come from create, since the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TertiaryForwardingSensorFactory implements Factory {

  private final Provider<Dispatcher> dispatcherProvider;

  private TertiaryForwardingSensorFactory(final Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new TertiaryForwardingSensor(dispatcherProvider.get());
  }

  public static TertiaryForwardingSensorFactory create(final Provider<Dispatcher> dispatcherProvider) {
    return new TertiaryForwardingSensorFactory(dispatcherProvider);
  }
}
