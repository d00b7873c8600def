/*
 * Keeps a long-lived TCP connection to a set-top box, reads its text status lines on a background
 * thread and turns them into power-state and channel-change events for the listener. connect
 * starts a ConnectionMonitor thread that opens a socket to mHost:mPort and hands each line to
 * parseMessage. parseMessage updates the channel fields and drives setState, which sends a
 * MediaPowerChangeEvent only when the state differs from the last one. The monitor reconnects
 * after a read timeout or an early close. On an IOException it ends and, if it is still the
 * current monitor, calls disconnect to report NOT_CONNECTED. connect, disconnect and the monitor's
 * final check all lock the device, so only one monitor is current at a time.
 */
package com.dorviria.tvconnector.devices.impl;

import app.support.Logger2;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.tvconnector.devices.MediaDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class DeviceVirginMedia extends MediaDevice implements NetworkConnection.ResultCallback {
    private static final long serialVersionUID = 6888886819858232070L;
    Exception eTemp;
    final String TAG = "DeviceVirginMedia";
    /**
     * Last announced channel number; each CH_STATUS line is compared with it so an unchanged
     * channel is not announced again, and setState clears it on every transition.
     */
    private transient String channelNumber = "";
    private transient String channelName = "";
    private transient String channelSource = "";
    /**
     * Last state passed to setState; a repeated state is ignored, so listeners get one power event
     * per transition.
     */
    private transient States connectionState = States.NOT_CONNECTED;
    /**
     * Serves as both uuid and device key.
     */
    private String mID;
    private Thread listenerThread = null;
    /**
     * The current monitor; a finishing monitor compares itself with this field to decide whether
     * to call disconnect or only close its own socket.
     */
    private ConnectionMonitor mMonitor;

    public DeviceVirginMedia() {
    }

    /**
     * host must be "address:port", e.g. "stb:8080" gives mHost "stb" and mPort 8080; without a
     * colon the split has one element and indexing [1] throws, and a non-numeric port throws
     * NumberFormatException.
     */
    DeviceVirginMedia(String host, String id) {
        mHost = host.split(":")[0];
        mPort = Integer.parseInt(host.split(":")[1]);
        mID = id;
        mFriendlyName = "Virgin Media";

        Logger2.debug(TAG, "Creating Media device:" + host + " id:" + id);

        // readObject sets the same value after deserialization.
        state = MediaDeviceState.Broadcast;
    }

    @Override
    public String getVendor() {
        return "Virgin Media";
    }

    @Override
    public String getApiVersion() {
        return "VirginMedia";
    }

    /**
     * Starts at most one monitor thread; while mMonitor is set a second call only logs.
     */
    @Override
    public synchronized void connect() {
        if (mMonitor == null) {
            mMonitor = new ConnectionMonitor();
            listenerThread = new Thread(mMonitor);
            listenerThread.start();
        } else {
            Logger2.info(TAG, "Monitor already running, ignored");
        }
    }

    /**
     * Stopping the monitor closes its socket, which makes a blocked readLine throw, and reports
     * NOT_CONNECTED.
     */
    @Override
    public synchronized void disconnect() {
        if (mMonitor != null) {
            mMonitor.disconnect();
            // Cleared while the lock is held, so when the monitor's finally block gets the lock it
            // sees it is no longer current and only closes its socket instead of calling
            // disconnect again.
            mMonitor = null;
        }
        listenerThread = null;
    }

    @Override
    public void refresh() {
    }

    /**
     * Builds the event from the current fields, so the caller must store the new channel number
     * and name first; the other arguments are fixed values.
     */
    private void notifyChannelChanged() {
        MediaChannelChangeEvent evt = new MediaChannelChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Live", channelNumber + "", getApiVersion(), "", channelNumber, channelName, "", 0);
        getListener().onEvent(evt);
    }

    /**
     * One run of this loop per connect call, on listenerThread; it ends on the first IOException,
     * including a failed connect, and never restarts itself.
     */
    private class ConnectionMonitor implements Runnable {
        Socket socket;
        /**
         * Silence longer than this makes readLine throw SocketTimeoutException, which leads to a
         * fresh connection.
         */
        final int readTimeoutMs = 60000;
        /**
         * Used as 5000 * 12 = 60000 ms, the wait after a connection that closes before sending any
         * line.
         */
        final int reconnectDelayMs = 5000;
        /**
         * Set before waiting for the first line and cleared once readLine returns; the 5-second
         * timer thread reads it.
         */
        private Boolean firstLinePending = true;
        /**
         * Written by disconnect on another thread and read by the loop; a blocked readLine only
         * returns when the socket closes or times out.
         */
        private volatile boolean stopped = false;

        // Reports a live connection without channel if no first line arrived within 5 seconds
        private void startCallbackThread() {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                        // If readLine has already returned, run has cleared the flag and nothing
                        // is reported.
                        if (firstLinePending) {
                            setMediaState(DeviceVirginMedia.this, States.ALIVE_CONNECTED_NO_CH);
                        } else {
                            Logger2.debug(TAG, "startCallbackThread silently failing");
                        }
                    } catch (InterruptedException e) {
                        Logger2.errorWithThrowable(TAG, "startCallbackThread", e);
                    }
                }
            });
            t.start();
        }

        /**
         * Synchronized on the monitor and nulls the field, so repeated calls do nothing; a close
         * error is ignored.
         */
        private synchronized void closeSocket() {
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (IOException e) {
            }
        }

        /**
         * Called from another thread or, through the device's disconnect, from run's own finally
         * block.
         */
        public void disconnect() {
            stopped = true;
            closeSocket();
            setMediaState(DeviceVirginMedia.this, States.NOT_CONNECTED);
        }

        @Override
        public void run() {
            try {
                while (!stopped) {
                    // Each pass opens a fresh socket.
                    socket = new Socket(InetAddress.getByName(mHost), mPort);
                    // Timeout is caught below and the loop reconnects.
                    socket.setSoTimeout(readTimeoutMs);
                    LineReader reader = new LineReader(new InputStreamReader(socket.getInputStream()));
                    try {
                        // Only arms the timer when no data is buffered yet; if a line is already
                        // waiting it is read at once.
                        if (!reader.isReady()) {
                            firstLinePending = true;
                            startCallbackThread();
                        }
                        String line = reader.readLine();
                        Logger2.debug(TAG, "GOT 1st line:" + line);
                        // Cleared whether or not the first line is null, so the timer stays silent
                        // either way.
                        firstLinePending = false;
                        if (line != null) {
                            parseMessage(line);
                            while (!stopped) {
                                Logger2.debug(TAG, "Waiting for next lines");
                                line = reader.readLine();
                                Logger2.debug(TAG, "GOT line:" + line);
                                // Null means the box closed the stream; the IOException leaves the
                                // loop and the finally block reports NOT_CONNECTED.
                                if (line == null) {
                                    throw new IOException("Not connected");
                                } else {
                                    parseMessage(line);
                                }
                            }
                        } else {
                            // The box accepted the connection but closed it without a line.
                            setMediaState(DeviceVirginMedia.this, States.ALIVE_NOT_CONNECTED);
                            if (socket != null) {
                                socket.close();
                            }
                            try {
                                // 5000 * 12 = 60000 ms before the loop reconnects; an interrupt
                                // just shortens the wait.
                                Thread.sleep(reconnectDelayMs * 12);
                            } catch (InterruptedException e) {
                            }
                        }
                    } catch (SocketTimeoutException e) {
                        // State is left as it was and the loop reconnects at once, with no delay.
                        Logger2.debug(TAG, "No data for 60 seconds");
                        socket.close();
                    }
                }
            } catch (IOException e) {
                Logger2.info(TAG, e.getClass().getName() + " " + e.getMessage());
            } finally {
                // Locking the device means this check waits for a running connect or disconnect;
                // disconnect will already have cleared mMonitor, so only the socket is closed.
                synchronized (DeviceVirginMedia.this) {
                    if (mMonitor == this) {
                        DeviceVirginMedia.this.disconnect();
                    } else {
                        closeSocket();
                    }
                }
                Logger2.debug(TAG, "-- Connection closed");
            }
        }
    }

    /**
     * Wraps the stream in a BufferedReader; a null reader reads as end of stream and never ready.
     */
    private class LineReader {
        private Reader reader;

        public LineReader(InputStreamReader r) {
            super();
            reader = new BufferedReader(r);
        }

        public String readLine() throws IOException {
            if (reader == null) {
                return null;
            }
            return ((BufferedReader) reader).readLine();
        }

        public boolean isReady() throws IOException {
            if (reader == null) {
                return false;
            }
            return reader.ready();
        }
    }

    /**
     * Each value maps to one power event in setState; only CONNECTED_GOT_CH reports "On".
     */
    enum States {NOT_CONNECTED, ALIVE_NOT_CONNECTED, ALIVE_CONNECTED_NO_CH, CONNECTED_GOT_CH}

    /**
     * Clearing channelNumber and channelName on each real transition means the channel seen before
     * the transition no longer suppresses the next CH_STATUS notification.
     */
    private synchronized void setState(States state) {
        if (state == connectionState) {
            Logger2.debug(TAG, "State change - no change:" + state.toString());
            return;
        }
        channelNumber = "";
        channelName = "";
        MediaPowerChangeEvent evt;
        switch (state) {
            case NOT_CONNECTED:
                evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), null, true);
                getListener().onEvent(evt);
                break;
            case ALIVE_NOT_CONNECTED:// TV alive, but the connection closed without data
                evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), "Device busy");
                getListener().onEvent(evt);
                break;
            case ALIVE_CONNECTED_NO_CH:// TV connected, no channel reported yet
                evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), "No Live TV");
                getListener().onEvent(evt);
                break;
            case CONNECTED_GOT_CH:// TV connected, Channel obtained
                evt = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "On", System.currentTimeMillis(), null, true);
                getListener().onEvent(evt);
                break;
        }
        // Stored only after the event is sent.
        connectionState = state;
        Logger2.info(TAG, "State change:" + state.toString());
    }

    /**
     * Splits the line on single spaces and picks a type from the first token. Only CH_STATUS
     * changes state. For example, "CH_STATUS 101 News cable" has four tokens, giving number "101",
     * name "News" and source "cable". A name containing a space gives more than four tokens, so
     * the line is logged and dropped. CH_FAILED, LIVETV_READY and MISSING_TELEPORT_NAME are
     * accepted and ignored, and any other first token is logged.
     */
    public synchronized void parseMessage(String message) {
        String[] split = message.split(" ");
        // These locals shadow the fields and are compared with this.channelNumber and
        // this.channelName below.
        String channelName = "";
        String channelNumber = "";
        int type = 0;
        switch (split[0]) {
            case "CH_FAILED":
                type = 1;
                break;
            case "LIVETV_READY":
                type = 2;
                break;
            case "MISSING_TELEPORT_NAME":
                type = 3;
                break;
            case "CH_STATUS":
                type = 0;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                switch (split.length) {
                    case 3: // CH_STATUS <channel> <source>
                        channelNumber = split[1];
                        channelSource = split[2];
                        break;
                    case 4: // CH_STATUS <channel> <name> <source>
                        channelNumber = split[1];
                        channelName = split[2];
                        channelSource = split[3];
                        break;
                    default:
                        Logger2.info(TAG, "Error parsing:" + message);
                        return;
                }
                // Called before the comparison: a transition clears the stored channel, so the
                // notification below is sent.
                setState(States.CONNECTED_GOT_CH);

                // Notify only when the channel number or name changed
                if (channelNumber.equals(this.channelNumber) && channelName.equals(this.channelName)) {
                    Logger2.debug(TAG, "Same channel:" + channelNumber + " " + channelName);
                } else {
                    this.channelNumber = channelNumber;
                    this.channelName = channelName;
                    notifyChannelChanged();
                }
                break;
            case 1://CH_FAILED
                break;
            case 2://LIVETV_READY
                break;
            case 3: //MISSING_TELEPORT_NAME
                break;
            default:
                Logger2.info(TAG, "Error parsing:" + message);
                return;
        }
    }

    /**
     * Forwards every connection error to the listener as a device error.
     */
    @Override
    public void onException(int state, Exception exception) {
        Logger2.info(TAG, "State:" + state + " connection error:" + exception.getMessage());
        getListener().onDeviceError(exception);
    }

    @Override
    public void onHttpError(int state, long l, int responseCode, String msg) {
        Logger2.debug(TAG, "State:" + state + " error:" + msg);
    }

    @Override
    public void onSuccess(int state, long l, String result) {
        try {
            Logger2.info(TAG, "Unhandled State:" + state + ": " + result);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info(TAG, "Exception in onResult. state=" + state + " error=" + e.getMessage() + " data=" + result);
        }
    }

    @Override
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        // Reports the state name and the current channel number.
        return new com.dorviria.model.MediaDeviceState(getVendor(), getUuid(), getHost(), connectionState.toString(), null, channelNumber);
    }

    /**
     * Transient fields are skipped by default deserialization, so connectionState is set back to
     * NOT_CONNECTED here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        state = MediaDeviceState.Broadcast;
        connectionState = States.NOT_CONNECTED;
    }

    /**
     * Used by the monitor and its timer thread; setState's lock on the device still applies.
     */
    static void setMediaState(DeviceVirginMedia deviceVirginMedia, States state) {
        deviceVirginMedia.setState(state);
    }

    @Override
    public String getUuid() {
        // Falls back to a fixed text when no id was given, which the public no-argument
        // constructor leaves unset.
        return mID != null ? mID : "NO ID";
    }

    @Override
    public String getDeviceKey() {
        return getUuid();
    }

    @Override
    public boolean isPoweredOn() {
        // Returns true whatever connectionState holds.
        return true;
    }
}
