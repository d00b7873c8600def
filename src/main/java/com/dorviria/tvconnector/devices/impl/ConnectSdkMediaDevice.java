/*
 * Wraps one device found through Connect SDK as a MediaDevice and keys everything by that device's
 * id. Connecting, pairing and refreshing all go to the ConnectSdkWrapper singleton with that id.
 * The app, channel and channel-list callbacks come back into this object. Each callback is checked
 * against the last source and channel seen, and only changes are sent to the listener. The current
 * input or channel text is also written into the content resolver under the device key. The
 * transient last-source and last-channel fields are shared by the callbacks and getDeviceState,
 * and they start as null again after deserialization.
 */
package com.dorviria.tvconnector.devices.impl;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.webos.WebOSTVServiceSocketClient;
import com.dorviria.app.VLApplication;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaChannelListEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.model.MediaSourceChangeEvent;
import com.dorviria.tvconnector.devices.MediaDevice;

import connectsdk.ConnectSdkWrapper;
import app.support.Logger2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Vector;

import data.ContentResolverHelper;
import settings.AppSettings;

import org.json.JSONException;

public class ConnectSdkMediaDevice extends MediaDevice {
    private static final long serialVersionUID = 2605377371171232354L;
    private String TAG = "ConnectSdkMediaDevice";

    /**
     * Connect SDK device id, returned as both uuid and device key and passed to every
     * ConnectSdkWrapper call.
     */
    private String mId;

    public ConnectSdkMediaDevice(ConnectableDevice ipcDevice) {
        this.mId = ipcDevice.getId();
        this.mHost = ipcDevice.getIpAddress();
        // The port comes from the socket client's static getPort, not from the discovered device.
        this.mPort = WebOSTVServiceSocketClient.getPort();
        this.mFriendlyName = ipcDevice.getFriendlyName();
        this.mModelNumber = ipcDevice.getModelNumber();
        this.mModelName = ipcDevice.getModelName();
        Logger2.info(TAG,ipcDevice.toString());
        Logger2.info(TAG,"Found device - Model:" + mModelName
                + " FriendlyName:" + mFriendlyName);

    }

    /**
     * Custom deserialization hook: mId is only filled in by defaultReadObject, so the wrapper
     * restore must come after it.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        Logger2.info(TAG,"readObject");
        ois.defaultReadObject();
        ConnectSdkWrapper.getInstance().restoreDevice(mId);
    }


    @Override
    public void connect() {
        Logger2.debug(TAG, "need to connect to device "+mId);
        ConnectSdkWrapper.getInstance().connectDevice(mId);
    }

    @Override
    public void disconnect() {
        // Does not call the wrapper; it only reports an "Off" power event to the listener, stamped
        // with the current time.
        MediaPowerChangeEvent event = new MediaPowerChangeEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), "Off", System.currentTimeMillis(), null);
        getListener().onEvent(event);
    }

    @Override
    public void disconnectUnsupported() {
        // a webOS TV asking for PIN pairing already shows its PIN
        Logger2.debug(TAG, "PIN shown by " + mId);
    }

    @Override
    public void pairUnsupported(String pin) {
        // Sends the user-entered PIN to the wrapper for this device id.
        ConnectSdkWrapper.getInstance().sendPairingKey(mId, pin);
    }

    public void setHost(String host)
    {
        Logger2.debug(TAG, "update address to device "+mId);
        mHost=host;
    }

    /**
     * Transient, so both are null after deserialization; they drive the duplicate checks and are
     * what getDeviceState reports.
     */
    private transient String lastSourceId=null;
    private transient String lastChannelName=null;


    public void onAppChanged(AppInfo appInfo) {
        Logger2.debug(TAG,"("+ getFriendlyName()+") Running app:"+appInfo.getName()+" "+appInfo.getId());

        // A null id or a repeat of the last source sends nothing, so two callbacks with the same
        // app id give one event.
        if(appInfo.getId()==null || appInfo.getId().equals(lastSourceId) ){
            Logger2.debug(TAG, "Ignoring input, same as last");
        }
        else
        {
            MediaSourceChangeEvent event = new MediaSourceChangeEvent(getVendor(), getDisplayName(), getDeviceKey(), getDeviceKey(), appInfo.getId(), 0);
            this.getListener().onEvent(event);

            ContentResolverHelper.putDeviceValue(VLApplication.getInstance().getContentResolver(), this.getDeviceKey(), "Input", appInfo.getId());
            lastSourceId=appInfo.getId();
            // Clearing the channel means the next channel callback sends an event even if its name
            // matches the one seen before the source change.
            lastChannelName=null;

            // For the live TV app, refresh runs on a new thread after a 1000 ms pause, so the
            // wrapper is asked to prepare the device again without blocking this callback.
            if("com.webos.app.livetv".equals( appInfo.getId()))
            {
                new Thread(new Runnable() {
                    public void run(){
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        refresh();
                    }
                }).start();
            }
        }
    }

