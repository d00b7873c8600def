/*
 * Dagger factory that produces an IndexOfHelper from an Android Context, DeviceProperties, the
 * platform LocationManager, a DaComponent and a TimerController. create() is the only way to
 * obtain it. The five providers are kept as given and consulted only when get() runs, so building
 * the factory resolves none of them.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import com.fenronor.jedai.core.common.DeviceProperties;

public final class IndexOfFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private final javax.inject.Provider<LocationManager> managerProvider;

  private final javax.inject.Provider<DaComponent> daProvider;

  private final javax.inject.Provider<TimerController> timerProvider;

  private IndexOfFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<LocationManager> managerProvider,
      javax.inject.Provider<DaComponent> daProvider, javax.inject.Provider<TimerController> timerProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
    this.managerProvider = managerProvider;
    this.daProvider = daProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public Object get() {
    // Returns a new IndexOfHelper on every call, typed as Object by the Factory interface. The
    // arguments follow the stored order: context, properties, location manager, DaComponent,
    // timer.
    return new IndexOfHelper(contextProvider.get(), propertiesProvider.get(), managerProvider.get(), daProvider.get(), timerProvider.get());
  }

  public static IndexOfFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<LocationManager> managerProvider,
      javax.inject.Provider<DaComponent> daProvider, javax.inject.Provider<TimerController> timerProvider) {
    return new IndexOfFactory(contextProvider, propertiesProvider, managerProvider, daProvider, timerProvider);
  }
}
