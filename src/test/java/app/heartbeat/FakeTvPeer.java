package app.heartbeat;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A TV on 127.0.0.1 for the scan glue: answers the SSDP M-SEARCH for its search target (LG NetCast's
 * udap:rootservice or webOS's second screen) as "tv-1", serves its description and, for NetCast, the pairing
 * calls (showKey; hello, refused unless it carries the PIN the TV shows) and the current channel / channel list.
 */
final class FakeTvPeer implements AutoCloseable {
    static final String NETCAST = "udap:rootservice";
    static final String WEBOS = "urn:lge-com:service:webos-second-screen:1";

    final DatagramSocket ssdp;
    final HttpServer http;
    volatile String pairingRequests = "";
    volatile String pin = "4321";
    volatile int channelReads;

    FakeTvPeer(String searchTarget) throws IOException {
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
                        byte[] answer = ("HTTP/1.1 200 OK\r\nST: " + searchTarget + "\r\nLOCATION: http://127.0.0.1:"
                                + http.getAddress().getPort() + "/desc\r\nUSN: uuid:tv-1::" + searchTarget + "\r\n\r\n")
                                .getBytes(StandardCharsets.UTF_8);
                        ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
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
}
