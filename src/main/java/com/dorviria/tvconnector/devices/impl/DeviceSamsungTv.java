package com.dorviria.tvconnector.devices.impl;

import app.support.Logger2;

import com.dorviria.model.ChannelInfo;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.service.NetworkManager;
import com.dorviria.tvconnector.devices.MediaDeviceException;
import com.dorviria.tvconnector.devices.MediaDeviceWithMonitor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * A Samsung TV (UPnP MainTVServer2, 2011-2013 models) found by {@link SamsungScanner}.
 * The current channel is read with MainTVAgent2#GetCurrentMainTVChannel; its name comes from the TV's channel list
 * ({@link ChannelList}, MainTVAgent2#GetChannelListURL) and the program on air from the TV's program information
 * ({@link ProgramList}, MainTVAgent2#GetCurrentProgramInformationURL). The TV's GENA events on MainTVAgent2 make the
 * channel be read again.
 */
public class DeviceSamsungTv extends MediaDeviceWithMonitor implements NetworkConnection.ResultCallback {
    private static final long serialVersionUID = 4630972201436651822L;
    private static final String TAG = "Samsung TV";
    private static final String USER_AGENT = "Android/4.0 UDAP/2.0 VL/1.0";
    private static final String DEVICE_TYPE = "urn:samsung.com:device:MainTVServer2:1";
    private static final String AGENT_SERVICE_ID = "urn:samsung.com:serviceId:MainTVAgent2";

    final String GET_CHANNEL_ACTION = "\"urn:samsung.com:service:MainTVAgent2:1#GetCurrentMainTVChannel\"";
    final String GET_CHANNEL_PAYLOAD = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:GetCurrentMainTVChannel xmlns:u=\"urn:samsung.com:service:MainTVAgent2:1\"></u:GetCurrentMainTVChannel></s:Body></s:Envelope>";

    private String mID;
    private String mControlPath;
    private String mEventPath;

    private transient ChannelList channelList;
    private transient ProgramList programList;
    private transient String currentChannel = "";
    private transient String currentState = "";

    DeviceSamsungTv(String location, String id) throws MediaDeviceException {
        URL url;
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            throw new MediaDeviceException("Bad location:" + location);
        }
        mHost = url.getHost();
        mPort = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        mID = id;

        String xml = NetworkConnection.fetchUrl(location, USER_AGENT);
        if (xml == null) {
            throw new MediaDeviceException("No device description at " + location);
        }
        HashMap<String, DeviceSkyReceiver.DeviceInfo> devices = new HashMap<>();
        DeviceSkyReceiver.DeviceDescriptionParser.parseDescription(new StringReader(xml), devices);
        DeviceSkyReceiver.DeviceInfo deviceInfo = devices.get(DEVICE_TYPE);
        if (deviceInfo == null) {
            throw new MediaDeviceException("Not a Samsung TV:" + devices.keySet());
        }
        DeviceSkyReceiver.ServiceInfo agent = deviceInfo.services.get(AGENT_SERVICE_ID);
        if (agent == null || agent.controlUrl == null) {
            throw new MediaDeviceException("Samsung TV without MainTVAgent2:" + location);
        }
        mControlPath = toPath(agent.controlUrl);
        mEventPath = agent.eventSubUrl != null ? toPath(agent.eventSubUrl) : null;
        mFriendlyName = deviceInfo.friendlyName;
        mModelName = deviceInfo.modelName;
        mModelNumber = deviceInfo.modelNumber;
        Logger2.info(TAG, "Found device - Model:" + mModelName + " FriendlyName:" + mFriendlyName + " control:" + mControlPath + " events:" + mEventPath);
    }

    private static String toPath(String url) {
        if (url.startsWith("http://")) {
            try {
                return new URL(url).getFile();
            } catch (MalformedURLException e) {
                return url;
            }
        }
        return url.startsWith("/") ? url : "/" + url;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        currentChannel = "";
        currentState = "";
        state = MediaDeviceState.Broadcast;
    }

    synchronized ChannelList getChannelList() {
        if (channelList == null) {
            channelList = new ChannelList(this, mHost, mPort, mControlPath);
        }
        return channelList;
    }

    synchronized ProgramList getProgramList() {
        if (programList == null) {
            programList = new ProgramList(this, mHost, mPort, mControlPath);
        }
        return programList;
    }

    @Override
    protected void renewSubscription() {
        if (mEventPath == null) {
            Logger2.info(TAG, "No event URL, not subscribing");
            return;
        }
        String subscribeRequest = "SUBSCRIBE " + mEventPath + " HTTP/1.1\r\n" +
                "NT: upnp:event\r\n" +
                "HOST: " + mHost + ":" + mPort + "\r\n" +
                "CALLBACK: <http://" + NetworkManager.getInstance().getIpAddressString() + ":" + getCallbackPort() + "/" + mID + ">\r\n" +
                "TIMEOUT: Second-3600\r\n" +
                "Content-length: 0\r\n\r\n";

        String renewRequest = "SUBSCRIBE " + mEventPath + " HTTP/1.1\r\n" +
                "HOST: " + mHost + ":" + mPort + "\r\n" +
                "SID: " + sid + "\r\n" +
                "Content-length: 0\r\n\r\n";

        NetworkConnection.tcpSend(mHost, mPort, sid == null ? subscribeRequest : renewRequest, 6, this);
    }

    @Override
    protected void onSidMismatch(String newSid) {
        // The TV changed its subscription: the next renewal subscribes anew
        sid = null;
    }

    @Override
    protected void onDisconnect() {
        currentChannel = "";
        currentState = "";
    }

    @Override
    protected void onNotify(char[] body, long date) {
        Logger2.debug(TAG, "Notification:" + new String(body));
        refresh();
    }

    @Override
    public void refresh() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SOAPACTION", GET_CHANNEL_ACTION);
        headers.put("User-Agent", USER_AGENT);
        NetworkConnection.postXml("http://" + mHost + ":" + mPort + mControlPath, GET_CHANNEL_PAYLOAD, headers, 3, this);
    }

    private void setPowerState(String newState, long timestamp) {
        if (newState.equals(currentState)) {
            return;
        }
        currentState = newState;
        if ("Off".equals(newState)) {
            currentChannel = "";
        }
        getListener().onEvent(new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), newState, timestamp, null));
    }

    /**
     * The answer of GetCurrentMainTVChannel holds the channel as escaped XML:
     * &lt;Channel&gt;&lt;ChType&gt;DTV&lt;/ChType&gt;&lt;MajorCh&gt;1&lt;/MajorCh&gt;&lt;MinorCh&gt;...
     */
    private void handleCurrentChannel(String response, long timestamp) {
        String result = XmlParser.extractTag(response, "Result");
        String channelXml = XmlParser.extractTag(response, "CurrentChannel");
        setPowerState("On", timestamp);
        if (channelXml == null || (result != null && !"OK".equalsIgnoreCase(result))) {
            Logger2.info(TAG, "No current channel (" + result + "), external source");
            currentChannel = "";
            return;
        }
        channelXml = XmlParser.unescapeXml(channelXml);
        String chType = XmlParser.extractTag(channelXml, "ChType");
        String major = XmlParser.extractTag(channelXml, "MajorCh");
        String minor = XmlParser.extractTag(channelXml, "MinorCh");
        if (chType == null || major == null) {
            Logger2.info(TAG, "Can't parse channel:" + channelXml);
            return;
        }
        String channelCfg = chType + "," + major;
        if (channelCfg.equals(currentChannel)) {
            Logger2.debug(TAG, "Ch " + channelCfg + " the same as last, ignoring");
            return;
        }
        currentChannel = channelCfg;

        ChannelInfo channel = getChannelList().getChannel(channelCfg);
        if (channel == null) {
            // the channel list knows digital channels as DTV and analogue ones as ATV
            channel = getChannelList().getChannel((chType.endsWith("ATV") ? "ATV" : "DTV") + "," + major);
        }
        ProgramList programs = getProgramList();
        programs.updateProgramInformation();
        ProgramList.ProgramEntry program = programs.getProgram(channelCfg);

        String channelName = channel != null ? channel.channel_name : (program != null ? program.channelName : major);
        MediaChannelChangeEvent event = new MediaChannelChangeEvent(
                getVendor(),
                getDisplayName(),
                getUuid(),
                getDeviceKey(),
                "TV",
                channelName,
                getApiVersion(),
                program != null ? program.title : "",
                major,
                channel != null ? channel.channel_major : major,
                channel != null ? channel.channel_minor : minor,
                channel != null ? channel.channel_physical : "",
                chType,
                channel != null ? channel.channel_lcn : major,
                "",
                "",
                timestamp);
        getListener().onEvent(event);
    }

    @Override
    public void onSuccess(int requestCode, long timestamp, String response) {
        try {
            switch (requestCode) {
                case 3: // current channel
                    handleCurrentChannel(response, timestamp);
                    break;
                case 6: // subscription
                    handleMonitorResponse(response);
                    break;
                default:
                    Logger2.warn(TAG, "Unhandled state=" + requestCode + " data=" + response);
            }
        } catch (Exception e) {
            Logger2.info(TAG, "Exception in onResult. state=" + requestCode + " error=" + e.getMessage() + " data=" + response);
        }
    }

    @Override
    public void onException(int requestCode, Exception ex) {
        Logger2.info(TAG, "State:" + requestCode + " connection error:" + ex.getMessage());
        if (requestCode == 3) {
            setPowerState("Off", System.currentTimeMillis());
        }
        getListener().onDeviceError(ex);
    }

    @Override
    public void onHttpError(int requestCode, long timestamp, int statusCode, String returnObject) {
        Logger2.info(TAG, "State:" + requestCode + " error:" + returnObject + " code:" + statusCode);
        if (statusCode == 401) {
            getListener().onAuthorizationError(statusCode);
        }
    }

    @Override
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        return new com.dorviria.model.MediaDeviceState(getVendor(), getUuid(), getHost(), currentState, "TV", currentChannel);
    }

    @Override
    public String getUuid() {
        return mID == null ? "NO ID" : mID;
    }

    @Override
    public String getDeviceKey() {
        return getUuid();
    }

    @Override
    public String getVendor() {
        return "Samsung TV";
    }

    @Override
    public String getApiVersion() {
        return "FreeView";
    }

    @Override
    public boolean isPoweredOn() {
        return "On".equals(currentState);
    }
}
