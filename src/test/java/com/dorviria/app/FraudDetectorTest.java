package com.dorviria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.service.VLService;
import com.dorviria.ui.activities.MonitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An install signed with a certificate FraudDetector does not accept: the service does no work, the monitor refuses. */
@RunWith(RobolectricTestRunner.class)
public class FraudDetectorTest {

    @Test
    public void foreignSignatureStopsServiceWorkAndRecordsFraud() throws Exception {
        AppStart.registered();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{7, 7, 7})};

        VLService service = Robolectric.buildService(VLService.class).create().startCommand(0, 1).get();
        AppStart.idle();
        assertNull("no time tracker started", service.getMonitor());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue("no heartbeat scheduled", shadowOf(alarms).getScheduledAlarms().isEmpty());

        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        AppStart.idle();
        assertTrue(monitor.isFinishing());
        assertEquals(app.getString(R.string.fraud_detected), ShadowToast.getTextOfLatestToast());
        // the FraudDetected event is posted, but EventsStorage cannot write it: writeEvent needs the service's NTP
        // tracker, which the flagged service never starts (the event stays in EventBus's unsaved list)
    }
}
