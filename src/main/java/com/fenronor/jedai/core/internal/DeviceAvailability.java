/*
 * Answers the availability check by asking DeviceProperties about the Context given at
 * construction.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class DeviceAvailability implements AvailabilityCheck {
    private final Context context;
    private DeviceProperties deviceProperties;

    public DeviceAvailability(Context context, DeviceProperties deviceProperties) {
        this.context = context;
        this.deviceProperties = deviceProperties;
    }

    @Override
    public final boolean isAvailable() {
        // Evaluated afresh on every call; nothing is cached in this object.
        return this.deviceProperties.isAvailable(this.context);
    }
}
