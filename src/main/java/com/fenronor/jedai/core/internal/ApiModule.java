package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiInternal;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;

public final class ApiModule {
    final JedAIApiInternal api() {
        return JedAIApiWrapperThreadSafe.getInstance();
    }

    /* Bindings whose types (CollectorRegistry.Holder, ScheduledReportsInventory, LocationObfuscator,
       LastKnownLocationObfuscator) are nowhere in the tree: back in when they are written.
    public final CollectorRegistry.Holder identity(CollectorRegistry.Holder collectorsHolder) {
        return collectorsHolder;
    }

    public final com.fenronor.jedai.core.reporter.IScheduledReportsInventory scheduledReportsInventory(ScheduledReportsInventory inventory) {
        return inventory;
    }

    final LocationObfuscator wrap(LastKnownLocationObfuscator lastKnownLocationObfuscator) {
        return lastKnownLocationObfuscator;
    }
    */
}
