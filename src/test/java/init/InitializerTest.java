package init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;
import com.fenronor.jedai.core.api.JedAI;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.service.JedAIForegroundService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VLService starting runs the start hook, which brings the JedAI SDK up and starts its tracking service. */
@RunWith(RobolectricTestRunner.class)
public class InitializerTest {

    @Test
    public void serviceStartBringsTheSdkUpWithTrackingRunning() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Field started = Initializer.class.getDeclaredField("started"); // once a process: this test's process is new
        started.setAccessible(true);
        started.set(null, false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Robolectric.buildService(VLService.class).create();
        AppStart.idle();

        assertNotNull(JedAI.getInstance());
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !JedAIForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the SDK's foreground service was started", intent);
        Robolectric.buildService(JedAIForegroundService.class, intent).create();
        assertTrue(JedAIApiWrapperThreadSafe.getInstance().foregroundServiceManager.isRunning());

        JedAI.getInstance().stop();
        assertEquals(false, JedAIApiWrapperThreadSafe.getInstance().foregroundServiceManager.isRunning());
    }
}
