package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.eventhandlers.AccessibilityReceiver;
import com.dorviria.model.User;
import com.dorviria.service.VLService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

import session.UserSession;
import settings.SettingsHelper;

/** A registered member grants location, usage access and accessibility; the setup ends on the monitor. */
@RunWith(RobolectricTestRunner.class)
public class SetupPermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shadowOf(app).clearNextStartedActivities(); // older starts of the same screens
                return next;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("no next screen");
    }

    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void locationUsageAccessibilityThenMonitor() throws Exception {
        GenuineInstall.sign();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("104466778899", null));
        User user = new User();
        user.uid = "VL12345678";
        UserSession.getInstance().setUser(user);
        SettingsHelper.setRegistrationComplete(true);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT); // as installed: no usage access yet

        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(PreRegisterActivity.class, nextScreen()).setup();
        Intent next = nextScreen();
        assertEquals(LocationPermissionActivity.class.getName(), next.getComponent().getClassName());

        // location: refused, then granted
        LocationPermissionActivity location = Robolectric.buildActivity(LocationPermissionActivity.class, next).setup().get();
        location.findViewById(R.id.button_next).performClick();
        String[] asked = shadowOf(location).getLastRequestedPermission().requestedPermissions;
        location.onRequestPermissionsResult(5000, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(location.getString(R.string.location_permission_denied_v10), dialogMessage());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        location.onRequestPermissionsResult(5000, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        next = nextScreen();
        assertEquals(SetupUsageActivity.class.getName(), next.getComponent().getClassName());

        // usage access: the settings screen opens; the screen moves on once access is granted there
        SetupUsageActivity usage = Robolectric.buildActivity(SetupUsageActivity.class, next).setup().get();
        usage.findViewById(R.id.button_next).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextScreen().getAction());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        next = nextScreen();
        assertEquals(SetupAccessibilityActivity.class.getName(), next.getComponent().getClassName());

        // accessibility: skipping is explained; turned on in the settings, the setup ends
        ActivityController<SetupAccessibilityActivity> accessibility = Robolectric.buildActivity(SetupAccessibilityActivity.class, next).setup();
        accessibility.get().findViewById(R.id.button_skip).performClick();
        assertEquals(app.getString(R.string.skip_accessibility_alert), dialogMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // go back
        accessibility.get().findViewById(R.id.button_next).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextScreen().getAction());
        ServiceController<AccessibilityReceiver> service = Robolectric.buildService(AccessibilityReceiver.class).create();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service.get()); // what the system does once the member turns the service on
        accessibility.pause().resume();

        assertEquals(VLService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        next = nextScreen();
        assertEquals(PreRegisterActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PreRegisterActivity.class, next).setup();
        assertEquals(MonitorActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        service.get().onUnbind(null);
    }

    @Test
    public void backgroundLocationGrantedInThePromptOpensTheNextScreenOnce() throws Exception {
        GenuineInstall.sign();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        LocationPermissionActivity location = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        location.findViewById(R.id.button_next).performClick(); // the prompt for background location
        String[] asked = shadowOf(location).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked[0]);
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Thread.sleep(750); // the screen's poll sees the grant before the prompt's result arrives
        location.onRequestPermissionsResult(5001, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetupUsageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
