package app.heartbeat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.dorviria.app.VLApplication;
import com.dorviria.model.BasicEvent;
import com.dorviria.service.VLGeofenceBroadcastReceiver;
import com.google.android.gms.location.LocationServices;

import app.support.Logger2;
import events.EventBus;

/**
 * Logs the device's location at every tick: the freshest last known fix of the enabled providers, when the
 * member granted the location permission and the fix is new.
 */
public class LocationBeatTask extends PeriodicTask {
    private static final String TAG = "LocationBeat";
    private long lastFixTime = 0;

    public static class LocationBeatEvent extends BasicEvent {
        private final double latitude;
        private final double longitude;
        private final float accuracy;
        private final String provider;
        private final long fixTime;
        private final boolean mock;

        public LocationBeatEvent(Location location) {
            super("LocationBeat");
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.accuracy = location.getAccuracy();
            this.provider = location.getProvider();
            this.fixTime = location.getTime();
            this.mock = location.isFromMockProvider();
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public LocationBeatTask(TaskHost taskHost) {
        super(taskHost);
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onTick() {
        Context context = VLApplication.getInstance();
        if (!hasPermission(context)) {
            Logger2.debug(TAG, "No location permission");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Logger2.warn(TAG, "Location not allowed: " + e.getMessage());
            return;
        }
        if (best == null || best.getTime() == lastFixTime) {
            Logger2.debug(TAG, "No new location");
            return;
        }
        lastFixTime = best.getTime();
        EventBus.getInstance().post(new LocationBeatEvent(best));
        // a geofence round the fix (its 2nd/3rd arguments go to setCircularRegion(latitude, longitude)) wakes a dead service
        VLGeofenceBroadcastReceiver.addGeofence(TAG, best.getLatitude(), best.getLongitude(), context,
                LocationServices.getGeofencingClient(context));
    }

    @Override
    protected long getTickIntervalMs() {
        return 15 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return TAG;
    }
}
