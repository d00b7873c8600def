package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;

public final class CallFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private CallFactory(pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    return new CallHandler(contextProvider.get(), propertiesProvider.get());
  }

  public static CallFactory create(pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider) {
    return new CallFactory(contextProvider, propertiesProvider);
  }
}
