package com.fenronor.jedai.core.internal

/** An entry kept by an EntryRegistry under a name. */
interface RegistryEntry
