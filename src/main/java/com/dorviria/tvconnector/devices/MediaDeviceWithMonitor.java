/*
 * Base for devices that subscribe to HTTP-style event notifications through the shared
 * SocketListener, keyed by host address. connect registers this device and calls the subclass's
 * renewSubscription. handleMonitorResponse parses a subscription reply for SID and TIMEOUT and
 * sets a renewal deadline. tick then runs renewals on a single-thread executor once that deadline
 * passes. Incoming connections are parsed on a two-thread pool, and a body is passed to onNotify
 * only when its SID matches the stored one.
 */
package com.dorviria.tvconnector.devices;

import android.os.SystemClock;

import app.support.Logger2;

import com.dorviria.Consts;
import com.dorviria.model.MediaPowerChangeEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MediaDeviceWithMonitor extends MediaDevice implements NotificationHandler{
    private static final long serialVersionUID = 2605377371178486954L;
    private static final String TAG = "MediaDeviceWithMonitor";
    /**
     * These executors are static and so shared by every device. Renewals run one at a time, and at
     * most two notifications are parsed at once.
     */
    private static final ExecutorService renewalExecutor = Executors.newFixedThreadPool(1);
    private static final ExecutorService notificationExecutor = Executors.newFixedThreadPool(2);

    protected abstract void onNotify(char[] body, long date);
    protected abstract void renewSubscription();
    protected abstract void onSidMismatch(String sid);
    /**
     * sid holds the subscription id from the last successful reply, and null means there is none.
     * renewalTime is an elapsedRealtime deadline, and -1 means renewal is stopped.
     */
    protected transient String sid=null;
    transient long renewalTime = -1L;

    class  RenewalTask implements Runnable{
        @Override
        public void run() {
            Logger2.debug(TAG, "Renewing subscription");
            renewSubscription();
        }
    }

    /**
     * Only a deadline is stored here; tick starts the renewal once this deadline has passed.
     */
    private synchronized void scheduleRenewal(long after){
        Logger2.debug(TAG, "Queuing next renewal in:"+after);
        renewalTime = SystemClock.elapsedRealtime()+after;
    }

    /**
     * Registers for notifications from this device and starts the subscription
     */
    @Override
    public void connect() {
        // The handler is registered before subscribing, so notifications sent right after the
        // subscription find this device.
        SocketListener.getInstance().subscribe(getHost(), this);
        renewSubscription();
    }

    @Override
    public void disconnect(){
        SocketListener.getInstance().unsubscribe(getHost(), this);
        stopRenewal();
        onDisconnect();
        // Disconnecting always emits a synthetic "Off" power event to the listener.
        MediaPowerChangeEvent ev = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), null, true);
        this.getListener().onEvent(ev);
    }

    protected abstract void onDisconnect();
    /**
     * This returns the port the listener actually bound, which is above the start port if that
     * port was busy.
     */
    protected int getCallbackPort() {
        return SocketListener.getInstance().getPort();
    }
    protected void handleMonitorResponse(String response){
        String[] responses = response.split("[\r\n]");
        Logger2.info(TAG, "Start monitor Result:"+responses[0]);
        // A reply whose status line lacks "200" counts as failure. If an SID existed, it is
        // cleared and a renewal runs at once; otherwise a retry is set for 60 s later.
        if (!responses[0].contains("200")){
            Logger2.info(TAG, "START MONITOR FAILED:"+responses[0]);
            if (this.sid !=null){
                this.sid = null;
                renewalExecutor.execute(new RenewalTask());
            }else{
                scheduleRenewal(60000);
            }
            return;
        }
        long timeout = 0;
        for (String cur:  responses){
            if (cur.startsWith("SID:")) {
                this.sid = cur.split(" ")[1];
            }
            if (cur.startsWith("TIMEOUT:")){
                try {
                    // "TIMEOUT: Second-1800" gives 1800 * 1000 = 1,800,000 ms. A missing part or a
                    // non-numeric value gives 0.
                    timeout = Integer.parseInt(cur.split(" ")[1].split("-")[1])*1000L;
                } catch (RuntimeException e) {
                    timeout = 0;
                }
            }
        }
        Logger2.info(TAG, "Timeout specified in monitor result:"+timeout);

        if (timeout <=0){
            Logger2.info(TAG,"No timeout specified in monitor result, using 5 minutes");
            timeout = 10*60*1000L;
        }

        // Renewal happens at half the timeout, capped at 10 minutes. For 1,800,000, half is
        // 900,000, capped to 600,000; for 300 s it is 150,000.
        scheduleRenewal(Math.min(timeout/2, 10*60*1000L));
    }

    protected synchronized void stopRenewal(){
        renewalTime = -1;
        Logger2.debug(TAG, "Stopping subscription renewal");
    }

    @Override
    public void handleConnection(Socket clientSocket) {
        // This is called on the SocketListener accept thread, so parsing moves to the pool to keep
        // accepting.
        notificationExecutor.execute(new NotificationTask(clientSocket));
    }


    class NotificationTask implements Runnable{
        Socket socket;
        NotificationTask(Socket clientSocket){
            this.socket = clientSocket;
        }
        @Override
        public void run() {

            try {

                if (socket == null)
                    return;
                // A socket timeout is an IOException, which is logged and ends this notification.
                socket.setSoTimeout(1000 * 30);
                Logger2.info(TAG, ">> Got notification");

                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String inputLine;
                int contentLength = 0;
                String currentSid = "";
                long lastChange = 0;
                int bytesRead = 0;
                boolean sidOk = true;

                // Header lines are read until an empty line or end of stream, and then the body is
                // read.
                while (true) {
                    inputLine = in.readLine();
                    if (inputLine != null && inputLine.length() > 0) {
                        if (inputLine.toUpperCase(Locale.ENGLISH).startsWith("CONTENT-LENGTH:")) {
                            String[] sd = inputLine.split(" ");
                            contentLength = Integer.parseInt(sd[1]);
                        }

                        if (inputLine.toUpperCase(Locale.ENGLISH).startsWith("DATE:")) {
                            try{
                                // The parse skips "DATE:" and one following space, and a parse
                                // failure leaves lastChange at 0.
                                lastChange = Consts.DATE_FORMAT.parse(inputLine.substring("DATE:".length()+1)).getTime();
                            }catch (Exception ig){}
                        }
                        // Unlike the other headers, this match is case-sensitive. Any SID is
                        // accepted while no sid is stored.
                        if (inputLine.startsWith("SID:")){
                            currentSid = inputLine.split(" ")[1];
                            if ((sid != null) && (!sid.equals(currentSid))){
                                Logger2.debug(TAG, "Notify with mismatching SID received!");
                                Logger2.debug(TAG,"("+sid+"!="+currentSid+")");
                                sidOk = false;
                            }
                        }
                    } else {
                        if (contentLength > 0) {
                            char[] body = new char[contentLength];
                            while (contentLength - bytesRead > 0) {
                                int read = in.read(body, bytesRead, contentLength-bytesRead);
                                if (read == -1) {
                                    Logger2.warn(TAG, "Error reading body: " + bytesRead + "!=" + contentLength);
                                    Logger2.warn(TAG, "We got:" + new String(body));
                                    break;
                                }
                                bytesRead += read;
                            }

                            // notify is triggered only if SID matches!
                            if (new String(body, 0, bytesRead).getBytes().length < contentLength) {
                                Logger2.info(TAG, "Ignoring notification, incomplete body");
                            } else if (sidOk) {
                                onNotify(body, lastChange);
                            }else{
                                Logger2.info(TAG, "Ignoring notification, not valid SID");
                            }
                        }
                        try {
                            // The 200 reply is sent whether the notification was used or not, and
                            // write errors are ignored.
                            socket.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                        }catch (Exception ig){
                        }

                        // This runs after the reply so the sender is not kept waiting.
                        if (!sidOk){
                            onSidMismatch(currentSid);
                        }
                        // a single notification is handled per connection
                        break;
                    }
                }

            } catch (IOException e) {
                if (e.getMessage() != null)
                    Logger2.info(TAG, e.getMessage());
                else
                    Logger2.info(TAG, e.getClass().getCanonicalName());
            } catch (Exception e) {
                e.printStackTrace();
                if (e.getMessage() != null)
                    Logger2.info(TAG, this.getClass().getCanonicalName());

            } finally {
                try {
                    // Each connection carries one notification, so the socket is always closed
                    // here.
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException ig) {
                }
                socket= null;
            }
        }
    }

    @Override
    public synchronized void tick(){
        Logger2.debug(TAG, "Tick");
        if (renewalTime == -1L)
            return;

        // The deadline moves 120 s ahead before renewing, so a renewal that does not reschedule is
        // retried.
        if (SystemClock.elapsedRealtime() > renewalTime){
            Logger2.debug(TAG, "Housekeeping:"+SystemClock.elapsedRealtime()+" "+renewalTime);
            scheduleRenewal(120*1000);
            //make sure house keeping is rescheduled
            renewalExecutor.execute(new RenewalTask());
        }
    }
}
