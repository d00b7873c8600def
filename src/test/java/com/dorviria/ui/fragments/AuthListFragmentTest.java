package com.dorviria.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.R;
import com.dorviria.ui.activities.DataValidationActivity;
import com.dorviria.ui.activities.OnboardingTest;
import com.dorviria.ui.activities.PreRegisterActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.SessionStore;
import settings.SettingsHelper;

/** Sign-in on the onboarding's last page, with Google and with Facebook. */
@RunWith(RobolectricTestRunner.class)
public class AuthListFragmentTest {

    public static PreRegisterActivity activity;

    /** Starts the program as a new member and turns to the sign-in page with the terms accepted. */
    public static View authPage() {
        activity = OnboardingTest.startAsNewMember();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentByTag("f3").getView();
        ((CheckBox) page.findViewById(R.id.checkBox)).setChecked(true);
        return page;
    }

    /** Plays the sign-in screen the click opened and hands its result back to the page. */
    public static void answerSignIn(Activity from) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity(); // the same start
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen;
        try {
            screen = (Class<? extends Activity>) Class.forName(request.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity signIn = Robolectric.buildActivity(screen, request).create().get();
        shadowOf(from).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void addAccount(String type, String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, type));
    }

    private static void assertSignedIn(String email, String provider) {
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        SessionStore.getInstance().load();
        assertEquals(email, SessionStore.getInstance().email);
        assertEquals(provider, SessionStore.getInstance().sdk);
        assertEquals(provider, SettingsHelper.getSetting(activity.getContentResolver(), SessionStore.SDK_KEY));
        assertNull(SessionStore.getInstance().token); // the Firebase id token is used to register
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("startDataValidateActivity", false));
        PreRegisterActivity flow = Robolectric.buildActivity(PreRegisterActivity.class, next).setup().get();
        assertEquals(DataValidationActivity.class.getName(),
                shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignIn() {
        addAccount("com.google", "ann@example.com");
        authPage().findViewById(R.id.google_auth).performClick();
        answerSignIn(activity);
        assertSignedIn("ann@example.com", "google");
    }

    @Test
    public void facebookSignIn() {
        addAccount("com.facebook.auth.login", "bob@example.com");
        authPage().findViewById(R.id.facebook_auth).performClick();
        answerSignIn(activity);
        assertSignedIn("bob@example.com", "fb");
    }

    @Test
    public void cancelledSignInStaysOnThePage() {
        authPage().findViewById(R.id.google_auth).performClick();
        answerSignIn(activity); // no account on the device: the sign-in screen cancels
        assertEquals(activity.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
