package com.fenronor.jedai.core.internal

/** The POI processor that [PoiRegistry.bindProcessor] binds [PoiProcessorImpl] to. No caller calls a member of it. */
interface PoiProcessor
