package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorviria.AppStart;
import com.dorviria.service.VLService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes a new member to the onboarding and a registered one to the monitor. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newMemberGoesToPreRegister() throws Exception {
        AppStart.fresh();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.idle();
        assertEquals(PreRegisterActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredMemberGoesToMonitorWithServiceStarted() throws Exception {
        AppStart.registered();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VLService.class.getName(), service.getComponent().getClassName());
        assertEquals(MonitorActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
