package com.dorviria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.eventhandlers.AccessibilityReceiver;
import com.dorviria.eventhandlers.gcm.VlGcmListenerService;
import com.dorviria.model.EligibilityStates;
import com.dorviria.model.MediaChannelChangeEvent;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import config.ConfigManager;
import config.UserInfoRepository;
import session.UserSession;
import settings.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The member's eligibility: each thing still missing is the state and the notification's text, in the code's order. */
@RunWith(RobolectricTestRunner.class)
public class EligibilityManagerTest {

    private static void expect(EligibilityStates state, String text) {
        EligibilityManager.getInstance().checkEligibility();
        assertEquals(state, EligibilityManager.getInstance().getState());
        assertEquals(text, EligibilityManager.getInstance().getNotificationText());
    }

    private static Object secondaryDeviceError() {
        Object[] value = {"unread"};
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/" + FirebaseAuth.getInstance().getUid()
                + "/secondary_device_error/error").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        AppStart.idle();
        return value[0];
    }

    private static void notification(String text) {
        Bundle data = new Bundle();
        data.putString("notification", text);
        Robolectric.buildService(VlGcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static void usageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void statesFollowWhatTheMemberLacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GenuineInstall.sign();
        AppStart.fresh();
        usageAccess(AppOpsManager.MODE_DEFAULT); // as installed: no usage access yet
        expect(EligibilityStates.USER_ID_MISMATCH, "Need to reinstall the app"); // member's info not read
        AppStart.registered();
        AppStart.await(() -> UserInfoRepository.getInstance().isReady());
        expect(EligibilityStates.NO_MAIN_DEVICE, "Please install application on a phone");
        assertEquals("Errors on main device", secondaryDeviceError()); // no token: this is the main device
        notification("Your account is under review");
        expect(EligibilityStates.PERSONAL_NOTIFICATION, "Your account is under review");
        notification("");

        UserSession.getInstance().putString(UserSession.ACTIVATION_TOKEN_KEY, "token-1");
        UserSession.getInstance().putString(UserSession.MAIN_DEVICE_ID_KEY, "token-1");
        ConfigManager.load();
        expect(EligibilityStates.NO_MEDIA, "Not qualified, see application for details");
        EligibilityManager.getInstance().onChannelChanged(new MediaChannelChangeEvent("Sky", "Sky Q", "sky-1", "key",
                "sat", "BBC One", "1", "News", "101", "BBC One", "p1", System.currentTimeMillis()));
        expect(EligibilityStates.NO_APP_USAGE_PERMISSION, "Not qualified, see application for details");
        usageAccess(AppOpsManager.MODE_ALLOWED);
        expect(EligibilityStates.NO_ACCESSIBILITY_PERMISSION, "Not qualified, see application for details");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityReceiver.class.getName());
        expect(EligibilityStates.DISPLAY_PRIVACY_POLICY, "Privacy policy change, please review");
        SettingsHelper.putLong(app.getContentResolver(), "privacy_policy_version", 2L);
        expect(EligibilityStates.NO_LOCATION_PERMISSION, "Not qualified, see application for details");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        expect(EligibilityStates.ELIGIBLE, "You have 0 points, just 1000 to redeem");
        assertNull(secondaryDeviceError()); // all well on the main device: the error is cleared

        ShadowSystemClock.advanceBy(Duration.ofHours(37)); // no word from the database for 36 hours
        expect(EligibilityStates.UNKNOWN, "Please connect to network for current status");
        FirebaseAuth.getInstance().signOut();
        AppStart.idle();
        expect(EligibilityStates.USER_NOT_REGISTERED, "Registration update required, open app to continue");
    }
}
