/*
 * Defines control of a foreground service: turning it on or off, reporting whether it is running,
 * and adding or removing ServiceStateCallback listeners, with or without a Context.
 */
package com.fenronor.jedai.core.service;

import android.content.Context;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.ServiceStateCallback;

@Keep
public interface ForegroundServiceManager {
    void setEnabled(Context context, boolean enabled);

    void register(Context context, ServiceStateCallback callback);

    boolean isRunning();

    void unregister(Context context, ServiceStateCallback callback);

    void unregister(ServiceStateCallback callback);
}
