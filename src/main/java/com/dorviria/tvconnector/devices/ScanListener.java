/*
 * Receives each found device and the end of a scan.
 */
package com.dorviria.tvconnector.devices;

public interface ScanListener {
    void onDeviceFound(final MediaDevice found);
    void onScanFinished();
}
