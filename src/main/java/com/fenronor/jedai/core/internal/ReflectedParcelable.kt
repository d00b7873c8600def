package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.config.RemoteCacheablePoiConfig
import com.fenronor.jedai.core.common.SystemTime

/**
 * What [ReflectedParcelableFactory.createParcelable] builds for a remote-cacheable POI config: it keeps the
 * context, the time source and the config it was built with. No caller reads a member of it yet.
 */
internal class ReflectedParcelable(
    private val context: Context,
    private val time: SystemTime,
    private val config: RemoteCacheablePoiConfig
)
