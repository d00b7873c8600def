package app.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorviria.AppStart;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app update when the Play Store answers (the library's FakeAppUpdateManager handed in for the store). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {

    @Test
    public void urgentUpdateIsForcedAndRefusingItClosesTheScreen() throws Exception {
        AppStart.fresh();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateManager updates = new AppUpdateManager(screen);
        FakeAppUpdateManager store = new FakeAppUpdateManager(screen);
        updates.appUpdateManager = store;
        store.setUpdateAvailable(900);
        store.setUpdatePriority(2); // low priority, fresh client: ignored
        updates.checkForUpdates();
        AppStart.idle();
        assertFalse(store.isImmediateFlowVisible());

        store.setUpdatePriority(5); // urgent: the immediate flow (remote config upgrade_manager is on)
        updates.checkForUpdates();
        AppStart.await(store::isImmediateFlowVisible);
        store.userRejectsUpdate();
        updates.onActivityResult(71070, Activity.RESULT_CANCELED);
        assertTrue(screen.isFinishing());
    }
}
