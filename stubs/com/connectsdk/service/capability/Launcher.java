// Stand-in for ConnectSDK's com.connectsdk.service.capability.Launcher (ConnectSDK is not served; the app used a
// modified fork). Only the running-app queries the app calls.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface Launcher {
    String RunningApp = "Launcher.RunningApp";
    String RunningApp_Subscribe = "Launcher.RunningApp.Subscribe";

    interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    void getRunningApp(AppInfoListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);
}
