/*
 * Browses DNS-SD for the _viziocast._tcp service type and reports each resolved service as a
 * DeviceVizioTv. Resolved services arrive at onServiceResolved2 with state 0, and a null service
 * marks the end of the browse, which is passed on as onScanFinished. The plain-text onSuccess
 * callback is left empty. Model and firmware come from the mdl and fver TXT attributes, and the
 * device id comes from id, or from did when id is absent.
 */
package com.dorviria.tvconnector.devices.impl;

import android.net.nsd.NsdServiceInfo;

import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import app.support.Logger2;

/**
 * Finds Vizio devices on network.
 *
 * Service attributes used:
 * id, did - device identifier
 * mdl - model
 * fver - firmware version
 */
public class VizioScanner implements MediaDeviceScanner, NetworkConnection.ResultCallback, NetworkConnection.ResolveCallback {
    final String logTag = "VizioFactory";
    private transient ScanListener listener;

    @Override
    public void scan(ScanListener observer) {
        Logger2.info(logTag, "Scan Vizio devices");
        listener = observer;
        Logger2.info(logTag, "Scan");
        NetworkConnection.zeroConfDiscovery("_viziocast._tcp", this, 0);
    }

    @Override
    public void onHttpError(int state, long requestTime, int error, String errorMessage) {
        Logger2.error(logTag, "State:" + state + " code:" + error + " error:" + errorMessage);
    }

    @Override
    public void onServiceResolved2(int state, long requestTime, NsdServiceInfo serviceInfo) {
        try {
            switch (state) {
                case 0:
                    Logger2.info(logTag, "Results: " + serviceInfo);
                    if (serviceInfo == null) {
                        Logger2.debug(logTag, "Scan finished");
                        listener.onScanFinished();
                    } else {
                        // getAttributes maps TXT keys to raw bytes, and a missing key gives null,
                        // so model and firmware fall back to UNKNOWN. new String decodes the bytes
                        // with the platform default charset.
                        byte[] modelBytes = serviceInfo.getAttributes().get("mdl");
                        String model = "UNKNOWN";
                        if (modelBytes != null) {
                            model = new String(modelBytes);
                        }
                        byte[] firmwareBytes = serviceInfo.getAttributes().get("fver");
                        String firmware = "UNKNOWN";
                        if (firmwareBytes != null) {
                            firmware = new String(firmwareBytes);
                        }
                        DeviceVizioTv deviceVizio = null;
                        byte[] vizioIdBytes = serviceInfo.getAttributes().get("id");
                        byte[] didBytes = serviceInfo.getAttributes().get("did");
                        // id takes precedence and did is used only without it. Both branches build
                        // the device the same way from the service name, the resolved host address
                        // and the port.
                        if (vizioIdBytes != null) {
                            String vizioId = new String(vizioIdBytes);
                            Logger2.debug(logTag, "vizioId: " + vizioId);
                            deviceVizio = new DeviceVizioTv(vizioId, serviceInfo.getServiceName(), serviceInfo.getHost().getHostAddress(), serviceInfo.getPort(), model, firmware);
                        } else if (didBytes != null) {
                            String vizioId = new String(didBytes);
                            Logger2.debug(logTag, "vizioId: " + vizioId);
                            deviceVizio = new DeviceVizioTv(vizioId, serviceInfo.getServiceName(), serviceInfo.getHost().getHostAddress(), serviceInfo.getPort(), model, firmware);
                        }
                        // deviceVizio stays null only when the service has neither id nor did, and
                        // such a service is logged and not reported.
                        if (deviceVizio != null) {
                            Logger2.info(logTag, "Found vizio device: " + deviceVizio);
                            listener.onDeviceFound(deviceVizio);
                        } else {
                            Logger2.warn(logTag, "SCAN(mScanListener = null) found device at: " + serviceInfo);
                        }
                    }
                    break;
                default:
                    Logger2.warn(logTag, "Unhandled state=" + state);
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading the service or building the device is logged, and that
            // result is dropped.
            Logger2.error(logTag, "Exception in onResult. state=" + state + " error=" + e.getMessage() + " data=" + serviceInfo);
        }
    }

    @Override
    public void onSuccess(int state, long requestTime, String serviceInfo) {
        // Won't be used, we have resolved service in onServiceResolved2
    }

    @Override
    public void onException(int state, Exception e) {
        Logger2.error(logTag, "State:" + state + " connection error:" + e.getMessage());
    }
}
