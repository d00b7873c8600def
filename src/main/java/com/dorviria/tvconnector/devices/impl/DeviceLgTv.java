/*
 * Drives a TV through HTTP calls to its /udap/api endpoints and turns the replies and monitor
 * notifications into media events. The constructor reads host and port from the device URL,
 * fetches the description XML, and rejects a few model-name prefixes. Each request carries a
 * numeric state tag: 1 pin display, 2 pairing, 3 current channel, 4 volume and 7 channel list. The
 * ResultCallback methods onSuccess, onHttpError and onException switch on that tag. Channel data
 * from both onNotify and current-channel replies passes through applyChannelInfo and then
 * applySourceInfo, which compare it against the transient current source and channel number and
 * send events only on change. After the first good channel reply, a one-time channel list request
 * is made, guarded by channelListPending and a stored time.
 */
package com.dorviria.tvconnector.devices.impl;

import com.android.volley.TimeoutError;
import com.dorviria.model.ChannelInfo;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaChannelListEvent;
import com.dorviria.model.MediaSourceChangeEvent;
import com.dorviria.model.MediaVolumeEvent;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.tvconnector.devices.MediaDeviceException;
import com.dorviria.tvconnector.devices.MediaDeviceWithMonitor;

import app.support.Logger2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import settings.AppSettings;

public class DeviceLgTv extends MediaDeviceWithMonitor implements NetworkConnection.ResultCallback {
    /**
     * Filled by LgXmlParser.parseDeviceInfo in the constructor; type and modelName decide whether
     * the device is accepted.
     */
    public static class DeviceInfo {
        public String type;
        public String modelName;
        public String friendlyName;
    }

    /**
     * Parsed channel data; sourceName, inputType and inputPort have defaults so applySourceInfo
     * can derive a source when the reply names none.
     */
    public static class ChannelInfoData {
        public String channelNumber;
        public String minorNumber;
        public String majorNumber;
        public String physicalNumber;
        public String channelType;
        public String lcn;

        public String sourceName = "";
        public int inputType = 0;
        public int inputPort = 0;
        public String channelName = "";
        public String programTitle = "";
    }

    /**
     * Parsed volume reply, copied field by field into a MediaVolumeEvent.
     */
    public static class VolumeInfo  {
        public boolean muted = false;
        public int level = 0;
        public int maxLevel = 0;
        public int minLevel = 0;
    }


    private static final long serialVersionUID = -6549566009346971190L;

    /**
     * Source names counted as broadcast: a change to one of them sets state to Broadcast, and any
     * other name sets Inputs.
     */
    private static final Set<String> ANTENNA_SOURCE_NAMES = new HashSet<>(Arrays.asList(
            "Antenna",
            "Anten",
            "Satellite",
            "Sa"
    ));

