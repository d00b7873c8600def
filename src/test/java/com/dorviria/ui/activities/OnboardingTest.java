package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.ui.fragments.AuthListFragment;
import com.dorviria.ui.fragments.GdprFragment;
import com.dorviria.ui.fragments.RequirementFragment;
import com.dorviria.ui.fragments.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A new member starts the program and walks the onboarding pager. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    public static PreRegisterActivity startAsNewMember() {
        return onboardingOfANewMember().get();
    }

    static ActivityController<PreRegisterActivity> onboardingOfANewMember() {
        GenuineInstall.sign();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PreRegisterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PreRegisterActivity> onboarding = Robolectric.buildActivity(PreRegisterActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return onboarding;
    }

    static Fragment shownPage(PreRegisterActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void welcomeRequirementGdprAuthList() throws Exception {
        PreRegisterActivity activity = startAsNewMember();
        View next = activity.findViewById(R.id.next_button);
        View prev = activity.findViewById(R.id.prev_button);
        assertTrue(shownPage(activity) instanceof WelcomeFragment);
        assertEquals(View.INVISIBLE, prev.getVisibility());

        next.performClick();
        Fragment requirement = shownPage(activity);
        assertTrue(requirement instanceof RequirementFragment);
        assertEquals(View.INVISIBLE, next.getVisibility());

        // choosing a service moves on by itself after a second
        requirement.getView().findViewById(R.id.sky_id).performClick();
        long until = System.currentTimeMillis() + 3000;
        while (!(shownPage(activity) instanceof GdprFragment) && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        assertTrue(shownPage(activity) instanceof GdprFragment);
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertTrue(shownPage(activity) instanceof AuthListFragment);
        assertEquals(View.INVISIBLE, next.getVisibility());

        prev.performClick();
        assertTrue(shownPage(activity) instanceof GdprFragment);
    }

    @Test
    public void requirementPageRestoredAfterTheScreenTurnsMovesOnWhenAServiceIsChosen() throws Exception {
        ActivityController<PreRegisterActivity> onboarding = onboardingOfANewMember();
        onboarding.get().findViewById(R.id.next_button).performClick();
        assertTrue(shownPage(onboarding.get()) instanceof RequirementFragment);

        PreRegisterActivity activity = onboarding.recreate().get(); // the member turns the phone
        shownPage(activity).getView().findViewById(R.id.sky_id).performClick();
        long until = System.currentTimeMillis() + 3000;
        while (!(shownPage(activity) instanceof GdprFragment) && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        assertTrue(shownPage(activity) instanceof GdprFragment);
    }
}
