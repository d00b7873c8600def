package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenronor.jedai.common.config.JedAISDKLocalConfig;
import com.fenronor.jedai.core.internal.DefaultNetworkCallFactory;
import com.fenronor.jedai.core.network.HttpRequestHeader;
import com.fenronor.jedai.core.network.NetworkCall;
import com.fenronor.jedai.core.reporter.JsonReport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** A JSON report upload, on 127.0.0.1 (the POI lookups run from the SDK's start: InitializerTest). */
@RunWith(RobolectricTestRunner.class)
public class PoiAndReportTest {
    private HttpServer server;
    private final AtomicReference<String> upload = new AtomicReference<>();
    private final DefaultNetworkCallFactory calls = new DefaultNetworkCallFactory(
            () -> Collections.singletonList(new HttpRequestHeader("X-Api-Key", "key-1")));

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/usage", exchange -> {
            upload.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("X-Api-Key") + " "
                    + exchange.getRequestHeaders().getFirst("X-Report-Id") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("jedai.usage.report.url", base + "/usage");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void jsonReportIsUploadedWithItsHeaders() throws Exception {
        JsonReport report = new JsonReport(new JedAISDKLocalConfig().getReportUsageUrl());
        report.mHeaders.put("X-Report-Id", "install-1");
        report.setData("{\"visits\":2}");

        NetworkCall.Response response = calls.createCall(report.createRequest()).execute();

        assertTrue(response.isSuccessful());
        assertEquals("POST application/json key-1 install-1 {\"visits\":2}", upload.get());
    }
}
