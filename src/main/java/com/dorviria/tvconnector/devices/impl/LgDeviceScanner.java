/*
 * Discovers TVs by sending an SSDP M-SEARCH over UDP and turning each reply into a DeviceLgTv for
 * the scan listener. scan stores the listener and starts the broadcast with state 0. Replies come
 * back through onSuccess, and a null result is treated as the end of the scan.
 */
package com.dorviria.tvconnector.devices.impl;

import app.support.Logger2;
import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

public class LgDeviceScanner implements MediaDeviceScanner, NetworkConnection.ResultCallback {

    final String TAG = "LgFactory";
    private transient ScanListener listener;
    public LgDeviceScanner() {
    }

    @Override
    public void scan(ScanListener listener) {
        // Stored for the asynchronous replies; a later scan replaces it.
        this.listener = listener;
        // Sent to the standard SSDP multicast address and port; MX: 4 lets devices delay their
        // reply by up to 4 seconds, and ST limits replies to that service type.
        String request_string = "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\n" +
            "MAN: \"ssdp:discover\"\r\nST: udap:rootservice\r\nMX: 4\r\n" +
            "USER-AGENT: Android/4.0 UDAP/2.0 VL/1.0\r\n\r\n";
        // State 0 comes back in onSuccess and selects the reply handling there.
        NetworkConnection.startUdpBroadcast(request_string, this, 0);
    }

    @Override
    public void onHttpError(int state, long l, int responseCode, String msg) {
        Logger2.info(TAG, "State:"+state+" code:"+responseCode+" error:"+msg);
    }

    @Override
    public void onException(int state, Exception exception) {
        Logger2.info(TAG, "State:"+state+" connection error:"+exception.getMessage());
    }

    @Override
    public void onSuccess(int state, long l, String result) {
        try {
            switch (state) {
                case 0:
                    if (result == null) {
                        Logger2.debug(TAG, "Scan finished");
                        listener.onScanFinished();
                        return;
                    }
                    // Splitting on CR or LF alone leaves empty strings between "\r\n" pairs; they
                    // match neither header and are skipped.
                    String[] split = result.split("[\r\n]");
                    String url = null;
                    String id = null;
                    for (String string : split) {
                        // Header names are matched case-sensitively, and the value is the text
                        // after the first space.
                        if (string.startsWith("LOCATION:")) {
                            url = string.split(" ")[1];
                        }
                        if (string.startsWith("USN:")) {
                            // E.g. "USN: uuid:abc::urn:x" gives "uuid:abc::urn:x", whose second
                            // colon-separated part "abc" becomes the id.
                            id = string.split(" ")[1].split(":")[1];
                        }
                    }

                    // A reply without both headers is dropped without notifying the listener.
                    if (url == null || id == null) {
                        Logger2.info(TAG, "Problem reading the result. missing location/id");
                        return;
                    }

                    if (listener != null) {
                        listener.onDeviceFound(new DeviceLgTv(url, id));
                    } else {
                        Logger2.info(TAG, "SCAN(mScanListener = null)" + url);
                    }
                    break;
                default:
                    Logger2.info(TAG, "Unhandled state=" + state+" data="+ result);
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a header with no space, drops only this reply.
            Logger2.info(TAG, "Exception in onResult. state="+state +" error="+e.getMessage()+ " data="+result);
        }
    }
}
