package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.ui.activities.OpenDevicesMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paired-device store: what the service saves is listed by the device screen, status included. */
@RunWith(RobolectricTestRunner.class)
public class PairedDeviceStoreTest {

    @Test
    public void savedDeviceIsListedAndItsStatusShows() throws Exception {
        AppStart.fresh();
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        assertFalse(ContentResolverHelper.savePairedDevice(cr, "lg-1", "LG", "tv.DeviceLg", "Living room", "1234",
                "127.0.0.1", 3000));
        ContentResolverHelper.markPaired(cr, "lg-1");
        ListView list = Robolectric.buildActivity(OpenDevicesMonitor.class).setup().get().findViewById(R.id.list);
        AppStart.await(() -> list.getCount() == 1);
        assertEquals("Living room", row(list, R.id.text_device_friendly_name));
        assertEquals("Paired, Not connected", row(list, R.id.text_device_status));
        assertFalse(ContentResolverHelper.hasConnectedDevices(cr));

        ContentResolverHelper.updateDeviceStatus(cr, "lg-1", "On", "watching");
        assertTrue(ContentResolverHelper.isDeviceOn(cr, "lg-1"));
        assertTrue(ContentResolverHelper.hasConnectedDevices(cr));
        AppStart.await(() -> row(list, R.id.text_device_status).equals("Connected (watching)"));
    }

    private static String row(ListView list, int id) {
        View view = list.getAdapter().getView(0, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
