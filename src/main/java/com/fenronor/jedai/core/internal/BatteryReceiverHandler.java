package com.fenronor.jedai.core.internal;

/**
 * The receiver handler that {@link ReceiverAdapter#asReceiver} hands out as the graph's
 * {@link BatteryBroadcastReceiver}: an implementation of that interface. Nothing in the tree calls more on it.
 */
public abstract class BatteryReceiverHandler implements BatteryBroadcastReceiver {
}
