/*
 * Sends string GET and XML POST requests through one shared Volley queue, built when the class
 * loads from VLApplication.getInstance(), so that instance must exist before first use. Results
 * reach the ResultCallback from inside the request's parse overrides, which Volley runs on its
 * network thread, not through the response listeners. Both methods decode the body by the response
 * charset and take the timestamp from the Date header when it parses. A 200 maps to onSuccess,
 * another parsed status to onHttpError, an error response of 400 or more to onHttpError with its
 * raw body, and other failures to onException.
 */
package com.dorviria.tvconnector.devices.impl;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorviria.app.VLApplication;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.impl.cookie.DateUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class SoapClient {

    private static final RequestQueue requestQueue = Volley.newRequestQueue(VLApplication.getInstance());

    private static void onStringResponse(String resp) {

    }

    /**
     * Sends urlBase with the given User-Agent; the callback fires once, after Volley has used its
     * retry.
     */
    public static void fetchString(String urlBase, String userAgent, int requestCode, NetworkConnection.ResultCallback callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlBase,
                response -> onStringResponse(response),
                null) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // An error response of 400 or more goes to onHttpError with its body decoded in
                // the platform charset. Timeouts, connection failures and lower statuses go to
                // onException. The error is returned unchanged so Volley finishes its own error
                // delivery.
                if(callback != null){
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if(networkResponse != null && networkResponse.statusCode >= 400){
                        callback.onHttpError(requestCode, System.currentTimeMillis(), networkResponse.statusCode, new String(volleyError.networkResponse.data));
                    } else {
                        callback.onException(requestCode, volleyError);
                    }
                }
                return volleyError;
            }

            @Override
            public Map<String, String> getHeaders()  {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", userAgent);
                return headers;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Map<String, String> headers = response.headers;
                String body = null;
                try {
                    // parseCharset falls back to ISO-8859-1 when Content-Type names no charset, so
                    // the UTF-8 fallback below applies only when the named charset is unsupported.
                    String charSet = HttpHeaderParser.parseCharset(headers);
                    body = new String(response.data, charSet);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (body == null) {
                    body = new String(response.data, StandardCharsets.UTF_8);
                }

                long timestamp;
                try {
                    // A missing Date header makes parsing throw, and that or an unparseable date
                    // falls back to the local clock.
                    Date date = DateUtils.parseDate(headers.get("Date"));
                    timestamp = date.getTime();
                } catch (Exception e) {
                    timestamp = System.currentTimeMillis();
                }
                int statusCode = response.statusCode;
                if (statusCode == HttpStatus.SC_OK) {
                    if (callback != null) {
                        callback.onSuccess(requestCode, timestamp,body);
                    }
                } else {
                    if (callback != null) {
                        callback.onHttpError(requestCode, timestamp, statusCode, "HTTP Error");
                    }
                }

                // The callback has already been called; handing the response to StringRequest lets
                // Volley complete the request normally.
                return super.parseNetworkResponse(response);
            }
        };
        // 5000 ms timeout, one retry, multiplier 1: before the retry Volley adds timeout ×
        // multiplier, so the second attempt waits 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
        requestQueue.add(stringRequest);
    }


    /**
     * Posts postData as a UTF-8 text/xml body with the caller's headers map sent as-is; no retry
     * policy is set, so Volley's default applies.
     */
    public static void postXmlString(final String urlBase, final String postData, HashMap<String, String> headers, int requestCode, NetworkConnection.ResultCallback callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlBase,
                response -> onPostResponse(response),
                null) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                if(callback != null){
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse != null && networkResponse.statusCode >= 400) {
                        callback.onHttpError(requestCode, System.currentTimeMillis(), volleyError.networkResponse.statusCode, new String(volleyError.networkResponse.data));
                    } else {
                        callback.onException(requestCode, volleyError);
                    }
                }
                return volleyError;
            }
            @Override
            public byte[] getBody() {
                return postData.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "text/xml";
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                Map<String, String> headers = response.headers;


                String body = null;
                try {
                    // Strips quotes so that charset="utf-8" decodes as utf-8 instead of failing on
                    // the quoted name.
                    String charSet = HttpHeaderParser.parseCharset(headers).replace("\"","");
                    body = new String(response.data, charSet);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (body == null) {
                    body = new String(response.data, StandardCharsets.UTF_8);
                }

                long timestamp;
                try {
                    Date date = DateUtils.parseDate(headers.get("Date"));
                    timestamp = date.getTime();
                } catch (Exception e) {
                    timestamp = System.currentTimeMillis();
                }
                // Same status mapping as fetchString, except the error text is "HTTP ERROR".
                int statusCode = response.statusCode;
                if (statusCode == HttpStatus.SC_OK) {
                    if (callback != null) {
                        callback.onSuccess(requestCode, timestamp,body);
                    }
                } else {
                    if (callback != null) {
                        callback.onHttpError(requestCode, timestamp, statusCode, "HTTP ERROR");
                    }
                }
                return super.parseNetworkResponse(response);
            }
        };

        requestQueue.add(stringRequest);
    }

    private static void onPostResponse(String res) {

    }


}
