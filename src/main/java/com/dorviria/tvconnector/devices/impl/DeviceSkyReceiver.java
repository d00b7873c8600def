/*
 * Represents a Sky set-top box found through UPnP discovery and turns its status into power,
 * channel and HDMI events for the listener. The constructor works out the box variant from the
 * parsed device descriptions and keeps the SkyPlay and SkyBrowse control paths. refresh posts a
 * GetMediaInfo SOAP request and renewSubscription opens or renews a UPnP event subscription, and
 * both replies come back through onSuccess, onHttpError and onException. Transport-state
 * notifications drive power On/Off events; channel URIs become live-channel events or, for
 * recordings, PVR events that a worker thread fills in through a shared PvrHelper. On Sky Q boxes
 * a websocket to the status API reports HDMI state: any HTTP failure closes it, and the next
 * success reconnects it, at most once every 58 seconds.
 */
package com.dorviria.tvconnector.devices.impl;

import android.os.SystemClock;

import app.support.Logger2;

import com.android.volley.TimeoutError;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaHdmiEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.service.NetworkManager;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.tvconnector.devices.MediaDeviceException;
import com.dorviria.tvconnector.devices.MediaDeviceWithMonitor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fields marked transient skip serialization and come back with Java defaults (null or zero), not
 * their initializers, so readObject resets the ones that matter.
 */
public class DeviceSkyReceiver extends MediaDeviceWithMonitor implements NetworkConnection.ResultCallback {
    private static final long serialVersionUID = -5192758306164246050L;

    /**
     * Replaced by the control device's UDN in the constructor; it is the callback path in
     * subscriptions and the source of getUuid and getDeviceKey.
     */
    private String mID = "Unknown";
    private transient SkyWebSocket webSocket;

    /**
     * Static, so every instance shares one helper: the first instance with a browse URL creates
     * it, and a later instance on a different host re-points it in updatePvrHelper.
     */
    private static PvrHelper pvrHelper;
    private String mBrowserCommand;
    private String mPlayerCommand;
    /**
     * Last transport state seen. The empty string means unknown, both at start and after
     * onDisconnect; handleTransportState treats it as not stopped when deciding on Off, but like
     * stopped when deciding on On.
     */
    private String mCurrentState = "";
    /**
     * Last channel URI reported, used to suppress repeat events; clearing it forces the next
     * channel to be sent.
     */
    transient String currentChannel = "";
    /**
     * Static, so one lock covers webSocket and lastSocketConnectTime for all instances together.
     */
    private static final Object stateLock = new Object();
    /**
     * elapsedRealtime of the last websocket connect attempt, in milliseconds; zero lets the next
     * attempt pass the 58-second throttle.
     */
    private transient long lastSocketConnectTime = 0L;

    /**
     * Serializes PVR lookups from every worker thread of every instance, because they all share
     * pvrHelper.
     */
    final static Object pvrLock = new Object();

    /**
     * SOAP GetMediaInfo request for instance 0; onSuccess reads CurrentURI from the reply under
     * message type 3.
     */
    final String GET_MEDIA_INFO_PAYLOAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
            "<s:Body><u:GetMediaInfo xmlns:u=\"urn:schemas-nds-com:service:SkyPlay:2\">" +
            "<InstanceID>0</InstanceID></u:GetMediaInfo></s:Body></s:Envelope>";

    final String GET_MEDIA_INFO_ACTION = "\"urn:schemas-nds-com:service:SkyPlay:2#GetMediaInfo\"";

    /**
     * Serve-service key for satellite boxes, which have no serve device here; devices.get(null)
     * then finds nothing unless the map holds a null key, so mBrowserCommand stays null.
     */
    public final static String noServiceUrl = null;

