package com.fenronor.jedai.core.internal

/**
 * The listener registry of the [BoundManifestConsumer]s that [ConnectionCache] keeps (built on the [Dispatcher]
 * like every registry); [ListenerCallback] hands its manifest consumer ([version]) to the [ListenerHolder].
 */
abstract class ListenerSource(dispatcher: Dispatcher) : ListenerRegistry<BoundManifestConsumer>(dispatcher) {
    abstract val version: ManifestConsumer
}
