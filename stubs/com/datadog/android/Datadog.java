// Stand-in for com.datadog.android.Datadog of dd-sdk-android 1.x (not served here): nothing is sent anywhere; it
// keeps the configuration, and a Logger built afterwards writes to android.util.Log when logs are enabled and the
// tracking consent is GRANTED (the SDK keeps or drops logs by the same two settings).
package com.datadog.android;

import android.content.Context;
import android.util.Log;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {
    private static volatile Credentials credentials;
    private static volatile Configuration configuration;
    private static volatile TrackingConsent consent = TrackingConsent.PENDING;

    private Datadog() {
    }

    public static void initialize(Context context, Credentials credentials, Configuration configuration, TrackingConsent trackingConsent) {
        if (isInitialized()) {
            Log.w("Datadog", "The Datadog library has already been initialized.");
            return;
        }
        Datadog.credentials = credentials;
        Datadog.configuration = configuration;
        Datadog.consent = trackingConsent;
    }

    public static boolean isInitialized() {
        return configuration != null;
    }

    // whether a Logger's messages are kept
    public static boolean isLogging() {
        Configuration current = configuration;
        return current != null && current.getLogsEnabled() && consent == TrackingConsent.GRANTED;
    }
}
