/*
 * Subscribes to visit events while started and, for each event, finds a point of interest on the
 * given dispatcher, then posts an update that ties that POI to the visit id. start registers the
 * single stored listener with the receiver, and stop unregisters that same object. Config changes
 * pass straight to the finder.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.EventConfig
import com.fenronor.jedai.common.JedAIEvent
import com.fenronor.jedai.common.JedAIEventListener
import com.fenronor.jedai.common.poi.JedAITypesToJedAICategoriesMapping
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VisitPoiListener(
    private val receiver: BatteryBroadcastReceiver,
    private val poiFinder: VisitPoiFinder,
    private val configProvider: TagHolder,
    private val settingsBuilder: ClientSettings,
    private val scopeProvider: CoroutineDispatcher
) : PoiListener {

    private companion object {
        // Looks up the POI of a visit and, if one is found, hands it on through the executor.
        private fun handleEvent(listener: VisitPoiListener, event: JedAIEvent) {
            CoroutineScope(listener.scopeProvider).launch {
                // Every delivered event is assumed to be a VisitEvent, and any other type fails
                // this cast inside the coroutine.
                val visitEvent = event as VisitEvent
                // With no POI found, the coroutine ends and posts no update.
                val poi = listener.poiFinder.findPoi(visitEvent) ?: return@launch
                listener.settingsBuilder.postRunnable({
                    listener.configProvider.updatePoi(
                        visitEvent.visitId,
                        poi,
                        false
                    )
                }, false)
            }
        }
    }

    private val listedCategoryNames = HashSet<String>()

    /**
     * The supported categories are the keys of the type-to-category map.
     */
    override fun categories(): Set<String> =
        JedAITypesToJedAICategoriesMapping.JEDAI_TYPE_TO_JEDAI_CATEGORY.keys
    override fun updateConfigs(configs: List<PoiProviderConfig>) {
        poiFinder.updateConfigs(configs)
    }
    override fun start() {
        val config = EventConfig.Builder()
            .apply { onEventTypes(3L) }
            .build()
        receiver.dispatch(eventListener, config)
    }
    override fun stop() {
        receiver.unregister(eventListener)
    }
    /**
     * One listener object is kept so that stop removes exactly what start registered.
     */
    private val eventListener = JedAIEventListener { handleEvent(this, it) }
}
