// Stand-in for ConnectSDK's com.connectsdk.service.config.ServiceDescription (ConnectSDK is not served; the app used
// a modified fork): what discovery learnt of one service of a device (address, names, when it was last seen).
// The stand-in also keeps the client key a webOS TV hands out at pairing here, so that the device store saves it.
package com.connectsdk.service.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDescription {
    private String serviceId;
    private String uuid;
    private String ipAddress;
    private int port;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private String clientKey;
    private long lastDetection;

    public ServiceDescription(String serviceId, String uuid, String ipAddress, int port) {
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getServiceID() {
        return serviceId;
    }

    public String getUUID() {
        return uuid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public long getLastDetection() {
        return lastDetection;
    }

    public void setLastDetection(long lastDetection) {
        this.lastDetection = lastDetection;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("serviceId", serviceId);
        json.put("uuid", uuid);
        json.put("ipAddress", ipAddress);
        json.put("port", port);
        json.putOpt("friendlyName", friendlyName);
        json.putOpt("modelName", modelName);
        json.putOpt("modelNumber", modelNumber);
        json.putOpt("clientKey", clientKey);
        json.put("lastDetection", lastDetection);
        return json;
    }

    public static ServiceDescription fromJSONObject(JSONObject json) {
        ServiceDescription description = new ServiceDescription(json.optString("serviceId"), json.optString("uuid"),
                json.optString("ipAddress", null), json.optInt("port"));
        description.friendlyName = json.optString("friendlyName", null);
        description.modelName = json.optString("modelName", null);
        description.modelNumber = json.optString("modelNumber", null);
        description.clientKey = json.optString("clientKey", null);
        description.lastDetection = json.optLong("lastDetection");
        return description;
    }
}
