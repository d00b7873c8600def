/*
 * Dagger factory that produces PlayServicesAvailability by passing an ErrorResolutionIntent from
 * its provider to capabilities.resolve. It shares the Capabilities dependency pattern of the
 * request factories beside it.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeadRequest implements Factory<PlayServicesAvailability> {
  private final Capabilities capabilities;

  private final Provider<ErrorResolutionIntent> intentProvider;

  private HeadRequest(Capabilities capabilities, Provider<ErrorResolutionIntent> intentProvider) {
    this.capabilities = capabilities;
    this.intentProvider = intentProvider;
  }

  public static HeadRequest create(Capabilities capabilities, Provider<ErrorResolutionIntent> intentProvider) {
    return new HeadRequest(capabilities, intentProvider);
  }

  @Override
  public final PlayServicesAvailability get() {
    // A fresh intent is requested on every call. If resolve returns null, get throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(capabilities.resolve(intentProvider.get()));
  }
}
