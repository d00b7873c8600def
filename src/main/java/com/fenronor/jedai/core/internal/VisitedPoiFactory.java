/*
 * Creates a new VisitedPoi around the Dispatcher from its provider each time get() is called. The
 * constructor is private, so the factory is obtained only through create.
 */
package com.fenronor.jedai.core.internal;

public final class VisitedPoiFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Dispatcher> dispatcherProvider;

  private VisitedPoiFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new VisitedPoi(dispatcherProvider.get());
  }

  public static VisitedPoiFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
    return new VisitedPoiFactory(dispatcherProvider);
  }
}
