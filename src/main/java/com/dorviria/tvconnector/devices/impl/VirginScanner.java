/*
 * Probes one TCP port on host numbers 1 to 254 of a /24 network and reports each responding host
 * that has a MAC address. scan takes the network prefix from the local IP, unless the
 * vl.virgin.scanBase property names another, and starts the probe with the text CH_STATUS. Each
 * hit comes back through onSuccess with state 0, and a null result ends the scan. A hit is dropped
 * while a VPN is reported active or when ARP gives no MAC; otherwise the MAC is passed to
 * DeviceVirginMedia along with the result text.
 */
package com.dorviria.tvconnector.devices.impl;

import com.dorviria.service.NetworkManager;
import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import app.support.Logger2;

/**
 * Finds Virgin media boxes on networks via a TCP scan
 */
public class VirginScanner implements MediaDeviceScanner, NetworkConnection.ResultCallback {
    final String logTag = "VirginFactory";
    private transient ScanListener listener;
    /**
     * Integer.getInteger reads the vl.virgin.port system property and falls back to 31339 when it
     * is unset or not a number.
     */
    final int scanPort = Integer.getInteger("vl.virgin.port", 31339);

    /**
     * Scans the hosts 1 to 254 of the local network with a TCP port scan.
     *
     * @param observer user interface observer
     */
    @Override
    public void scan(ScanListener observer) {
        listener = observer;

        String localIp = NetworkManager.getInstance().getIpAddressString();
        // Without a usable local address no prefix can be built, so no scan starts and this call
        // gives the listener no callback.
        if (localIp != null && localIp.length() > 1) {
            // the /24 to scan is the local one unless the setting names another (e.g. 127.0.0)
            String baseIp = System.getProperty("vl.virgin.scanBase", localIp.substring(0, localIp.lastIndexOf(".")));
            Logger2.debug(logTag, "Scanning: " + baseIp);

            NetworkConnection.startTcpScan(baseIp, 1, 254, scanPort , 0 , "CH_STATUS", this);
        } else {
            Logger2.info(logTag, "Scanning aborted, no valid local ip");
        }
    }

    @Override
    public void onHttpError(int state, long requestTime, int error, String errorMessage) {
        Logger2.info(logTag, "State:" + state + " errorCode:" + error + " error:" + errorMessage);
    }

    @Override
    public void onException(int state, Exception e) {
        Logger2.info(logTag, "State:" + state + " connection error:" + e.getMessage());
    }

    @Override
    public void onSuccess(int state, long timestamp, String result) {
        try {
            switch (state) {
                case 0:
                    if (result == null) {
                        Logger2.debug(logTag,"Scan finished");
                        listener.onScanFinished();
                        return;
                    }

                    if(NetworkManager.isVpnActive(true)){
                        Logger2.info(logTag, "Found Virgin Device while in VPN, ignoring.");
                        return;
                    }

                    // Resolve ip identifier
                    String macAddress = null;
                    String ipv4 = result.split(":")[0];
                    if (ipv4 != null) {
                        macAddress = NetworkManager.lookupArpMac(ipv4, "000000000000");
                    }
                    // Both a null lookup and the fallback value passed to lookupArpMac mean no MAC
                    // is known, so the host is not reported.
                    if (macAddress == null || "000000000000".equals(macAddress)) {
                        Logger2.warn(logTag, "Ignoring host " + result + ". As it does not have a mac address");
                        return;
                    }

                    if (listener != null) {
                        Logger2.info(logTag, "Found virgin device at:" + result);
                        listener.onDeviceFound(new DeviceVirginMedia(result, macAddress));
                    } else {
                        Logger2.warn(logTag, "SCAN(mScanListener = null) found device at:" + result + " id:" + macAddress);
                    }
                    break;
                default:
                    Logger2.warn(logTag, "Unhandled state=" + state + " data=" + result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info(logTag, "Exception in onResult. state=" + state + " error=" + e.getMessage() + " data=" + result);
        }
    }
}
