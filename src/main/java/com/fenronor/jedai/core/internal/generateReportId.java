/*
 * Produces a ForegroundServiceState for Dagger by resolving a getDateString from its provider and
 * passing it to the create method of the held getUniqueUserId. A null result is rejected by
 * checkNotNull instead of being returned.
 */
package com.fenronor.jedai.core.internal;

public final class generateReportId implements dagger.internal.Factory<ForegroundServiceState> {
  /**
   * Held directly rather than through a Provider, so the same instance serves every get() call.
   */
  private final getUniqueUserId uniqueUserId;

  private final javax.inject.Provider<getDateString> dateStringProvider;

  private generateReportId(getUniqueUserId uniqueUserId, javax.inject.Provider<getDateString> dateStringProvider) {
    this.uniqueUserId = uniqueUserId;
    this.dateStringProvider = dateStringProvider;
  }

  @Override
  public ForegroundServiceState get() {
    return (ForegroundServiceState) dagger.internal.Preconditions.checkNotNull(uniqueUserId.create(dateStringProvider.get()));
  }

  /**
   * Only captures the two arguments; nothing is resolved until get() runs.
   */
  public static generateReportId create(getUniqueUserId uniqueUserId,
      javax.inject.Provider<getDateString> dateStringProvider) {
    return new generateReportId(uniqueUserId, dateStringProvider);
  }
}
