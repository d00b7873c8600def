// Stand-in for com.datadog.android.privacy.TrackingConsent of dd-sdk-android 1.x (not served here).
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
