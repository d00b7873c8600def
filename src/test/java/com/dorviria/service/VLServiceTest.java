package com.dorviria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import session.UserSession;

/** The monitoring service's start: stops for a deactivated member, runs its heartbeat for an active one. */
@RunWith(RobolectricTestRunner.class)
public class VLServiceTest {

    @Test
    public void deactivatedMemberStopsTheService() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        UserSession.getInstance().putString(UserSession.DEACTIVATED_KEY, "true");
        Robolectric.buildService(VLService.class).create();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(VLService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void activeMemberGetsHeartbeatAndServiceStartEvent() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Robolectric.buildService(VLService.class).create();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        boolean heartbeat = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            heartbeat |= alarm.interval > 0 && alarm.operation != null
                    && shadowOf(alarm.operation).getSavedIntent().getIntExtra("COMMAND", 0) == 1;
        }
        assertTrue(heartbeat);
        AppStart.await(() -> AppStart.eventFile().contains("\"type\":\"ServiceStart\""));
        assertTrue(AppStart.eventFile().contains("ServiceStart"));
    }
}
