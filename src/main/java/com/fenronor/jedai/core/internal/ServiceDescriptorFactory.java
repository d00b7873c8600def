package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class ServiceDescriptorFactory implements lc.b_2 {
  private final pc.a_2<PersonalPoiManager> managerProvider;

  private ServiceDescriptorFactory(pc.a_2<PersonalPoiManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return new PersonalPoiService(managerProvider.get());
  }

  public static ServiceDescriptorFactory create(
      pc.a_2<PersonalPoiManager> managerProvider) {
    return new ServiceDescriptorFactory(managerProvider);
  }
}
