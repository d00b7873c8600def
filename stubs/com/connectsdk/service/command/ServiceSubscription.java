// Stand-in for ConnectSDK's com.connectsdk.service.command.ServiceSubscription (ConnectSDK is not served; the app
// used a modified fork): a running subscription to a TV's state that can be cancelled.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