    /**
     * Model names whose empty source on input port 0 is reported as "SmartTV" instead of being
     * derived from the port number.
     */
    private static final Set<String> SMART_TV_MODELS = new HashSet<>(Arrays.asList(
            "24MT30S-PZQ_02",
            "24MT35S-PZQ_4A",
            "26LN467U-ZK_75",
            "27MT93V-PZQ_45",
            "28LB490U-ZH_05",
            "29LN470U-ZB_0B",
            "29MT31S-PZQ_FD",
            "32LA620V-ZA_02",
            "32LA620V-ZA_03",
            "32LA620V-ZA_06",
            "32LA620V-ZA_08",
            "32LA620V-ZA_09",
            "32LA620V-ZA_18",
            "32LA620V-ZA_40",
            "32LA620V-ZA_46",
            "32LA620V-ZA_4B",
            "32LA620V-ZA_67",
            "32LA620V-ZA_6D",
            "32LA620V-ZA_89",
            "32LB580V-ZM_07",
            "32LB580V-ZM_60",
            "32LB580V-ZM_73",
            "32LB580V-ZM_A0",
            "32LB585V-ZM_02",
            "32LB585V-ZM_03",
            "32LB585V-ZM_04",
            "32LB585V-ZM_05",
            "32LB585V-ZM_06",
            "32LB585V-ZM_07",
            "32LB585V-ZM_08",
            "32LB585V-ZM_09",
            "32LN570U-ZA_15",
            "32LN570U-ZA_2A",
            "32LN570Z-TB_7D",
            "32LN570Z-TB_7F",
            "32LN570Z-TB_80",
            "32LN570Z-TB_81",
            "32LN570Z-TB_82",
            "32LN575V-ZE_03",
            "32LN575V-ZE_05",
            "32LN575V-ZE_06",
            "32LN578V-ZE_40",
            "32LN578V-ZE_41",
            "32LN578V-ZE_42",
            "32LN578V-ZE_46",
            "32LN578V-ZE_5A",
            "32LN578V-ZE_69",
            "32LS575T-ZD_04",
            "39LN575V-ZE_04",
            "39LN575V-ZE_09",
            "39LN575V-ZE_0F",
            "40UB800V-ZA_4C",
            "42LA620V-ZA_02",
            "42LA620V-ZA_03",
            "42LA620V-ZA_04",
            "42LA620V-ZA_08",
            "42LA620V-ZA_09",
            "42LA620V-ZA_0E",
            "42LA620V-ZA_12",
            "42LA660V-ZA_0C",
            "42LA660V-ZA_0D",
            "42LA660V-ZA_0F",
            "42LA660V-ZA_44",
            "42LA740V-ZB_04",
            "42LA860W-ZA_05",
            "42LB580V-ZM_01",
            "42LB580V-ZM_02",
            "42LB580V-ZM_03",
            "42LB580V-ZM_04",
            "42LB580V-ZM_06",
            "42LB580V-ZM_07",
            "42LB580V-ZM_08",
            "42LB585V-ZM_02",
            "42LB585V-ZM_03",
            "42LB585V-ZM_06",
            "42LB585V-ZM_08",
            "42LB585V-ZM_09",
            "42LM620T-ZE_03",
            "42LM620T-ZE_05",
            "42LM620T-ZE_06",
            "42LM620T-ZE_0D",
            "42LM620T-ZE_0E",
            "42LM620T-ZE_10",
            "42LM620T-ZE_42",
            "42LN575V-ZE_04",
            "42LN575V-ZE_0C",
            "42LN575V-ZE_0D",
            "42LN575V-ZE_68",
            "42LN575V-ZE_C3",
            "42LN578V-ZE_02",
            "42LN578V-ZE_03",
            "42LN578V-ZE_04",
            "42LN578V-ZE_05",
            "42LN578V-ZE_06",
            "42LN578V-ZE_40",
            "42LN578V-ZE_41",
            "42LN578V-ZE_42",
            "42LN578V-ZE_43",
            "42LN578V-ZE_44",
            "42LN578V-ZE_45",
            "42LN578V-ZE_47",
            "42LN578V-ZE_4D",
            "42LN613V-ZB_03",
            "42LN613V-ZB_04",
            "42LN613V-ZB_05",
            "42LN613V-ZB_06",
            "42LN613V-ZB_07",
            "42LN613V-ZB_08",
            "42LN613V-ZB_09",
            "42LN613V-ZB_0A",
            "42UB820V-ZH_0D",
            "47LA620V-ZA_02",
            "47LA620V-ZA_03",
            "47LA620V-ZA_04",
            "47LA620V-ZA_57",
            "47LA620V-ZA_62",
            "47LA620V-ZA_E5",
            "47LA690V-ZB_5F",
            "47LB570V-ZB_02",
            "47LB570V-ZB_03",
            "47LB570V-ZB_43",
            "47LB580V-ZM_40",
            "47LB580V-ZM_47",
            "47LB580V-ZM_64",
            "47LB580V-ZM_65",
            "47LM640T-ZA_41",
            "47LN575V-ZE_43",
            "47LN578V-ZE_03",
            "47LN578V-ZE_04",
            "47LN578V-ZE_06",
            "47LN578V-ZE_08",
            "47LN578V-ZE_0D",
            "49UB820V-ZH_6E",
            "50LN575V-ZE_02",
            "50LN575V-ZE_03",
            "50LN575V-ZE_F6",
            "55LA620V-ZA_47",
            "55LA620V-ZA_F1",
            "55LA660V-ZA_09",
            "55LA660V-ZA_0D",
            "60LA860W-ZA_05"
    ));

