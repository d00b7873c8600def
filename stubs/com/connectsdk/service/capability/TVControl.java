// Stand-in for ConnectSDK's com.connectsdk.service.capability.TVControl (ConnectSDK is not served; the app used a
// modified fork). Only the channel queries the app calls.
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.List;

public interface TVControl {
    String Channel_Get = "TVControl.Channel.Get";
    String Channel_List = "TVControl.Channel.List";
    String Channel_Subscribe = "TVControl.Channel.Subscribe";

    interface ChannelListener extends ResponseListener<ChannelInfo> {
    }

    interface ChannelListListener extends ResponseListener<List<ChannelInfo>> {
    }

    void getChannelList(ChannelListListener listener);

    void getCurrentChannel(ChannelListener listener);

    ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener);
}
