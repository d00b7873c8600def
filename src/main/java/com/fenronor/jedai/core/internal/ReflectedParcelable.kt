package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.config.RemoteCacheablePoiConfig
import com.fenronor.jedai.core.common.SystemTime

/**
 * The remote POI cache [ReflectedParcelableFactory.createParcelable] builds for a remote-cacheable POI config: the
 * [PoiStore] of an algorithm POI provider, the POIs fetched kept by geohash cell of the config's precision.
 */
internal class ReflectedParcelable(
    private val context: Context,
    private val time: SystemTime,
    private val config: RemoteCacheablePoiConfig
) : PoiStore by GeoHashPoiStore(config.geoHashPrecision)
