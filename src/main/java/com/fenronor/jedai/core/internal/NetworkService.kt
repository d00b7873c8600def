package com.fenronor.jedai.core.internal

/** The network service that [PoiRegistry.bindNetwork] binds [NetworkServiceImpl] to. No caller calls a member of it. */
interface NetworkService
