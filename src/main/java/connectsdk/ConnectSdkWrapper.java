/*
 * Keeps one process-wide wrapper that tracks Connect SDK devices by id in knownDevices, together
 * with each device's DeviceListener, its running-app and channel subscriptions, and whether a
 * running app has been reported. init registers WebOS over SSDP and attaches a DiscoveryListener;
 * discovered or updated devices are persisted to the SDK device store, connected and given a
 * DeviceListener. When a device becomes ready it is registered, handed to the MediaDeviceManager
 * through processDeviceFound, and subscribed to channel-list and running-app events, whose results
 * go to the matching ConnectSdkMediaDevice. connectDevice, prepareDevice and restoreDevice reload
 * a device from the on-disk store when the known one is missing or has no services.
 */
package connectsdk;

import android.content.Context;

import app.support.Logger2;
import app.support.NotificationHelper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.webos.WebOSTVServiceSocketClient;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.tvconnector.devices.ScanListener;
import com.dorviria.tvconnector.devices.impl.ConnectSdkMediaDevice;

import com.dorviria.mediadevice.MediaDeviceManager;

import pairing.DevicePairing;

import data.ContentResolverHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * Wraps Connect SDK discovery, connection and subscriptions for WebOS devices.
 */
public class ConnectSdkWrapper {
    /**
     * Manager set by init; getCallback fills it from VLService while it is still null.
     */
    private MediaDeviceManager host;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ConnectSdkWrapper instance;
    /**
     * Devices by id; every put in this class stores a device that had at least one service at that
     * moment, but callers still re-check the service count because a held device can lose its
     * services, and then reload it from the store.
     */
    HashMap<String, ConnectableDevice> knownDevices = new HashMap<String, ConnectableDevice>();
    /**
     * One DeviceListener per device id; the reconnect paths detach the registered listener from
     * the device before adding one, so this class never leaves two of its listeners on a device.
     */
    HashMap<String, DeviceListener> deviceListeners = new HashMap<String, DeviceListener>();
    // used to process device events
    // when we connect new device or lost connection
    final Object deviceLock = new Object();
    /**
     * The single listener that init adds to DiscoveryManager.
     */
    private DiscoveryListener discoveryListener = new DiscoveryListener();
    /**
     * Set by startScan; while null, found-device and scan-finished events are dropped.
     */
    ScanListener scanListener;
    /**
     * Current-channel subscriptions by device id, created when the running app id contains livetv
     * and cleared in onDeviceDisconnected.
     */
    HashMap<String, ServiceSubscription<TVControl.ChannelListener>> channelSubscriptions = new HashMap<String, ServiceSubscription<TVControl.ChannelListener>>();
    /**
     * Running-app subscriptions by device id; subscribeDeviceEvents creates at most one per id
     * until onDeviceDisconnected unsubscribes and removes it.
     */
    HashMap<String, ServiceSubscription<Launcher.AppInfoListener>> appSubscriptions = new HashMap<String, ServiceSubscription<Launcher.AppInfoListener>>();
    /**
     * In the code here, only prepareDevice synchronizes on this lock.
     */
    final Object subscriptionLock = new Object();
    /**
     * True once a running-app answer arrived for the device; onDeviceAdded seeds false, and
     * checkForChannel probes the connection only when the value is true.
     */
    HashMap<String, Boolean> runningAppStates = new HashMap<String, Boolean>();

