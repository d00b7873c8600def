/*
 * Abstract base for network media devices, holding host, port, model naming, a coarse
 * viewing-state enum and a listener for pairing, event and error callbacks. Subclasses supply
 * connection, device state and identity, while the base defaults to no pairing and not wakeable.
 * probeAsync tests reachability on a new thread and reports to the listener. The listener and
 * state are transient, and getListener falls back to a logging default whenever the listener is
 * null.
 */
package com.dorviria.tvconnector.devices;

import app.support.Logger2;

import com.dorviria.model.BasicEvent;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class MediaDevice implements Serializable {
    private static final long serialVersionUID = -2984702039503362389L;

    /**
     * Coarse viewing source, separate from the model.MediaDeviceState that getDeviceState returns.
     */
    public enum MediaDeviceState {
        Broadcast,
        Inputs,
        PVR,
        VOD,
        App,
        Unknown
    }

    public interface ResultListener {

        public void onPairError(String reason);

        public void onDeviceError(Exception e);

        public void onEvent(BasicEvent event);

        public void onPairOk();

        public void onAuthorizationError(int exitcode);
    }

    /**
     * Fallback that only logs each callback, so probes and events have a target even without a
     * registered listener.
     */
    private static final ResultListener defaultListener = new ResultListener() {

        @Override
        public void onPairError(String reason) {
            Logger2.info("MediaDevice", "noResultListener: Pair Error:" + reason);

        }

        @Override
        public void onDeviceError(Exception e) {
            Logger2.info("MediaDevice", "noResultListener: deviceError: " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        @Override
        public void onEvent(BasicEvent event) {
            Logger2.info("MediaDevice", "noResultListener: event: " + event.toString());
        }

        @Override
        public void onPairOk() {
            Logger2.info("MediaDevice", "noResultListener: Pair OK");
        }

        @Override
        public void onAuthorizationError(int exitCode) {
            Logger2.info("MediaDevice", "noResultListener: authorizationError: " + exitCode);
        }


    };

    protected String mHost;
    protected int mPort;

    /**
     * Transient, so after deserialization this is null: field initializers do not run for a
     * Serializable class.
     */
    protected transient MediaDeviceState state = MediaDeviceState.Broadcast;
    /**
     * Also null after deserialization; getListener supplies defaultListener in that case.
     */
    private transient ResultListener listener = defaultListener;

    /**
     * Opens a TCP socket to host:port with a 200 ms timeout and closes it via try-with-resources.
     * Success emits a plain BasicEvent, and any IOException, including an unknown host, goes to
     * onDeviceError.
     */
    private void checkReachable() {

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(InetAddress.getByName(this.mHost), this.mPort), 200);
            BasicEvent connectedEvent = new BasicEvent();
            getListener().onEvent(connectedEvent);
        } catch (IOException e) {
            getListener().onDeviceError(e);
        }
    }

    public abstract void connect();

    public abstract void disconnect();

    /**
     * @return true if the device is supported
     */
    public boolean isSupported() {
        return true;
    }

    public boolean requiresPairing() {
        return false;
    }

    /**
     * Always throws; subclasses that support pairing override it.
     */
    public void pairUnsupported(String clientPairingToken) {
        throw new RuntimeException("Operation Not supported");
    }

    public boolean isWakeable() {
        return false;
    }

    /**
     * Always throws unless a subclass overrides it.
     */
    public void disconnectUnsupported() {
        throw new RuntimeException("Operation Not supported");
    }

    public abstract com.dorviria.model.MediaDeviceState getDeviceState();

    public abstract void refresh();

    public abstract String getUuid();

    public abstract String getDeviceKey();

    public abstract String getVendor();

    protected String mFriendlyName = "";

    protected String mModelName = "";

    protected String mModelNumber = "";

    public abstract String getApiVersion();

    /**
     * Synchronized with getListener so the probe thread sees the latest listener; null falls back
     * to the default.
     */
    public synchronized void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once, and the listener callbacks then run on the new thread, not the caller's.
     */
    public void probeAsync() {
        (new Thread(() -> {
            checkReachable();
        })).start();
    }

    public abstract boolean isPoweredOn();

    /**
     * Get show host of the device
     *
     * @return HOST as an String.
     */
    public String getHost() {
        return mHost;
    }

    public MediaDeviceState getState() {
        return this.state;
    }

    public String getFriendlyName() {
        return this.mFriendlyName;
    }

    public String getModelName() {
        return this.mModelName;
    }

    /**
     * Example: model "X" with number "55" gives "X 55", an empty number gives "X", and a null
     * model gives "NO MODEL NAME".
     */
    public String getDisplayName() {
        if (getModelName() == null) {
            return "NO MODEL NAME";
        }

        if (getModelNumber() != null && getModelNumber().length() >= 1) {
            return getModelName() + " " + getModelNumber();
        } else {
            return getModelName();
        }
    }

    public String getModelNumber() {
        return this.mModelNumber;
    }

    public int getPort() {
        return this.mPort;
    }

    public synchronized ResultListener getListener() {
        if (listener != null) {
            return listener;
        }
        return defaultListener;
    }
}
