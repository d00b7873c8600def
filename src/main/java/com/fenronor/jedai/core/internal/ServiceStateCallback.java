/*
 * Callback that exposes a name and receives ForegroundServiceState updates.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.ForegroundServiceState;

public interface ServiceStateCallback {
    String getName();

    void setState(ForegroundServiceState state);
}
