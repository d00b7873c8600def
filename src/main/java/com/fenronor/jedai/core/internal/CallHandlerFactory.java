package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;

public final class CallHandlerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private CallHandlerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    return new CallHandler(contextProvider.get(), propertiesProvider.get());
  }

  public static CallHandlerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider) {
    return new CallHandlerFactory(contextProvider, propertiesProvider);
  }
}
