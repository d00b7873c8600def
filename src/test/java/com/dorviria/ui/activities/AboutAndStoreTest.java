package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorviria.AppStart;
import com.dorviria.Consts;
import com.dorviria.R;

import java.util.concurrent.TimeUnit;

import backend.VlBackendServer;
import settings.SettingsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** About, Rate us, FAQ and contact from the monitor's menu; the in-app review and update on the Play packages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndStoreTest {
    private final VlBackendServer server = new VlBackendServer();

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vl.backend.url");
    }

    private MonitorActivity monitor() throws Exception {
        server.start().useAsAppBackend();
        AppStart.registered();
        return MonitorActivityTest.openMonitor();
    }

    @Test
    public void menuOpensAboutRateFaqAndContact() throws Exception {
        MonitorActivity monitor = monitor();
        monitor.onContextItemSelected(new RoboMenuItem(R.id.about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                MonitorActivityTest.started(monitor, AboutActivity.class)).setup().get();
        assertEquals(Consts.VERSION_NAME, ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        assertEquals("vl-1", ((TextView) about.findViewById(R.id.text_id)).getText().toString());

        monitor.onContextItemSelected(new RoboMenuItem(R.id.rate_us));
        RateUsActivity rate = Robolectric.buildActivity(RateUsActivity.class,
                MonitorActivityTest.started(monitor, RateUsActivity.class)).setup().get();
        rate.findViewById(R.id.rate_us_button).performClick();
        assertEquals("market://details?id=com.dorviria", shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());

        monitor.onContextItemSelected(new RoboMenuItem(R.id.action_faq));
        Intent faq = shadowOf(monitor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(monitor.getString(R.string.link_faq), faq.getDataString());

        monitor.onContextItemSelected(new RoboMenuItem(R.id.action_contact_us));
        Intent mail = shadowOf(monitor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("helpdesk@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Support request for vl-1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** No Play Store here: the update check and the review request get no answer and nothing is shown. */
    @Test
    public void withoutTheStoreNoReviewOrUpdateIsShown() throws Exception {
        SettingsHelper.setNextRateUsTime(System.currentTimeMillis() - 1000); // a gift card was redeemed: review due
        MonitorActivity monitor = monitor();
        long next = SettingsHelper.getNextRateUsTime() - System.currentTimeMillis();
        assertTrue(next > TimeUnit.DAYS.toMillis(29) && next <= TimeUnit.DAYS.toMillis(30));
        AppStart.idle();
        for (Intent started; (started = shadowOf(monitor).getNextStartedActivity()) != null; ) {
            assertNull(started.getPackage()); // nothing goes to the store (com.android.vending)
        }
        assertTrue(!monitor.isFinishing());
    }
}
