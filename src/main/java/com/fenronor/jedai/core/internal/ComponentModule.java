/*
 * Module methods that build a TripJsonExporter from a Context and expose a ProcessorContext under
 * the ComponentHandle type.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ComponentModule {

    public final TripJsonExporter createTripJsonExporter(Context context) {
        return new TripJsonExporter(context);
    }

    public final ComponentHandle provideComponentHandle(ProcessorContext context) {
        // Returns the same object it receives, seen as a ComponentHandle; no wrapper is made.
        return context;
    }
}
