/*
 * Dagger factory that asks a fixed Capabilities instance for the StatsCalculator matching a
 * StatsSource. The source comes from a provider queried on each get().
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator} available in
 * {@code Capabilities}.
 */
public final class StatsMetricProperty implements dagger.internal.Factory {
  private final Capabilities capabilities;

  private final javax.inject.Provider<StatsSource> statsSourceProvider;

  private StatsMetricProperty(Capabilities capabilities, javax.inject.Provider<StatsSource> statsSourceProvider) {
    this.capabilities = capabilities;
    this.statsSourceProvider = statsSourceProvider;
  }

  public static StatsMetricProperty create(Capabilities capabilities, javax.inject.Provider<StatsSource> statsSourceProvider) {
    return new StatsMetricProperty(capabilities, statsSourceProvider);
  }

  @Override
  public final Object get() {
    // The StatsSource is fetched freshly and handed to getMetric. A null result fails through
    // checkNotNull instead of being injected.
    return (com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator) dagger.internal.Preconditions.checkNotNull(capabilities.getMetric(statsSourceProvider.get()));
  }
}