    /**
     * devices maps each UPnP device type to its parsed description, as filled by
     * DeviceDescriptionParser; a map with none of the three control types throws
     * MediaDeviceException.
     */
    public DeviceSkyReceiver(String hostname, HashMap<String,DeviceInfo> devices) throws MediaDeviceException {
        this.mHost = hostname;

        String deviceToUse;
        String servicesToUse;
        final SkyDeviceType loadedType;
        // Checked in this order, so a map that holds both an HD and a Q control device is treated
        // as Sky HD.
        if (devices.get("urn:schemas-nds-com:device:SkyControl:2") != null ) {
            loadedType = SkyDeviceType.SKY_HD;
            deviceToUse = "urn:schemas-nds-com:device:SkyControl:2";
            servicesToUse = "urn:schemas-nds-com:device:SkyServe:2";
            Logger2.debug("Sky", "Device is Sky HD");
        } else if (devices.get("urn:schemas-nds-com:device:GatewaySkyControl:2" ) != null ) {
            loadedType = SkyDeviceType.SKY_Q_MASTER;
            deviceToUse = "urn:schemas-nds-com:device:GatewaySkyControl:2";
            servicesToUse = "urn:schemas-nds-com:device:GatewaySkyServe:2";
            Logger2.debug("Sky", "Device is Sky Q");
        }
        else if (devices.get("urn:schemas-nds-com:device:MRSkyControl:2" ) != null ) {
            loadedType = SkyDeviceType.SKY_Q_SATELLITE;
            deviceToUse = "urn:schemas-nds-com:device:MRSkyControl:2";
            servicesToUse = noServiceUrl;
            Logger2.debug("Sky", "Device is Sky Q SLAVE");
        } else {
            Logger2.info("Sky", "Device does not match SkyQ/SkyHD");
            throw new MediaDeviceException("Not A Sky Device");
        }

        // Either lookup may be null; each command URL is then left null, and refresh or the PVR
        // helper will run without it.
        DeviceInfo serveService = devices.get(servicesToUse);
        DeviceInfo controlService = devices.get(deviceToUse);
        if (serveService != null) {
            ServiceInfo serviceInfo = serveService.services.get("urn:nds-com:serviceId:SkyBrowse");
            if (serviceInfo != null) {
                mBrowserCommand = serviceInfo.controlUrl;
            }
        }

        if (controlService != null)
        {
            ServiceInfo serviceInfo = controlService.services.get("urn:nds-com:serviceId:SkyPlay");
            if(serviceInfo != null) {
                mPlayerCommand = serviceInfo.controlUrl;
            }

            mID = controlService.udn;
            Logger2.verbose("Sky", "ID:" + mID);
            try {
                URL url = new URL(controlService.urlBase);
                // URL.getPort gives -1 when URLBase names no explicit port, and that value is then
                // used for every request.
                mPort = url.getPort();
            } catch (MalformedURLException e) {
                Logger2.info("Sky", "Can't load url "+ controlService.urlBase+" Error:" + e.getLocalizedMessage());
                e.printStackTrace();
                // A malformed URLBase ends construction here, leaving port, model and friendly
                // name unset; the Sky Q friendly names are also never set, so no websocket is ever
                // opened.
                return;
            }

            mModelName = controlService.modelName;
            mModelNumber = controlService.modelNumber;
            switch(loadedType) {
                case SKY_HD:
                    mFriendlyName = controlService.friendlyName;
                    break;
                case SKY_Q_MASTER:
                    mFriendlyName = "Sky Q";
                    break;
                case SKY_Q_SATELLITE:
                    // connectWebSocket recognises Sky Q boxes only by these two friendly names, so
                    // changing them disables the websocket.
                    mFriendlyName = "Sky Q mini";
                    mModelNumber += " mini";
                    break;
            }
        }
        Logger2.verbose("Sky", "Browser command:" + mBrowserCommand);
        Logger2.verbose("Sky", "Player command:" + mPlayerCommand);
    }

    private boolean isStoppedState(String state) {
        // Both states count as powered off for the Off/On edge detection in handleTransportState.
        return "STOPPED".equals(state) || "NO_MEDIA_PRESENT".equals(state);
    }


