/*
 * Wraps a sensing task and a collection source behind the TagHolder interface and relays visit
 * events to registered listeners. Calling start registers one internal listener with the sensing
 * task and then starts the task. That listener logs each event and forwards it to every added
 * listener in registration order. Visit lookups and POI edits go to the collection source, and
 * updatePoi reports the edited visit through the same relay.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.SimulatedVisitConfig
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.Visit
import com.fenronor.jedai.core.logger.JedAILogger

internal class VisitTracker(
    private val sensingTask: SensingTask,
    private val collectionSource: CollectionSource,
    time: com.fenronor.jedai.core.common.SystemTime,
    availability: LocationAvailabilityMonitor
) : TagHolder {
    private val logger: JedAILogger = JedAILogger.getLogger(VisitTracker::class.java)
    /**
     * LinkedHashSet keeps dispatch in the order listeners were added and ignores a second add of
     * the same listener.
     */
    private val tagHolders: MutableSet<TagHolder.VisitListener> = LinkedHashSet(3)
    private val visitListener: TagHolder.VisitListener = object : TagHolder.VisitListener {
        override fun onVisitCleared(
            visit: Visit,
            reason: TagHolder.ChangeReason
        ) {
            logger.info(ClearLog(visit, reason))
            for (v in tagHolders) {
                v.onVisitCleared(visit, reason)
            }
        }

        override fun onVisitStarted(
            visit: Visit
        ) {
            logger.info(VisitStartedLog(visit))
            for (v in tagHolders) {
                v.onVisitStarted(visit)
            }
        }

        override fun onVisitUpdated(
            visit: Visit
        ) {
            logger.info(VersionLog(visit))
            for (v in tagHolders) {
                v.onVisitUpdated(visit)
            }
        }
    }

    override fun addListener(listener: TagHolder.VisitListener) {
        tagHolders.add(listener)
    }

    override fun removeListener(listener: TagHolder.VisitListener) {
        tagHolders.remove(listener)
    }

    override fun stop() {
        sensingTask.stop()
    }

    override fun start() {
        // Registering first puts the relay in place before the task begins running.
        sensingTask.register(visitListener)
        sensingTask.start()
    }

    override fun simulate(config: SimulatedVisitConfig): Boolean {
        return sensingTask.simulate(config)
    }

    override fun currentVisit(): Visit? {
        val currentVisit = collectionSource.current()
        // Only a visit without an exit time is still in progress
        return if (currentVisit != null && currentVisit.exitDateTime == 0L) {
            currentVisit
        } else null
    }

    override fun updatePoi(visitId: Long, poi: Poi, verified: Boolean) {
        collectionSource.markPoi(visitId, poi, verified)

        // The visit is read back after marking; if no visit exists for the id, the result is null
        // and no event fires. Otherwise, going through visitListener logs the change and forwards
        // it as cleared with reason UPDATE.
        collectionSource.visitFor(visitId)?.also {
            visitListener.onVisitCleared(it, TagHolder.ChangeReason.UPDATE)
        }
    }

    override fun removePoi(poi: Poi): Boolean {
        return collectionSource.removePoi(poi)
    }

}
