package com.fenronor.jedai.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.internal.ClientComponent;
import com.fenronor.jedai.core.internal.ClientSettings;
import com.fenronor.jedai.core.internal.DefaultDeviceProperties;
import com.fenronor.jedai.core.internal.DefaultSystemTime;
import com.fenronor.jedai.core.internal.ForegroundServiceManagerImpl;
import com.fenronor.jedai.core.internal.ServiceStateCallback;
import com.fenronor.jedai.core.internal.TaskBase;
import com.fenronor.jedai.core.internal.TimerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void setEnabledStartsAndStopsTheServiceAndCallbacksHearIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ClientComponent client = new ClientComponent(app, new ClientSettings(), new DefaultDeviceProperties());
        ForegroundServiceManager manager = new ForegroundServiceManagerImpl(client, client, new DefaultSystemTime());

        List<String> heard = heard(app, manager);
        // a task that works every second while the service is active
        final List<Long> cpu = new ArrayList<>();
        final int[] runs = {0};
        TaskBase task = new TaskBase(app, manager, new TimerController(), new DefaultSystemTime(), new CpuStatsProvider() {
            public void update(long n, boolean m, String str) { cpu.add(n); }
            public void start() { }
            public void stop() { }
        });
        task.init(new JedAITaskWork() {
            public String getName() { return "work"; }
            public void doWork() { runs[0]++; }
        }, true, 1000L, null);
        task.start();

        manager.setEnabled(app, true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JedAIForegroundService.class.getName(), started.getComponent().getClassName());
        assertFalse(manager.isRunning());

        ServiceController<JedAIForegroundService> service = Robolectric.buildService(JedAIForegroundService.class, started).create();
        assertTrue(manager.isRunning());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(service.get().creationTimeMs > 0);
        assertEquals(client, service.get().getController());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, runs[0]);
        assertEquals(3, cpu.size());

        manager.setEnabled(app, false);
        assertEquals(JedAIForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(manager.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3, runs[0]);

        assertEquals(List.of("Idle", "Start", "Active", "Finalization", "Stop"), heard);
    }

    @Test
    public void enabledAgainWhileStoppingTheServiceRunsAgainOnceItIsDown() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ClientComponent client = new ClientComponent(app, new ClientSettings(), new DefaultDeviceProperties());
        ForegroundServiceManager manager = new ForegroundServiceManagerImpl(client, client, new DefaultSystemTime());
        List<String> heard = heard(app, manager);
        manager.setEnabled(app, true);
        ServiceController<JedAIForegroundService> service =
                Robolectric.buildService(JedAIForegroundService.class, shadowOf(app).getNextStartedService()).create();

        manager.setEnabled(app, false);
        manager.setEnabled(app, true);
        service.destroy();
        Intent again = shadowOf(app).getNextStartedService();
        assertEquals(JedAIForegroundService.class.getName(), again.getComponent().getClassName());
        Robolectric.buildService(JedAIForegroundService.class, again).create();
        assertTrue(manager.isRunning());
        assertEquals("Active", heard.get(heard.size() - 1));
    }

    /** The states a callback registered with the manager hears, by name. */
    private static List<String> heard(Application app, ForegroundServiceManager manager) {
        final List<String> heard = new ArrayList<>();
        manager.register(app, new ServiceStateCallback() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void setState(ForegroundServiceState state) {
                heard.add(state.getClass().getSimpleName());
            }
        });
        return heard;
    }

    @Test
    public void withoutLocationPermissionTheServiceIsUnavailable() {
        Application app = RuntimeEnvironment.getApplication();
        ClientComponent client = new ClientComponent(app, new ClientSettings(), new DefaultDeviceProperties());
        ForegroundServiceManager manager = new ForegroundServiceManagerImpl(client, client, new DefaultSystemTime());
        manager.setEnabled(app, true);
        assertEquals(ForegroundServiceState.Unavailable.INSTANCE, client.getState());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
