package com.dorviria.model;

/**
 * Why the device does (or does not) earn points right now.
 */
public enum EligibilityStates {
    UNKNOWN,
    ELIGIBLE,
    USER_ID_MISMATCH,
    USER_NOT_REGISTERED,
    PERSONAL_NOTIFICATION,
    FRAUD_DETECTED,
    FAKE_GPS,
    NO_MAIN_DEVICE,
    VPN_RUNNING,
    NO_MEDIA,
    NO_APP_USAGE_PERMISSION,
    NO_ACCESSIBILITY_PERMISSION,
    DISPLAY_PRIVACY_POLICY,
    NO_LOCATION_PERMISSION,
    SERVER_ERROR,
    OLD_APP_VERSION
}
