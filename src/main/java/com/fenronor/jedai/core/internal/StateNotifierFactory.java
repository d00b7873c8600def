/*
 * Injection factory that returns a new StateNotifier on each get call, built with the dispatcher
 * its provider supplies. create is the only way to make a factory.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateNotifierFactory implements Factory {

  private final Provider<Dispatcher> dispatcherProvider;

  private StateNotifierFactory(final Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static StateNotifierFactory create(final Provider<Dispatcher> dispatcherProvider) {
    return new StateNotifierFactory(dispatcherProvider);
  }

  @Override
  public final Object get() {
    return new StateNotifier(dispatcherProvider.get());
  }
}
