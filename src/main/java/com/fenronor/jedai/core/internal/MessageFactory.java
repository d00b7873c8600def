/*
 * Dagger factory that builds a MessageHandler from a Finalizer, a Scheduler, ClientSettings, an
 * Android Context and DeviceProperties. create only stores the five providers. Each get resolves
 * all of them and passes the results to a new MessageHandler.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class MessageFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Finalizer> finalizeProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  /**
   * Despite its field name, this provider supplies the ClientSettings instance that is passed as
   * the handler's third argument.
   */
  private final javax.inject.Provider<ClientSettings> builderProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private MessageFactory(javax.inject.Provider<Finalizer> finalizeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<ClientSettings> builderProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider) {
    this.finalizeProvider = finalizeProvider;
    this.schedulerProvider = schedulerProvider;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the MessageHandler constructor order; swapping two providers of different
    // types would fail to compile, but the order of the gets also fixes when each provider runs.
    return new MessageHandler(
        finalizeProvider.get(),
        schedulerProvider.get(),
        builderProvider.get(),
        contextProvider.get(),
        propertiesProvider.get());
  }

  /**
   * Static entry point that only stores the providers, so nothing is built until get is called.
   */
  public static MessageFactory create(
      javax.inject.Provider<Finalizer> finalizeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<ClientSettings> builderProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider) {
    return new MessageFactory(finalizeProvider, schedulerProvider, builderProvider, contextProvider, propertiesProvider);
  }
}
