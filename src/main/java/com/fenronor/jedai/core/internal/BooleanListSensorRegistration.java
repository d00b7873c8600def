/*
 * AbstractCache specialised for IntentListener values that passes its four collaborators straight
 * to the superclass constructor and adds no logic.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class BooleanListSensorRegistration extends AbstractCache<IntentListener> {
    protected BooleanListSensorRegistration(IntentReceiverRegistration provider, BluetoothEventDispatcher context, SetUnionMerger executor, Handler handler) {
        super(provider, context, executor, handler);
    }
}
