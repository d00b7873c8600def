// Stand-in for ConnectSDK's com.connectsdk.discovery.DiscoveryProvider (ConnectSDK is not served; the app used a
// modified fork): one way of finding services on the LAN, driven by the DiscoveryManager.
package com.connectsdk.discovery;

public interface DiscoveryProvider {
    void addDeviceFilter(DiscoveryFilter filter);

    /**
     * Searches once; reports each service found, then the end of the search, to the manager.
     */
    void start(DiscoveryManager manager);

    void stop();

    boolean isRunning();
}
