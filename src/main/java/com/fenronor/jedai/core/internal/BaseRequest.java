/*
 * Supplies a StatsCalculator for injection by taking a collector from collectorProvider and
 * passing it to capabilities.build. Only the collector comes from a provider; the Capabilities
 * instance is fixed when the factory is created.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseRequest implements Factory<StatsCalculator> {
  private final Capabilities capabilities;

  private final Provider<LocaleStatsCollector> collectorProvider;

  private BaseRequest(Capabilities capabilities, Provider<LocaleStatsCollector> collectorProvider) {
    this.capabilities = capabilities;
    this.collectorProvider = collectorProvider;
  }

  public static BaseRequest create(Capabilities capabilities, Provider<LocaleStatsCollector> collectorProvider) {
    return new BaseRequest(capabilities, collectorProvider);
  }

  @Override
  public final StatsCalculator get() {
    // The collector is requested on every get, so each calculator is built from what the provider
    // returns at that moment. A null from build makes get throw NullPointerException rather than
    // hand null to the injector.
    return Preconditions.checkNotNullFromProvides(capabilities.build(collectorProvider.get()));
  }
}
