// Stand-in for ConnectSDK's com.connectsdk.service.command.ServiceCommandError (ConnectSDK is not served; the app
// used a modified fork). As in ConnectSDK it is an Error carrying the TV's error code and text.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    private static final long serialVersionUID = 1L;
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
