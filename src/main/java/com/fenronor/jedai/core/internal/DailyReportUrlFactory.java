package com.fenronor.jedai.core.internal;

public final class DailyReportUrlFactory implements lc.b_2 {
	private final ReportModule stats;
	private final pc.a_2<InVehicleLocationRate> inVehicleLocationRateProvider;

	private DailyReportUrlFactory(ReportModule stats, pc.a_2<InVehicleLocationRate> inVehicleLocationRateProvider) {
		this.stats = stats;
		this.inVehicleLocationRateProvider = inVehicleLocationRateProvider;
	}

	@Override
	public final Object get() {
		return lc.d_2.e(stats.provideDailyReportUrl(inVehicleLocationRateProvider.get()));
	}

	public static DailyReportUrlFactory create(ReportModule stats, pc.a_2<InVehicleLocationRate> inVehicleLocationRateProvider) {
		return new DailyReportUrlFactory(stats, inVehicleLocationRateProvider);
	}
}
