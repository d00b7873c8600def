// Stand-in for ConnectSDK's com.connectsdk.service.WebOSTVService (ConnectSDK is not served; the app used a modified
// fork). It speaks webOS's SSAP over a WebSocket: "register" (with the stored client key; a first connection
// waits until the user accepts the prompt on the TV, or types the PIN it shows: ssap://pairing/setPin), then
// requests and subscriptions for the foreground app (ssap://com.webos.applicationManager/getForegroundAppInfo)
// and the channel (ssap://tv/getCurrentChannel, ssap://tv/getChannelList). Only what the app calls.
package com.connectsdk.service;

import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.webos.WebOSTVServiceSocketClient;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WebOSTVService extends DeviceService implements Launcher, TVControl {
    private static final String TAG = "WebOSTVService";
    public static final String ID = "webOS TV";

    private static final String FOREGROUND_APP = "ssap://com.webos.applicationManager/getForegroundAppInfo";
    private static final String CURRENT_CHANNEL = "ssap://tv/getCurrentChannel";
    private static final String CHANNEL_LIST = "ssap://tv/getChannelList";
    private static final String[] PERMISSIONS = {"READ_RUNNING_APPS", "READ_CURRENT_CHANNEL", "READ_TV_CHANNEL_LIST",
            "READ_INPUT_DEVICE_LIST", "READ_NETWORK_STATE"};

    interface Converter<T> {
        T convert(JSONObject payload) throws JSONException;
    }

    private final class PendingRequest<T> {
        final Converter<T> converter;
        final ResponseListener<T> listener;
        final boolean subscription;

        PendingRequest(Converter<T> converter, ResponseListener<T> listener, boolean subscription) {
            this.converter = converter;
            this.listener = listener;
            this.subscription = subscription;
        }

        void deliver(JSONObject payload) {
            try {
                listener.onSuccess(converter.convert(payload));
            } catch (JSONException e) {
                listener.onError(new ServiceCommandError(0, "Bad payload: " + e.getMessage()));
            }
        }
    }

    private final class Subscription<T> implements ServiceSubscription<T> {
        private final String id;

        Subscription(String id) {
            this.id = id;
        }

        @Override
        public void unsubscribe() {
            pendingRequests.remove(id);
            try {
                JSONObject message = new JSONObject();
                message.put("type", "unsubscribe");
                message.put("id", id);
                send(message);
            } catch (JSONException | WebsocketNotConnectedException e) {
                Log.d(TAG, "unsubscribe " + id + ": " + e.getMessage());
            }
        }
    }

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final ConcurrentHashMap<String, PendingRequest<?>> pendingRequests = new ConcurrentHashMap<>();
    private final List<JSONObject> heldRequests = new ArrayList<>();
    private WebOSTVServiceSocketClient socket;
    private volatile boolean registered = false;

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:lge-com:service:webos-second-screen:1");
    }

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(serviceDescription);
        capabilities.add(Launcher.RunningApp);
        capabilities.add(Launcher.RunningApp_Subscribe);
        capabilities.add(TVControl.Channel_Get);
        capabilities.add(TVControl.Channel_List);
        capabilities.add(TVControl.Channel_Subscribe);
    }

    @Override
    public synchronized void connect() {
        if (socket != null) {
            // open or opening (a closed socket is dropped in onSocketClosed)
            return;
        }
        registered = false;
        try {
            URI uri = new URI("ws://" + serviceDescription.getIpAddress() + ":" + WebOSTVServiceSocketClient.getPort());
            socket = new WebOSTVServiceSocketClient(this, uri);
            socket.connect();
        } catch (Exception e) {
            socket = null;
            reportConnectionFailed(new ServiceCommandError(0, "Can't connect: " + e.getMessage()));
        }
    }

    @Override
    public synchronized void disconnect() {
        WebOSTVServiceSocketClient s = socket;
        socket = null;
        registered = false;
        pendingRequests.clear();
        heldRequests.clear();
        if (s != null) {
            s.close();
        }
    }

    @Override
    public boolean isConnected() {
        WebOSTVServiceSocketClient s = socket;
        return registered && s != null && s.isOpen();
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        // the PIN the TV shows when it asks for PIN pairing; the TV then answers "registered" on register_0
        try {
            JSONObject message = new JSONObject();
            message.put("type", "request");
            message.put("id", String.valueOf(nextId.getAndIncrement()));
            message.put("uri", "ssap://pairing/setPin");
            message.put("payload", new JSONObject().put("pin", pairingKey));
            send(message);
        } catch (JSONException | WebsocketNotConnectedException e) {
            Log.d(TAG, "setPin not sent: " + e.getMessage());
        }
    }

    // --- socket events (from WebOSTVServiceSocketClient)

    public void onSocketOpen(WebOSTVServiceSocketClient client) {
        try {
            JSONObject manifest = new JSONObject();
            manifest.put("permissions", new JSONArray(java.util.Arrays.asList(PERMISSIONS)));
            JSONObject payload = new JSONObject();
            payload.put("forcePairing", false);
            payload.put("pairingType", pairingType == PairingType.PIN_CODE ? "PIN" : "PROMPT");
            payload.putOpt("client-key", serviceDescription.getClientKey());
            payload.put("manifest", manifest);
            JSONObject message = new JSONObject();
            message.put("type", "register");
            message.put("id", "register_0");
            message.put("payload", payload);
            client.send(message.toString());
        } catch (JSONException | WebsocketNotConnectedException e) {
            reportConnectionFailed(new ServiceCommandError(0, "Can't register: " + e.getMessage()));
        }
    }

    public void onSocketMessage(WebOSTVServiceSocketClient client, String text) {
        if (client != socket) {
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            Log.w(TAG, "Not JSON: " + text);
            return;
        }
        String type = message.optString("type");
        String id = message.optString("id");
        JSONObject payload = message.optJSONObject("payload");
        if (payload == null) {
            payload = new JSONObject();
        }
        if ("register_0".equals(id)) {
            if ("registered".equals(type)) {
                serviceDescription.setClientKey(payload.optString("client-key", serviceDescription.getClientKey()));
                synchronized (this) {
                    // what was asked for while connecting and registering goes now
                    registered = true;
                    for (JSONObject held : heldRequests) {
                        send(held);
                    }
                    heldRequests.clear();
                }
                reportReady();
            } else if ("response".equals(type)) {
                String prompt = payload.optString("pairingType");
                reportPairingRequired("PIN".equals(prompt) ? PairingType.PIN_CODE : PairingType.FIRST_SCREEN);
            } else if ("error".equals(type)) {
                reportConnectionFailed(new ServiceCommandError(errorCode(message), message.optString("error")));
            }
            return;
        }
        PendingRequest<?> request = pendingRequests.get(id);
        if (request == null) {
            return;
        }
        if (!request.subscription) {
            pendingRequests.remove(id);
        }
        if ("error".equals(type) || !payload.optBoolean("returnValue", true)) {
            String error = message.has("error") ? message.optString("error") : payload.optString("errorText", "Request failed");
            request.listener.onError(new ServiceCommandError(errorCode(message), error));
        } else {
            request.deliver(payload);
        }
    }

    public void onSocketClosed(WebOSTVServiceSocketClient client, String reason) {
        boolean wasRegistered;
        synchronized (this) {
            if (client != socket && socket != null) {
                return;
            }
            wasRegistered = registered;
            registered = false;
            socket = null;
            heldRequests.clear();
        }
        for (PendingRequest<?> request : pendingRequests.values()) {
            request.listener.onError(new ServiceCommandError(0, "Connection closed"));
        }
        pendingRequests.clear();
        if (wasRegistered) {
            reportDisconnected();
        }
    }

    public void onSocketError(WebOSTVServiceSocketClient client, Exception e) {
        Log.d(TAG, "Socket error: " + e.getMessage());
        if (!registered) {
            reportConnectionFailed(new ServiceCommandError(0, String.valueOf(e.getMessage())));
        }
    }

    private static int errorCode(JSONObject message) {
        String error = message.optString("error", "");
        int space = error.indexOf(' ');
        try {
            return Integer.parseInt(space > 0 ? error.substring(0, space) : error);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // --- requests

    private void send(JSONObject message) {
        WebOSTVServiceSocketClient s = socket;
        if (s == null) {
            throw new WebsocketNotConnectedException();
        }
        s.send(message.toString());
    }

    private <T> String request(String uri, boolean subscribe, Converter<T> converter, ResponseListener<T> listener) {
        String id = String.valueOf(nextId.getAndIncrement());
        pendingRequests.put(id, new PendingRequest<>(converter, listener, subscribe));
        try {
            JSONObject message = new JSONObject();
            message.put("type", subscribe ? "subscribe" : "request");
            message.put("id", id);
            message.put("uri", uri);
            synchronized (this) {
                if (socket != null && !registered) {
                    // as ConnectSDK does while it connects and registers: sent once the TV has registered
                    heldRequests.add(message);
                    return id;
                }
            }
            send(message);
        } catch (JSONException e) {
            pendingRequests.remove(id);
            listener.onError(new ServiceCommandError(0, e.getMessage()));
        } catch (WebsocketNotConnectedException e) {
            // as ConnectSDK does with a command while it has no socket at all: the command is not sent
            pendingRequests.remove(id);
            Log.d(TAG, "Not connected, " + uri + " not sent");
        }
        return id;
    }

    private static AppInfo toAppInfo(JSONObject payload) {
        AppInfo app = new AppInfo(payload.optString("appId", null));
        app.setName(payload.optString("appName", payload.optString("appId", null)));
        app.setRawData(payload);
        return app;
    }

    private static List<ChannelInfo> toChannelList(JSONObject payload) throws JSONException {
        List<ChannelInfo> channels = new ArrayList<>();
        JSONArray list = payload.optJSONArray("channelList");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                channels.add(ChannelInfo.fromWebOS(list.getJSONObject(i)));
            }
        }
        return channels;
    }

    @Override
    public void getRunningApp(AppInfoListener listener) {
        request(FOREGROUND_APP, false, WebOSTVService::toAppInfo, listener);
    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        return new Subscription<>(request(FOREGROUND_APP, true, WebOSTVService::toAppInfo, listener));
    }

    @Override
    public void getChannelList(ChannelListListener listener) {
        request(CHANNEL_LIST, false, WebOSTVService::toChannelList, listener);
    }

    @Override
    public void getCurrentChannel(ChannelListener listener) {
        request(CURRENT_CHANNEL, false, ChannelInfo::fromWebOS, listener);
    }

    @Override
    public ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
        return new Subscription<>(request(CURRENT_CHANNEL, true, ChannelInfo::fromWebOS, listener));
    }
}