    /**
     * Fill in the PVR data for the given media ID and send it on a separate thread, as the gathering
     * of the data is a blocking operation.
     */
    private synchronized void fillPvrDataAsync(final String pvrMediaId, long clientEventTime) {
        // The PVR lookup blocks on network I/O, so it runs on its own thread; the monitor on this
        // method only covers starting the thread.
        new Thread(() -> {
            fillPvrDataAndSend(pvrMediaId, clientEventTime);
        }).start();
    }

    /**
     * Closes the websocket connection to the box, if possible. Called whenever a request to an
     * HTTP endpoint of the box fails.
     */
    private void closeWebSocket() {
        synchronized (stateLock) {
            if (null != webSocket) {
                // shutdown is expected to make isClosed true, which lets connectWebSocket replace
                // the socket; the field is not cleared here.
                webSocket.shutdown();
            }
        }
    }

    /**
     * Connect websocket to status api of the Sky box.
     */
    private void connectWebSocket() {
        if (!"Sky Q".equals(mFriendlyName) && !"Sky Q mini".equals(mFriendlyName)) {
            Logger2.verbose("Sky", "Only connecting to SkyWebSocket for Sky Q");
            return;
        }

        synchronized (stateLock) {
            // An open socket is kept. A null field, or a closed one such as after closeWebSocket,
            // leads to a new connection.
            if (null != webSocket && !webSocket.isClosed()) {
                Logger2.debug("Sky", "Sky web socket is not closed, not trying to connect");
                return;
            }

            // Limits attempts to one every 58 000 ms; the time is stamped before the attempt, so a
            // failed constructor still starts the wait.
            if (SystemClock.elapsedRealtime() - lastSocketConnectTime < 58000L) {
                Logger2.info("Sky", "Delay web socket connection to Sky box");
                return;
            }
            lastSocketConnectTime = SystemClock.elapsedRealtime();

            Logger2.debug("Sky", "START creation sky web socket");
            SkyWebSocket.SkyStateListener listener = new SkyWebSocket.SkyStateListener() {
                @Override
                public void onStateChanged(String message) {
                    onTvStateChanged(message);
                }
            };

            try {
                // If building the socket throws, webSocket keeps its previous value, and the next
                // try waits for the throttle.
                webSocket = new SkyWebSocket(SkyWebSocket.buildStatusUri(mHost),
                        listener);
            } catch (Exception e) {
                Logger2.warnWithException("Sky", "Fail to init SkyWebSocket", e);
            }

            Logger2.debug("Sky", "FINISH creation sky web socket");
        }
    }

    private void handleChannelChange(String channelInfo, long clientEventTime) {
        try {
            // Null or empty URIs, such as an absent CurrentURI in a GetMediaInfo reply, neither
            // change currentChannel nor send an event.
            if (channelInfo == null || channelInfo.length() < 1) {
                Logger2.info("Sky", "handleChannelProgram: Request with missing channel, ignoring");
                return;
            }
            Logger2.verbose("Sky", "Got channel:" + channelInfo);
            if (currentChannel != null && currentChannel.equals(channelInfo)) {
                Logger2.verbose("Sky", "Last channel equals current:" + channelInfo);
                return;
            }

            // Recorded before the event is built, so a URI that later fails to parse is still
            // treated as a duplicate next time.
            currentChannel = channelInfo;

            if (channelInfo.startsWith("xsi://")) {
                String channelString = channelInfo.substring(6);

                if (channelString.startsWith("0x")) {
                    channelString = channelString.substring(2);
                }
                try {
                    channelString = "" + Integer.parseInt(channelString, 16);
                } catch (NumberFormatException e) {
                    // ignore
                }
                MediaChannelChangeEvent changeEvent = new MediaChannelChangeEvent(getVendor(), getDisplayName(),
                        getUuid(), getDeviceKey(), "Live", channelString, getApiVersion(), null, null, null, null, clientEventTime);
                getListener().onEvent(changeEvent);
            } else if (channelInfo.startsWith("file://pvr/")) {
                if (pvrHelper != null) {
                    fillPvrDataAsync(channelInfo, clientEventTime);
                } else {
                    Logger2.warn("Sky", "sPvrHelper not initialized:" + channelInfo);
                }
            } else {
                Logger2.info("Sky", "Unhandled channel name:" + channelInfo);
            }
        } catch (Exception e) {
            Logger2.warn("Sky", "Exception in handleChannelProgram:" + e.getMessage());
        }
    }

