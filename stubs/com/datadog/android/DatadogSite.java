// Stand-in for com.datadog.android.DatadogSite of dd-sdk-android 1.x (not served here).
package com.datadog.android;

public enum DatadogSite {
    US1, US3, US5, EU1, US1_FED, AP1
}
