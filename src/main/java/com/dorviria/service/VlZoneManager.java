package com.dorviria.service;

import android.content.Context;
import android.os.Bundle;

import app.support.Logger2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorviria.app.VLApplication;

public class VlZoneManager {
    public enum VlFirebaseZone {
        UnitedKingdom,
        UnitedStates,
        Unknown
    }

    private static VlZoneManager instance = null;

    private static VlFirebaseZone zone = VlFirebaseZone.Unknown;
    private static FirebaseAnalytics analytics;

    private VlZoneManager() {
        detectZone();
        analytics = FirebaseAnalytics.getInstance(VLApplication.getInstance());
    }

    public static synchronized VlZoneManager getInstance() {
        if (instance == null)
            instance = new VlZoneManager();
        return instance;
    }

    private void detectZone() {
        String packageName = "UNKNOWN";
        Context context = VLApplication.getInstance();
        if (context != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals("UNKNOWN") && VLService.getInstance() != null) {
            packageName = VLService.getInstance().getApplicationContext().getPackageName();
        }

        switch (packageName) {
            case "com.dorviria.us":
            case "com.dorviria.us.dev":
                zone = VlFirebaseZone.UnitedStates;
                break;
            case "com.dorviria":
            case "com.dorviria.dev":
                zone = VlFirebaseZone.UnitedKingdom;
                break;
            default:
                Logger2.error("VlFirebaseManager", "Unknown package name: " + packageName);
                break;
        }
    }

    public VlFirebaseZone getZone() {
        if (zone == VlFirebaseZone.Unknown)
            detectZone();
        return zone;
    }

    public synchronized void logEvent(String eventName, Bundle eventProperties) {
        if (eventProperties == null) eventProperties = new Bundle();
        eventProperties.putString("appZone", zone.name());
        analytics.logEvent(eventName, eventProperties);

    }

    public void enterZone(String zoneName, Bundle zoneProperties) {
        Bundle eventProperties = zoneProperties == null ? new Bundle() : zoneProperties;
        eventProperties.putString("screen_name", zoneName);
        logEvent("screen_view", eventProperties);
    }

    public void setUserId(String userId) {
        analytics.setUserId(userId);
    }
}
