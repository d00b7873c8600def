package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.core.logger.JedAILogger

/** Builds the POI source for one provider config (PoiManager.configure); null when there is none for it. */
fun interface PoiSourceFactory {
    fun create(config: PoiProviderConfig): PoiSource?
}

/**
 * The SDK's POI sources: the algorithm type 1 source ([AlgorithmType1PoiProvider]) over the remote POI cache and the
 * client connector; the sources of the other algorithm types are not in the build.
 */
internal class AlgorithmPoiSourceFactory(
    private val context: Context,
    private val remoteCacheFactory: ReflectedParcelableFactory,
    private val connector: TextTransformer
) : PoiSourceFactory {
    override fun create(config: PoiProviderConfig): PoiSource? {
        if (config.algorithmType != SmartPoiAlgorithmType.Algorithm_1) {
            JedAILogger.getLogger(PoiSourceFactory::class.java).warning("No POI source for algorithm type ${config.algorithmType}")
            return null
        }
        return AlgorithmType1PoiProvider(context, remoteCacheFactory, connector).apply { applyConfig(config) }
    }
}
