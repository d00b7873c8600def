// Stand-in for ConnectSDK's com.connectsdk.core.ChannelInfo (ConnectSDK is not served; the app used a modified fork).
// A channel as a webOS TV reports it (ssap://tv/getCurrentChannel, getChannelList); the raw JSON stays available.
package com.connectsdk.core;

import org.json.JSONObject;

public class ChannelInfo {
    private String id;
    private String name;
    private String number;
    private int majorNumber;
    private int minorNumber;
    private JSONObject rawData;

    public ChannelInfo() {
    }

    /**
     * Reads the channel fields a webOS TV sends (channelId, channelName, channelNumber, majorNumber, minorNumber).
     */
    public static ChannelInfo fromWebOS(JSONObject raw) {
        ChannelInfo info = new ChannelInfo();
        info.id = raw.isNull("channelId") ? null : raw.optString("channelId", null);
        info.name = raw.isNull("channelName") ? null : raw.optString("channelName", null);
        info.number = raw.isNull("channelNumber") ? null : raw.optString("channelNumber", null);
        info.majorNumber = raw.optInt("majorNumber", 0);
        info.minorNumber = raw.optInt("minorNumber", 0);
        info.rawData = raw;
        return info;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public int getMinorNumber() {
        return minorNumber;
    }

    public JSONObject getRawData() {
        return rawData;
    }

    @Override
    public String toString() {
        return "ChannelInfo{" + number + " " + name + "}";
    }
}
