/*
 * Represents a TV with no channel monitoring. connect only announces power "On", disconnect and
 * refresh only log, and isSupported and isPoweredOn return false. requestPowerState sends an HTTPS
 * GET for the power mode with this object as the result callback. A connection exception is
 * reported to the listener as power "Off" with "No response", while HTTP errors and successful
 * results are only logged.
 */
package com.dorviria.tvconnector.devices.impl;

import android.net.nsd.NsdServiceInfo;

import app.support.Logger2;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.tvconnector.devices.MediaDevice;

import java.util.HashMap;

public class DeviceVizioTv extends MediaDevice implements NetworkConnection.ResultCallback, NetworkConnection.ResolveCallback {
    private static final long serialVersionUID = 6888882819858232070L;

    public String mId;
    public String mVersion;

    public DeviceVizioTv(String id, String friendlyName, String host, int port, String modelName, String version) {
        super();
        if (host != null) {
            // Removes every slash, e.g. "/tv" becomes "tv", so the host can be put straight into a
            // URL.
            host = host.replace("/", "");
        }
        mId = id;
        mFriendlyName = friendlyName;
        mHost = host;
        mPort = port;
        mModelName = modelName;
        mVersion = version;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void connect() {
        Logger2.debug("DeviceVizioTv", "startChannelMonitor");
        MediaPowerChangeEvent evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "On", System.currentTimeMillis(), null);
        getListener().onEvent(evt);
    }

    @Override
    public void disconnect() {
        Logger2.debug("DeviceVizioTv", "stopChannelMonitor");
    }

    @Override
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        // Returns null, so callers of getDeviceState must allow for no state.
        return null;
    }

    @Override
    public void refresh() {
        Logger2.debug("DeviceVizioTv", "getChannel");
    }

    @Override
    public String getUuid() {
        // Uuid and device key are both mId.
        return mId;
    }

    @Override
    public String getVendor() {
        return "Vizio TV";
    }

    @Override
    public String getApiVersion() {
        return "VizioMedia";
    }

    @Override
    public String getDeviceKey() {
        return mId;
    }

    @Override
    public String toString() {
        return "DeviceVizioTv{" +
                "vizioID='" + mId + '\'' +
                ", deviceName='" + mFriendlyName + '\'' +
                ", ip='" + mHost + '\'' +
                ", port=" + mPort +
                '}';
    }

    public void reportNoResponse() {
        MediaPowerChangeEvent evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), "No response");
        getListener().onEvent(evt);
    }

    @Override
    public boolean isPoweredOn() {
        return false;
    }

    public void requestPowerState() {
        String url = "https://" + mHost + ":" + mPort + "/" + "state/device/power_mode";
        Logger2.debug("DeviceVizioTv", "Sending get request to " + url);
        // The reply arrives asynchronously through onSuccess, onHttpError or onException on this
        // object.
        NetworkConnection.sendHttpRequest(url, 1, new HashMap<String, String>() {{
            put("AUTH", "123A456B");
        }}, DeviceVizioTv.this);
    }

    @Override
    public void onServiceResolved2(int state, long arg1, NsdServiceInfo nsdServiceInfo) {
        Logger2.debug("DeviceVizioTv", "onResult 2");
    }

    @Override
    public void onHttpError(int state, long l, int responseCode, String msg) {
        Logger2.debug("DeviceVizioTv", "onError");
        Logger2.debug("DeviceVizioTv", "onError- state: " + state + ", error: " + msg);
    }

    @Override
    public void onException(int state, Exception exception) {
        Logger2.debug("DeviceVizioTv", "onConnectionError- state: " + state + ", e: " + exception + ", cause: " + exception.getCause());
        // Only connection exceptions change what listeners see; HTTP errors are logged and not
        // reported.
        reportNoResponse();
    }

    @Override
    public void onSuccess(int state, long l, String result) {
        Logger2.debug("DeviceVizioTv", "onResult- state: " + state + ", result: " + result);
    }
}
