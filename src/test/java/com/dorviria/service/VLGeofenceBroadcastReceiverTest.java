package com.dorviria.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A geofence transition that Play services sends to the app's receiver ends up as an event in the event file. */
@RunWith(RobolectricTestRunner.class)
public class VLGeofenceBroadcastReceiverTest {

    @Test
    public void enterTransitionBecomesGeofenceEvent() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Robolectric.buildService(VLService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("ACTION_GEOFENCE_EVENT").setClass(app, VLGeofenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 1)
                .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_ids",
                        new ArrayList<>(Arrays.asList("store-42")));
        app.sendBroadcast(event);
        AppStart.await(() -> AppStart.eventFile().contains("\"type\":\"Geofence\""));
        String file = AppStart.eventFile();
        assertTrue(file, file.contains("\"transition\":\"GEOFENCE_TRANSITION_ENTER\",\"geofenceIds\":[\"store-42\"]"));
    }
}