    public static ConnectSdkWrapper getInstance() {
        if (instance == null) {
            instance = new ConnectSdkWrapper();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the wrapper.
     */
    private ConnectSdkWrapper(){
    }

    /**
     * Probes the TV in two stages: a TCP connect to the WebOS socket port with a 3000 ms timeout,
     * then, if the device supports Launcher.RunningApp, a getRunningApp query whose
     * TvConnectedTestListener refreshes detection times and the current channel. It runs on the
     * thread started by checkForChannel because the socket connect blocks.
     */
    private void verifyConnection(ConnectableDevice device) {
        // Simple check if host is ok
        try(Socket s = new Socket()) {
            // Throws IOException when the host refuses, is unreachable or does not answer within
            // 3000 ms, which sends control to the disconnect handling below.
            s.connect(new InetSocketAddress(InetAddress.getByName(device.getIpAddress()), WebOSTVServiceSocketClient.getPort()), 3000);
            // Then simply execute command, listen for error to know if connection is working
            if(device.hasCapability("Launcher.RunningApp")) {
                Logger2.debug("ConnectSdkWrapper", "Check if TV is connected");
                device.getCapability(Launcher.class).getRunningApp(new TvConnectedTestListener(device));
            }
        } catch (IOException  | WebsocketNotConnectedException e) {
            // Disconnect device
            Logger2.debug("ConnectSdkWrapper", "device disconnect " + device.getId() + " ip address is " + device.getIpAddress());
            // Reached only on an IOException or a websocket that is not connected; the SDK device
            // is disconnected first, and the media device and the manager's record are marked
            // disconnected only if the device then has no services and the service exists.
            device.disconnect();
            if(device.getServices().size() ==0 && VLService.getInstance() != null) {
                ((ConnectSdkMediaDevice) getMediaDevice(device)).disconnect();
                if (VLService.getInstance().getMediaDeviceManager() != null)
                    VLService.getInstance().getMediaDeviceManager().markDeviceDisconnected(device.getId(), "SDK");
            }
        }

    }

    /**
     * Persists only devices with at least one service, so this path never writes a service-less
     * record to the store.
     */
    public void storeDevice(ConnectableDevice device) {
        if(device.getServices().size() != 0) {
            DiscoveryManager.getInstance().getConnectableDeviceStore().addDevice(device);
        }
    }

    /**
     * Takes the device from knownDevices, falling back to the store when it is absent or has no
     * services, and gives up if the stored copy is missing or also service-less. It then connects,
     * reuses or creates the id's DeviceListener, and calls onDeviceReady with registered false, so
     * the device is registered and reported without the pairing-success steps.
     */
    public void connectDevice(String id) {
        ConnectableDevice originalDevice = knownDevices.get(id);
        if(originalDevice == null) {
            Logger2.warn("ConnectSdkWrapper", "device is null, try to restore.");
            originalDevice = loadStoredDevice(id);
            if(originalDevice == null) {
                Logger2.error("ConnectSdkWrapper", "cannot restore device.");
                return;
            }
            if(originalDevice.getServices().size() == 0) {
                Logger2.error("ConnectSdkWrapper", "device has no services");
                return;
            }
        } else if(originalDevice.getServices().size() == 0) {
            Logger2.warn("ConnectSdkWrapper", "device have no services, try to restore saved device");
            originalDevice = loadStoredDevice(id);
            if(originalDevice == null) {
                Logger2.error("ConnectSdkWrapper", "device is not stored in disk");
                return;
            }
            if(originalDevice.getServices().size() == 0) {
                Logger2.error("ConnectSdkWrapper", "device has no services when revocer from disk");
                return;
            }
        }
        // We have init this before - we use it to connect
        ConnectableDevice d = originalDevice;
        // Clears the pairing type first, as is done before every connect call in this class.
        d.setPairingType(null);
        d.connect();
        DeviceListener listener = deviceListeners.get(d.getId());
        if(listener == null) {
            listener = new DeviceListener(d);
        } else {
            // Detached before the re-add below so the listener ends up registered on the device
            // once.
            d.removeListener(listener);
        }
        Logger2.debug("ConnectSdkWrapper", "connection successful "+  d.getId());
        d.addListener(listener);
        deviceListeners.put(d.getId(), listener);
        // Called directly after connect(), independent of the SDK's own onDeviceReady callback, so
        // the device is registered and passed to the manager from this path as well.
        listener.onDeviceReady(d, false);
    }

    /**
     * Forwards the PIN only to a device already in knownDevices; unknown ids are ignored without
     * logging.
     */
    public void sendPairingKey(String id, String pin) {
        ConnectableDevice device = knownDevices.get(id);
        if (device != null) {
            device.sendPairingKey(pin);
        }
    }

    /**
     * Wraps the SDK device in its MediaDevice before handing it to the scan listener.
     */
    public void notifyDeviceFound(ConnectableDevice device) {
        if(scanListener != null) {
            Logger2.debug("ConnectSdkWrapper", "found device " + device.getId());
            scanListener.onDeviceFound(getMediaDevice(device));
        }
    }

    /**
     * Starts verifyConnection on a new thread, but only when a running app has been reported for
     * the device; with no entry or false in runningAppStates it just logs.
     */
    public void checkForChannel(ConnectableDevice device) {
        if(device == null) {
            Logger2.error("ConnectSdkWrapper", "No device in getChannel");
            return;
        }
        // The containsKey check before get avoids unboxing a null Boolean for an unseen id.
        if(runningAppStates.containsKey(device.getId()) && runningAppStates.get(device.getId())) {
            Thread test = new Thread(() -> verifyConnection(device));
            test.start();
        } else {
            Logger2.info("ConnectSdkWrapper", "No Running App Listener, no need to check for channel");
        }
    }

    /**
     * Makes sure a usable device is known, reloading it from the store when missing or
     * service-less, fills a missing IP from the media device's host, then runs the connection
     * check.
     */
    public void prepareDevice(String id) {
        synchronized (subscriptionLock) {
            ConnectableDevice device = knownDevices.get(id);
            if (device == null || device.getServices().size() == 0) {
                device = loadStoredDevice(id);
                if (device == null) {
                    Logger2.error("ConnectSdkWrapper", "cant get device by this id");
                    return;
                } else if (device.getServices().size() != 0) {
                    knownDevices.put(device.getId(), device);
                }
            }
            if (device.getIpAddress() == null) {
                Logger2.info("ConnectSdkWrapper", "ip address of device: " + device.getId() + " is null, trying to restore ip");
                // A device restored without an IP takes the host recorded on its MediaDevice, so
                // the socket probe in verifyConnection has an address to connect to.
                device.setIpAddress(getMediaDevice(device).getHost());
            }
            checkForChannel(device);
        }
    }

    /**
     * Callers treat a null result as the id not being stored.
     */
    public ConnectableDevice loadStoredDevice(String deviceId) {
        // a stored webOS device can be read back (ConnectSdkMediaDevice.readObject) before init() ran
        DiscoveryManager.init(VLApplication.getInstance());
        return DiscoveryManager.getInstance().getConnectableDeviceStore().getDevice(deviceId);
    }

    /**
     * Looks the MediaDevice up in order: the service's MediaDeviceManager, then AppHelper's
     * lookup, and finally a new ConnectSdkMediaDevice wrapping the SDK device. Synchronized on the
     * wrapper, the same monitor as init and subscribeDeviceEvents.
     */
    synchronized MediaDevice getMediaDevice(ConnectableDevice device) {
        MediaDevice ret = null;
        VLService service = VLService.getInstance();
        if (service != null && service.getMediaDeviceManager() != null) {
            ret = service.getMediaDeviceManager().getDevice(device.getId());
        }
        if (ret == null) {
            // The cast requires any device AppHelper returns for this id to be a
            // ConnectSdkMediaDevice, otherwise a ClassCastException is thrown.
            ret = (ConnectSdkMediaDevice) AppHelper.getInstance().getDevice(VLService.getInstance(), device.getId());
            if (ret == null) {
                ret = new ConnectSdkMediaDevice(device);
            }
        }
        return ret;
    }

    /**
     * Records the manager later returned by getCallback, then configures the shared
     * DiscoveryManager: WebOS devices found over SSDP, pairing level ON, and this wrapper's
     * discovery listener.
     */
    public synchronized void init(Context context, MediaDeviceManager host) {
        this.host = host;
        Logger2.debug("ConnectSdkWrapper", "init");
        DiscoveryManager.init(context);
        DiscoveryManager.getInstance().registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().addListener(discoveryListener);
    }

    /**
     * Under deviceLock, keeps a known device that still has services; otherwise reloads it from
     * the store, caches it only if it has services, and for a service-less copy starts a discovery
     * scan and marks it disconnected. A listener is attached to a reloaded device only when the id
     * has none yet. The final notify wakes one thread waiting on deviceLock, if any.
     */
    public void restoreDevice(String id) {
        synchronized (deviceLock) {
            Logger2.debug("ConnectSdkWrapper", "try to restore ConnectableDevice, id: " + id);
            ConnectableDevice originalDevice = knownDevices.get(id);

            if (originalDevice != null && originalDevice.getServices().size() != 0) {
                Logger2.debug("ConnectSdkWrapper", "the device is already saved in knownDevices");
            } else {
                Logger2.debug("ConnectSdkWrapper", "need to restore device from disk");
                originalDevice = loadStoredDevice(id);
                ConnectableDevice d = originalDevice;
                if (d != null) {
                    Logger2.debug("ConnectSdkWrapper", "restored device from disk");

                    if (d.getServices().size() != 0) {
                        knownDevices.put(d.getId(), d);
                        Logger2.debug("ConnectSdkWrapper", "device had succesfully restored");
                    } else {
                        Logger2.warn("ConnectSdkWrapper", "FAIL, device has no services " + id + " ,scanning to recover");
                        // The scan gives onDeviceAdded a chance to replace the service-less record
                        // once the TV answers discovery.
                        DiscoveryManager.getInstance().start();
                        if (VLService.getInstance() != null && VLService.getInstance().getMediaDeviceManager() != null)
                            VLService.getInstance().getMediaDeviceManager().markDeviceDisconnected(id, "SDK");
                    }

                    // Attached even when the reloaded copy has no services.
                    if (!deviceListeners.containsKey(id)) {
                        DeviceListener listener = new DeviceListener(d);
                        d.addListener(listener);
                        deviceListeners.put(id, listener);
                    }

                } else {
                    Logger2.error("ConnectSdkWrapper", "Cant init this device (unknown id)");
                }
            }
            deviceLock.notify();
        }
    }

    /**
     * Requests the channel list on every call when supported, and subscribes to running-app
     * changes at most once per device id. Called from onDeviceReady and onCapabilityUpdated, so it
     * runs repeatedly for the same device.
     */
    public synchronized void subscribeDeviceEvents(ConnectableDevice device) {
        if(device.hasCapability("TVControl.Channel.List")) {
            device.getCapability(TVControl.class).getChannelList(new ChannelListListener(device));
        }
        if(device.hasCapability("Launcher.RunningApp.Subscribe")) {
            if(!appSubscriptions.containsKey(device.getId())) {
                RunningAppListener listener = new RunningAppListener(device);
                ServiceSubscription<Launcher.AppInfoListener> subscription = device.getCapability(Launcher.class).subscribeRunningApp(listener);
                appSubscriptions.put(device.getId(), subscription);
            }
        } else {
            // Without the capability an existing subscription is left in place and only logged.
            if(appSubscriptions.containsKey(device.getId())) {
                Logger2.debug("ConnectSdkWrapper", "("+device.getFriendlyName()+") NOT Removing Running app Listener");
            }
        }
    }

    public void removeStoredDevice(ConnectableDevice device) {
        DiscoveryManager.getInstance().getConnectableDeviceStore().removeDevice(device);
    }
    /**
     * Removes the device from knownDevices, from DiscoveryManager by IP, from the SDK connection
     * and the disk store, and detaches its DeviceListener. Ids not in knownDevices are treated as
     * non-WebOS and left untouched.
     */
    public void removeDevice(String deviceId) {
        ConnectableDevice device = knownDevices.remove(deviceId);
        if(device == null) {
            Logger2.debug("ConnectSdkWrapper", "device is not WEBOS");
            return;
        }
        DiscoveryManager.getInstance().removeDevice(device.getIpAddress());
        device.disconnect();
        removeStoredDevice(device);
        // deviceListeners.remove returns the listener for the id, which is then detached from the
        // device.
        device.removeListener(deviceListeners.remove(deviceId));
    }

    public void notifyScanFinished() {
        if(scanListener != null) {
            Logger2.debug("ConnectSdkWrapper", "scan finished");
            scanListener.onScanFinished();
        }
    }

    /**
     * Replaces any earlier scan listener; only the latest receives found and finished events.
     */
    public void startScan(ScanListener scanListener) {
        Logger2.debug("ConnectSdkWrapper", "start scan for devices");
        this.scanListener = scanListener;
        DiscoveryManager.getInstance().start();
    }

    /**
     * Stamps every service description with the current time in milliseconds; called when the
     * connection test gets a running-app answer.
     */
    public void updateLastDetection(ConnectableDevice device) {
        for(DeviceService service : device.getServices()) {
            service.getServiceDescription().setLastDetection(new Date().getTime());
        }
    }

    /**
     * Receives DiscoveryManager events; added and updated devices are handled under deviceLock and
     * ignored when they lack services or an IP.
     */
    class DiscoveryListener implements DiscoveryManagerListener {

        @Override
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
            synchronized (deviceLock) {
                if (device == null || device.getServices().size() == 0 || device.getIpAddress() == null) {
                    return;
                }
                // A device counts as new only if its id is not yet in knownDevices, checked before
                // the puts below.
                boolean isNew = true;
                // Seeds false so checkForChannel skips its probe until a running app is reported;
                // an existing value is kept.
                if(!runningAppStates.containsKey(device.getId())) {
                    runningAppStates.put(device.getId(), false);
                }
                if (knownDevices.get(device.getId()) != null) {
                    isNew = false;
                }

                ConnectableDevice oldDevice = knownDevices.get(device.getId());
                if (oldDevice != null && !getMediaDevice(device).getHost().equals(device.getIpAddress()) && device.getServices().size() != 0) {
                    Logger2.debug("ConnectSdkWrapper", "Device " + device.getFriendlyName() + " changed its ip to " + device.getIpAddress());
                    knownDevices.put(device.getId(), device);
                    ((ConnectSdkMediaDevice) getMediaDevice(oldDevice)).setHost(device.getIpAddress());
                    storeDevice(device);
                    connectDevice(device.getId());
                }
                // Runs for every accepted device, so the latest SDK object always replaces the
                // known one and is persisted.
                knownDevices.put(device.getId(), device);
                storeDevice(device);
                Logger2.debug("ConnectSdkWrapper", "Added device " + device.getFriendlyName());
                if (isNew) {
                    // stored first: a TV asking at once for its PIN is then known to the pairing prompt
                    notifyDeviceFound(device);
                    connectNewDevice(device);
                }
                deviceLock.notify();
            }
        }

        /**
         * Connects a first-seen device and swaps in a fresh DeviceListener, detaching any previous
         * one for the id.
         */
        private void connectNewDevice(ConnectableDevice device) {
            device.setPairingType(null);
            device.connect();
            DeviceListener listener = deviceListeners.get(device.getId());
            if(listener != null) {
                device.removeListener(listener);
            }
            listener = new DeviceListener(device);
            device.addListener(listener);
            deviceListeners.put(device.getId(), listener);
            if(device.getServices().size()!= 0) {
                knownDevices.put(device.getId(), device);
            }
        }

        /**
         * Same filtering and IP-change handling as onDeviceAdded, but it never notifies the scan
         * listener, and it reconnects whenever the updated device reports it is not connected.
         */
        @Override
        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
            synchronized (deviceLock) {
                if (device == null || device.getServices().size() == 0 || device.getIpAddress() == null) {
                    return;
                }
                Logger2.debug("ConnectSdkWrapper", "Updated device " + device.getFriendlyName());
                ConnectableDevice oldDevice = knownDevices.get(device.getId());
                if (oldDevice != null && !getMediaDevice(device).getHost().equals(device.getIpAddress()) && device.getServices().size() != 0) {
                    Logger2.debug("ConnectSdkWrapper", "Device " + device.getFriendlyName() + " changed its ip to " + device.getIpAddress());
                    knownDevices.put(device.getId(), device);
                    ((ConnectSdkMediaDevice) getMediaDevice(oldDevice)).setHost(device.getIpAddress());
                    storeDevice(device);
                    connectDevice(device.getId());
                }
                knownDevices.put(device.getId(), device);
                storeDevice(device);
                if (!device.isConnected()) {
                    connectDevice(device.getId());
                }
                deviceLock.notify();
            }
        }

        /**
         * Removal is only logged; knownDevices and the store keep the device, so restoreDevice can
         * still find it.
         */
        @Override
        public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
            Logger2.debug("ConnectSdkWrapper", "Removed device from DiscoveryManager " + device);
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
            Logger2.debug("ConnectSdkWrapper", "Discovery failed");
        }

