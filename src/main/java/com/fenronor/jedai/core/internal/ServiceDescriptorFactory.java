/*
 * Dagger factory that builds a new ServiceDescriptor around the PersonalPoiManager supplied by its
 * provider, once per get() call, with no caching.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class ServiceDescriptorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PersonalPoiManager> managerProvider;

  private ServiceDescriptorFactory(javax.inject.Provider<PersonalPoiManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return new ServiceDescriptor(managerProvider.get());
  }

  public static ServiceDescriptorFactory create(
      javax.inject.Provider<PersonalPoiManager> managerProvider) {
    return new ServiceDescriptorFactory(managerProvider);
  }
}
