/*
 * Periodic task that, every two minutes, asks the network manager to update its Wi-Fi state
 * machine, passing true.
 */
package app.heartbeat;

import com.dorviria.service.NetworkManager;

public class WifiCheckTask extends PeriodicTask {
    private final String tag = "WifiCheck";

    public WifiCheckTask(TaskHost taskHost) {
        super(taskHost);
    }

    @Override
    public void onTick() {
        NetworkManager.getInstance().updateWifiStateMachine(true);
    }

    @Override
    protected long getTickIntervalMs() {
        return 2 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return tag;
    }
}
