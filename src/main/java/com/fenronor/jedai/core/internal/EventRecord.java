package com.fenronor.jedai.core.internal;

/**
 * A stored record of an SDK event, as the event receiver dispatches it with its location
 * ({@link BatteryBroadcastReceiver#dispatch(EventRecord, android.location.Location, String, boolean)}) and as
 * EventRecordForwarder hands lists of them on. No caller reads a member of it yet.
 */
public interface EventRecord {
}
