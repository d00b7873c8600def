/*
 * Dagger factory that returns the HomeOfficeClusterCalculator held by a fixed Capabilities
 * instance rather than constructing one.
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes {@link com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator} available in
 * {@code Capabilities}.
 */
public final class StatsCalculator implements dagger.internal.Factory {
  private final Capabilities capabilities;

  private StatsCalculator(Capabilities capabilities) {
    this.capabilities = capabilities;
  }

  public static StatsCalculator create(Capabilities capabilities) {
    return new StatsCalculator(capabilities);
  }

  @Override
  public final Object get() {
    // checkNotNull turns a null from getCalculator into a NullPointerException at injection time.
    return (com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator) dagger.internal.Preconditions.checkNotNull(capabilities.getCalculator());
  }
}