        /**
         * Forwards to notifyScanFinished, which drops the event if no scan listener was set.
         */
        @Override
        public void onScanFinished() {
            notifyScanFinished();
        }

    }


    /**
     * Per-device listener kept in deviceListeners; it remembers the device it was created for,
     * while its callbacks mostly act on the device passed in.
     */
    class DeviceListener implements ConnectableDeviceListener {

        ConnectableDevice device;

        DeviceListener(ConnectableDevice device) {
            this.device = device;
        }

        /**
         * Persists the device, reconnects it with a fresh listener if it is not connected, and
         * caches it when it has services. Called from onDeviceReady with deviceLock held.
         */
        private void registerDevice(ConnectableDevice device) {
            storeDevice(device);
            if(!device.isConnected()) {
                device.setPairingType(null);
                device.connect();
                DeviceListener listener = deviceListeners.get(device.getId());
                if(listener != null) {
                    device.removeListener(listener);
                }
                listener = new DeviceListener(device);
                device.addListener(listener);
                deviceListeners.put(device.getId(), listener);
            }

            if(device.getServices().size() != 0) {
                knownDevices.put(device.getId(), device);
            }
        }

        /**
         * For a device with services, scans knownDevices for the same id whose IP differs from
         * both the media device's host and the known device's IP; that entry's host is updated,
         * and the device stored and reconnected. The device then replaces the known entry and
         * subscriptions are refreshed. Devices without services are ignored.
         */
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            synchronized (deviceLock) {
                if (device == null || device.getIpAddress() == null) {
                    return;
                }
                Logger2.debug("ConnectSdkWrapper", "(" + device.getFriendlyName() + ") Capability update " + added.toString());
                boolean hasAnyService = device.getServices().size() != 0;
                if (hasAnyService) {
                    for (ConnectableDevice oldDevice : knownDevices.values()) {
                        // A null value in knownDevices is only logged and skipped.
                        if(oldDevice == null) {
                            Logger2.error("ConnectSdkWrapper","we saved a device as null.");
                        } else {
                            if (oldDevice.getId().equals(device.getId()) && !getMediaDevice(device).getHost().equals(device.getIpAddress()) && !oldDevice.getIpAddress().equals(device.getIpAddress()) && device.getServices().size() != 0) {
                                Logger2.debug("ConnectSdkWrapper", "Device " + device.getFriendlyName() + " changed its ip to " + device.getIpAddress());
                                ((ConnectSdkMediaDevice) getMediaDevice(oldDevice)).setHost(device.getIpAddress());
                                storeDevice(device);
                                connectDevice(device.getId());
                                // Ids are unique keys, so at most one entry can match and the scan
                                // stops there.
                                break;
                            }
                        }
                    }
                    knownDevices.put(device.getId(), device);
                    // Repeated on every capability change, so capabilities that appear later can
                    // get their subscriptions.
                    subscribeDeviceEvents(device);
                } else {
                    Logger2.debug("ConnectSdkWrapper", "Capability update, device have no service " + device.getId() + " ignore this!!!");
                    return;
                }
            }
        }

        /**
         * Only logged; no retry or status change follows a failed connect.
         */
        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            Logger2.debug("ConnectSdkWrapper", "(" + device.getFriendlyName() + ") onConnectFailed  ");
        }

        /**
         * Marks the media device and the manager's record disconnected, then unsubscribes and
         * forgets the running-app and channel subscriptions, so the next ready event can subscribe
         * again.
         */
        @Override
        public synchronized void onDeviceDisconnected(ConnectableDevice device) {
            // Mark the device disconnected and clear its subscriptions
            Logger2.debug("ConnectSdkWrapper", "(" + device.getFriendlyName() + ") Device Disconnected");
            ConnectSdkMediaDevice mediaDevice = (ConnectSdkMediaDevice)  getMediaDevice(device);
            mediaDevice.disconnect();
            VLService service = null;
            if((service= VLService.getInstance()) != null && service.getMediaDeviceManager() != null) {
                service.getMediaDeviceManager().markDeviceDisconnected(device.getId(), "SDK");
            }
            ServiceSubscription<Launcher.AppInfoListener> appSubscription = appSubscriptions.get(device.getId());
            if(appSubscription != null) {
                appSubscription.unsubscribe();
                appSubscriptions.remove(device.getId());
            }

            ServiceSubscription<TVControl.ChannelListener> channelSubscription = channelSubscriptions.get(this.device.getId());
            if(channelSubscription != null) {
                channelSubscription.unsubscribe();
                channelSubscriptions.remove(device.getId());
            }
        }

        /**
         * Treats the device as registered exactly when it reports itself connected.
         */
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            onDeviceReady(device, device.isConnected());
        }

        // registered: ConnectSDK's call once the TV registered; connectDevice's own call only connects
        void onDeviceReady(ConnectableDevice device, boolean registered) {
            if (registered) {
                // the TV registered (e.g. took the PIN it showed): the device's listener hears that it paired, and what
                // the TV reports then goes to the manager watching it (as for a device it watches already)
                getMediaDevice(device).getListener().onPairOk();
                MediaDeviceManager manager = getCallback(ConnectSdkWrapper.this);
                if (manager != null && manager.getDeviceIds().contains(device.getId())) {
                    manager.monitorDevices(Collections.singletonList(manager.getDevice(device.getId())));
                }
            }
            // Registering, reporting to the manager and notifying happen under deviceLock;
            // subscribing is done after the lock is released.
            synchronized (deviceLock) {
                Logger2.debug("ConnectSdkWrapper", "(" + device.getFriendlyName() + ") onPairingSuccess ");
                registerDevice(device);
                MediaDeviceManager callback = getCallback(ConnectSdkWrapper.this);
                if (callback != null) {
                    callback.processDeviceFound(ConnectSdkWrapper.this.getMediaDevice(device));
                }
                deviceLock.notify();
            }
            subscribeDeviceEvents(device);
        }

        /**
         * FIRST_SCREEN posts an authorization notification and records the device status as Err
         * with Pending Authorization; PIN_CODE and MIXED both open the PIN prompt; any other
         * pairing type is ignored.
         */
        @Override
        public void onPairingRequired(final ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            Logger2.debug("ConnectSdkWrapper", "Connected to " + device.getIpAddress()
                    + " Pairing type:" + pairingType);
            switch (pairingType) {
                case FIRST_SCREEN:
                    Logger2.debug("ConnectSdkWrapper", "First Screen " + device.getFriendlyName());
                    NotificationHelper.showAuthorizationRequest(VLApplication.getInstance(), device.getId(), device.getFriendlyName(), R.string.auth_activity_message_first_screen);
                    ContentResolverHelper.updateDeviceStatus(VLApplication.getInstance().getContentResolver(), device.getId(), "Err",
                            "Pending Authorization");
                    break;
                case PIN_CODE:
                case MIXED:
                    Logger2.debug("ConnectSdkWrapper", "Pin Code " + device.getFriendlyName());
                    DevicePairing.requestPinCode(VLService.getInstance(), device.getId(),false, null);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Hands the channel list to the device's ConnectSdkMediaDevice; a failed cast or any other
     * exception is logged, and errors reported by the TV are ignored.
     */
    class ChannelListListener implements TVControl.ChannelListListener {
        private final ConnectableDevice device;

        ChannelListListener(ConnectableDevice device) {
            this.device = device;
        }

        @Override
        public void onSuccess(List<ChannelInfo> object) {
            try {
                ((ConnectSdkMediaDevice)getMediaDevice(device)).onChannelListReceived(object);
            } catch(Exception e) {
                Logger2.error("ConnectSdkWrapper", "Cast Error");
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    }

    /**
     * Passes channel changes to the media device; on error it falls back to a running-app query
     * with a fresh RunningAppListener, which resubscribes to the channel when the app id contains
     * livetv and the capability exists.
     */
    class CurrentChannelListener implements TVControl.ChannelListener {
        private final ConnectableDevice device;

        CurrentChannelListener(ConnectableDevice device) {
            this.device = device;
        }

        @Override
        public void onSuccess(ChannelInfo object) {
            try{
                ((ConnectSdkMediaDevice)ConnectSdkWrapper.this.getMediaDevice(device)).onChannelChanged(object);
            } catch(Exception e) {
                Logger2.error("ConnectSdkWrapper", "Cast Error");
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
            // Any exception from the fallback query is swallowed.
            try {
                device.getCapability(Launcher.class).getRunningApp(new RunningAppListener(device));
            } catch(Exception e) {
            }
        }
    }

    /**
     * Reports app changes to the media device and marks the device as having a running app, which
     * enables the probe in checkForChannel.
     */
    class RunningAppListener implements Launcher.AppInfoListener {
        private final ConnectableDevice device;

        RunningAppListener(ConnectableDevice device) {
            this.device = device;
        }

        @Override
        public void onSuccess(AppInfo object) {
            try {
                ((ConnectSdkMediaDevice)getMediaDevice(device)).onAppChanged(object);
            } catch(Exception e) {
                Logger2.error("ConnectSdkWrapper", "Cast Error");
            }
            runningAppStates.put(device.getId(), true);
            // When the id contains livetv, any existing channel subscription is unsubscribed and
            // replaced by a new one, keeping one per device.
            if(object.getId().contains("livetv")) {
                if(device.hasCapability("TVControl.Channel.Subscribe")) {
                    ServiceSubscription<TVControl.ChannelListener> subscription = channelSubscriptions.get(device.getId());
                    if (subscription != null) {
                        Logger2.debug("ConnectSdkWrapper","Channel listener already registered, re-subscribing");
                        subscription.unsubscribe();
                    }
                    subscription = device.getCapability(TVControl.class).subscribeCurrentChannel(new CurrentChannelListener(device));
                    channelSubscriptions.put(device.getId(), subscription);
                }
                else
                {
                    if(channelSubscriptions.containsKey(device.getId()))
                    {
                        Logger2.debug("ConnectSdkWrapper", "("+device.getFriendlyName()+")  NOT Removing Channel Listener");
                    }
                }
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    }

    /**
     * Returns the manager given to init; before init it takes VLService's manager and keeps it.
     * Returns null when neither exists.
     */
    static MediaDeviceManager getCallback(ConnectSdkWrapper instance) {
        if (instance.host == null && VLService.getInstance() != null) {
            // monitoring can connect a stored webOS TV before the scan manager ran init()
            instance.host = VLService.getInstance().getMediaDeviceManager();
        }
        return instance.host;
    }

    /**
     * Second stage of verifyConnection: an answer shows the TV is reachable, so detection times
     * are refreshed and, when live TV is running, the current channel is fetched once through
     * CurrentChannelListener. An error is only logged and does not disconnect.
     */
    class TvConnectedTestListener implements Launcher.AppInfoListener {
        ConnectableDevice device;

        TvConnectedTestListener(ConnectableDevice device) {
            this.device = device;
        }

        @Override
        public void onSuccess(AppInfo object) {
            updateLastDetection(device);
            Logger2.debug("ConnectSdkWrapper", "ConnectedTestForTV, tv is connected");
            if(object.getId().contains("livetv")) {
                TVControl capability = device.getCapability(TVControl.class);
                // Null-checked because the device may not offer TVControl.
                if(capability != null)
                    capability.getCurrentChannel(new CurrentChannelListener(device));
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
            Logger2.info("ConnectSdkWrapper", "ConnectedTestForTV, TV is not connected");
        }
    }
}
