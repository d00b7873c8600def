/*
 * Dagger factory that produces a StatsCalculator by passing a PlayStoreUpdateChecker from its
 * provider to capabilities.create.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The return type is the same metrics StatsCalculator that BaseRequest produces through
 * capabilities.build. Here it comes from capabilities.create with a different input.
 */
public final class GetRequest implements Factory<com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator> {
  private final Capabilities capabilities;

  private final Provider<PlayStoreUpdateChecker> checkerProvider;

  private GetRequest(Capabilities capabilities, Provider<PlayStoreUpdateChecker> checkerProvider) {
    this.capabilities = capabilities;
    this.checkerProvider = checkerProvider;
  }

  public static GetRequest create(Capabilities capabilities, Provider<PlayStoreUpdateChecker> checkerProvider) {
    return new GetRequest(capabilities, checkerProvider);
  }

  @Override
  public final com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator get() {
    // The checker is requested on each get, and a null from create raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(capabilities.create(checkerProvider.get()));
  }
}
