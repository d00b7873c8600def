/*
 * Base for registrations tied to one named LocationManager provider and one permission.
 * isAvailable() checks the permission through DeviceProperties, then hasProvider(), then whether
 * the provider is enabled, and stops at the first failure. Subclasses receive the manager and the
 * provider name as protected fields.
 */
package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.location.LocationProvider;

import com.fenronor.jedai.core.common.DeviceProperties;

import java.util.List;

@SuppressLint({"MissingPermission"})
public abstract class LocationProviderCheck extends Registration {
    private final Context context;

    private final DeviceProperties deviceProperties;

    protected final LocationManager locationManager;

    private final String permission;

    protected final String providerName;

    public LocationProviderCheck(Context context, DeviceProperties deviceProperties, LocationManager locationManager, String providerName, String permission) {
        this.context = context;
        this.locationManager = locationManager;
        this.providerName = providerName;
        this.permission = permission;
        this.deviceProperties = deviceProperties;
    }

    // Scans the provider list for an exact, case-sensitive name match and also requires
    // getProvider to return a non-null provider with that same name; if nothing matches, the
    // result is false.
    final boolean hasProvider() {
        List<String> providers = this.locationManager.getAllProviders();
        String expectedName = this.providerName;
        for (String name : providers) {
            if (name.equals(expectedName)) {
                LocationProvider provider = this.locationManager.getProvider(name);
                if (provider != null && provider.getName().equals(expectedName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isAvailable() {
        if (!this.deviceProperties.hasPermission(this.context, this.permission)) {
            return false;
        }
        boolean hasProvider = hasProvider();
        boolean available = false;
        // isProviderEnabled is only queried once the provider is known to exist.
        if (hasProvider && this.locationManager.isProviderEnabled(this.providerName)) {
            available = true;
        }
        return available;
    }
}
