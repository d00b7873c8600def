package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class DevToolsFactory implements lc.b_2 {
  private final pc.a_2<EventsHolder> eventsProvider;

  private final pc.a_2<VisitedPoi> poiProvider;

  private final pc.a_2<SelectingMerger> mergerProvider;

  private final pc.a_2<Handler> handlerProvider;

  private DevToolsFactory(
      pc.a_2<EventsHolder> eventsProvider,
      pc.a_2<VisitedPoi> poiProvider,
      pc.a_2<SelectingMerger> mergerProvider,
      pc.a_2<Handler> handlerProvider) {
    this.eventsProvider = eventsProvider;
    this.poiProvider = poiProvider;
    this.mergerProvider = mergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    return new DevTools(
        eventsProvider.get(),
        poiProvider.get(),
        mergerProvider.get(),
        handlerProvider.get());
  }

  public static DevToolsFactory create(
      pc.a_2<EventsHolder> eventsProvider,
      pc.a_2<VisitedPoi> poiProvider,
      pc.a_2<SelectingMerger> mergerProvider,
      pc.a_2<Handler> handlerProvider) {
    return new DevToolsFactory(eventsProvider, poiProvider, mergerProvider, handlerProvider);
  }
}
