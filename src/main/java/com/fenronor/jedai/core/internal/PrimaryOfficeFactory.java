package com.fenronor.jedai.core.internal;

import lc.b_2;
import lc.d_2;
import pc.a_2;

public final class PrimaryOfficeFactory implements b_2 {
  private final ResultMapper module;

  private final a_2<PersonalPoiManager> personalPoiManagerProvider;

  private PrimaryOfficeFactory(ResultMapper module,
      a_2<PersonalPoiManager> personalPoiManagerProvider) {
    this.module = module;
    this.personalPoiManagerProvider = personalPoiManagerProvider;
  }

  @Override
  public final Object get() {
    PrimaryOffice result = module.findOffice(personalPoiManagerProvider.get());
    return d_2.e(result);
  }

  public static PrimaryOfficeFactory create(ResultMapper module,
      a_2<PersonalPoiManager> personalPoiManagerProvider) {
    return new PrimaryOfficeFactory(module, personalPoiManagerProvider);
  }
}
