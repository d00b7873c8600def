package com.dorviria.tvconnector.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorviria.AppStart;
import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.provider.ViewerUris;
import com.dorviria.tvconnector.devices.impl.DeviceVizioTv;
import com.dorviria.tvconnector.devices.impl.LgDeviceScanner;
import com.dorviria.tvconnector.devices.impl.VirginScanner;

import java.io.File;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.ContentResolverHelper;

/** The LAN TV protocols (LG NetCast, Virgin Media, Vizio) against fake peers on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LanDevicesTest {
    private LanPeers peers;

    @Before
    public void setUp() throws Exception {
        AppStart.fresh();
        peers = new LanPeers();
    }

    @After
    public void tearDown() throws Exception {
        peers.close();
    }

    private String channel() {
        MediaChannelChangeEvent event = peers.last(MediaChannelChangeEvent.class);
        return event == null ? null : event.getChannel();
    }

    @Test
    public void lgTvIsFoundPairedWithPinAndReportsItsChannels() throws Exception {
        AtomicReference<String> hello = new AtomicReference<>();
        Map<String, UnaryOperator<String>> tv = new HashMap<>();
        tv.put("/udap/api/data?target=netrcu.xml", body -> "<envelope><device><deviceType>TV</deviceType>"
                + "<modelName>42LN575V</modelName><friendlyName>Lounge TV</friendlyName></device></envelope>");
        tv.put("/udap/api/pairing", body -> {
            hello.set(body);
            return "";
        });
        tv.put("/udap/api/data?target=cur_channel", body -> "<envelope><dataList name=\"currentChannel\"><data>"
                + "<major>1</major><sourceIndex>1</sourceIndex><chName>BBC ONE</chName><progName>News</progName>"
                + "<inputSourceName>Antenna</inputSourceName></data></dataList></envelope>");
        int port = peers.http(tv).getAddress().getPort();
        peers.ssdp("udap:rootservice", "LOCATION: http://127.0.0.1:" + port + "/udap/api/data?target=netrcu.xml\r\n"
                + "USN: uuid:lg-tv-1::udap:rootservice");

        MediaDevice lg = peers.scan(LgDeviceScanner.class.getName());
        assertEquals("lg-tv-1 Lounge TV", lg.getUuid() + " " + lg.getFriendlyName());
        lg.connect();
        lg.pairUnsupported("123456");
        AppStart.await(() -> peers.reports.contains("pairOk"));
        assertTrue(hello.get(), hello.get().contains("<name>hello</name><value>123456</value>"));
        lg.refresh();
        AppStart.await(() -> "BBC ONE".equals(channel()));

        int genaPort = Integer.parseInt(hello.get().replaceAll("(?s).*<port>(\\d+)</port>.*", "$1"));
        assertTrue(LanPeers.notify(genaPort, "POST /udap/api/event", "", "<envelope><api type=\"event\"><name>"
                + "ChannelChanged</name><major>2</major><chName>BBC TWO</chName><inputSourceName>Antenna"
                + "</inputSourceName></api></envelope>").startsWith("HTTP/1.1 200"));
        AppStart.await(() -> "BBC TWO".equals(channel()));

        // on an app / no input, the TV sends the input fields empty: the channel is still reported
        LanPeers.notify(genaPort, "POST /udap/api/event", "", "<envelope><api type=\"event\"><name>ChannelChanged"
                + "</name><major>3</major><chName>BBC THREE</chName><inputSourceIdx></inputSourceIdx><inputSourceType>"
                + "</inputSourceType></api></envelope>");
        AppStart.await(() -> "BBC THREE".equals(channel()));
    }

    @Test
    public void virginBoxIsFoundAndReportsChannelLinesWhileChFailedChangesNothing() throws Exception {
        ServerSocket box = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        AtomicReference<PrintWriter> line = new AtomicReference<>();
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = box.accept();
                    line.set(new PrintWriter(client.getOutputStream(), true));
                    line.get().print("CH_STATUS 101 BBC_ONE DVB\n");
                    line.get().flush();
                }
            } catch (Exception ignored) {
            }
        }).start();
        File arp = File.createTempFile("arp", ".txt");
        Files.write(arp.toPath(), ("IP address HW type Flags HW address Mask Device\n"
                + "127.0.0.1 0x1 0x2 aa:bb:cc:00:11:22 * wlan0\n").getBytes());
        System.setProperty("vl.arp.file", arp.getPath());
        System.setProperty("vl.virgin.scanBase", "127.0.0");
        System.setProperty("vl.virgin.port", String.valueOf(box.getLocalPort()));

        MediaDevice virgin = peers.scan(VirginScanner.class.getName());
        assertEquals("aabbcc001122", virgin.getUuid());
        virgin.connect();
        AppStart.await(() -> "101".equals(channel()));
        assertEquals("BBC_ONE", peers.last(MediaChannelChangeEvent.class).getChannelName());

        // CH_FAILED: DeviceVirginMedia.parseMessage has a case for it that does nothing (no event, no error)
        line.get().print("CH_FAILED\nCH_STATUS 102 BBC_TWO DVB\n");
        line.get().flush();
        AppStart.await(() -> "102".equals(channel()));
        assertNull(peers.last(Exception.class));
        virgin.disconnect();
        box.close();
    }

    @Test
    public void vizioTvReportsItselfUnsupported() throws Exception {
        DeviceVizioTv vizio = new DeviceVizioTv("vizio-1", "Den TV", "127.0.0.1", 7345, "M55", "1.0");
        new MediaDeviceManager(RuntimeEnvironment.getApplication()).processDeviceFound(vizio);
        assertEquals("Not supported", ContentResolverHelper.getDeviceValue(RuntimeEnvironment.getApplication()
                .getContentResolver(), "vizio-1", ViewerUris.PairedDevicesColumns.STATUS_MESSAGE));
    }
}
