/*
 * Builds POI sources from provider configs and merges what they return. configure must run first
 * and replaces the source list. getPois and getVisitPois then block the caller while every source
 * is queried concurrently on the IO dispatcher. Results are concatenated in source order.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent
import com.fenronor.jedai.core.logger.JedAILogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Manages the POI sources built from provider configs and queries them in parallel.
 */
internal class PoiManager(
    private val factory: PoiSourceFactory
) : PoiProvider {

    /**
     * Unset until configure runs, so earlier calls throw; isConfigured reports whether it has been
     * set.
     */
    private lateinit var providers: MutableList<PoiSource>
    private val logger = JedAILogger.getLogger(PoiManager::class.java)

    /**
     * Each source gets its own async job, and a null answer is logged and treated as empty so the
     * others still count; for example, sources returning [a], null and [b, c] yield [a, b, c].
     */
    private suspend fun fetchPois(fetch: (PoiSource) -> List<com.fenronor.jedai.common.poi.Poi>?): List<com.fenronor.jedai.common.poi.Poi> {
        return withContext(Dispatchers.IO) {
            providers.map { provider ->
                provider to async { fetch(provider) }
            }.map { (provider, job) ->
                job.await() ?: run {
                    logger.warning("LOKNHGJNFKJ", provider)
                    emptyList()
                }
            }.flatten()
        }

    }

    /**
     * Returns false when the factory yields no source for the config, which is then skipped.
     */
    private fun addSource(config: PoiProviderConfig): Boolean =
        factory.create(config)?.let { providers.add(it) } ?: false

    /**
     * Only one query runs at a time per manager.
     */
    @Synchronized
    override fun getVisitPois(visitEvent: VisitEvent): List<com.fenronor.jedai.common.poi.Poi> = runBlocking {
        fetchPois { it.getVisitPois(visitEvent) }
    }

    @Synchronized
    override fun getPois(location: Location): List<com.fenronor.jedai.common.poi.Poi> = runBlocking {
        fetchPois { it.getPois(location) }
    }

    override fun start() {
        providers.forEach { it.start() }
    }

    override fun configure(configs: List<PoiProviderConfig>) {
        // A fresh list means reconfiguring discards earlier sources rather than appending to them.
        providers = mutableListOf()
        configs.forEach { addSource(it) }
        logger.info { "Configured ${providers.size} POI sources from $configs" }
    }

    override fun isConfigured(): Boolean {
        return this::providers.isInitialized
    }
}
