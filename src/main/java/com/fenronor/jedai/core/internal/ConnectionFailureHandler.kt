package com.fenronor.jedai.core.internal

/** The connection-failure handler that [PoiRegistry.bindFailure] binds [OnConnectionFailedListener] to. No caller calls a member of it. */
interface ConnectionFailureHandler
