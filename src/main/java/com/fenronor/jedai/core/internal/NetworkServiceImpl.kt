package com.fenronor.jedai.core.internal

/** The [NetworkService] implementation that [PoiRegistry.bindNetwork] binds. */
class NetworkServiceImpl : NetworkService
