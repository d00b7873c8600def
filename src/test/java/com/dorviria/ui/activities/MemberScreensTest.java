package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.ui.fragments.RequirementFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The battery alert, the no-service page and the screens notifications open. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void batteryAlertAsksToLiftOptimisations() {
        ActivityController<BatteryAlertActivity> alert = Robolectric.buildActivity(BatteryAlertActivity.class).setup();
        alert.get().findViewById(R.id.button_next).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", sent.getAction());
        assertEquals("package:" + app.getPackageName(), sent.getDataString());

        alert.pause().resume(); // back without allowing: the screen explains why it matters
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.no_power_optimization), message.getText().toString());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        alert.pause().resume();
        assertTrue(alert.get().isFinishing());
    }

    @Test
    public void noServiceRecordsTheMembersInterest() {
        PreRegisterActivity onboarding = OnboardingTest.startAsNewMember();
        onboarding.findViewById(R.id.next_button).performClick();
        Fragment requirement = OnboardingTest.shownPage(onboarding);
        assertTrue(requirement instanceof RequirementFragment);
        requirement.getView().findViewById(R.id.click_here).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        NoServicesActivity screen = Robolectric.buildActivity(NoServicesActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.submit_button).performClick();
        assertEquals(app.getString(R.string.select_service), ShadowToast.getTextOfLatestToast());
        ((Spinner) screen.findViewById(R.id.services_spinner)).setSelection(1); // "BT TV"
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit_button).performClick();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event SELECTED_NOT_SUPPORTED_BT_TV ")));
        assertEquals("Thank You", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void notificationOpensTheMonitor() {
        GenuineInstall.sign();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("104466778899", null));
        // the service's notification opens LoadFromNotificationActivity, which routes a signed-in member to the monitor
        LoadFromNotificationActivity opened = Robolectric.buildActivity(LoadFromNotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MonitorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.isFinishing());
    }

    @Test
    public void hiddenScreenRevivesAndCloses() throws Exception {
        // the screen came on: the next revive is due 6 hours after the last one
        new com.dorviria.eventhandlers.ScreenOnOffReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        HiddenPowerActivity.reviveIfDue(app);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6).plusMinutes(1));
        HiddenPowerActivity.reviveIfDue(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HiddenPowerActivity.class.getName(), started.getComponent().getClassName());
        HiddenPowerActivity.reviveIfDue(app); // next one only after the interval
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        HiddenPowerActivity hidden = Robolectric.buildActivity(HiddenPowerActivity.class, started).setup().get();
        for (int i = 0; i < 50 && !hidden.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(hidden.isFinishing());
    }
}
