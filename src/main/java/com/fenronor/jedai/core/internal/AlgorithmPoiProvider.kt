package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.core.logger.JedAILogger

/**
 * The base of the algorithm POI providers ([AlgorithmType1PoiProvider]): built with the context, the factory of the
 * remote POI cache and the text transformer; a subclass applies a provider config by keeping its algorithm config
 * ([applyAlgorithmConfig]) and the remote cache built for it ([setRemoteCache]).
 * (Not the [BasePoiProvider] of the store/connector POI sources, which takes no arguments.)
 */
internal abstract class AlgorithmPoiProvider(
    private val context: Context,
    private val remoteCacheFactory: ReflectedParcelableFactory,
    private val textTransformer: TextTransformer
) {
    protected var algorithmConfig: PoiAlgorithmType1Config? = null
        private set

    protected var remoteCache: ReflectedParcelable? = null
        private set

    abstract fun getLogger(): JedAILogger

    abstract fun getTextTransformer(): TextTransformer

    abstract fun applyConfig(config: PoiProviderConfig)

    protected fun applyAlgorithmConfig(config: PoiAlgorithmType1Config) {
        algorithmConfig = config
    }

    protected fun setRemoteCache(cache: ReflectedParcelable) {
        remoteCache = cache
    }
}
