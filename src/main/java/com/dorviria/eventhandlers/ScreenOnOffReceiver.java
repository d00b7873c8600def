package com.dorviria.eventhandlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorviria.ui.activities.HiddenPowerActivity;

import events.EventBus;
import events.EventFactory;

/** Registered by VLService for SCREEN_ON / SCREEN_OFF: logs the screen state as an on/off event
 * and moves the next screen revive (HiddenPowerActivity). */
public class ScreenOnOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_SCREEN_OFF.equals(action)) {
            EventBus.getInstance().post(EventFactory.create("Screen", Intent.ACTION_SCREEN_ON.equals(action)));
            HiddenPowerActivity.onScreenStateChanged(context, intent);
        }
    }
}
