/*
 * Hands the base AlgorithmPoiProvider this instance's logger and text transformer, and when a
 * config is applied, reads it as PoiAlgorithmType1Config for the algorithm settings and as
 * RemoteCacheablePoiConfig to build a remote cache through the factory.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.poi.config.RemoteCacheablePoiConfig
import com.fenronor.jedai.core.logger.JedAILogger

internal class AlgorithmType1PoiProvider(
    private val context: Context,
    private val scopes: ReflectedParcelableFactory,
    private val clientConnector: TextTransformer
) : AlgorithmPoiProvider(
    context,
    scopes,
    clientConnector
) {
    private val logger = JedAILogger.getLogger(AlgorithmType1PoiProvider::class.java)

    override fun getLogger(): JedAILogger {
        return logger
    }

    override fun getTextTransformer(): TextTransformer {
        return clientConnector
    }

    override fun applyConfig(config: PoiProviderConfig) {
        // The config must implement both types: a failed first cast throws before anything
        // changes, while a failed second cast leaves the algorithm settings applied but no remote
        // cache set.
        applyAlgorithmConfig(config as PoiAlgorithmType1Config)
        setRemoteCache(
            scopes.createParcelable(
                context,
                config as RemoteCacheablePoiConfig
            )
        )
    }
}
