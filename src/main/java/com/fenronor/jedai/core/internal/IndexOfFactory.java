package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import com.fenronor.jedai.core.common.DeviceProperties;

public final class IndexOfFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private final pc.a_2<LocationManager> managerProvider;

  private final pc.a_2<DaComponent> daProvider;

  private final pc.a_2<TimerController> timerProvider;

  private IndexOfFactory(pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<LocationManager> managerProvider,
      pc.a_2<DaComponent> daProvider, pc.a_2<TimerController> timerProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
    this.managerProvider = managerProvider;
    this.daProvider = daProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public Object get() {
    return new IndexOfHelper(contextProvider.get(), propertiesProvider.get(), managerProvider.get(), daProvider.get(), timerProvider.get());
  }

  public static IndexOfFactory create(pc.a_2<Context> contextProvider,
      pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<LocationManager> managerProvider,
      pc.a_2<DaComponent> daProvider, pc.a_2<TimerController> timerProvider) {
    return new IndexOfFactory(contextProvider, propertiesProvider, managerProvider, daProvider, timerProvider);
  }
}
