package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorviria.R;
import com.dorviria.model.User;
import com.dorviria.ui.fragments.AuthListFragmentTest;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;
import settings.SettingsHelper;

/** A registered member whose sign-in was lost signs in again from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ReAuthenticateActivityTest {

    @Test
    public void signsTheSameMemberInAgainAndReturnsToTheMonitor() {
        // the member signed in with Google on this device, registered and finished the setup ...
        AuthListFragmentTest.addAccount("com.google", "ann@example.com");
        AuthListFragmentTest.authPage().findViewById(R.id.google_auth).performClick();
        AuthListFragmentTest.answerSignIn(AuthListFragmentTest.activity);
        String uid = FirebaseAuth.getInstance().getUid();
        User user = new User();
        user.uid = "VL12345678";
        UserSession.getInstance().setUser(user);
        SettingsHelper.setRegistrationComplete(true);
        SettingsHelper.setMonitorOpened(true);
        // ... and was later signed out
        FirebaseAuth.getInstance().signOut();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ReAuthenticateActivity.class.getName(), next.getComponent().getClassName());

        ReAuthenticateActivity reAuth = Robolectric.buildActivity(ReAuthenticateActivity.class, next).setup().get();
        reAuth.findViewById(R.id.reauth_button).performClick();
        AuthListFragmentTest.answerSignIn(reAuth);

        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertTrue(reAuth.isFinishing());
        assertEquals(MonitorActivity.class.getName(),
                shadowOf(reAuth).getNextStartedActivity().getComponent().getClassName());
    }
}
