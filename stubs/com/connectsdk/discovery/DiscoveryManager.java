// Stand-in for ConnectSDK's com.connectsdk.discovery.DiscoveryManager (ConnectSDK is not served; the app used a
// modified fork, which added removeDevice(ip) and the onScanFinished callback). It runs the registered discovery
// providers once per start(), turns each service they find into a ConnectableDevice (one per IP address, restored
// from the device store when it was seen before) and tells its listeners.
package com.connectsdk.discovery;

import android.content.Context;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceStore;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    private static final String TAG = "DiscoveryManager";

    public enum PairingLevel {
        OFF,
        PROTECTED,
        ON
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final ConnectableDeviceStore connectableDeviceStore;
    private final HashMap<String, Class<? extends DeviceService>> deviceClasses = new HashMap<>();
    private final HashMap<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new HashMap<>();
    private final ConcurrentHashMap<String, ConnectableDevice> foundDevices = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private int runningSearches = 0;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    private DiscoveryManager(Context context) {
        this.context = context;
        this.connectableDeviceStore = new ConnectableDeviceStore(context);
    }

    public Context getContext() {
        return context;
    }

    public ConnectableDeviceStore getConnectableDeviceStore() {
        return connectableDeviceStore;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Registers a kind of service and the provider that finds it (the service class names its search target in a
     * static discoveryFilter(), as in ConnectSDK).
     */
    public synchronized void registerDeviceService(Class<? extends DeviceService> deviceClass,
                                                   Class<? extends DiscoveryProvider> discoveryClass) {
        try {
            DiscoveryFilter filter = (DiscoveryFilter) deviceClass.getMethod("discoveryFilter").invoke(null);
            if (deviceClass.equals(deviceClasses.get(filter.getServiceId())) && providers.containsKey(discoveryClass)) {
                return;
            }
            DiscoveryProvider provider = providers.get(discoveryClass);
            if (provider == null) {
                provider = discoveryClass.getConstructor(Context.class).newInstance(context);
                providers.put(discoveryClass, provider);
            }
            provider.addDeviceFilter(filter);
            deviceClasses.put(filter.getServiceId(), deviceClass);
        } catch (Exception e) {
            Log.e(TAG, "Can't register " + deviceClass.getName() + " with " + discoveryClass.getName() + ": " + e);
        }
    }

    /**
     * Runs one search with every provider; onScanFinished follows when all of them are done. A start while a
     * search runs joins that search.
     */
    public void start() {
        List<DiscoveryProvider> toStart = new ArrayList<>();
        synchronized (this) {
            for (DiscoveryProvider provider : providers.values()) {
                if (!provider.isRunning()) {
                    toStart.add(provider);
                }
            }
            runningSearches += toStart.size();
        }
        if (toStart.isEmpty()) {
            Log.d(TAG, "Search already running");
        }
        for (DiscoveryProvider provider : toStart) {
            provider.start(this);
        }
    }

    public void stop() {
        for (DiscoveryProvider provider : providers.values()) {
            provider.stop();
        }
    }

    /**
     * Forgets the device found at this address (it is found anew by the next search).
     */
    public void removeDevice(String ipAddress) {
        if (ipAddress == null) {
            return;
        }
        ConnectableDevice device = foundDevices.remove(ipAddress);
        if (device != null) {
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDeviceRemoved(this, device);
            }
        }
    }

    public void onDestroy() {
        stop();
        for (ConnectableDevice device : foundDevices.values()) {
            device.disconnect();
        }
        foundDevices.clear();
        listeners.clear();
    }

    /**
     * Called by a provider for each service it found.
     */
    public void onServiceAdded(ServiceDescription description) {
        Class<? extends DeviceService> deviceClass = deviceClasses.get(description.getServiceID());
        if (deviceClass == null || description.getIpAddress() == null) {
            return;
        }
        description.setLastDetection(System.currentTimeMillis());
        ConnectableDevice device;
        boolean isNew;
        synchronized (this) {
            device = foundDevices.get(description.getIpAddress());
            isNew = device == null;
            if (isNew) {
                device = connectableDeviceStore.getDevice(description.getUUID());
                if (device == null) {
                    device = new ConnectableDevice(description);
                }
                foundDevices.put(description.getIpAddress(), device);
            }
            device.update(description);
            DeviceService service = device.getServiceByName(description.getServiceID());
            if (service == null) {
                try {
                    service = deviceClass.getConstructor(ServiceDescription.class).newInstance(description);
                    device.addService(service);
                } catch (Exception e) {
                    Log.e(TAG, "Can't create " + deviceClass.getName() + ": " + e);
                    return;
                }
            } else {
                // keep the client key the TV handed out before
                if (description.getClientKey() == null) {
                    description.setClientKey(service.getServiceDescription().getClientKey());
                }
                service.setServiceDescription(description);
            }
        }
        for (DiscoveryManagerListener listener : listeners) {
            if (isNew) {
                listener.onDeviceAdded(this, device);
            } else {
                listener.onDeviceUpdated(this, device);
            }
        }
    }

    /**
     * Called by a provider when its search is over.
     */
    public void onSearchFinished(DiscoveryProvider provider) {
        boolean finished;
        synchronized (this) {
            runningSearches = Math.max(0, runningSearches - 1);
            finished = runningSearches == 0;
        }
        if (finished) {
            for (DiscoveryManagerListener listener : listeners) {
                listener.onScanFinished();
            }
        }
    }
}
