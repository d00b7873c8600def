/*
 * Finds receivers with SSDP. For each reply that mentions SKY, it fetches the description at the
 * reply's LOCATION and parses it into devicesByHost under that host. Nothing is reported while
 * replies come in. When a null result at onSuccess signals the end of the search, addSkyDevices
 * builds one DeviceSkyReceiver per host that declares one of three control device types, and then
 * the listener is told the scan finished. scan clears devicesByHost, so each scan reports only the
 * hosts it found itself.
 */
package com.dorviria.tvconnector.devices.impl;

import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import app.support.Logger2;

import java.io.StringReader;
import java.util.HashMap;

public class SkyScanner implements MediaDeviceScanner, NetworkConnection.ResultCallback {
    final String logTag = "SkyFactory";
    private transient ScanListener listener;

    /**
     * Maps each host to the device entries parsed from its descriptions. Several replies from one
     * host share and add to the same inner map, which addSkyDevices searches by device type
     * string.
     */
    HashMap<String, HashMap<String, DeviceSkyReceiver.DeviceInfo>> devicesByHost = new HashMap<>();

    /**
     * Reports a host only if its map holds one of the three control device types. If the
     * receiver's constructor throws, that host is logged and skipped, and the loop moves on to the
     * next host.
     */
    private void addSkyDevices() {
        for (String host : devicesByHost.keySet()) {
            HashMap<String, DeviceSkyReceiver.DeviceInfo> devices = devicesByHost.get(host);

            if (devices != null && (devices.get("urn:schemas-nds-com:device:SkyControl:2") != null
                    || devices.get("urn:schemas-nds-com:device:GatewaySkyControl:2") != null
                    || devices.get("urn:schemas-nds-com:device:MRSkyControl:2") != null)) {
                // The host offers one of the Sky control devices
                Logger2.info(logTag, "Adding Sky device");
                try {
                    listener.onDeviceFound(new DeviceSkyReceiver(host, devices));
                } catch (Exception e) {
                    Logger2.debug(logTag, "Not a valid sky Device");
                }
            } else {
                Logger2.info(logTag, "Not adding Sky device:" + host + ", missing data");
            }
        }
    }

    @Override
    public void scan(ScanListener observer) {
        listener = observer;
        devicesByHost.clear();
        // The USER-AGENT value matches the one used for the description fetch and for the PVR
        // requests.
        String scanMessage =
            "M-SEARCH * HTTP/1.1\r\n" +
            "HOST: 239.255.255.250:1900\r\n" +
            "MAN: \"ssdp:discover\"\r\n" +
            "ST: udap:rootdevice\r\n" +
            "MX: 2\r\n" +
            "USER-AGENT: SKY_skyplus\r\n" +
            "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n" +
            "\r\n";

        NetworkConnection.startUdpBroadcast(scanMessage, this, 0);
        Logger2.debug(logTag, "Start Scan");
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
                        // Add sky devices
                        addSkyDevices();
                        listener.onScanFinished();
                        Logger2.debug(logTag, "Finished scan");
                        return;
                    }
                    // Upper-casing makes the check case-insensitive, and it covers the whole
                    // reply, headers included.
                    if (!result.toUpperCase().contains("SKY")) {
                        Logger2.info(logTag, "Found device != sky:" + result.replace("\r\n", "\n"));
                    } else {
                        Logger2.verbose(logTag, "Found device == sky:" + result.replace("\r\n", "\n"));

                        // Find out location
                        String[] lines = result.split("[\r\n]");
                        String location = null;
                        for (String line : lines) {
                            if (line.startsWith("LOCATION:")) {
                                location = line.split(" ")[1];
                            }
                        }
                        if (location == null) {
                            Logger2.info(logTag, "Scan info contains no location");
                            return;
                        }

                        String host = location.split("/")[2].split(":")[0];
                        if (host == null) {
                            Logger2.info(logTag, "Location info contains no host (" + location + ")");
                            return;
                        }

                        HashMap<String, DeviceSkyReceiver.DeviceInfo> hostDevices = devicesByHost.get(host);
                        if (hostDevices == null) {
                            // The entry is created before the fetch, so a host whose description
                            // cannot be fetched still ends up in devicesByHost and is later logged
                            // as missing data.
                            devicesByHost.put(host, hostDevices = new HashMap<>());
                        }

                        // Fetch the configuration data for this location !
                        String newResult = NetworkConnection.fetchUrl(location, "SKY_skyplus");
                        if(newResult != null){
                            StringReader xmlData = new StringReader(newResult);
                            DeviceSkyReceiver.DeviceDescriptionParser.parseDescription(xmlData, hostDevices);
                        }else{
                            Logger2.info(logTag, "Could not contact media device for:"+location);
                        }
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
