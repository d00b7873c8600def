package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.ContentResolverHelper;

/** The monitor, the member's home screen, and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {

    /** The program starts for a registered member and lands on the monitor. */
    static MonitorActivity openMonitor() throws Exception {
        GenuineInstall.sign();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, next).setup().get();
        AppStart.idle();
        return monitor;
    }

    static void writeUserInfo(String child, Object value) {
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/"
                + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/user_info/" + child).setValue(value);
    }

    @Test
    public void monitorShowsPointsTvAndStatus() throws Exception {
        AppStart.registered();
        writeUserInfo("balance", 2500);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentResolverHelper.savePairedDevice(cr, "lg-1", "LG", "DeviceLG", "Living room", "key", "127.0.0.1", 3000);
        ContentResolverHelper.updateDeviceStatus(cr, "lg-1", "On", "ok");

        MonitorActivity monitor = openMonitor();

        assertEquals("2500", ((TextView) monitor.findViewById(R.id.coin_status)).getText().toString());
        assertEquals("1", ((TextView) monitor.findViewById(R.id.total_tv_count)).getText().toString());
        assertEquals(monitor.getString(R.string.connected_to_tv),
                ((TextView) monitor.findViewById(R.id.tv_connection_status_text)).getText().toString());
        // no TV watched yet: not earning, and the status opens the screen that says what to fix
        TextView status = monitor.findViewById(R.id.error_status_text);
        assertEquals(Html.fromHtml(monitor.getString(R.string.red_status)).toString(), status.getText().toString());
        status.performClick();
        assertEquals(UserErrorNotificationActivity.class.getName(),
                shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
        // no shopping service connected: the promo, open with enough points
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.service_promo).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.service_status).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.lock_text).getVisibility());

        writeUserInfo("balance", 3100); // the backend pays points: the monitor follows
        AppStart.idle();
        assertEquals("3100", ((TextView) monitor.findViewById(R.id.coin_status)).getText().toString());
    }
}
