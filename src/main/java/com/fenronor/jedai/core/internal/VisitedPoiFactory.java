package com.fenronor.jedai.core.internal;

public final class VisitedPoiFactory implements lc.b_2 {
  private final pc.a_2<Dispatcher> dispatcherProvider;

  private VisitedPoiFactory(pc.a_2<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new VisitedPoi(dispatcherProvider.get());
  }

  public static VisitedPoiFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
    return new VisitedPoiFactory(dispatcherProvider);
  }
}
