/*
 * Specializes AbstractCache for ExtraState values by passing every constructor argument straight
 * to the base class.
 */
package com.fenronor.jedai.core.internal

import android.os.Handler

class ApiKeyCache(
    source: Registration,
    config: ListenerRegistry<in ExtraState>,
    selectingMerger: SelectingMerger,
    handler: Handler
) : AbstractCache<ExtraState>(source, config, selectingMerger, handler)