    //preserved state for notifications
    private transient  String currentSource="";
    /**
     * As transient fields, these are null, false or 0 after deserialization rather than their
     * initializers; applyChannelInfo null-checks lastChannelNumber and readObject sets powerState.
     */
    private transient String lastChannelNumber = "";
    private transient String currentChannelName = "";
    private transient DEVICE_STATES powerState = DEVICE_STATES.OFF;
    private transient String tunerName =null;
    /**
     * True from issuing the channel list request until its success, HTTP error or exception, so
     * channel replies in between do not request it again.
     */
    private transient boolean channelListPending=false;


    /**
     * Serialized id; it stays null with the no-argument constructor, and getUuid then returns "NO
     * ID".
     */
    private String mID;

    private transient int lastStatus = 0;

    /**
     * Consecutive timeout retries of the current-channel request; any success resets it.
     */
    transient int retryCount=0;

    public DeviceLgTv() {}

    /**
     * Fills in an empty source name, then sends a source change only if the name differs from
     * currentSource. Example for a model not in the list: empty name, port 6, type 2 gives
     * "HDMI2"; port 0 with channelNumber "0" gives "Unknown:0,<type>". A null channelNumber on
     * port 0 gives "Antenna".
     */
    private synchronized void applySourceInfo(ChannelInfoData channelData) {
        if(channelData.sourceName==null){
            channelData.sourceName = "";
        }
        // For listed models, only an empty name on port 0 is replaced; other empty names stay ""
        // and are compared and reported as such.
        if (SMART_TV_MODELS.contains(getModelName())) {
            if(channelData.sourceName.isEmpty()&& channelData.inputPort==0){
                channelData.sourceName ="SmartTV";
            }
        } else {
            if(channelData.sourceName.isEmpty()) {
                switch (channelData.inputPort) {
                    case 0: {
                        if (!"0".equals(channelData.channelNumber)) {
                            channelData.sourceName = "Antenna";
                        } else {
                            channelData.sourceName = "Unknown:" + channelData.inputPort + "," + channelData.inputType;
                        }
                        break;
                    }
                    case 2: {
                        channelData.sourceName = "AV";
                        break;
                    }
                    case 4: {
                        channelData.sourceName = "Component";
                        break;
                    }
                    case 6: {
                        channelData.sourceName = "HDMI" + channelData.inputType;
                        break;
                    }
                    default: {
                        channelData.sourceName = "Unknown:" + channelData.inputPort + "," + channelData.inputType;
                        break;
                    }
                }
            }
        }

        //return if no changes in source
        if(channelData.sourceName.equals(currentSource))
        {
            return;
        }

        this.currentSource = channelData.sourceName;
        // Clearing the number and name makes the first channel update after a source change always
        // send an event.
        lastChannelNumber = currentChannelName = "";
        MediaSourceChangeEvent event = new MediaSourceChangeEvent(
                getVendor(),
                getDisplayName(),
                getUuid(),
                getDeviceKey(),
                channelData.sourceName ,
                channelData.lcn ,
                channelData.inputType+"",
                channelData.inputPort+"",
                0);

        getListener().onEvent(event);

        // state is only updated here, on an actual source change.
        if(ANTENNA_SOURCE_NAMES.contains(channelData.sourceName))
        {
            state = MediaDevice.MediaDeviceState.Broadcast;
        }else
        {
            state = MediaDevice.MediaDeviceState.Inputs;
        }
    }

