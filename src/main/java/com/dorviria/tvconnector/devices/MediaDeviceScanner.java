/*
 * Contract for one scanner that reports devices to a ScanListener.
 */
package com.dorviria.tvconnector.devices;

public interface MediaDeviceScanner {
    void scan(ScanListener listener);
}
