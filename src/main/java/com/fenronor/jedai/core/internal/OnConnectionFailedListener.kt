package com.fenronor.jedai.core.internal

/** The [ConnectionFailureHandler] implementation that [PoiRegistry.bindFailure] binds. */
class OnConnectionFailedListener : ConnectionFailureHandler