    /**
     * The source is applied first, so a source change has already cleared lastChannelNumber before
     * the comparison; the comparison uses the channel number, not the name, and a null or empty
     * number sends no channel event.
     */
    private synchronized void applyChannelInfo(ChannelInfoData channelData, long timestamp) {
        applySourceInfo(channelData);
        if (channelData.channelNumber != null && !channelData.channelNumber.isEmpty()) {
            if (lastChannelNumber != null && lastChannelNumber.equals(channelData.channelNumber)) {
                Logger2.debug("LG TV", "Ch " + channelData.channelName+ " the same as last, ignoring");
            }
            else {
                lastChannelNumber = channelData.channelNumber;
                currentChannelName = channelData.channelName;
                MediaChannelChangeEvent event = new MediaChannelChangeEvent(
                        getVendor(),
                        getDisplayName(),
                        getUuid(),
                        getDeviceKey(),
                        channelData.sourceName ,
                        channelData.channelName,
                        getApiVersion(),
                        channelData.programTitle,
                        channelData.channelNumber,
                        channelData.majorNumber,
                        channelData.minorNumber,
                        channelData.physicalNumber,
                        channelData.channelType,
                        channelData.lcn,
                        channelData.inputType+"",
                        channelData.inputPort+"",
                        timestamp);
                getListener().onEvent(event);
            }
        }
    }

    /**
     * After deserialization the device is assumed on; the other transient fields keep their
     * defaults.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        powerState = DEVICE_STATES.ON;
    }

    DeviceLgTv(String deviceUrl, String id) throws MediaDeviceException {
        String urlString = deviceUrl;
        String[] data;
        data = urlString.split("/");
        String host_port = data[2];
        data = host_port.split(":");
        mHost = data[0];
        mPort = Integer.parseInt(data[1]);
        mID = id;

        String xml_data = NetworkConnection.fetchUrl(deviceUrl,"Android/4.0 UDAP/2.0 VL/1.0");
        DeviceInfo deviceInfo = LgXmlParser.parseDeviceInfo(xml_data);
        Logger2.debug("LG TV", "Scan - found device:"+deviceUrl);
        // A type other than "TV" is only logged; only the two model-name prefixes below cause
        // rejection.
        if (!"TV".equals(deviceInfo.type)) {
            Logger2.debug("LG TV", "Not a LG TV:"+deviceInfo.type+" "+deviceInfo.modelName+" "+deviceInfo.friendlyName);
        }

        if (deviceInfo.modelName != null && (deviceInfo.modelName.startsWith("Philips hue") || deviceInfo.modelName.startsWith("DVR"))) {
            Logger2.debug("LG TV", "Not a LG TV:"+deviceInfo.type+" "+deviceInfo.modelName+" "+deviceInfo.friendlyName);
            throw new MediaDeviceException("Not a LG TV:"+deviceInfo.type+" "+deviceInfo.modelName+" "+deviceInfo.friendlyName);
        }
        Logger2.info("LG TV", "Found device - Model:" + deviceInfo.modelName + " FriendlyName:" + deviceInfo.friendlyName + "Type:" + deviceInfo.type);
        mFriendlyName = deviceInfo.friendlyName;
        mModelName = deviceInfo.modelName;
        mModelNumber = "";
        Logger2.info("LG TV", "Found device - Model:" + mModelName+ " FriendlyName:" + mFriendlyName);
    }
    /**
     * Subscription renewal and SID mismatch need no handling for this device, so these hooks are
     * empty.
     */
    @Override
    protected void renewSubscription() {
    }
    @Override
    protected void stopRenewal() {
    }
    @Override
    protected void onSidMismatch(String sid) {
    }

