package downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachineTest;
import com.dorviria.downloader.services.uk.AsdaStateMachine;
import com.dorviria.downloader.ui.MainShoppingActivity;
import com.dorviria.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import session.UserSession;

/** The shopping notifications (new service, promo, error) open the shopping screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceDefinition asda;

    @Before
    public void setUp() {
        ServiceStateMachineTest.resetMachines();
        User user = new User();
        user.uid = "U1";
        UserSession.getInstance().setUser(user);
        asda = ServiceDefinition.REGISTRY.get("asda");
    }

    @After
    public void tearDown() {
        ServiceDefinition.REGISTRY.put("asda", asda);
        ServiceStateMachineTest.resetMachines();
    }

    @Test
    public void newServicePromoAndErrorNotificationsOpenTheShoppingScreens() {
        // ASDA as a service added today
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        ServiceDefinition.REGISTRY.put("asda", new ServiceDefinition("asda", "ASDA", AsdaStateMachine.class, today, 25, R.drawable.asda_logo));

        NotificationHelper.notifyNewServices(app);
        shadowOf(Looper.getMainLooper()).idle();
        MainShoppingActivity.showPromoNotification();
        NotificationHelper.notifyServiceError("boots", app);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(3, shown.size());
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        for (Notification notification : shown) {
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainShoppingActivity.class.getName(), opens.getComponent().getClassName());
            opened.put(opens.getStringExtra("FROM_NOTIFICATION"), opens);
        }
        assertEquals(0, opened.get("NOTIFICATION_NEW_SERVICE_ASDA").getIntExtra("tab", -1));
        assertEquals(0, opened.get("VL_SHOP_NOTIFICATION_PRESSED").getIntExtra("tab", -1));
        Intent error = opened.get("VL_SHOP_NOTIFICATION_ERROR");
        assertEquals(2, error.getIntExtra("tab", -1));

        // the error notification opens the shopping screen on the tab of the services needing attention
        Robolectric.buildActivity(MainShoppingActivity.class, error).setup();
        assertEquals(2, ActivityTracker.getLastTab(app));
    }
}
