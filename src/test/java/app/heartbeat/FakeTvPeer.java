package app.heartbeat;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TV on 127.0.0.1 for the scan glue: answers the SSDP M-SEARCH for its search target (LG NetCast's
 * udap:rootservice or webOS's second screen) as "tv-1" (or as each of the given ids), serves its description and,
 * for NetCast, the pairing calls (showKey; hello, refused unless it carries the PIN the TV shows) and the current
 * channel / channel list.
 */
final class FakeTvPeer implements AutoCloseable {
    static final String NETCAST = "udap:rootservice";
    static final String WEBOS = "urn:lge-com:service:webos-second-screen:1";

    final DatagramSocket ssdp;
    final HttpServer http;
    volatile String pairingRequests = "";
    volatile String pin = "4321";
    volatile int channelReads;

    FakeTvPeer(String searchTarget, String... ids) throws IOException {
        ssdp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            channelReads += query.contains("target=cur_channel") ? 1 : 0;
            int status = 200;
            String body = "<envelope><dataList><data><chtype>terrestrial</chtype><major>101</major><minor>0</minor>"
                    + "<chName>BBC One</chName><progName>News</progName><inputSourceName>Antenna</inputSourceName>"
                    + "<inputSourceIdx>1</inputSourceIdx><inputSourceType>0</inputSourceType></data></dataList></envelope>";
            if (exchange.getRequestURI().getPath().equals("/desc")) {
                body = "<root><device><deviceType>TV</deviceType><modelName>42LN575V-ZE</modelName>"
                        + "<friendlyName>Living room TV</friendlyName></device></root>";
            } else if (exchange.getRequestURI().getPath().endsWith("/pairing")) {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                pairingRequests += request;
                // a hello with another PIN than the one the TV shows is refused
                status = request.contains("<name>hello</name>") && !request.contains("<value>" + pin + "</value>") ? 401 : 200;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        Thread answering = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!ssdp.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    ssdp.receive(packet);
                    if (new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).contains(searchTarget)) {
                        for (String id : ids.length > 0 ? ids : new String[]{"tv-1"}) {
                            byte[] answer = ("HTTP/1.1 200 OK\r\nST: " + searchTarget + "\r\nLOCATION: http://127.0.0.1:"
                                    + http.getAddress().getPort() + "/desc\r\nUSN: uuid:" + id + "::" + searchTarget + "\r\n\r\n")
                                    .getBytes(StandardCharsets.UTF_8);
                            ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                        }
                    }
                } catch (IOException e) {
                    return;
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
    }

    int ssdpPort() {
        return ssdp.getLocalPort();
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }

    /**
     * The webOS TV's SSAP WebSocket: it registers the app with the key it gave it, else once it gets the PIN it shows
     * (or once the member accepts its on-screen prompt); it refuses what is asked before that, then answers the
     * foreground app, the channel and the channel list and pushes their changes to the subscriptions.
     */
    static final class WebOs extends WebSocketServer {
        volatile String pin = "4321";
        volatile String pairingType = "PIN";
        volatile String clientKey;
        volatile String app = "com.webos.app.livetv";
        volatile String channel = "BBC One";
        private volatile WebSocket waiting;
        private volatile WebSocket registered;
        private final Map<String, String> subscriptions = new ConcurrentHashMap<>();

        WebOs(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                JSONObject message = new JSONObject(text);
                String id = message.optString("id");
                String uri = message.optString("uri");
                JSONObject payload = message.optJSONObject("payload");
                if ("register".equals(message.optString("type"))) {
                    waiting = socket;
                    if (clientKey != null && clientKey.equals(payload.optString("client-key"))) {
                        register();
                    } else {
                        socket.send("{\"type\":\"response\",\"id\":\"register_0\",\"payload\":{\"pairingType\":\"" + pairingType + "\"}}");
                    }
                } else if (uri.endsWith("setPin") && socket == waiting && "PIN".equals(pairingType)
                        && pin.equals(payload.optString("pin"))) {
                    register();
                } else if (socket != registered) {
                    socket.send(new JSONObject().put("type", "error").put("id", id).put("error", "401 insufficient permissions")
                            .put("payload", new JSONObject()).toString());
                } else if ("unsubscribe".equals(message.optString("type"))) {
                    subscriptions.remove(id);
                } else {
                    if ("subscribe".equals(message.optString("type"))) {
                        subscriptions.put(id, uri);
                    }
                    answer(id, uri);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The member accepts the TV's on-screen prompt. */
        void register() {
            clientKey = "key-" + System.nanoTime();
            subscriptions.clear();
            registered = waiting;
            registered.send("{\"type\":\"registered\",\"id\":\"register_0\",\"payload\":{\"client-key\":\"" + clientKey + "\"}}");
        }

        /** The TV shows this app and channel: its subscriptions hear it. */
        void shows(String app, String channel) throws JSONException {
            this.app = app;
            this.channel = channel;
            for (Map.Entry<String, String> subscription : subscriptions.entrySet()) {
                answer(subscription.getKey(), subscription.getValue());
            }
        }

        private void answer(String id, String uri) throws JSONException {
            JSONObject current = new JSONObject().put("channelName", channel).put("channelNumber", "1");
            JSONObject payload = uri.endsWith("getForegroundAppInfo") ? new JSONObject().put("appId", app)
                    : uri.endsWith("getCurrentChannel") ? current : new JSONObject().put("channelList", new JSONArray().put(current));
            registered.send(new JSONObject().put("type", "response").put("id", id).put("payload", payload.put("returnValue", true)).toString());
        }

        public void onOpen(WebSocket socket, ClientHandshake handshake) {}
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {}
        public void onError(WebSocket socket, Exception e) {}
        public void onStart() {}
    }
}
