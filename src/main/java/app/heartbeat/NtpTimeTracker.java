/*
 * Periodic task that chooses a time source from an SNTP client, a server time provider and a local
 * fallback. Each tick starts a thread that tries the non-fallback providers in order, syncing each
 * against the selected provider's time. The first one that succeeds is selected and published to
 * the event bus. The tick interval is one hour once a network provider is selected, and 0 while
 * the fallback is selected.
 */
package app.heartbeat;

import events.EventBus;
import app.support.Logger2;
import com.dorviria.heartbeat.time.LocalTimeProvider;
import com.dorviria.heartbeat.time.NtpSnapshot;
import com.dorviria.heartbeat.time.ServerTimeProvider;
import com.dorviria.heartbeat.time.SntpClient;

public class NtpTimeTracker extends PeriodicTask {
    private final String tag = "NtpTimeTracker";
    private final NtpSnapshot[] providers;
    private int selectedIndex;

    public NtpTimeTracker(TaskHost taskHost) {
        super(taskHost);
        providers = new NtpSnapshot[] {
                new SntpClient(System.getProperty("vl.ntp.host", "pool.ntp.org"), 5000),
                new ServerTimeProvider(System.getProperty("vl.time.host", "pc.vendor.example")),
                new LocalTimeProvider()
        };
        // Starts on the last provider, the local fallback, until a sync succeeds.
        selectedIndex = providers.length-1;
    }

    // The last provider is the fallback and is never probed.
    private void syncFromProviders() {
        for (int i=0; i<providers.length-1; i++) {
            Logger2.info(tag,"Trying:" + providers[i].getName());
            // The reference time comes from the currently selected provider, so the first sync
            // runs against the fallback's time.
            long timeForSync = providers[selectedIndex].getTime();
            boolean success = providers[i].sync(timeForSync);
            if (success) {
                Logger2.info(tag, "Got data from:" + providers[i].getName());
                selectedIndex = i;
                if (EventBus.getInstance() != null) {
                    EventBus.getInstance().setTimeProvider(providers[i], true);
                }
                return;
            }
        }
        Logger2.debug(tag, "Could not find time provider");
    }

    @Override
    protected long getTickIntervalMs() {
        if (selectedIndex >=0 && selectedIndex < providers.length-1) {
            return 1 * 3600 * 1000;
        } else {
            return 0;
        }
    }

    @Override
    public void onTick() {
        new Thread(() -> syncFromProviders()).start();
    }

    public final NtpSnapshot getProvider() {
        return this.providers[selectedIndex];
    }

    public final NtpSnapshot getSnapshot() {
        return new NtpSnapshot(getProvider());
    }

    @Override
    protected String getTag() {
        return tag;
    }
}
