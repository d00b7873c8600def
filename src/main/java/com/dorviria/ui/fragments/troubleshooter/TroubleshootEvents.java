package com.dorviria.ui.fragments.troubleshooter;

/**
 * What the member did in the TV-connection troubleshooter; each one is logged as an event
 * (TroubleshooterDialog's listener).
 */
public enum TroubleshootEvents {
    TROUBLESHOOT_STARTED,
    TROUBLESHOOT_BOX_ON,
    TROUBLESHOOT_SAME_WIFI,
    TROUBLESHOOT_NO_WIFI,
    TROUBLESHOOT_SCAN_STARTED,
    TROUBLESHOOT_BOX_FOUND,
    TROUBLESHOOT_BOX_NOT_FOUND,
    TROUBLESHOOT_BOX_RESTARTED,
    TROUBLESHOOT_CONTACT_SUPPORT,
    TROUBLESHOOT_FINISHED
}
