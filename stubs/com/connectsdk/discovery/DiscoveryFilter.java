// Stand-in for ConnectSDK's com.connectsdk.discovery.DiscoveryFilter (ConnectSDK is not served; the app used a
// modified fork): which search target finds a kind of service (a DeviceService class names it in discoveryFilter()).
package com.connectsdk.discovery;

public class DiscoveryFilter {
    private final String serviceId;
    private final String serviceFilter;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }
}
