package com.fenronor.jedai.core.internal

/** A work task; its Manifest is labelled by ManifestLabel as "name:index,value". */
interface WorkTask {
    interface Manifest {
        fun name(): String
        fun index(): Int
        fun value(): Any?
    }
}
