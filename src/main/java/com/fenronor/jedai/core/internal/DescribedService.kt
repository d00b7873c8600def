package com.fenronor.jedai.core.internal

/**
 * A service built over a [ServiceDescriptor] (the personal-POI finder of algorithm type 3); subclassed by
 * [ServiceIdentifier], which hands its descriptor up.
 */
open class DescribedService(protected val descriptor: ServiceDescriptor)
