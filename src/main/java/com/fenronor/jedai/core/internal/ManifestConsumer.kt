package com.fenronor.jedai.core.internal

/**
 * A consumer of manifest changes that a [ListenerHolder] is handed (`setVersion(consumer)`, called by
 * ListenerCallback with its source's consumer). Written from its callers: none in the build calls a member yet
 * (RegisterListenerMethod, outside the build, calls `onChange(ListenerEvent)`, a type the tree lacks).
 */
interface ManifestConsumer
