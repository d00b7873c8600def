package com.fenronor.jedai.core.internal

import android.os.Handler

class ApiKeyCache(
    source: CacheSource,
    config: CacheConfig,
    selectingMerger: SelectingMerger,
    handler: Handler
) : AbstractCache<ExtraState>(source, config, selectingMerger, handler)
