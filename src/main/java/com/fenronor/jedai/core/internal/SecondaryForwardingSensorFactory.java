/*
 * Injection factory that builds a new SecondaryForwardingSensor on each get call, using a
 * dispatcher from its provider. Factories come from create, since the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecondaryForwardingSensorFactory implements Factory {

  private final Provider<Dispatcher> dispatcherProvider;

  private SecondaryForwardingSensorFactory(final Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new SecondaryForwardingSensor(dispatcherProvider.get());
  }

  public static SecondaryForwardingSensorFactory create(final Provider<Dispatcher> dispatcherProvider) {
    return new SecondaryForwardingSensorFactory(dispatcherProvider);
  }

}
