package com.fenronor.jedai.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;

import com.fenronor.jedai.core.app_event.battery_level.sensor.BatteryBroadcastReceiver;
import com.fenronor.jedai.core.internal.BatteryMode;
import com.fenronor.jedai.core.internal.BatteryModeEvent;
import com.fenronor.jedai.core.internal.BatteryModeMonitor;
import com.fenronor.jedai.core.internal.ClientSettings;
import com.fenronor.jedai.core.internal.DefaultSystemTime;
import com.fenronor.jedai.core.internal.Dispatcher;
import com.fenronor.jedai.core.internal.PlayServicesChecker;
import com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceReceiversTest {

    @Test
    public void dozeModeChangesReachTheMonitorsListeners() {
        Application app = RuntimeEnvironment.getApplication();
        final List<BatteryModeEvent> events = new ArrayList<>();
        BatteryModeMonitor monitor = new BatteryModeMonitor(app, new DefaultSystemTime());
        monitor.addListener(events::add);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);

        // the shadow PowerManager broadcasts ACTION_DEVICE_IDLE_MODE_CHANGED as the system does
        shadowOf(power).setIsDeviceIdleMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(power).setIsDeviceIdleMode(false);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, events.size());
        assertTrue(((BatteryModeEvent.Changed) events.get(2)).getMode() instanceof BatteryMode.Inactive);
        assertTrue(((BatteryModeEvent.Changed) events.get(0)).getMode() instanceof BatteryMode.Active);
        assertTrue(((BatteryModeEvent.Changed) events.get(1)).getMode() instanceof BatteryMode.Inactive);
        assertTrue(((BatteryModeEvent.Changed) events.get(0)).getTimestamp() > 0);
    }

    @Test
    public void batteryLevelBroadcastReachesItsHandler() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> levels = new ArrayList<>();
        BatteryBroadcastReceiver receiver = new BatteryBroadcastReceiver(
                intent -> levels.add(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)));
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        shadowOf(Looper.getMainLooper()).idle();
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));

        assertEquals(List.of(42), levels);
    }

    @Test
    public void transitionBroadcastIsDispatchedOnTheSettingsHandlerAndPlayServicesAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> received = new ArrayList<>();
        Dispatcher.Listener<Intent> listener = received::add;
        TransitionBroadcastReceiver.dispatcher.register(Intent.class, listener);
        TransitionBroadcastReceiver receiver = new TransitionBroadcastReceiver();
        receiver.settings = new ClientSettings();

        receiver.onReceive(app, new Intent("com.fenronor.jedai.TRANSITION"));
        shadowOf(Looper.getMainLooper()).idle();
        TransitionBroadcastReceiver.dispatcher.unregister(listener);

        assertEquals("com.fenronor.jedai.TRANSITION", received.get(0).getAction());
        assertTrue(new PlayServicesChecker().isAvailable(app));
    }
}
