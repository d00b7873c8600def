/*
 * Keeps a lazily created singleton that looks up the device's public IP over HTTP on a background
 * thread. refresh starts a lookup when no address is known, when forced, or when the last
 * successful lookup is over ten minutes old. lookupIp reads the address from a response header and
 * stores it in a field that getIp reads, and getIp reports "Unknown" while that field is null. A
 * lock-guarded flag stops a second lookup from starting while one is running.
 */
package app.heartbeat;

import android.os.SystemClock;

import app.support.Logger2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUpdater {
    private final Object lock = new Object();
    private long lastLookupTime;
    private boolean inProgress = false;
    private String ip = null;
    private static NetworkUpdater instance;

    private NetworkUpdater() {

    }

    public static NetworkUpdater getInstance() {
        if (instance == null) {
            instance = new NetworkUpdater();
        }
        return instance;
    }

    /**
     * Returns at once if another lookup has set the in-progress flag. Only checking and setting
     * the flag happen under the lock, so the HTTP call itself runs unlocked.
     */
    private void lookupIp() {
        synchronized (this.lock) {
            if (inProgress) {
                Logger2.debug("PublicIPProvider", "In progress");
                return;
            }
            inProgress = true;

        }
        String nip = null;
        String uri = System.getProperty("vl.ip.url", "https://ip.vendor.example") + "?_=" + System.currentTimeMillis();
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(uri);
            urlConnection = (HttpURLConnection) url.openConnection();
            int statusCode = urlConnection.getResponseCode();
            Logger2.debug("PublicIPProvider", uri + " Res:" + statusCode);
            if (statusCode == 200) /* 200 = HTTP_OK*/ {
                nip = urlConnection.getHeaderField("X-Orig-ip");
                if (nip != null) {
                    lastLookupTime = SystemClock.elapsedRealtime();
                }
            }
            if (urlConnection.getInputStream() != null) {
                urlConnection.getInputStream().close();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            Logger2.info("PublicIPProvider", "Cannot get IP using HTTP:" + ex.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // A failed or non-200 lookup leaves nip null, so the stored IP is cleared and getIp
        // reports "Unknown" until a later lookup succeeds.
        this.ip = nip;
        Logger2.debug("PublicIPProvider", "Current IP:"+this.ip);
        synchronized (this.lock) {
            inProgress = false;
        }
    }

    public String getIp() {
        return this.ip == null ? "Unknown" : this.ip;
    }

    public void refresh(boolean force) {
        try {
            // 10 * 60 * 1000 is 600000 ms. lastLookupTime advances only when the header is
            // present.
            if (ip == null || force ||
                    SystemClock.elapsedRealtime() - lastLookupTime > 10 * 60 * 1000
            ) {

                (new Thread(() -> lookupIp())).start();


            }
        } catch (Exception e) {
            Logger2.debug("PublicIPProvider", "My IP lookup failed: " + e);
            ip = null;
        }
    }
}
