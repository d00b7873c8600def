package com.fenronor.jedai.core.internal

/** The [PoiProcessor] implementation that [PoiRegistry.bindProcessor] binds. */
class PoiProcessorImpl : PoiProcessor
