/*
 * Dagger factory that wraps BrandIdBytes from its provider in a new ForegroundServiceState$Active
 * on every get.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForegroundServiceManager implements Factory<ForegroundServiceState$Active> {
  private final Provider<BrandIdBytes> bytesProvider;

  private ForegroundServiceManager(Provider<BrandIdBytes> bytesProvider) {
    this.bytesProvider = bytesProvider;
  }

  public static ForegroundServiceManager create(Provider<BrandIdBytes> bytesProvider) {
    return new ForegroundServiceManager(bytesProvider);
  }

  @Override
  public final ForegroundServiceState$Active get() {
    // The bytes are requested on each call, and the constructor result needs no null check.
    BrandIdBytes bytes = bytesProvider.get();
    return new ForegroundServiceState$Active(bytes);
  }
}
