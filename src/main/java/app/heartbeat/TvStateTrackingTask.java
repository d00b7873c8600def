/*
 * Periodic task that, once a minute on a home Wi-Fi network, asks the media device manager to
 * refresh device status and ticks the socket listener. It installs a status callback that acts
 * when a device reports off while the content provider still records it as on. In that case the
 * callback notifies the media device manager and writes an Off status. The check and the writes
 * run under one lock, so concurrent off reports are handled one at a time.
 */
package app.heartbeat;

import connectsdk.Command;
import data.ContentResolverHelper;
import app.support.Logger2;
import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.service.NetworkManager;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.SocketListener;

public class TvStateTrackingTask extends PeriodicTask {
    private final String tag = "TvStateTracking";
    private final Object lock = new Object();
    private Command callback = new Command() {
        @Override
        public void run(Object... args) {
            // Args are read by position: a boolean on-state, then a String device ID. Any other
            // shape fails at the casts.
            boolean isOn = ((boolean) args[0]);
            String deviceId = (String) args[1];
            if (!isOn) {
                synchronized (lock) {
                    if (isDeviceOn(deviceId)) {
                        Logger2.info(tag, deviceId +" got OFF while TV state tracking");
                        if (VLService.getInstance().getMediaDeviceManager() != null) {
                            VLService.getInstance().getMediaDeviceManager().onDeviceOff(deviceId,"Device is not On");
                        }
                        ContentResolverHelper.updateDeviceStatus(VLService.getInstance().getContentResolver(), deviceId,"Off","device disconnected");
                    } else {
                        Logger2.debug(tag, deviceId +" already off");
                    }
                }
            }
        }
    };

    private boolean isDeviceOn(String deviceId) {
        return ContentResolverHelper.isDeviceOn(VLService.getInstance().getContentResolver(), deviceId);
    }

    public TvStateTrackingTask(TaskHost taskHost) {
        super(taskHost);
    }

    @Override
    public void onTick() {
        // Only home-network states fall through to the default branch. The five listed states skip
        // the refresh entirely.
        switch (NetworkManager.getInstance().getWifiState()) {
            case NO_WIFI:
            case WIFI_NON_HOME:
            case WIFI_VPN:
            case WIFI_HOME_NOT_SET:
            case WIFI_NEAR_HOME:
                Logger2.info(tag, "Tracking should only occur on home networks");
                return;
            default:
                break;
        }


        MediaDeviceManager mediaDevice = VLService.getInstance().getMediaDeviceManager();
        if (mediaDevice != null) {
            // The callback is set again before each refresh so that status results reach it.
            mediaDevice.setStatusCallback(callback);
            mediaDevice.refreshStatus(false);
        }
        SocketListener.getInstance().tick();
    }

    @Override
    protected long getTickIntervalMs() {
        return 60 * 1000;
    }

    @Override
    protected String getTag() {
        return tag;
    }
}
