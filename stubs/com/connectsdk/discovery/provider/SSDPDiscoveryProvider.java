// Stand-in for ConnectSDK's com.connectsdk.discovery.provider.SSDPDiscoveryProvider (ConnectSDK is not served; the
// app used a modified fork). One search: an M-SEARCH per registered search target to the SSDP address (a setting,
// vl.ssdp.host / vl.ssdp.port, so that runs and tests point it at 127.0.0.1), the answers collected for
// vl.ssdp.timeout ms, each answering device's UPnP description read from its LOCATION.
package com.connectsdk.discovery.provider;

import android.content.Context;
import android.util.Log;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.config.ServiceDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SSDPDiscoveryProvider implements DiscoveryProvider {
    private static final String TAG = "SSDPDiscoveryProvider";

    private final Context context;
    private final List<DiscoveryFilter> filters = new CopyOnWriteArrayList<>();
    private volatile boolean running = false;
    private volatile DatagramSocket socket;

    public SSDPDiscoveryProvider(Context context) {
        this.context = context;
    }

    @Override
    public void addDeviceFilter(DiscoveryFilter filter) {
        filters.add(filter);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void start(final DiscoveryManager manager) {
        running = true;
        new Thread(() -> {
            try {
                search(manager);
            } finally {
                running = false;
                manager.onSearchFinished(SSDPDiscoveryProvider.this);
            }
        }, "SSDPDiscovery").start();
    }

    @Override
    public void stop() {
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }

    private void search(DiscoveryManager manager) {
        String host = System.getProperty("vl.ssdp.host", "239.255.255.250");
        int port = Integer.getInteger("vl.ssdp.port", 1900);
        int timeout = Integer.getInteger("vl.ssdp.timeout", 3000);
        // search target -> service id, and LOCATION -> (search target, USN) of the answers
        Map<String, String[]> answers = new LinkedHashMap<>();
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            InetAddress address = InetAddress.getByName(host);
            for (DiscoveryFilter filter : filters) {
                String message = "M-SEARCH * HTTP/1.1\r\n" +
                        "HOST: " + host + ":" + port + "\r\n" +
                        "MAN: \"ssdp:discover\"\r\n" +
                        "MX: 2\r\n" +
                        "ST: " + filter.getServiceFilter() + "\r\n\r\n";
                byte[] data = message.getBytes(StandardCharsets.UTF_8);
                s.send(new DatagramPacket(data, data.length, address, port));
            }
            long end = System.currentTimeMillis() + timeout;
            byte[] buffer = new byte[2048];
            while (true) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                s.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String response = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                String location = header(response, "LOCATION");
                String st = header(response, "ST");
                String usn = header(response, "USN");
                if (location != null && st != null && !answers.containsKey(location)) {
                    answers.put(location, new String[]{st, usn, packet.getAddress().getHostAddress()});
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Search failed: " + e.getMessage());
        } finally {
            socket = null;
        }

        for (Map.Entry<String, String[]> answer : answers.entrySet()) {
            DiscoveryFilter filter = findFilter(answer.getValue()[0]);
            if (filter == null) {
                continue;
            }
            ServiceDescription description = describe(filter, answer.getKey(), answer.getValue()[1], answer.getValue()[2]);
            if (description != null) {
                manager.onServiceAdded(description);
            }
        }
    }

    private DiscoveryFilter findFilter(String searchTarget) {
        for (DiscoveryFilter filter : filters) {
            if (filter.getServiceFilter().equalsIgnoreCase(searchTarget.trim())) {
                return filter;
            }
        }
        return null;
    }

    private ServiceDescription describe(DiscoveryFilter filter, String location, String usn, String sender) {
        String xml;
        String ip;
        int port;
        try {
            URL url = new URL(location);
            ip = url.getHost();
            port = url.getPort();
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w(TAG, "Can't read description " + location + ": " + e.getMessage());
            return null;
        }
        String udn = tag(xml, "UDN");
        if (udn == null && usn != null) {
            udn = usn.split("::")[0];
        }
        if (udn == null) {
            return null;
        }
        if (udn.startsWith("uuid:")) {
            udn = udn.substring(5);
        }
        if (ip == null || ip.isEmpty()) {
            ip = sender;
        }
        ServiceDescription description = new ServiceDescription(filter.getServiceId(), udn, ip, port);
        description.setFriendlyName(tag(xml, "friendlyName"));
        description.setModelName(tag(xml, "modelName"));
        description.setModelNumber(tag(xml, "modelNumber"));
        return description;
    }

    private static String header(String response, String name) {
        for (String line : response.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toUpperCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String tag(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        if (start < 0) {
            return null;
        }
        start += name.length() + 2;
        int end = xml.indexOf("</" + name + ">", start);
        return end < 0 ? null : xml.substring(start, end).trim();
    }
}
