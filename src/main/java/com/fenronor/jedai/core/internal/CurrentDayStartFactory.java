/*
 * Produces a DayStartTracker by calling the InternalModule's provideDayStartTracker with the
 * Context provider's current value on each get.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class CurrentDayStartFactory implements dagger.internal.Factory<DayStartTracker> {
	private final InternalModule module;
	private final javax.inject.Provider<Context> context;

	private CurrentDayStartFactory(InternalModule module, javax.inject.Provider<Context> context) {
		this.module = module;
		this.context = context;
	}

	/**
	 * A null from the module is rejected with NullPointerException rather than returned.
	 */
	@Override
	public final DayStartTracker get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDayStartTracker(context.get()));
	}

	public static CurrentDayStartFactory create(InternalModule module, javax.inject.Provider<Context> context) {
    return new CurrentDayStartFactory(module, context);
	}
}
