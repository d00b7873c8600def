package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class MessageFactory implements lc.b_2 {
  private final pc.a_2<Finalizer> finalizeProvider;

  private final pc.a_2<Scheduler> schedulerProvider;

  private final pc.a_2<SettingsBuilder> builderProvider;

  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private MessageFactory(pc.a_2<Finalizer> finalizeProvider,
      pc.a_2<Scheduler> schedulerProvider,
      pc.a_2<SettingsBuilder> builderProvider, pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider) {
    this.finalizeProvider = finalizeProvider;
    this.schedulerProvider = schedulerProvider;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public final Object get() {
    return new MessageHandler(
        finalizeProvider.get(),
        schedulerProvider.get(),
        builderProvider.get(),
        contextProvider.get(),
        propertiesProvider.get());
  }

  public static MessageFactory create(
      pc.a_2<Finalizer> finalizeProvider,
      pc.a_2<Scheduler> schedulerProvider,
      pc.a_2<SettingsBuilder> builderProvider,
      pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider) {
    return new MessageFactory(finalizeProvider, schedulerProvider, builderProvider, contextProvider, propertiesProvider);
  }
}
