/*
 * Dagger factory that produces a Confidence by passing a MockMode from its provider to adder.add.
 * The adder itself is held directly, not through a provider.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FusedLocationProviderClient implements Factory<Confidence> {
  private final GeofenceAdder adder;

  private final Provider<MockMode> mockModeProvider;

  private FusedLocationProviderClient(GeofenceAdder adder, Provider<MockMode> mockModeProvider) {
    this.adder = adder;
    this.mockModeProvider = mockModeProvider;
  }

  public static FusedLocationProviderClient create(GeofenceAdder adder, Provider<MockMode> mockModeProvider) {
    return new FusedLocationProviderClient(adder, mockModeProvider);
  }

  @Override
  public final Confidence get() {
    // A null result from add is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(adder.add(mockModeProvider.get()));
  }
}
