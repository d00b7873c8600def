// Stand-in for ConnectSDK's com.connectsdk.service.webos.WebOSTVServiceSocketClient (ConnectSDK is not served; the
// app used a modified fork, which made the port public through getPort()). The WebSocket to a webOS TV (SSAP);
// the port is a setting (vl.webos.port, 3000 by default) so that runs and tests point it at a peer on 127.0.0.1.
package com.connectsdk.service.webos;

import com.connectsdk.service.WebOSTVService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class WebOSTVServiceSocketClient extends WebSocketClient {
    private final WebOSTVService service;

    public static int getPort() {
        return Integer.getInteger("vl.webos.port", 3000);
    }

    public WebOSTVServiceSocketClient(WebOSTVService service, URI uri) {
        super(uri);
        this.service = service;
        setConnectionLostTimeout(0);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        service.onSocketOpen(this);
    }

    @Override
    public void onMessage(String message) {
        service.onSocketMessage(this, message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        service.onSocketClosed(this, reason);
    }

    @Override
    public void onError(Exception ex) {
        service.onSocketError(this, ex);
    }
}