    public void onChannelChanged(ChannelInfo channelInfo) {
        Logger2.debug(TAG,"("+ getFriendlyName()+") Current Channel:" + channelInfo.getName()+" "+channelInfo.getMajorNumber()+"-"+channelInfo.getMinorNumber());
        // A null channel name is handled as an external input; the source id is read from the raw
        // JSON key "inputSourceName", and any exception, such as missing raw data, leaves it null.
        if(channelInfo.getName()==null)
        {
            String sourceId=null;
            try {
                sourceId=channelInfo.getRawData().getString("inputSourceName");
            } catch (Exception e) {}

            if(sourceId==null || sourceId.equals(lastSourceId) ){
                Logger2.debug(TAG, "Ignoring input, same as last");
            }
            else
            {
                MediaSourceChangeEvent event = new MediaSourceChangeEvent(getVendor(), getDisplayName(), getDeviceKey(), getDeviceKey(), sourceId, 0);
                this.getListener().onEvent(event);
                lastSourceId=sourceId;
                lastChannelName=null;
            }
            // Written even when the event was suppressed; a null source id is stored as "Input: ".
            ContentResolverHelper.putDeviceValue(VLApplication.getInstance().getContentResolver(), this.getDeviceKey(), "Input", "Input: "+(sourceId != null ? sourceId : ""));
        }else
        {
            String name=channelInfo.getName();
            if (name == null || name.equals(lastChannelName))
            {
                Logger2.debug(TAG, "Ignoring channel, same as last");
            }
            else
            {
                // Stays "0" if the raw data has no "physicalNumber".
                String physicalChNum = "0";
                try {
                    physicalChNum = channelInfo.getRawData().getString("physicalNumber");
                } catch (JSONException e) {
                }
                lastChannelName=name;
                // The source in this event is lastSourceId, which is still null if no app or input
                // change has been seen since creation or deserialization.
                MediaChannelChangeEvent event = new MediaChannelChangeEvent(getVendor(), getDisplayName(), getDeviceKey(), getDeviceKey(), lastSourceId, name, "FreeView", "", ""+channelInfo.getMajorNumber(), ""+channelInfo.getMinorNumber(), "0", "0", physicalChNum, channelInfo.getNumber(), "", "", 0);
                this.getListener().onEvent(event);
            }
            // Written on every channel callback, whether or not an event was sent.
            ContentResolverHelper.putDeviceValue(VLApplication.getInstance().getContentResolver(), this.getDeviceKey(), "Ch", "Channel: "+channelInfo.getName());
        }
    }

    public void onChannelListReceived(List<ChannelInfo> channelInfoList){
        // A stored time of 0 means no list has been sent for this uuid; after sending, the current
        // time is stored, so later lists are skipped.
        if(AppSettings.getInstance().getChannelListTime(this.getUuid()) == 0)
        {
            Vector<com.dorviria.model.ChannelInfo> localChannelList = new Vector<com.dorviria.model.ChannelInfo>();
            for (ChannelInfo ch : channelInfoList) {
                try {
                    com.dorviria.model.ChannelInfo chInfo = new com.dorviria.model.ChannelInfo();
                    chInfo.channel_name = ch.getName();
                    chInfo.channel_major = ""+ch.getMajorNumber();
                    chInfo.channel_minor = ""+ch.getMinorNumber();
                    // optString supplies defaults for missing keys; an exception for one channel,
                    // such as null raw data, drops only that channel from the list.
                    chInfo.channel_physical = ch.getRawData().optString("physicalNumber", "0");
                    chInfo.channel_type = ch.getRawData().optString("channelType", "");
                    chInfo.channel_lcn = ch.getNumber();
                    localChannelList.add(chInfo);
                } catch (Exception e) {
                }
            }
            MediaChannelListEvent event = new MediaChannelListEvent(getVendor(), getDisplayName(), getUuid(), getDeviceKey(), getApiVersion(), localChannelList, 0);
            this.getListener().onEvent(event);
            AppSettings.getInstance().setChannelListTime(this.getUuid(),System.currentTimeMillis());
        }
    }

    @Override
    public com.dorviria.model.MediaDeviceState getDeviceState() {
        // The power field is always "On"; source and channel come from the last values the
        // callbacks accepted.
        return new com.dorviria.model.MediaDeviceState(getVendor(), getUuid(), getHost(), "On", lastSourceId, lastChannelName);
    }

    @Override
    public void refresh()
    {
        // Refreshing only asks the wrapper to prepare the device again by id.
        ConnectSdkWrapper.getInstance().prepareDevice(mId);
    }

    @Override
    public String getUuid() {
        return mId;
    }

    @Override
    public String getDeviceKey()
    {
        return mId;
    }

    @Override
    public String getVendor() {
        return "LG WebOS";
    }

    @Override
    public String getApiVersion() {
        return "FreeView";
    }

    @Override
    public boolean isPoweredOn() {
        return false;
    }
}
