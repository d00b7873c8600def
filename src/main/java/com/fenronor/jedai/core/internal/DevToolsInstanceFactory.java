package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class DevToolsInstanceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<EventsHolder> eventsProvider;

  private final javax.inject.Provider<VisitedPoi> poiProvider;

  private final javax.inject.Provider<SelectingMerger> mergerProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  private DevToolsInstanceFactory(
      javax.inject.Provider<EventsHolder> eventsProvider,
      javax.inject.Provider<VisitedPoi> poiProvider,
      javax.inject.Provider<SelectingMerger> mergerProvider,
      javax.inject.Provider<Handler> handlerProvider) {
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

  public static DevToolsInstanceFactory create(
      javax.inject.Provider<EventsHolder> eventsProvider,
      javax.inject.Provider<VisitedPoi> poiProvider,
      javax.inject.Provider<SelectingMerger> mergerProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    return new DevToolsInstanceFactory(eventsProvider, poiProvider, mergerProvider, handlerProvider);
  }
}
