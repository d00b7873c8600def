package com.fenronor.jedai.core.internal

/** The listener type that [ConnectionCache] caches; nothing in the tree calls a member on it. */
interface BoundManifestConsumer
