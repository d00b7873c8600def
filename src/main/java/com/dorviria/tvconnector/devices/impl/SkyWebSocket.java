/*
 * Watches the TV's power state over a WebSocket and reports changes to one listener. Constructing
 * the socket starts connecting at once. Each text message is parsed as JSON, and its hdmi.state
 * field is mapped to "On" or "Off"; only a value that differs from the current state reaches the
 * listener. A close or an error runs shutdown, which reports "Unknown" once, drops the listener
 * and marks the socket closed so that later calls do nothing.
 */
package com.dorviria.tvconnector.devices.impl;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.Logger2;

/**
 * This class handle a web socket connection with Sky TV
 */

@SuppressWarnings("WeakerAccess")
public class SkyWebSocket extends WebSocketClient {
    /**
     * Starts as "Unknown", so the first decoded message always produces a callback.
     */
    private String tvState = "Unknown";
    private SkyStateListener listener;
    /**
     * Set once by shutdown, reported by isClosed and never cleared.
     */
    private boolean closed = false;

    SkyWebSocket(URI uri, SkyStateListener listener) throws Exception {
        super(uri);
        if (listener == null) {
            throw new Exception("Listener cannot be null");
        }
        this.listener = listener;
        // A timeout of 0 turns off the library's ping-based lost-connection check.
        setConnectionLostTimeout(0);
        connect();
    }

    /**
     * Returns null for text that is not JSON, lacks an hdmi object or has an unreadable hdmi
     * value, and setState ignores null. Otherwise {"hdmi":{"state":"available"}} gives "On", while
     * any other state, or none, gives "Off".
     */
    private String analyzeMessage(String message) {
        JSONObject json = null;
        try {
            json = new JSONObject(message);
        } catch (JSONException ignored) {
            Logger2.error("SkyWebSocket", "Cant format message to json, message: " + message);
        }

        if (json == null) {
            Logger2.debug("SkyWebSocket", "analyzeMessage, json is null");
            return null;
        }

        if (!json.has("hdmi")) {
            Logger2.info("SkyWebSocket", "Json does not contain hdmi, ignore message: " + message);
            return null;
        }

        JSONObject hdmi = null;
        try {
            hdmi = json.getJSONObject("hdmi");
        } catch (JSONException e) {
            Logger2.errorWithThrowable("SkyWebSocket", "Cant get hdmi json", e);
            return null;
        }

        String state = null;
        if(hdmi.has("state")) {
            try {
                state = hdmi.getString("state");
            } catch (JSONException e) {
                Logger2.errorWithThrowable("SkyWebSocket", "JSONException for state", e);
            }
        }

        String reason = null;
        if(hdmi.has("reason")) {
            try {
                reason = hdmi.getString("reason");
            } catch (JSONException e) {
                Logger2.errorWithThrowable("SkyWebSocket", "JSONException for reason", e);
            }
        }

        Logger2.debug("SkyWebSocket", "state: " + state);
        Logger2.debug("SkyWebSocket", "reason: " + reason);

        //If no state or it says something that doesnt say available than its off
        if("available".equals(state)) return "On";

        return "Off";
    }

    public static URI buildStatusUri(String remoteDevice) {
        String uri = String.format("ws://%s:%d/as/system/status", remoteDevice, Integer.getInteger("vl.sky.wsPort", 9006));
        URI result = null;
        try {
            result = new URI(uri);
        } catch (URISyntaxException ex) {
            Logger2.errorWithThrowable("SkyWebSocket", "URISyntaxException", ex);
            // A host that does not form a valid URI yields null, so callers must check the result.
            return null;
        }
        return result;
    }

    private synchronized void setState(String newState) {
        // listener is null after shutdown, so late messages cannot trigger callbacks.
        if (newState != null && !newState.equals(tvState) && listener != null) {
            Logger2.debug("SkyWebSocket", "TV state changed from " + tvState + " to " + newState);
            tvState = newState;
            listener.onStateChanged(newState);
        }
    }

    /**
     * Runs from onClose and onError and can also be called directly; closing an open connection
     * leads to onClose, which calls back in here, and the closed flag makes that second pass
     * return early.
     */
    synchronized void shutdown() {
        if (getConnection() != null && getConnection().isOpen()) {
            close();
        }

        if (closed) return;
        closed = true;

        // Reported before the listener is dropped, so it learns that the state is no longer known.
        setState("Unknown");
        listener = null;
        Logger2.debug("SkyWebSocket", "WebSocket closed");
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger2.info("SkyWebSocket", "Closed " + reason);
        shutdown();
    }

    @Override
    public void onError(Exception ex) {
        Logger2.info("SkyWebSocket", "Error " + ex.getMessage());
        shutdown();
    }

    @Override
    public void onMessage(String message) {
        Logger2.info("SkyWebSocket", "onMessage");
        setState(analyzeMessage(message));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Logger2.info("SkyWebSocket", "Opened, message: " + handshake.getHttpStatusMessage());
    }

    interface SkyStateListener {
        void onStateChanged(String state);
    }
}
