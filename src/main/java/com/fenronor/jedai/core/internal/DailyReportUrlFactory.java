/*
 * Builds the daily report URL value for injection: each get() fetches an InVehicleLocationRate
 * from its provider, passes it to the report module's provideDailyReportUrl and fails if that
 * method returns null.
 */
package com.fenronor.jedai.core.internal;

public final class DailyReportUrlFactory implements dagger.internal.Factory {
	private final ReportModule stats;
	private final javax.inject.Provider<InVehicleLocationRate> inVehicleLocationRateProvider;

	private DailyReportUrlFactory(ReportModule stats, javax.inject.Provider<InVehicleLocationRate> inVehicleLocationRateProvider) {
		this.stats = stats;
		this.inVehicleLocationRateProvider = inVehicleLocationRateProvider;
	}

	@Override
	public final Object get() {
		return dagger.internal.Preconditions.checkNotNullFromProvides(stats.provideDailyReportUrl(inVehicleLocationRateProvider.get()));
	}

	/**
	 * The module instance is held directly, while the rate is resolved from its provider on each
	 * call.
	 */
	public static DailyReportUrlFactory create(ReportModule stats, javax.inject.Provider<InVehicleLocationRate> inVehicleLocationRateProvider) {
		return new DailyReportUrlFactory(stats, inVehicleLocationRateProvider);
	}
}
