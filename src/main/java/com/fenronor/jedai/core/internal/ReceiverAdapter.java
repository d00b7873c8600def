/*
 * Returns a BatteryReceiverHandler as its BatteryBroadcastReceiver type. It is the same object,
 * not a wrapper.
 */
package com.fenronor.jedai.core.internal;

public final class ReceiverAdapter {
    public final BatteryBroadcastReceiver asReceiver(BatteryReceiverHandler handler) {
        return handler;
    }
}
