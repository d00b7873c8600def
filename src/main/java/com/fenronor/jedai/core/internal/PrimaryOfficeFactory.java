/*
 * Dagger factory that asks the ResultMapper module for a PrimaryOffice, using the
 * PersonalPoiManager its provider supplies, each time get is called.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryOfficeFactory implements Factory {
  private final ResultMapper module;

  private final Provider<PersonalPoiManager> personalPoiManagerProvider;

  private PrimaryOfficeFactory(ResultMapper module,
      Provider<PersonalPoiManager> personalPoiManagerProvider) {
    this.module = module;
    this.personalPoiManagerProvider = personalPoiManagerProvider;
  }

  @Override
  public final Object get() {
    PrimaryOffice result = module.findOffice(personalPoiManagerProvider.get());
    // findOffice must return a non-null PrimaryOffice; checkNotNullFromProvides throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static PrimaryOfficeFactory create(ResultMapper module,
      Provider<PersonalPoiManager> personalPoiManagerProvider) {
    return new PrimaryOfficeFactory(module, personalPoiManagerProvider);
  }
}
