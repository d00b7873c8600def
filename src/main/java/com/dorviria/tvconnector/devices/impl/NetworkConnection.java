/*
 * Static helpers that find devices on the local network and talk to them, reporting each outcome
 * through ResultCallback or ResolveCallback together with the caller's requestCode. Discovery runs
 * three ways: a TCP sweep with one probe thread per address, a UDP search broadcast that reports
 * matching replies, and Android NSD discovery that resolves each found service. Each discovery
 * path ends with a callback whose payload is null, so listeners must read null as completion.
 * Apart from fetchUrl, the public methods return at once and callbacks arrive on other threads.
 */
package com.dorviria.tvconnector.devices.impl;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.dorviria.service.VLService;

import app.support.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class NetworkConnection {

    /**
     * Receives NSD results: returnObject is a resolved service, or null when discovery ends or no
     * context exists.
     */
    public interface ResolveCallback {
        void onServiceResolved2(int requestCode, long timeStamp, NsdServiceInfo returnObject);
    }

    /**
     * onSuccess with a null returnObject marks the end of a scan, and onHttpError carries a
     * non-200 status with the response timestamp in its long argument.
     */
    public interface ResultCallback {
        void onSuccess(int requestCode, long timeStamp, String returnObject);
        void onException(int requestCode, Exception ex);
        void onHttpError(int requestCode, long timeStampstatusCode, int statusCode, String returnObject);
    }


    /**
     * Builds a fresh listener for every resolve, since NsdManager rejects a listener that is
     * already in use. A failed resolve is only logged and produces no callback, while a success
     * passes a timestamp of 0.
     */
    private static NsdManager.ResolveListener createResolveListener(ResolveCallback resolveCallback, int requestCode) {
        return new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Logger2.debug("NetworkConnection", "onResolveFailed, error code: " + errorCode + ", serviceInfo: " + serviceInfo);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Logger2.debug("NetworkConnection", "onServiceResolved success: " + serviceInfo);
                resolveCallback.onServiceResolved2(requestCode, 0L, serviceInfo);
            }
        };
    }

    /**
     * Without a VLService instance this returns without calling resultCallback at all. Each call
     * creates its own RequestQueue and stops it in whichever listener fires, so every queue serves
     * one request.
     */
    public static void sendHttpRequest(String deviceUrlString, int requestCode, HashMap<String, String> headers, ResultCallback resultCallback) {
        VLService vlService = VLService.getInstance();
        if (vlService == null) {
            Logger2.info("NetworkConnection", "VLService is null, not executing http request");
            return;
        }
        RequestQueue reqQueue = Volley.newRequestQueue(vlService);
        Request<JSONObject> req = new JsonObjectRequest(Request.Method.GET, deviceUrlString, null,
                response -> { reqQueue.stop(); onJsonResponse(resultCallback, requestCode, response); },
                error -> { reqQueue.stop(); onVolleyError(resultCallback, requestCode, error); }) {

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        // 12500 ms timeout with no retries and no backoff, so a silent device fails once after
        // 12.5 s and goes to onVolleyError.
        req.setRetryPolicy(new DefaultRetryPolicy(12500, 0, 0));
        reqQueue.add(req);
    }

    public static void postWithUserAgent(final String urlBase, final String postData, String userAgent, int requestCode, ResultCallback resultCallback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent",userAgent);
        postXml(urlBase, postData, headers, requestCode, resultCallback);
    }

    /**
     * Runs on a new thread so the caller never blocks. A 200 yields onSuccess with the body, any
     * other status yields onHttpError with the text "HTTP ERROR", and any exception yields
     * onException. Each callback is skipped when resultCallback is null.
     */
    public static void postXml(final String urlBase, final String postData, HashMap<String, String> headers, int requestCode, ResultCallback resultCallback) {
        new Thread(new Runnable() {
            public void run() {
            try {
                BasicHttpParams timeouts = new BasicHttpParams();
                // The 10 s socket timeout applies to each read, so a host that accepts but stays
                // silent fails with an IOException.
                HttpConnectionParams.setConnectionTimeout(timeouts, 5000);
                HttpConnectionParams.setSoTimeout(timeouts, 10000);

                DefaultHttpClient httpClient = new DefaultHttpClient(timeouts);
                HttpPost httpRequest = new HttpPost(urlBase);


                for (String key : headers.keySet()) {
                    httpRequest.setHeader(key, headers.get(key));
                }


                StringEntity postEntity = new StringEntity(postData, "UTF-8");
                postEntity.setContentType("text/xml");
                httpRequest.setEntity(postEntity);

                HttpResponse httpResponse = httpClient.execute(httpRequest);
                int statusCode = httpResponse.getStatusLine().getStatusCode();

                long timeStamp;
                // Prefers the server's Date header; when it is absent, the empty array makes [0]
                // throw, and that failure or a parse failure falls back to the local clock.
                try {
                    Date date = DateUtils.parseDate(httpResponse.getHeaders("Date")[0].getValue());
                    timeStamp = date.getTime();
                } catch (Exception e) {
                    timeStamp = System.currentTimeMillis();
                }
                if (statusCode == HttpStatus.SC_OK) {
                        // The body is read before shutdown, because shutdown releases the
                        // connection the entity streams from.
                        String tmpString = EntityUtils.toString(httpResponse.getEntity());
                        httpClient.getConnectionManager().shutdown();


                    Logger2.debug("NetworkConnection", "statusCode == 200");
                    if (resultCallback != null) {
                        Logger2.debug("NetworkConnection", "statusCode == 200, resultNotify != null");
                        resultCallback.onSuccess(requestCode, timeStamp,tmpString);
                    }
                    } else {
                    httpClient.getConnectionManager().shutdown();
                    Logger2.debug("NetworkConnection", "statusCode != 200");
                    if (resultCallback != null) {
                            Logger2.debug("NetworkConnection", "statusCode != 200, resultNotify != null");
                        resultCallback.onHttpError(requestCode, timeStamp, statusCode, "HTTP ERROR");
                    }
                }

                } catch (IOException e) {
                    if (resultCallback != null) {
                    resultCallback.onException(requestCode, e);

                }
                } catch (Exception e) {
                    if (resultCallback != null) {
                    resultCallback.onException(requestCode, e);

                }
                }

        }
        }).start();
    }

    /**
     * Math.min keeps substring in range, so a 120-character body is logged whole and a longer one
     * is cut to 500. The timestamp is the local clock because this listener sees no response
     * headers.
     */
    private static void onJsonResponse(ResultCallback callback, int requestCode, JSONObject response) {
        String text = response.toString();
        Logger2.debug("NetworkConnection", "Response is: " + text.substring(0, Math.min(500, text.length())));
        callback.onSuccess(requestCode, System.currentTimeMillis(), response.toString() );
    }

    /**
     * Every Volley failure, HTTP error statuses included, reaches the caller as onException and
     * never as onHttpError.
     */
    private static void onVolleyError(ResultCallback callback, int requestCode, VolleyError error) {
        Logger2.info("NetworkConnection", "onErrorResponse: " + error);
        callback.onException(requestCode, error);
    }

    /**
     * Probes the host scanBase + "." + i with a 5 s connect timeout. When expectedResponse is set,
     * the first chunk read must start with it; otherwise an open port alone counts. With scanBase
     * "a.b.c", i 7 and port 8080, a hit is reported as "a.b.c.7:8080". Refusals, timeouts and read
     * errors all end in the IOException catch and report nothing.
     */
    private static void probeTcpPort(String scanBase, int i, int port, String expectedResponse, ResultCallback callback, int requestCode) {
        try (Socket socketAfterSend = new Socket()) {
            socketAfterSend.connect(new InetSocketAddress(InetAddress.getByName(scanBase + "." + i), port), 5000);
            Logger2.info("NetworkConnection","found:"+scanBase+"."+i);

            // Do we need to check for a special response?
            if(expectedResponse != null){
                socketAfterSend.setSoTimeout(5000);
                InputStream in = socketAfterSend.getInputStream();
                byte[] buffer = new byte[50];
                // A single read of at most 50 bytes is compared, so only the start of a greeting
                // counts; end of stream (-1) leaves tmpRead empty.
                int length = in.read(buffer);
                String tmpRead = "";
                if (length > 0) {
                    tmpRead = new String(buffer, 0, length);
                }
                Logger2.info("NetworkConnection","Read string: ("+scanBase+"."+i+")" + tmpRead);
                if (!tmpRead.startsWith(expectedResponse)){
                    Logger2.info("NetworkConnection","Bogus device");
                    socketAfterSend.close();
                    return;
                }
            }

            if (callback != null){
                callback.onSuccess(requestCode, System.currentTimeMillis(), scanBase + "." +i+ ":" + port);
            }
            socketAfterSend.close();

        } catch(IOException e) {
            // Not an open port
        }
    }

    /**
     * Starts one thread per index from startIx to endIx inclusive (1..254 gives 254 threads) and
     * joins them all before sending the null end signal. It blocks for about as long as the
     * slowest probe, up to roughly 10 s. callback must be non-null, since the final call has no
     * check.
     */
    private static void scanTcpRange(int startIx, int endIx, String scanBase, int port, String expectedResponse, ResultCallback callback, int requestCode) {
        long start = System.currentTimeMillis();
        Vector<Thread> threads = new Vector<>();
        // For all IP nums
        for (int i = startIx; i <= endIx; i++) {
            final int finalI = i;
            Thread t = new Thread(()->{
                probeTcpPort(scanBase, finalI, port, expectedResponse, callback, requestCode);
            });
            threads.add(t);
            t.start();
        }
        Logger2.debug("NetworkConnection", "TCP start ("+(System.currentTimeMillis() - start) + ")");
        for(Thread t : threads){
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Logger2.debug("NetworkConnection", "TCP scan done ("+(System.currentTimeMillis() - start) + ")");
        callback.onSuccess(requestCode, System.currentTimeMillis(), null);
    }


    /**
     * Sends searchMessage once and then collects replies until none arrives within searchTimeout
     * ms. The timeout applies to each receive, so each reply restarts the wait: with the default
     * 5000, replies at 1 s and 3 s end the scan at about 8 s.
     */
    private static void udpBroadcastScan(String searchMessage, ResultCallback callback, int requestCode){
        // Integer.getInteger falls back to the default when vl.ssdp.timeout or vl.ssdp.port is
        // missing or not a number.
        int searchTimeout = Integer.getInteger("vl.ssdp.timeout", 5000);
        // SSDP target; a setting so that runs and tests can point it at a peer on 127.0.0.1
        String multicastAddr = System.getProperty("vl.ssdp.host", "239.255.255.250");
        int multicastPort = Integer.getInteger("vl.ssdp.port", 1900);
        DatagramSocket broadcastSocket = null;

        try {
            broadcastSocket = new DatagramSocket();
            broadcastSocket.setBroadcast(true);
            DatagramPacket packet = new DatagramPacket(searchMessage.getBytes(), searchMessage.length(),
                    InetAddress.getByName(multicastAddr), multicastPort);
            broadcastSocket.send(packet);
            broadcastSocket.setSoTimeout(searchTimeout);

            for (; ; ) {
                byte[] buffer = new byte[1024];
                DatagramPacket packetResponse = new DatagramPacket(buffer, buffer.length);
                broadcastSocket.receive(packetResponse);
                String response = new String(packetResponse.getData(), packetResponse.getOffset(), packetResponse.getLength());
                // Only replies containing both LOCATION and USN, in any letter case, are passed
                // on, each with timestamp 0. Repeated replies from one device are each reported.
                if(response.toUpperCase().contains("LOCATION") && response.toUpperCase().contains("USN")){
                    if (callback != null){
                        callback.onSuccess(requestCode, 0, response);
                    }
                    InetAddress returnAddress = packetResponse.getAddress();
                    Logger2.debug("NetworkConnection", "UDP broadcast Got answer from:"+ returnAddress.getHostAddress() +":" +packetResponse.getPort());

                }
            }
        }
        catch (InterruptedIOException ignored) {}
        catch (IOException e) {
            if (callback != null){
                callback.onException(requestCode, e);
            }
        }
        if(broadcastSocket != null){
            broadcastSocket.close();
        }
        Logger2.debug("NetworkConnection", "Done udpBroadcast scan");
        if (callback != null) {
            callback.onSuccess(requestCode, 0, null);
        }
    }

    /**
     * A blocking GET on the calling thread that sets no timeouts. It returns the body for a 200
     * and null for any other status or any exception. On Android's main thread the
     * NetworkOnMainThreadException is caught here and shows only as a null result.
     */
    static String fetchUrl(String url, String useragent) {
        String result = null;
        try {
            HttpGet httpRequest = new HttpGet(url);
            httpRequest.setHeader("User-Agent", useragent);
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                result = EntityUtils.toString(httpResponse.getEntity());
            } else {
                Logger2.warn("NetworkConnection", "fetching "+url+" got HTTP response:"+statusCode+" "+statusLine.getReasonPhrase());
            }
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            Logger2.info("NetworkConnection", "fetching "+url+" got Exception:" + e.getMessage());
        }

        return result;
    }

    /**
     * Writes message on a new thread, then reports everything the device sends back through
     * onSuccess, or the failure through onException.
     */
    public static void tcpSend(String ip, int port, String message, int requestCode, ResultCallback callback){
        new Thread(new Runnable() {
            public void run() {
                try (Socket socket = new Socket(InetAddress.getByName(ip), port)) {
                    socket.setSoTimeout(5000);
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(message.getBytes());

                    byte[] buffer = new byte[1024];
                    InputStream inputStream = socket.getInputStream();
                    StringBuffer responseBuffer = new StringBuffer();
                    int len;
                    // Reads until the peer closes the stream (-1). A timeout with nothing received
                    // goes to onException. A timeout after some data ends the reply, so a device
                    // that answers and then idles is reported 5 s after its last bytes. len is
                    // never 0 with a non-empty buffer.
                    do {
                        try {
                            len = inputStream.read(buffer);
                        } catch (SocketTimeoutException e) {
                            if (responseBuffer.length() == 0) throw e;
                            len = -1; // the device answered and keeps the connection open
                        }
                        if (len > 0) {
                            responseBuffer.append(new String(buffer, 0, len));
                        }
                    } while (len >= 0);
                    if (callback != null) {
                        callback.onSuccess(requestCode, System.currentTimeMillis(), responseBuffer.toString());
                    }

                    socket.close();
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onException(requestCode, e);
                    }
                }
            }
        }).start();
    }

    /**
     * Runs the sweep on its own thread so the caller does not wait for the probes and joins.
     */
    public static void startTcpScan(String scanBase, int startIx, int endIx, int port, int requestCode, String expectedResponse, ResultCallback callback) {
        Logger2.debug("NetworkConnection", "TCP Scanning:" + scanBase);
        new Thread(() -> scanTcpRange(startIx, endIx, scanBase, port, expectedResponse, callback, requestCode)).start();
    }

    /**
     * Returns before the search message is even sent; results and the null end signal arrive on
     * the scan thread.
     */
    public static void startUdpBroadcast(String message, ResultCallback callback, int requestCode) {
         new Thread(() -> udpBroadcastScan(message, callback, requestCode)).start();
    }


    /**
     * Discovers serviceType over DNS-SD for 5 s and resolves each service found. Then it stops
     * discovery and calls onServiceResolved2 with null. synchronized covers only this setup,
     * because discovery and the timer keep running after return, so two calls can still overlap.
     */
    public static synchronized void zeroConfDiscovery(String serviceType, ResolveCallback callback, int requestCode) {
        Context context = VLService.getInstance();
        if (context == null) {
            Logger2.info("NetworkConnection", "No context for zeroConfDiscovery... not scanning");
            // No scan happens here, but the null end signal is still sent so the caller is not
            // left waiting.
            callback.onServiceResolved2(requestCode, 0, null);
            return;
        }
        NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);

        NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger2.info("NetworkConnection","Discovery failed: Error code:" + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Logger2.info("NetworkConnection","Discovery failed: Error code:" + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Logger2.debug("NetworkConnection", "Service discovery started");
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Logger2.info("NetworkConnection","Discovery stopped: " + serviceType);
             }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {

                Logger2.debug("NetworkConnection", "Service discovery success: " + serviceInfo);
                // A resolve still pending when the timer fires can deliver its result after the
                // null end signal.
                nsdManager.resolveService(serviceInfo, wrapResolveListener(callback, requestCode));
            }


            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Logger2.info("NetworkConnection","service lost: " + serviceInfo);
            }
        };

        // Keep a multicast lock while discovery runs
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager)
                context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        // The lock is acquired once here and matched by the single release in the timer task.
        android.net.wifi.WifiManager.MulticastLock multicastLock = wifi.createMulticastLock("VizioSearch");
        multicastLock.setReferenceCounted(true);
        multicastLock.acquire();

        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD,  discoveryListener);

        // Stop discovery after the timer goes off
        TimerTask stopDiscoveryTask = new TimerTask() {
            public void run() {
                    Logger2.info("NetworkConnection","Stop service discovery nsdManager");
                    // stopServiceDiscovery throws IllegalArgumentException when the listener is
                    // not registered, for example if discovery never started. Catching it lets the
                    // end signal and the lock release still run.
                    try {
                        nsdManager.stopServiceDiscovery(discoveryListener);
                    } catch (IllegalArgumentException e) {
                        Logger2.info("NetworkConnection","Stop service discovery failed: " + e.getMessage());
                    }
                    callback.onServiceResolved2(requestCode, 0, null);
                    multicastLock.release();
            }
        };
        new Timer().schedule(stopDiscoveryTask, 5000);
    }


    /**
     * Package-visible access to the private factory; each call returns a new listener.
     */
    static NsdManager.ResolveListener wrapResolveListener(ResolveCallback callback, int requestCode) {
        return createResolveListener(callback, requestCode);
    }

}
