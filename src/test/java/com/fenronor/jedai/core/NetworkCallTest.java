package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenronor.jedai.core.network.BaseRequest;
import com.fenronor.jedai.core.network.GetRequest;
import com.fenronor.jedai.core.network.NetworkCall;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkCallTest {
    private HttpServer server;
    private ExecutorService executor;
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        executor = Executors.newSingleThreadExecutor();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Api-Key") + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] reply = ("stored:" + body.length()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        executor.shutdownNow();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static BaseRequest post(String url) {
        return new BaseRequest(url) {
            @Override
            public String getMethod() {
                return "POST";
            }
        };
    }

    @Test
    public void sendsHeadersAndBodyAndReturnsStatusAndBody() throws Exception {
        BaseRequest request = post(url("/report"));
        request.addHeader("X-Api-Key", "k-123");
        request.addHeader("Content-Type", "application/json");
        request.setBody("{\"a\":1}");
        NetworkCall.Response response = new NetworkCall(request, executor).execute();
        assertEquals("POST k-123 application/json {\"a\":1}", seen.get());
        assertEquals(201, response.code);
        assertEquals("stored:7", response.body);

        NetworkCall.Response missing = new NetworkCall(new GetRequest(url("/none")), executor).execute();
        assertEquals(404, missing.code);
    }

    @Test
    public void unreachableHostEndsInTheErrorPath() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<IOException> error = new AtomicReference<>();
        AtomicReference<NetworkCall.Response> response = new AtomicReference<>();
        new NetworkCall(new GetRequest("http://127.0.0.1:" + closedPort + "/x"), executor).enqueue(new NetworkCall.Callback() {
            @Override
            public void onResponse(NetworkCall call, NetworkCall.Response r) {
                response.set(r);
                done.countDown();
            }

            @Override
            public void onFailure(NetworkCall call, IOException e) {
                error.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNotNull(error.get());
        assertNull(response.get());
    }
}
