package com.dorviria.heartbeat.time;

import android.os.SystemClock;

import java.net.HttpURLConnection;
import java.net.URL;

import app.support.Logger2;

/**
 * Time from the backend's web server: the HTTP "Date" header of a plain GET. The host is a name
 * (asked over https) or a whole URL.
 */
public class ServerTimeProvider extends NtpSnapshot {
    private static final String TAG = "ServerTimeProvider";
    private static final int TIMEOUT_MS = 10000;
    private final String url;

    public ServerTimeProvider(String host) {
        super("Server");
        this.url = host.contains("://") ? host : "https://" + host + "/";
    }

    @Override
    public boolean sync(long timeForSync) {
        HttpURLConnection connection = null;
        try {
            long requestTicks = SystemClock.elapsedRealtime();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.getResponseCode();
            long responseTicks = SystemClock.elapsedRealtime();
            long serverTime = connection.getDate();
            if (serverTime <= 0) {
                Logger2.debug(TAG, url + " sent no Date");
                return false;
            }
            // the Date was stamped about half way through the round trip
            setTime(serverTime + (responseTicks - requestTicks) / 2, responseTicks);
            return true;
        } catch (Exception e) {
            Logger2.debug(TAG, "Request to " + url + " failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
