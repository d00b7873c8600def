package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.fenronor.jedai.common.config.JedAISDKLocalConfig;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config;
import com.fenronor.jedai.core.internal.BasePoiProvider;
import com.fenronor.jedai.core.internal.ClientConnector;
import com.fenronor.jedai.core.internal.DefaultNetworkCallFactory;
import com.fenronor.jedai.core.internal.GeoHashPoiStore;
import com.fenronor.jedai.core.internal.NetworkClientConnector;
import com.fenronor.jedai.core.internal.PoiManager;
import com.fenronor.jedai.core.internal.PoiStore;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.network.HttpRequestHeader;
import com.fenronor.jedai.core.network.NetworkCall;
import com.fenronor.jedai.core.reporter.JsonReport;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** POI lookups through PoiManager (server once, then the geohash store) and a JSON report upload, on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PoiAndReportTest {
    private HttpServer server;
    private final AtomicInteger poiHits = new AtomicInteger();
    private final AtomicReference<String> upload = new AtomicReference<>();
    private final DefaultNetworkCallFactory calls = new DefaultNetworkCallFactory(
            () -> Collections.singletonList(new HttpRequestHeader("X-Api-Key", "key-1")));

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poi", exchange -> {
            poiHits.incrementAndGet();
            byte[] out = "[{\"id\":\"p1\",\"name\":\"Cafe\",\"lat\":51.5007,\"lon\":-0.1246}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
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
        System.setProperty("jedai.poi.url", base + "/poi");
        System.setProperty("jedai.usage.report.url", base + "/usage");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Location at(double lat, double lon) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void getPoisAsksTheServerOnceThenAnswersFromTheGeohashStore() {
        PoiAlgorithmType1Config config = new PoiAlgorithmType1Config.Builder().build();
        PoiStore store = new GeoHashPoiStore(6);
        ClientConnector connector = new NetworkClientConnector(calls);
        PoiManager manager = new PoiManager(c -> new BasePoiProvider() {
            @Override
            public JedAILogger logger() {
                return JedAILogger.getLogger(PoiAndReportTest.class);
            }

            @Override
            protected List<Poi> parsePois(String content) {
                List<Poi> pois = new ArrayList<>();
                try {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    pois.add(new Poi(o.getString("id"), o.getString("name"), null, null, null, null, null,
                            o.getDouble("lat"), o.getDouble("lon"), null, Poi.ALGORITHM_1, null, null));
                }
                } catch (org.json.JSONException e) {
                    return null;
                }
                return pois;
            }

            @Override
            protected String getCacheKey(Location location) {
                return String.format(Locale.US, "%s?lat=%f&lon=%f", config.getUrl(), location.getLatitude(), location.getLongitude());
            }

            @Override
            public ClientConnector connector() {
                return connector;
            }

            @Override
            public PoiStore poiStore() {
                return store;
            }
        });
        manager.configure(Collections.singletonList(config));
        manager.start();

        List<Poi> first = manager.getPois(at(51.50070, -0.12460));
        List<Poi> second = manager.getPois(at(51.50072, -0.12462));

        assertEquals(1, first.size());
        assertEquals("Cafe", first.get(0).getName());
        assertEquals(first, second);
        assertEquals(1, poiHits.get());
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
