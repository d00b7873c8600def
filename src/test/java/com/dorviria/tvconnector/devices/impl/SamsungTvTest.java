package com.dorviria.tvconnector.devices.impl;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.LanPeers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Samsung TV (MainTVAgent2) as a fake peer on 127.0.0.1, watched while VLService runs (it keeps the channel list). */
@RunWith(RobolectricTestRunner.class)
public class SamsungTvTest {
    private static final String[] SERVICE_HOSTS = {"vl.ntp.host", "vl.time.host", "vl.ip.url", "vl.backend.url"};
    private LanPeers peers;

    @After
    public void tearDown() throws Exception {
        peers.close();
        for (String setting : SERVICE_HOSTS) {
            System.clearProperty(setting);
        }
    }

    /** One 0x7c-byte record of the TV's channel list: digital, LCN = major, name at offset 24. */
    private static String record(int lcn, String name) {
        char[] record = new char[0x7c];
        record[0] = 2;
        record[2] = (char) lcn;
        record[8] = (char) lcn;
        name.getChars(0, name.length(), record, 24);
        return new String(record);
    }

    @Test
    public void channelListAndProgramInformationGiveChannelAndProgram() throws Exception {
        MediaChannelChangeEvent event = watchedTvsChannel(false);
        assertEquals("BBC TWO Newsnight", event.getChannel() + " " + event.getProgramTitle());
    }

    @Test
    public void channelListServedChunkedStillNamesTheChannel() throws Exception {
        assertEquals("BBC TWO", watchedTvsChannel(true).getChannel());
    }

    /** VLService runs, the scan finds the TV on channel 2 and the channel it reports (its list served chunked or not). */
    private MediaChannelChangeEvent watchedTvsChannel(boolean chunkedList) throws Exception {
        for (String setting : SERVICE_HOSTS) {
            System.setProperty(setting, setting.endsWith("url") ? "http://127.0.0.1:9" : "127.0.0.1");
        }
        // the phone has been up a while (the TV's program information is read at most twice a minute)
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 60_000);
        AppStart.registered();
        GenuineInstall.sign();
        Robolectric.buildService(VLService.class).create();
        peers = new LanPeers();
        if (chunkedList) {
            peers.chunked.add("/chlist.dat");
        }
        Map<String, UnaryOperator<String>> tv = new HashMap<>();
        String url = "http://127.0.0.1:" + peers.http(tv).getAddress().getPort();
        tv.put("/smp_2_", request -> "<root><device><deviceType>urn:samsung.com:device:MainTVServer2:1</deviceType>"
                + "<friendlyName>[TV] Samsung</friendlyName><modelName>UE40F6400</modelName><serviceList><service>"
                + "<serviceId>urn:samsung.com:serviceId:MainTVAgent2</serviceId><controlURL>/smp_4_</controlURL>"
                + "<eventSubURL>/smp_5_</eventSubURL></service></serviceList></device></root>");
        tv.put("/smp_4_", request -> request.contains("GetChannelListURL")
                ? "<ChannelListURL>" + url + "/chlist.dat</ChannelListURL>"
                : request.contains("GetCurrentProgramInformationURL")
                ? "<CurrentProgInfoURL>" + url + "/proginfo.xml</CurrentProgInfoURL>"
                : "<Result>OK</Result><CurrentChannel>&lt;Channel&gt;&lt;ChType&gt;DTV&lt;/ChType&gt;&lt;MajorCh&gt;2"
                + "&lt;/MajorCh&gt;&lt;MinorCh&gt;65535&lt;/MinorCh&gt;&lt;/Channel&gt;</CurrentChannel>");
        tv.put("/chlist.dat", request -> "\0\0\0\0" + record(1, "BBC ONE") + record(2, "BBC TWO"));
        tv.put("/proginfo.xml", request -> "<ProgramInfoList><ProgramInfo><Channel><ChType>DTV</ChType><MajorCh>2"
                + "</MajorCh></Channel><DispChName>BBC 2</DispChName><Title>Newsnight</Title>"
                + "<EndTime>2026-12-19T23:30:00</EndTime></ProgramInfo></ProgramInfoList>");
        peers.ssdp("urn:samsung.com:device:MainTVServer2:1", "LOCATION: " + url + "/smp_2_\r\nUSN: uuid:0ee6b280-00fa-"
                + "1000-ab7e-f47b5e0b3c1d::urn:samsung.com:device:MainTVServer2:1");

        peers.scan(SamsungScanner.class.getName()).refresh();
        AppStart.await(() -> peers.last(MediaChannelChangeEvent.class) != null);
        return peers.last(MediaChannelChangeEvent.class);
    }
}
