package com.dorviria.eventhandlers.gcm;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.support.Logger2;
import network.ServerCallback;
import session.UserSession;

/**
 * Requests to the app's backend: JSON over HTTP(S) to the base URL set by the "vl.backend.url" setting.
 * Answers come back on a background thread: a 2xx answer's body to onSuccess, another status's body or a
 * failed connection's message to onError.
 */
public class VlGcmSend {
    private static final String TAG = "VlGcmSend";
    private static final int TIMEOUT_MS = 30000;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // the answer to a registration sent without a callback goes to the last registration's callback
    private static ServerCallback registrationCallback;

    public enum RegistrationOptions {
        QueryOnly, Primary, Secondary
    }

    public static String getBaseUrl() {
        String base = System.getProperty("vl.backend.url", "https://backend.vendor.example/vl");
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * Registers the member (QueryOnly: finds the member, or registers a new one; for a member who already has a
     * main device the answer's error is "main_device_exist"; Primary: this device becomes the main device;
     * Secondary: this device is another of the member's devices).
     */
    public static void registration(String gender, String token, String email, String birth,
                                    RegistrationOptions options, ServerCallback cb) {
        ServerCallback callback;
        synchronized (VlGcmSend.class) {
            if (cb != null) {
                registrationCallback = cb;
            }
            callback = registrationCallback;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("gender", gender);
            body.put("token", token);
            body.put("email", email);
            body.put("birth", birth);
            body.put("options", options.name());
            body.put("onboarding_code", UserSession.getInstance().getString(UserSession.ONBOARDING_CODE_KEY));
            post("registration", body, callback);
        } catch (JSONException e) {
            fail(callback, e.toString());
        }
    }

    public static void changeUserEmail(String email, String token, ServerCallback cb) {
        try {
            JSONObject body = new JSONObject();
            body.put("email", email);
            body.put("token", token);
            post("change_email", body, cb);
        } catch (JSONException e) {
            fail(cb, e.toString());
        }
    }

    /** Asks for a gift card for the member's points; the answer goes to the redeem listener. */
    public static void redeem(String idToken) {
        try {
            JSONObject body = new JSONObject();
            body.put("token", idToken);
            body.put("vlid", UserSession.getInstance().getUser().uid);
            post("redeem", body, VlGcmListenerService.getRedeemListener());
        } catch (JSONException e) {
            fail(VlGcmListenerService.getRedeemListener(), e.toString());
        }
    }

    /** The member's points balance, the minimum to redeem and the currency. */
    public static void getCoinStatusFromServer(ServerCallback cb) {
        try {
            JSONObject body = new JSONObject();
            body.put("vlid", UserSession.getInstance().getUser().uid);
            post("coin_status", body, cb);
        } catch (JSONException e) {
            fail(cb, e.toString());
        }
    }

    private static void fail(ServerCallback cb, String message) {
        Logger2.warn(TAG, message);
        if (cb != null) {
            cb.onError(message);
        }
    }

    /** POSTs the body to base URL + "/" + path, in the background. */
    public static void post(String path, JSONObject body, ServerCallback cb) {
        executor.execute(() -> send(path, body, cb));
    }

    private static void send(String path, JSONObject body, ServerCallback cb) {
        String url = getBaseUrl() + "/" + path;
        HttpURLConnection connection = null;
        int status;
        String answer;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            answer = in == null ? "" : read(in);
        } catch (IOException e) {
            Logger2.warn(TAG, "POST " + url + " failed: " + e);
            if (cb != null) {
                cb.onError(e.toString());
            }
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Logger2.debug(TAG, "POST " + url + " -> " + status);
        if (cb == null) {
            return;
        }
        if (status >= 200 && status < 300) {
            cb.onSuccess(answer);
        } else {
            cb.onError(answer.isEmpty() ? "HTTP Error:" + status : answer);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
