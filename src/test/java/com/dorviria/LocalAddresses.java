package com.dorviria;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Before each test, every address setting a test has not set itself points at this machine (closed ports), so
 * no test reaches the SSDP multicast group or the vendors' hosts that the code names as defaults.
 */
public class LocalAddresses extends RunListener {
    private static final String[][] LOCAL = {{"vl.ssdp.host", "127.0.0.1"}, {"vl.virgin.scanBase", "127.0.0"},
            {"vl.ntp.host", "127.0.0.1:9"}, {"vl.time.host", "http://127.0.0.1:9"}, {"vl.ip.url", "http://127.0.0.1:9"},
            {"vl.backend.url", "http://127.0.0.1:9"}};

    @Override
    public void testStarted(Description description) {
        for (String[] setting : LOCAL) {
            if (System.getProperty(setting[0]) == null) {
                System.setProperty(setting[0], setting[1]);
            }
        }
    }
}
