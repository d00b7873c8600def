package com.fenronor.jedai.core.internal;

public final class StatsCalculatorFactory implements lc.b_2 {
	private final StatsCalculatorModule capabilities;

	private StatsCalculatorFactory(StatsCalculatorModule capabilities) {
		this.capabilities = capabilities;
	}

	@Override
	public final Object get() {
		return lc.d_2.e(capabilities.provideStatsCalculator());
	}

	public static StatsCalculatorFactory create(StatsCalculatorModule capabilities) {
		return new StatsCalculatorFactory(capabilities);
	}
}
