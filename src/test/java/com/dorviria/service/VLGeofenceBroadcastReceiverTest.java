package com.dorviria.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service's location beat puts a geofence round the device's fix; the transition Play services (stand-in) sends
 * to the app's receiver ends up as an event in the event file.
 */
@RunWith(RobolectricTestRunner.class)
public class VLGeofenceBroadcastReceiverTest {

    @Test
    public void locationBeatGeofenceEnterBecomesGeofenceEvent() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        Robolectric.buildService(VLService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15)); // the location beat's first tick
        AppStart.await(() -> AppStart.eventFile().contains("\"type\":\"Geofence\""));
        String file = AppStart.eventFile();
        assertTrue(file, file.contains("\"transition\":\"GEOFENCE_TRANSITION_ENTER\",\"geofenceIds\":[\"LocationBeat\"]"));
    }
}
