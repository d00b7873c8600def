// Stand-in for ConnectSDK's com.connectsdk.service.capability.listeners.ResponseListener (ConnectSDK is not served;
// the app used a modified fork): the answer (or the error) to a request sent to a TV.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
