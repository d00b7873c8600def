package com.fenronor.jedai.core.internal;

import lc.b_2;
import lc.d_2;
import pc.a_2;

public final class ConfiguredResultFactory implements b_2 {
  private final ResultMapper module;

  private final a_2<Startup> startupProvider;

  private ConfiguredResultFactory(ResultMapper module, a_2<Startup> startupProvider) {
    this.module = module;
    this.startupProvider = startupProvider;
  }

  @Override
  public final Object get() {
    ConfiguredResult result = module.configure(startupProvider.get());
    return d_2.e(result);
  }

  public static ConfiguredResultFactory create(ResultMapper module,
      a_2<Startup> startupProvider) {
    return new ConfiguredResultFactory(module, startupProvider);
  }
}