    private void updatePvrHelper() {
        // Clearing the timestamp lets the first websocket connect after deserialization skip the
        // 58-second wait.
        lastSocketConnectTime = 0L;
        if (mBrowserCommand != null) {
            if (pvrHelper == null) {
                pvrHelper = new PvrHelper(mBrowserCommand, mHost, mPort);
            } else {
                // A helper already pointing at this host is left as is, even if the browse path or
                // port differ.
                if (!mHost.equals(pvrHelper.getHost())) {
                    Logger2.warn("Sky", "PVR host change:" + pvrHelper.getHost() +"->"+ mHost);
                    pvrHelper.setEndpoint(mBrowserCommand, mHost, mPort);
                }
            }
        }
    }

    /**
     * Fill in and send a media change event. This is a "slow" operation as the box is contacted
     * for the metadata, so make sure to execute this in a separate thread.
     */
    private void fillPvrDataAndSend(String pvrMediaId, long clientEventTime) {
        try {
            if (pvrMediaId == null) {
                Logger2.warn("Sky", "asyncFillInPvrDataAndSend: id is null");
                return;
            }

            synchronized (pvrLock) {
                String id = pvrMediaId.substring(11);
                String channelId = pvrMediaId.substring(7);

                // Runs only when handleChannelChange has seen a non-null pvrHelper; an exception
                // from the lookup is logged by the outer catch and no event is sent.
                PvrHelper.PvrRecord entry = pvrHelper.findRecord(id);
                if (entry != null) {
                    MediaChannelChangeEvent changeEvent = new MediaChannelChangeEvent(getVendor(), getDisplayName(),
                            getUuid(), getDeviceKey(), entry.type, channelId, getApiVersion(), clientEventTime,
                            entry.channelId, entry.programId,
                            entry.title, entry.startTime, entry.endTime);
                    getListener().onEvent(changeEvent);
                } else {
                    //We could not fill in the data - just send one without it
                    MediaChannelChangeEvent changeEvent = new MediaChannelChangeEvent(getVendor(), getDisplayName(),
                            getUuid(), getDeviceKey(), "PVR", channelId, getApiVersion(), null, null, null, null, clientEventTime);
                    getListener().onEvent(changeEvent);
                }
            }
        } catch (Exception e) {
            Logger2.warn("Sky", "Error in asyncFillInPvrDataAndSend:" + e.getMessage());
        }
    }

    private void onTvStateChanged(final String state) {
        synchronized (stateLock) {
            // A null socket means there is no live connection, so late messages from an abandoned
            // socket are ignored.
            if (null == webSocket) {
                return;
            }

            // "Unknown" drops the socket reference, so a later successful request builds a new one
            // once the throttle allows; the state is still forwarded as an HDMI event.
            if (state.equals("Unknown")) {
                webSocket = null;
            }
        }
        Logger2.debug("Sky", "Tv state: " + state);
        sendHdmiChange(state);
    }

