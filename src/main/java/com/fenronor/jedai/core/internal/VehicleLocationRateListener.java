/*
 * Callback that receives one flag, shouldRunFast, whenever the rate changes.
 */
package com.fenronor.jedai.core.internal;

public interface VehicleLocationRateListener {

    void onRateChanged(boolean shouldRunFast);
}
