package com.fenronor.jedai.core.internal;

public final class generateReportId implements Injection.Factory<ForegroundServiceState> {
  private final getUniqueUserId uniqueUserId;

  private final Providers.Provider<getDateString> dateStringProvider;

  private generateReportId(getUniqueUserId uniqueUserId, Providers.Provider<getDateString> dateStringProvider) {
    this.uniqueUserId = uniqueUserId;
    this.dateStringProvider = dateStringProvider;
  }

  @Override
  public ForegroundServiceState get() {
    return (ForegroundServiceState) Injection.Preconditions.checkNotNull(uniqueUserId.create(dateStringProvider.get()));
  }

  public static generateReportId create(getUniqueUserId uniqueUserId,
      Providers.Provider<getDateString> dateStringProvider) {
    return new generateReportId(uniqueUserId, dateStringProvider);
  }
}
