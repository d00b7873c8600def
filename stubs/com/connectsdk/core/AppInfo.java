// Stand-in for ConnectSDK's com.connectsdk.core.AppInfo (ConnectSDK is not served; the app used a modified fork).
// Only what the app calls: the id and name of the app a webOS TV runs in the foreground.
package com.connectsdk.core;

import org.json.JSONObject;

public class AppInfo {
    private String id;
    private String name;
    private JSONObject rawData;

    public AppInfo() {
    }

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject getRawData() {
        return rawData;
    }

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
    }

    @Override
    public String toString() {
        return "AppInfo{" + id + ", " + name + "}";
    }
}
