/*
 * Sends one SSDP search for Samsung TV servers and reports each reply as a DeviceSamsungTv to the
 * listener set by scan. Replies arrive at onSuccess with state 0: a null result marks the end of
 * the search, and each other result is parsed for its LOCATION and USN headers. Error callbacks
 * only log.
 */
package com.dorviria.tvconnector.devices.impl;

import com.dorviria.service.NetworkManager;
import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import app.support.Logger2;

/**
 * Finds Samsung TVs on the network via SSDP
 */
public class SamsungScanner implements MediaDeviceScanner, NetworkConnection.ResultCallback {
    final String logTag = "SamsungFactory";
    private transient ScanListener listener;

    @Override
    public void scan(ScanListener observer) {
        listener = observer;
        // MX 4 lets devices delay their replies by up to four seconds, and ST limits replies to
        // the named Samsung device type.
        String scanMessage = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "ST: urn:samsung.com:device:MainTVServer2:1\r\n" +
                "MX: 4\r\n" +
                "UDAP/2.0 VL/1.0\r\n\r\n";
        NetworkConnection.startUdpBroadcast(scanMessage, this, 0);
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

                    } else {
                        String[] lines = result.split("[\r\n]");
                        String location = null;
                        String id = null;

                        for (int i = 0; i < lines.length; i++) {
                            if (lines[i].startsWith("LOCATION:")) {
                                location = lines[i].split(" ")[1];
                            }
                            if (lines[i].startsWith("USN:")) {
                                // Takes the second colon-separated part of the USN value, so
                                // "uuid:abcd::urn:x" gives "abcd".
                                id = lines[i].split(" ")[1].split(":")[1];
                            }
                        }
                        if (location == null || id == null) {
                            Logger2.info(logTag, "Problem reading the result. missing location/id");
                        } else {
                            // Devices reporting this shared id get the MAC address of their host appended instead
                            if ("c1fd12b2-d954-4dba-9e92-a697e1558fb4".equals(id)) {
                                String host = location.split("/")[2].split(":")[0];

                                Logger2.info(logTag, "Fixing id: before:" + id + "(" + host + ")");
                                if (host != null) {
                                    // Keeps the first four UUID groups and replaces the last with
                                    // the host's MAC from the ARP lookup, or with the fallback
                                    // passed in when none is found.
                                    id = "c1fd12b2-d954-4dba-9e92-" + NetworkManager.lookupArpMac(host, "000000000000");
                                }
                                Logger2.info(logTag, "Fixing id: after:" + id);
                            }
                            if (listener != null) {
                                Logger2.info(logTag, "Found Samsung device at:" + location);
                                listener.onDeviceFound(new DeviceSamsungTv(location, id));
                            } else {
                                Logger2.info(logTag, "SCAN(mScanListener = null) found device at:" + location);
                            }
                        }
                    }
                    break;
                default:
                    Logger2.info(logTag, "Unhandled state=" + state + " data=" + result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info(logTag, "Exception in onResult. state=" + state + " error=" + e.getMessage() + " data=" + result);
        }
    }

}
