package com.fenronor.jedai.core.common;

import android.content.Context;

import androidx.annotation.Keep;

/** What the device offers the SDK: permissions, location services, location hardware. */
@Keep
public interface DeviceProperties {
    /** The app holds {@code permission}. */
    boolean hasPermission(Context context, String permission);

    /** The SDK may run: the app holds a location permission. */
    boolean isEligible(Context context);

    /** Location services are switched on (GPS or network provider enabled). */
    boolean isAvailable(Context context);

    /** The device has location hardware. */
    boolean isSupported(Context context);
}
