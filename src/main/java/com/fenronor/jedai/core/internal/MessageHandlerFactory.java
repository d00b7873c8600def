/*
 * Dagger factory that builds a new SensorListenerRegistration2 on each get() call. It uses
 * message-info, altitude-sensor, merger and handler providers, which create stores once. No
 * instance is cached, so each call queries all four providers again.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

/**
 * Exposes {@link SensorListenerRegistration2}.
 */
public final class MessageHandlerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<MessageInfo> messageInfoProvider;

  private final javax.inject.Provider<AltitudeSensor> altitudeSensorProvider;

  private final javax.inject.Provider<SelectingMerger> mergerProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  /**
   * Private, so instances come only through the static create method.
   */
  private MessageHandlerFactory(javax.inject.Provider<MessageInfo> messageInfoProvider,
      javax.inject.Provider<AltitudeSensor> altitudeSensorProvider,
      javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
    this.messageInfoProvider = messageInfoProvider;
    this.altitudeSensorProvider = altitudeSensorProvider;
    this.mergerProvider = mergerProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MessageHandlerFactory create(javax.inject.Provider<MessageInfo> messageInfoProvider,
      javax.inject.Provider<AltitudeSensor> altitudeSensorProvider,
      javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
    return new MessageHandlerFactory(messageInfoProvider, altitudeSensorProvider, mergerProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    // Arguments are passed positionally in the order message info, altitude sensor, merger,
    // handler. Reordering them would hand the constructor the wrong dependency.
    return new SensorListenerRegistration2(
        messageInfoProvider.get(), altitudeSensorProvider.get(), mergerProvider.get(), handlerProvider.get()
    );
  }
}
