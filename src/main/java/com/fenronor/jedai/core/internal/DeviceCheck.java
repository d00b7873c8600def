/*
 * Requirement that is met when the supplied DeviceProperties report the device eligible for the
 * stored Context.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class DeviceCheck implements Requirement {
	private final Context context;
	private DeviceProperties properties;

	public DeviceCheck(Context context, DeviceProperties properties) {
    this.context = context;
    this.properties = properties;
	}

	/**
	 * Re-evaluated on each call; nothing is cached.
	 */
	@Override
	public final boolean isMet() {
    return this.properties.isEligible(this.context);
	}
}