    /**
     * Posts XML to the pairing endpoint; deviceState comes back unchanged in this object's
     * callbacks to select the branch.
     */
    private void sendUdapRequest(String command, int deviceState) {
        String urlString = "http://" + this.getHost() + ":" + this.getPort() + "/udap/api/pairing";
        NetworkConnection.postWithUserAgent(urlString, command, "Android/4.0 UDAP/2.0 VL/1.0", deviceState, this);
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped again;
     * for example "a<b" becomes "a&lt;b". Null is returned as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * With number and source cleared, the first channel message after reconnecting sends both a
     * source and a channel event.
     */
    @Override
    protected void onDisconnect() {
        this.lastChannelNumber = "";
        currentSource="";
    }

    @Override
    protected void onNotify(char[] buffer, long timestamp) {
        String event = new String(buffer);
        Logger2.debug("LG TV", "Notification:" + event);
        // A message is tried as a channel change first; only if that parse returns null is it
        // checked for power-off.
        ChannelInfoData channelChangedInfo = LgXmlParser.parseChannelChanged(event);
        if(channelChangedInfo != null) {
            applyChannelInfo(channelChangedInfo, timestamp);
        } else if (LgXmlParser.isPowerOffMessage(event)) {
            Logger2.info("LG TV", "TV off detected");
            // Power-off clears all tracked state so the next channel message after power-on is
            // reported in full.
            powerState = DEVICE_STATES.OFF;
            this.lastChannelNumber = "";
            currentChannelName="";
            currentSource="";
            disconnect();
        } else {
            Logger2.info("LG TV", "Not channel message in monitor:" + event);
        }
    }

    @Override
    public void pairUnsupported(String pin) {
        Logger2.debug("LG TV", "Sending pairing with port:" + getCallbackPort() + " to host:" + getHost());
        // Tag 2 sends the reply to the pairing branch; a null PIN is escaped to null and formatted
        // by %s as the text "null".
        sendUdapRequest(
                String.format(Locale.getDefault(), "<?xml version=\"1.0\" encoding=\"utf-8\"?><envelope><api type=\"pairing\"><name>hello</name><value>%s</value><port>%d</port></api></envelope>", escapeXml(pin), getCallbackPort())
                , 2);
    }

    @Override
    public void disconnectUnsupported() {
        Logger2.debug("LG TV", "Sending pin display request to:" + getHost() + ":" + getPort());
        // Tag 1: a successful reply needs no action beyond the common success handling.
        sendUdapRequest("<?xml version=\"1.0\" encoding=\"utf-8\"?><envelope><api type=\"pairing\"><name>showKey</name></api></envelope>", 1);
    }

void resetRetryCount()
{
    retryCount=0;
}


// retries a timed out channel request, at most three times in a row
boolean retryAfterTimeout(int state){
    // Only state 3 is retried; with retryCount at 3 this returns false and the timeout is reported
    // instead, until onSuccess resets the count.
    if(retryCount>2){
        Logger2.debug("LG TV","Retry maxed out");
        return false;
    }else if (state == 3) {
        Logger2.debug("LG TV","Will retry state "+state);
        retryCount++;
        refresh();
        return true;
    }
    else return false;
}

    @Override
    public void onHttpError(int deviceState, long timestamp, int httpStatus, String error) {
        try {
            Logger2.info("LG TV", "State:"+deviceState+" error:"+ error+" code:"+httpStatus);
            switch (deviceState) {
                case 2: // pairing
                    getListener().onPairError(error);
                    break;
                case 7: // channel list
                    // Clearing the flag lets a later channel reply request the list again.
                    channelListPending = false;
                    break;
                default:
                    // Only a 401 on other states is passed on as an authorization error; other
                    // errors are just logged.
                    if(401 == httpStatus) {
                        getListener().onAuthorizationError(httpStatus);
                    }
                    Logger2.warn("LG TV", "Ignoring Error message, state:"+deviceState+" error:"+ error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onException(int deviceState, Exception e) {
       Logger2.info("LG TV", "State:"+deviceState+" connection error:"+ e.getMessage());
        // Clears the channel-list flag before error handling so a failed list request can be
        // retried.
        switch (deviceState) {
            case 7: // channel list
                channelListPending = false;
        }
        // A timeout handled by retryAfterTimeout is not reported; any other exception, or a
        // timeout with retries used up, goes to onDeviceError.
        if(e instanceof TimeoutError && retryAfterTimeout(deviceState)){}
        else getListener().onDeviceError(e);
    }

    @Override
    public void onSuccess(int deviceState, long  timestamp, String response) {
        try {
            // Any successful reply resets the timeout retries and marks the device on, whatever
            // its tag.
            resetRetryCount();
            Logger2.debug("LG TV", "onResult:" + response);
            powerState = DEVICE_STATES.ON;
            switch (deviceState) {
                case 1: // pin display request
                    break;
                case 2: // pairing
                    Logger2.debug("LG TV", "Pair OK (" + getCallbackPort()+")");
                    getListener().onPairOk();
                    break;
                case 3: // current channel
                    Logger2.debug("LG TV", "GET CHANNEL, Result = " + response);
                    ChannelInfoData channelInfo = LgXmlParser.parseChannelChanged(response);
                    if (channelInfo == null) {
                        Logger2.info("LG TV", "GET_CHANNEL - parse error:" + response);
                    } else {
                        Logger2.debug("LG TV", "Got channel:"+channelInfo.channelName + " "+channelInfo.programTitle+" Source:"+channelInfo.sourceName);
                        applyChannelInfo(channelInfo, timestamp);
                        // If no list has ever been stored for this uuid and none is outstanding,
                        // requiresPairing issues the channel list request.
                        if (AppSettings.getInstance().getChannelListTime(this.getUuid()) == 0 && !channelListPending)
                            this.requiresPairing();
                    }
                    break;
                case 4: // volume
                    Logger2.debug("LG TV", "GET VOLUME, Result = " + response);
                    VolumeInfo volumeInfo = LgXmlParser.parseVolume(response);
                    // A volume event is sent only when the reply was parsed; a
                    // NullPointerException while building it is logged and dropped.
                    if(response != null && volumeInfo != null) {
                        try {
                            MediaVolumeEvent event = new MediaVolumeEvent(getVendor(),
                                    getDisplayName(),
                                    getUuid(), getDeviceKey(),
                                    volumeInfo.muted,
                                    volumeInfo.level,
                                    volumeInfo.minLevel,
                                    volumeInfo.maxLevel,
                                    timestamp);
                            getListener().onEvent(event);
                        } catch (NullPointerException e) {
                            Logger2.info("LG TV", "Error while trying to get Volume");
                        }
                    }
                    break;
                case 7: // channel list
                    Vector<ChannelInfo> channels = LgXmlParser.parseChannelList(response);
                    MediaChannelListEvent channelListEvent = new MediaChannelListEvent(
                            getVendor(),
                            getDisplayName(),
                            getUuid(),
                            getDeviceKey(),
                            getApiVersion(),
                            channels,
                            timestamp);
                    getListener().onEvent(channelListEvent);
                    // Storing the time makes the check in the current-channel branch false from
                    // now on, so the list is not fetched again for this uuid.
                    AppSettings.getInstance().setChannelListTime(getUuid(), System.currentTimeMillis());
                    channelListPending = false;
                    break;
                default:
                    Logger2.warn("LG TV", "Unhandled state="+deviceState+" data="+response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info("LG TV", "Exception in onResult. state="+deviceState+" error="+e.getMessage()+ " data="+response);
        }
    }

    @Override
    public String getVendor() {
        return "LG TV";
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
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        // The power field is the enum name, such as "ON" or "OFF".
        return new com.dorviria.model.MediaDeviceState(getVendor(), getUuid(), getHost(), powerState.toString(), currentSource, currentChannelName);
    }

    @Override
    public boolean isPoweredOn() {
        return false;
    }

    @Override
    public boolean isWakeable() {
        return true;
    }

    @Override
    public void refresh() {
        // Tag 3: the reply is handled by the current-channel branch of onSuccess, and a timeout
        // may retry through retryAfterTimeout.
        String getChannelCmd = "http://" + this.getHost() + ":" + this.getPort() + "/udap/api/data?target=cur_channel";
        SoapClient.fetchString(getChannelCmd, "Android/4.0 UDAP/2.0 VL/1.0", 3, this);

    }

    @Override
    public boolean requiresPairing()
    {
        // Tag 7 request for the channel list; it sets the pending flag and always returns true.
        String channelListCmd = "http://" + this.getHost() + ":" + this.getPort() + "/udap/api/data?target=channel_list";
        SoapClient.fetchString(channelListCmd, "Android/4.0 UDAP/2.0 VL/1.0", 7, this);
        channelListPending = true;
        return true;
    }

    @Override
    public String getApiVersion() {
        // Chosen once from the region's country code ("il" gives "Idan+", anything else
        // "FreeView") and cached in a transient field, so it is chosen again after
        // deserialization.
        if(tunerName == null) {
            if(AppSettings.getInstance().getRegionInfo().country.equals("il"))
                tunerName = "Idan+";
            else
                tunerName = "FreeView";
        }
        return tunerName;
    }

    enum DEVICE_STATES {
        OFF,
        SLEEP,
        ON
    }
}
