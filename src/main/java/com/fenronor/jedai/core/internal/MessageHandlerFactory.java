package com.fenronor.jedai.core.internal;

import android.os.Handler;

/**
 * Exposes {@link SensorListenerRegistration2}.
 */
public final class MessageHandlerFactory implements di.Factory {
  private final inject.Provider<MessageInfo> messageInfoProvider;

  private final inject.Provider<AltitudeSensor> altitudeSensorProvider;

  private final inject.Provider<SelectingMerger> mergerProvider;

  private final inject.Provider<Handler> handlerProvider;

  private MessageHandlerFactory(inject.Provider<MessageInfo> messageInfoProvider,
      inject.Provider<AltitudeSensor> altitudeSensorProvider,
      inject.Provider<SelectingMerger> mergerProvider, inject.Provider<Handler> handlerProvider) {
    this.messageInfoProvider = messageInfoProvider;
    this.altitudeSensorProvider = altitudeSensorProvider;
    this.mergerProvider = mergerProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MessageHandlerFactory create(inject.Provider<MessageInfo> messageInfoProvider,
      inject.Provider<AltitudeSensor> altitudeSensorProvider,
      inject.Provider<SelectingMerger> mergerProvider, inject.Provider<Handler> handlerProvider) {
    return new MessageHandlerFactory(messageInfoProvider, altitudeSensorProvider, mergerProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    return new SensorListenerRegistration2(
        messageInfoProvider.get(), altitudeSensorProvider.get(), mergerProvider.get(), handlerProvider.get()
    );
  }
}
