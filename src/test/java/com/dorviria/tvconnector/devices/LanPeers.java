package com.dorviria.tvconnector.devices;

import static org.junit.Assert.assertTrue;

import com.dorviria.AppStart;
import com.dorviria.model.BasicEvent;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

/**
 * Test fixture: fake LAN peers on 127.0.0.1 (an SSDP responder, an HTTP/SOAP server) for the TV protocol tests, and
 * the scan/device listener that records what the scan finds and what a device reports ("pairOk", "pairError:..",
 * exceptions and events, in order). close() stops the peers and clears the settings.
 */
public final class LanPeers implements MediaDevice.ResultListener, ScanListener {
    private static final String[] SETTINGS = {"vl.ssdp.host", "vl.ssdp.port", "vl.ssdp.timeout", "vl.gena.port",
            "vl.virgin.scanBase", "vl.virgin.port", "vl.arp.file", "vl.sky.wsPort"};
    public final List<Object> reports = new CopyOnWriteArrayList<>();
    public final List<MediaDevice> found = new CopyOnWriteArrayList<>();
    private final List<AutoCloseable> peers = new ArrayList<>();
    private volatile boolean scanFinished;
    /** Paths that http() serves chunked, without a Content-Length (as some TVs do). */
    public final Set<String> chunked = ConcurrentHashMap.newKeySet();
    /** Paths that http() answers keeping the connection open until close() (HTTP/1.1 keep-alive, as some TVs do). */
    public final Set<String> keptOpen = ConcurrentHashMap.newKeySet();

    public LanPeers() throws Exception {
        System.setProperty("vl.gena.port", String.valueOf(freePort()));
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Answers each M-SEARCH for the search target st with one datagram per reply (its LOCATION/USN/... lines). */
    public void ssdp(String st, String... replies) throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        peers.add(socket::close);
        System.setProperty("vl.ssdp.host", "127.0.0.1");
        System.setProperty("vl.ssdp.port", String.valueOf(socket.getLocalPort()));
        System.setProperty("vl.ssdp.timeout", "700");
        new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket search = new DatagramPacket(buffer, buffer.length);
                    socket.receive(search);
                    if (new String(buffer, 0, search.getLength()).contains("\r\nST: " + st + "\r\n")) {
                        for (String reply : replies) {
                            byte[] data = ("HTTP/1.1 200 OK\r\nST: " + st + "\r\n" + reply + "\r\n\r\n").getBytes();
                            socket.send(new DatagramPacket(data, data.length, search.getSocketAddress()));
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * An HTTP server whose routes ("path?query" to a function of the request: method, headers, blank line, body)
     * answer 200 with what the function returns, or 404 when it returns null.
     */
    public HttpServer http(Map<String, UnaryOperator<String>> routes) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            UnaryOperator<String> route = routes.get(exchange.getRequestURI().getPath() + (query != null ? "?" + query
                    : ""));
            StringBuilder request = new StringBuilder(exchange.getRequestMethod()).append('\n');
            exchange.getRequestHeaders().forEach((name, values) ->
                    request.append(name).append(": ").append(values.get(0)).append('\n'));
            request.append('\n').append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = route != null ? route.apply(request.toString()) : null;
            byte[] data = reply != null ? reply.getBytes(StandardCharsets.UTF_8) : new byte[0];
            boolean open = keptOpen.contains(exchange.getRequestURI().getPath());
            if (!open) exchange.getResponseHeaders().set("Connection", "close");
            boolean chunk = chunked.contains(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(reply != null ? 200 : 404, chunk ? 0 : data.length > 0 ? data.length : -1);
            exchange.getResponseBody().write(data);
            exchange.getResponseBody().flush();
            if (!open) exchange.close();
        });
        server.start();
        peers.add(() -> server.stop(0));
        return server;
    }

    /** Runs the factory scan with only the given scanner, until it finishes; the device found reports to this. */
    public MediaDevice scan(String scannerClass) throws Exception {
        ArrayList<String> disabled = new ArrayList<>(Arrays.asList(MediaDeviceFactoryScanner.getScannerClassNames()));
        disabled.remove(scannerClass);
        noScanLeft();
        assertTrue(MediaDeviceFactoryScanner.scanForDevices(this, disabled));
        AppStart.await(() -> scanFinished);
        MediaDevice device = found.get(0);
        device.setListener(this);
        return device;
    }

    /** Forgets a scan left over from an earlier test. */
    public static void noScanLeft() throws Exception {
        for (String count : new String[]{"activeScans", "resultCount"}) {
            java.lang.reflect.Field field = MediaDeviceFactoryScanner.class.getDeclaredField(count);
            field.setAccessible(true);
            field.set(null, 0);
        }
    }

    /** Whether a factory scan still waits for some of its scanners. */
    public static boolean scanning() {
        return MediaDeviceFactoryScanner.getResultCount() < MediaDeviceFactoryScanner.getActiveScans();
    }

    /** Sends a notification ("POST /path", "NOTIFY /path") from 127.0.0.1 to the app's listening port; the reply. */
    public static String notify(int port, String request, String headers, String body) throws Exception {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write((request + " HTTP/1.1\r\nCONTENT-LENGTH: " + data.length + "\r\n" + headers + "\r\n").getBytes());
            out.write(data);
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString();
        }
    }

    /** Whether the device took its subscription's answer: its renewal is queued. */
    public static boolean renewalQueued(MediaDevice device) {
        return ((MediaDeviceWithMonitor) device).renewalTime > 0;
    }

    /** The last report of the type, or null. */
    public <T> T last(Class<T> type) {
        T result = null;
        for (Object report : reports) {
            if (type.isInstance(report)) {
                result = type.cast(report);
            }
        }
        return result;
    }

    public void close() throws Exception {
        for (AutoCloseable peer : peers) {
            peer.close();
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    @Override
    public void onDeviceFound(MediaDevice device) {
        found.add(device);
    }

    @Override
    public void onScanFinished() {
        scanFinished = true;
    }

    @Override
    public void onPairError(String reason) {
        reports.add("pairError:" + reason);
    }

    @Override
    public void onDeviceError(Exception e) {
        reports.add(e);
    }

    @Override
    public void onEvent(BasicEvent event) {
        reports.add(event);
    }

    @Override
    public void onPairOk() {
        reports.add("pairOk");
    }

    @Override
    public void onAuthorizationError(int exitCode) {
        reports.add("authError:" + exitCode);
    }
}