    private void sendPowerChange(String state) {
        // Power events carry the phone's clock and the fixed source "soft", not the event time
        // from the box.
        MediaPowerChangeEvent event = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), state, System.currentTimeMillis(), "soft");
        getListener().onEvent(event);
    }

    private void sendHdmiChange(String state) {
        MediaHdmiEvent event = new MediaHdmiEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), state, System.currentTimeMillis() );
        getListener().onEvent(event);
    }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            in.defaultReadObject();

            // Transient fields come back null, so the channel is reset to "" to keep the equals
            // check in handleChannelChange working.
            currentChannel = "";

            Logger2.debug("Sky", "Deserialized ok");
        } catch (IOException o) {
            Logger2.info("Sky", "IO Exception during deserialization");
            throw o;
        } catch (ClassNotFoundException c) {
            Logger2.info("Sky", "Class not found Exception during deserialization");
            throw c;
        }
        // Always start in broadcast state after deserialization.
        state = MediaDevice.MediaDeviceState.Broadcast;

        // Rebuilds the static PVR helper, which is not serialized, and clears the connect
        // throttle.
        updatePvrHelper();
    }

    static class ServiceInfo {
        public String serviceType;
        public String serviceId;
        public String scpdUrl;
        String controlUrl;
        public String eventSubUrl;

        @Override
        public String toString() {
            // Used only for logging the parsed service entries.
            return controlUrl+" "+serviceType+" "+serviceId+" "+scpdUrl+" "+eventSubUrl;
        }
    }
    static class DeviceInfo {
        public String modelName;
        public String modelNumber;
        public String friendlyName;
        public String deviceType;
        public String udn;
        public String urlBase;
        /**
         * Keyed by serviceId, for example the SkyPlay and SkyBrowse ids looked up in the
         * constructor.
         */
        public Map<String, ServiceInfo> services = new HashMap<>();
    }

    static class DeviceDescriptionParser {
        /**
         * Parses one UPnP description into a single DeviceInfo and stores it in the given map
         * under its deviceType. If the description lists several devices, later tags overwrite
         * earlier ones, so the last value of each tag wins; a parse or read error adds nothing to
         * the map.
         */
        public static void parseDescription(Reader reader, HashMap<String, DeviceInfo> dummy) {
            DeviceInfo deviceInfo = new DeviceInfo();
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);

                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(reader);

                ServiceInfo serviceInfo = null;
                int event = xpp.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {

                    // getName is null for text events, which is why the END_TAG branch alone calls
                    // equalsIgnoreCase on tag.
                    String tag = xpp.getName();
                    switch (event) {
                        case XmlPullParser.START_TAG:
                            if ("deviceType".equalsIgnoreCase(tag)) {
                                deviceInfo.deviceType = xpp.nextText();
                            } else
                            if ("modelName".equalsIgnoreCase(tag)) {
                                deviceInfo.modelName = xpp.nextText();
                            } else
                            if ("modelNumber".equalsIgnoreCase(tag)) {
                                deviceInfo.modelNumber = xpp.nextText();
                            } else
                            if ("friendlyName".equalsIgnoreCase(tag)) {
                                deviceInfo.friendlyName = xpp.nextText();
                            } else
                            if ("UDN".equalsIgnoreCase(tag)) {
                                deviceInfo.udn = xpp.nextText();
                            } else
                                if ("URLBase".equalsIgnoreCase(tag)) {
                                deviceInfo.urlBase = xpp.nextText();
                            } else
                                if ("service".equalsIgnoreCase(tag)) {
                                // A service start tag opens a new entry; the following checks then
                                // fill it from its child tags until the matching end tag.
                                serviceInfo = new ServiceInfo();
                            }
                            if (serviceInfo != null) {
                                if (tag.equalsIgnoreCase("serviceType")) {
                                    serviceInfo.serviceType = xpp.nextText();
                                } else
                                if (tag.equalsIgnoreCase("serviceId")) {
                                    serviceInfo.serviceId = xpp.nextText();
                                } else
                                if (tag.equalsIgnoreCase("controlURL")) {
                                    serviceInfo.controlUrl = xpp.nextText();
                                } else
                                if (tag.equalsIgnoreCase("eventSubURL")) {
                                    serviceInfo.eventSubUrl = xpp.nextText();
                                } else
                                if (tag.equalsIgnoreCase("SCPDURL")) {
                                    serviceInfo.scpdUrl = xpp.nextText();
                                }
                            }
                            break;

                        case XmlPullParser.END_TAG:
                            if (tag.equalsIgnoreCase("service")) {
                                if (serviceInfo != null) {
                                    // Services are stored by serviceId, so a repeated id replaces
                                    // the earlier entry, and a service without a serviceId is
                                    // stored under null.
                                    deviceInfo.services.put(serviceInfo.serviceId, serviceInfo);
                                    serviceInfo = null;
                                }
                            }
                            break;
                    }
                    event = xpp.next();
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                return;
            }
            // A description without a deviceType is stored under null, which the constructor never
            // looks up.
            dummy.put(deviceInfo.deviceType, deviceInfo);
        }
    }

    @Override
    protected void onSidMismatch(String newSid) {
        // Nothing to do for Sky
    }

    @Override
    protected void onDisconnect() {
        // Clearing both makes the next notification send a power On and a fresh channel event.
        currentChannel = "";
        mCurrentState = "";
    }

    @Override
    protected void onNotify(final char[] message, long clientEventTime) {
        String channelInfo;
        String currentState;

        // The event body arrives XML-escaped, so it is unescaped before the tags are searched.
        channelInfo = XmlParser.unescapeXml(new String(message));

        String state = XmlParser.extractTagWithAttributes(channelInfo, "TransportState");
        if (state == null)
            currentState = "";
        else
            currentState = state.split("\"")[1];
        channelInfo = XmlParser.extractTagWithAttributes(channelInfo, "CurrentTrackURI");
        if (channelInfo != null) {
            channelInfo = channelInfo.split("\"")[1];
        } else
            channelInfo = "";
        Logger2.verbose("Sky", "Channel:" + channelInfo);

        // A missing TransportState becomes "", which counts as not stopped and so takes the
        // playing path.
        handleTransportState(currentState, channelInfo, clientEventTime);
    }

    @Override
    protected void renewSubscription() {
        // With no sid yet, a full subscription asks the box to send events to this phone's address
        // and callback port, under mID, for 3600 seconds.
        String subscribeRequest = "SUBSCRIBE " + mPlayerCommand +" HTTP/1.1\r\n" +
                "NT: upnp:event\r\n" +
                "HOST: "+mHost+":"+mPort+"\r\n" +
                "CALLBACK: <http://" + NetworkManager.getInstance().getIpAddressString() + ":" + getCallbackPort() + "/" + mID + ">\r\n" +
                "TIMEOUT: Second-3600\r\n" +
                "Content-length: 0\r\n\r\n";

        // A renewal only repeats the SID the box returned; the reply is handled as message type 6.
        String renewRequest = "SUBSCRIBE "+mPlayerCommand+" HTTP/1.1\r\n" +
                "HOST: "+mHost +":"+mPort+"\r\n" +
                "SID: " + sid + "\r\n" +
                "Content-length: 0\r\n\r\n";

        if (sid == null)
            NetworkConnection.tcpSend(mHost, mPort, subscribeRequest, 6, this);
        else
            NetworkConnection.tcpSend(mHost, mPort, renewRequest, 6, this);
    }

    void handleTransportState(String currentState, String channelInfo, long eventTimestamp) {
        // Off is sent only on the edge into a stopped state; repeated stopped notifications send
        // nothing more.
        if (isStoppedState(currentState)) {
            if (!isStoppedState(mCurrentState)) {
                sendPowerChange("Off");
            }
            mCurrentState = currentState;
        }
        else {
            // Leaving a stopped or unknown state sends On and clears currentChannel, so the
            // channel that follows is always reported even if it has not changed.
            if (isStoppedState(mCurrentState) || "".equals(mCurrentState)) {
                currentChannel = "";
                sendPowerChange("On");
            }
            // Outside of the power change check to make sure we handle any state change
            mCurrentState = currentState;
            handleChannelChange(channelInfo, eventTimestamp);
        }
    }

    /**
     * Counts retries since the last successful reply; onSuccess sets it back to zero.
     */
    transient int retryCount = 0;

    // Reset retries after receiving a valid response
    void resetRetries() { retryCount = 0;}

    /**
     * Returns true when a retry has been started. Counts of 0, 1 and 2 each allow one more
     * refresh, so one request gets at most three retries before the error reaches the listener.
     */
    boolean retryOnTimeout(int messageType) {

        // Hard limit to avoid a retry storm.
        if (retryCount > 2) {
            Logger2.debug("Sky", "Retry maxed out");
            return false;
        }
        // Only the GetMediaInfo request is retried
        if (messageType == 3) {
            Logger2.debug("Sky", "Will retry state " + messageType);
            retryCount++;
            refresh();
            return true;
        } else
            return false;
    }

    @Override
    public void onHttpError(int messageType, long startTime, int statusCode, String response) {
        // HTTP errors close the websocket but are not passed to the listener.
        closeWebSocket();
        Logger2.info("Sky", "State:"+messageType+" error:"+response+" code:"+statusCode);
    }

    @Override
    public void onException(int messageType, Exception e) {
        Logger2.info("Sky", "State:"+messageType+" connection error:"+e.getMessage());
        closeWebSocket();

        // Only a Volley TimeoutError can be retried; other exceptions, and timeouts once retries
        // run out, are reported through onDeviceError.
        if(e instanceof TimeoutError) {
            if (retryOnTimeout(messageType))
                return;
        }
        getListener().onDeviceError(e);
    }

    @Override
    public void onSuccess(int messageType, long startTime, String response) {
        // Any successful HTTP reply is the signal to (re)open the websocket, subject to the Sky Q
        // and throttle checks.
        connectWebSocket();
        try {
            resetRetries();

            Logger2.verbose("Sky", "Sky Got message, state="+messageType);
            switch (messageType) {
                case 3:
                    // Message type 3 is the GetMediaInfo reply from refresh, and its start time is
                    // used as the event time.
                    String channelInfo = XmlParser.extractTag(response, "CurrentURI");
                    handleChannelChange(channelInfo, startTime);
                    break;
                case 6:
                    // Message type 6 is the reply to the SUBSCRIBE sent from renewSubscription.
                    handleMonitorResponse(response);
                    break;
                default:
                    Logger2.warn("Sky", "Unhandled state=" + messageType + " data=" + response);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info("Sky", "Exception in onResult. state=" + messageType + " error=" + e.getMessage() + " data=" + response);
        }
    }

    @Override
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        // Reports the last transport state and channel URI as stored, with no request to the box.
        return new com.dorviria.model.MediaDeviceState(getVendor(), getUuid(), getHost(), mCurrentState, null, currentChannel);
    }

    @Override
    public void refresh() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SOAPACTION", GET_MEDIA_INFO_ACTION);
        headers.put("connection", "close");  // instead of HTTP KEEP-ALIVE
        headers.put("User-Agent", "SKY_skyplus");
        // mPlayerCommand is the SkyPlay control path from the device description; a null path is
        // put into the URL as "null".
        String url = "http://"+mHost+":"+mPort+mPlayerCommand;

        // The reply comes back through onSuccess or onException under message type 3.
        SoapClient.postXmlString(url, GET_MEDIA_INFO_PAYLOAD, headers, 3, this);
    }

    @Override
    public String getUuid() {
        return (mID==null) ? "NO ID" : mID;
    }

    @Override
    public String getDeviceKey() {
        if (mID == null) {
            return "NO ID";
        } else if (mID.length() < 12) {
            return mID;
        }

        // Keeps the last twelve characters of the ID: a 40-character ID yields characters 28
        // through 39.
        return mID.substring(mID.length() - 12);
    }

    @Override
    public String getVendor() {
        return "Sky Box";
    }

    @Override
    public String getApiVersion() {
        return "Sky";
    }

    @Override
    public boolean isPoweredOn() {
        // Always true; power on/off is reported only through MediaPowerChangeEvent from transport
        // states.
        return true;
    }

    /**
     * Set from the control device type the constructor finds and used only there to choose the
     * friendly name.
     */
    enum SkyDeviceType {
        SKY_HD,
        SKY_Q_MASTER,
        SKY_Q_SATELLITE
    }

}
