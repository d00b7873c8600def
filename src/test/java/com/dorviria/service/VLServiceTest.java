package com.dorviria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.ui.activities.HiddenPowerActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.CountDownLatch;

import backend.VlBackendServer;
import network.ServerCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import session.UserSession;

/** The monitoring service's start: stops for a member deactivated in the member's node, runs its heartbeat for an active one. */
@RunWith(RobolectricTestRunner.class)
public class VLServiceTest {

    @Test
    public void deactivatedMemberStopsTheService() throws Exception {
        VlBackendServer server = new VlBackendServer().start().useAsAppBackend();
        AppStart.registered();
        GenuineInstall.sign();
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        CountDownLatch registered = new CountDownLatch(1);
        VlGcmSend.registration("male", token, "ann@example.com", "1980", VlGcmSend.RegistrationOptions.Primary, new ServerCallback() {
            @Override public void onSuccess(String body) { registered.countDown(); }
            @Override public void onError(String error) { }
        });
        registered.await();
        server.deactivate(server.getMemberByEmail("ann@example.com").vlid);
        server.stop();
        AppStart.fresh(); // the app's next start reads the member's node
        AppStart.await(() -> UserSession.getInstance().isDeactivated());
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
        PendingIntent heartbeat = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.interval > 0 && alarm.operation != null
                    && shadowOf(alarm.operation).getSavedIntent().getIntExtra("COMMAND", 0) == 1) {
                heartbeat = alarm.operation;
            }
        }
        assertNotNull(heartbeat);
        AppStart.await(() -> AppStart.eventFile().contains("\"type\":\"ServiceStart\""));

        heartbeat.send(); // the first heartbeat finds the screen revive due (none yet)
        AppStart.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !HiddenPowerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the heartbeat launched the hidden revive screen", started);
    }
}
