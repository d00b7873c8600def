/*
 * Dagger factory that hands the Startup from its provider to the ResultMapper module's configure
 * method and returns the resulting ConfiguredResult. This happens again on every get call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfiguredResultFactory implements Factory {
  private final ResultMapper module;

  private final Provider<Startup> startupProvider;

  private ConfiguredResultFactory(ResultMapper module, Provider<Startup> startupProvider) {
    this.module = module;
    this.startupProvider = startupProvider;
  }

  @Override
  public final Object get() {
    ConfiguredResult result = module.configure(startupProvider.get());
    // checkNotNullFromProvides throws NullPointerException if configure returned null, so null
    // never enters the injection graph.
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static ConfiguredResultFactory create(ResultMapper module,
      Provider<Startup> startupProvider) {
    return new ConfiguredResultFactory(module, startupProvider);
  }
}
