package com.dorviria.tvconnector.devices.impl;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.dorviria.AppStart;
import com.dorviria.app.AppHelper;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaHdmiEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.tvconnector.devices.LanPeers;
import com.dorviria.tvconnector.devices.MediaDevice;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Sky Q box (UPnP SkyPlay/SkyBrowse, GENA events, the status WebSocket) as a fake peer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SkyReceiverTest {
    private static final String SOAP = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>%s"
            + "</s:Body></s:Envelope>";
    private final Map<String, UnaryOperator<String>> box = new HashMap<>();
    private LanPeers peers;
    private String url;

    @Before
    public void setUp() throws Exception {
        AppStart.fresh();
        peers = new LanPeers();
        url = "http://127.0.0.1:" + peers.http(box).getAddress().getPort() + "/";
        box.put("/description0.xml", request -> description("GatewaySkyControl", "SkyPlay"));
        box.put("/description2.xml", request -> description("GatewaySkyServe", "SkyBrowse"));
        box.put("/SkyPlay", request -> String.format(SOAP, "<u:GetMediaInfoResponse xmlns:u=\"urn:schemas-nds-com:service:"
                + "SkyPlay:2\"><NrTracks>1</NrTracks><CurrentURI>xsi://7D2</CurrentURI></u:GetMediaInfoResponse>"));
        String sky = "\r\nSERVER: Linux/2.6 UPnP/1.0 SKY DLNADOC/1.50\r\nUSN: uuid:4a6f7e10-0000-0000-0000-0019fb3c1d2e";
        peers.ssdp("udap:rootdevice", "LOCATION: " + url + "description0.xml" + sky,
                "LOCATION: " + url + "description2.xml" + sky);
    }

    @After
    public void tearDown() throws Exception {
        peers.close();
    }

    private String description(String device, String service) {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><URLBase>" + url + "</URLBase>"
                + "<device><deviceType>urn:schemas-nds-com:device:" + device + ":2</deviceType><friendlyName>Living room"
                + "</friendlyName><modelName>Sky Q</modelName><modelNumber>ES240</modelNumber><UDN>uuid:4a6f7e10-0000-"
                + "0000-0000-0019fb3c1d2e</UDN><serviceList><service><serviceType>urn:schemas-nds-com:service:" + service
                + ":2</serviceType><serviceId>urn:nds-com:serviceId:" + service + "</serviceId><controlURL>/" + service
                + "</controlURL><eventSubURL>/" + service + "Events</eventSubURL></service></serviceList></device></root>";
    }

    private String channel() {
        MediaChannelChangeEvent event = peers.last(MediaChannelChangeEvent.class);
        return event == null ? null : event.getChannel();
    }

    @Test
    public void skyQIsFoundBySsdpAndItsDescription() throws Exception {
        MediaDevice sky = peers.scan(SkyScanner.class.getName());
        assertEquals("Sky Q ES240 0019fb3c1d2e 127.0.0.1", sky.getFriendlyName() + " " + sky.getModelNumber() + " "
                + sky.getDeviceKey() + " " + sky.getHost());
    }

    @Test
    public void getMediaInfoWithXsiUriIsChannelChange() throws Exception {
        peers.scan(SkyScanner.class.getName()).refresh();
        AppStart.await(() -> "2002".equals(channel()));
        assertEquals("Live", peers.last(MediaChannelChangeEvent.class).getSource());
    }

    @Test
    public void genaNotifyChangesChannel() throws Exception {
        MediaDevice sky = peers.scan(SkyScanner.class.getName());
        AtomicReference<String> subscribe = new AtomicReference<>("");
        box.put("/SkyPlay", request -> {
            subscribe.set(request);
            return "";
        });
        sky.connect();
        AppStart.await(() -> subscribe.get().startsWith("SUBSCRIBE"));
        int callbackPort = Integer.parseInt(subscribe.get().replaceAll("(?s).*Callback: <http://[^:]*:(\\d+)/.*", "$1"));
        LanPeers.notify(callbackPort, "NOTIFY /" + sky.getUuid(), "SID: uuid:sub-1\r\nNT: upnp:event\r\n",
                "<e:propertyset xmlns:e=\"urn:schemas-upnp-org:event-1-0\"><e:property><LastChange>&lt;Event&gt;"
                + "&lt;InstanceID "
                + "val=&quot;0&quot;&gt;&lt;TransportState val=&quot;PLAYING&quot;&gt;&lt;/TransportState&gt;&lt;"
                + "CurrentTrackURI val=&quot;xsi://7D3&quot;&gt;&lt;/CurrentTrackURI&gt;&lt;/InstanceID&gt;&lt;/Event&gt;"
                + "</LastChange></e:property></e:propertyset>");
        AppStart.await(() -> "2003".equals(channel()));
        assertEquals("On", peers.last(MediaPowerChangeEvent.class).getState());
    }

    @Test
    public void subscribeAnsweredOnAConnectionKeptOpenIsTaken() throws Exception {
        MediaDevice sky = peers.scan(SkyScanner.class.getName());
        peers.keptOpen.add("/SkyPlay");
        sky.connect();
        AppStart.await(() -> LanPeers.renewalQueued(sky));
    }

    @Test
    public void browseDidlGivesTheRecordingPlayed() throws Exception {
        box.put("/SkyBrowse", request -> String.format(SOAP, "<u:BrowseResponse xmlns:u=\"urn:schemas-nds-com:service:"
                + "SkyBrowse:2\"><Result>&lt;DIDL-Lite&gt;&lt;item id=&quot;BOOK:1234&quot;&gt;&lt;dc:title&gt;Planet Earth"
                + "&lt;/dc:title&gt;&lt;upnp:channelID&gt;2002&lt;/upnp:channelID&gt;&lt;upnp:programID&gt;cid://1&lt;"
                + "/upnp:programID&gt;&lt;/item&gt;&lt;/DIDL-Lite&gt;</Result><NumberReturned>1</NumberReturned>"
                + "</u:BrowseResponse>"));
        box.put("/SkyPlay", request -> String.format(SOAP, "<CurrentURI>file://pvr/4D2</CurrentURI>"));
        MediaDevice found = peers.scan(SkyScanner.class.getName());
        // the device is watched as stored and read back (MediaDeviceManager.processDeviceFound): reading it sets up the PVR
        AppHelper.getInstance().serializeDevice(RuntimeEnvironment.getApplication(), found);
        MediaDevice sky = AppHelper.getInstance().getDevice(RuntimeEnvironment.getApplication(), found.getDeviceKey());
        sky.setListener(peers);
        sky.refresh();
        AppStart.await(() -> "pvr/4D2".equals(channel()));
        MediaChannelChangeEvent recording = peers.last(MediaChannelChangeEvent.class);
        assertEquals("PVR Planet Earth 2002", recording.getSource() + " " + recording.getProgramTitle() + " "
                + recording.getRecordChannelId());
    }

    @Test
    public void skyQStatusSocketHdmiAvailableIsReported() throws Exception {
        int wsPort = LanPeers.freePort();
        WebSocketServer status = new WebSocketServer(new InetSocketAddress("127.0.0.1", wsPort)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                conn.send("{\"hdmi\":{\"state\":\"available\"}}");
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        status.start();
        System.setProperty("vl.sky.wsPort", String.valueOf(wsPort));
        MediaDevice sky = peers.scan(SkyScanner.class.getName());
        // the box's status socket is opened no sooner than 58 s after boot
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 60_000);
        sky.refresh();
        AppStart.await(() -> peers.last(MediaHdmiEvent.class) != null);
        assertEquals("On", peers.last(MediaHdmiEvent.class).getState());
        status.stop();
    }
}
