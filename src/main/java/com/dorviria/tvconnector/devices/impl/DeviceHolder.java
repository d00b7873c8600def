/*
 * Starts device discovery by passing the given listener to the shared ConnectSdkWrapper instance's
 * scan and keeps that listener in a field.
 */
package com.dorviria.tvconnector.devices.impl;

import com.dorviria.tvconnector.devices.MediaDeviceScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import connectsdk.ConnectSdkWrapper;

public class DeviceHolder implements MediaDeviceScanner {
    ScanListener device;

    @Override
    public void scan(ScanListener scanListener) {

        ConnectSdkWrapper.getInstance().startScan(scanListener);
        this.device = scanListener;
    }

}
