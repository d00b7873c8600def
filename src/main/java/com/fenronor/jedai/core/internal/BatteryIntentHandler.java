package com.fenronor.jedai.core.internal;

import android.content.Intent;

/** Takes the battery broadcasts (ACTION_BATTERY_CHANGED) that BatteryBroadcastReceiver lets through. */
public interface BatteryIntentHandler {
    void handleIntent(Intent intent);
}
