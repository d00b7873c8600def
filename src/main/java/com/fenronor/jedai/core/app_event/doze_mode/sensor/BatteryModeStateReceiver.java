package com.fenronor.jedai.core.app_event.doze_mode.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.fenronor.jedai.core.internal.BatteryModeCallback;

/**
 * Receives the device-idle (doze) and screen on/off broadcasts BatteryModeMonitor registers it for, and tells
 * the callback whether doze mode is on.
 */
public final class BatteryModeStateReceiver extends BroadcastReceiver {
    private final BatteryModeCallback callback;

    public BatteryModeStateReceiver(BatteryModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean idle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null && powerManager.isDeviceIdleMode();
        callback.onBatteryModeChanged(idle);
    }
}
