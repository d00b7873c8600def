/*
 * Delegates each get() to the module's provideStatsCalculator, which takes no arguments, and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.fenronor.jedai.core.internal;

public final class StatsCalculatorFactory implements dagger.internal.Factory {
	private final StatsCalculatorModule capabilities;

	private StatsCalculatorFactory(StatsCalculatorModule capabilities) {
		this.capabilities = capabilities;
	}

	@Override
	public final Object get() {
		return dagger.internal.Preconditions.checkNotNullFromProvides(capabilities.provideStatsCalculator());
	}

	/**
	 * The module instance is stored directly rather than behind a provider.
	 */
	public static StatsCalculatorFactory create(StatsCalculatorModule capabilities) {
		return new StatsCalculatorFactory(capabilities);
	}
}
