package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class CurrentDayStartFactory implements lc.b_2<DayStartTracker> {
	private final InternalModule module;
	private final pc.a_2<Context> context;

	private CurrentDayStartFactory(InternalModule module, pc.a_2<Context> context) {
		this.module = module;
		this.context = context;
	}

	@Override
	public final DayStartTracker get() {
    return lc.d_2.e(module.provideDayStartTracker(context.get()));
	}

	public static CurrentDayStartFactory create(InternalModule module, pc.a_2<Context> context) {
    return new CurrentDayStartFactory(module, context);
	}
}
