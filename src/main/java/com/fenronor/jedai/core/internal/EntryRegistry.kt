package com.fenronor.jedai.core.internal

/** Keeps RegistryEntry values by name (InMemoryEntryRegistry keeps them in a map). */
internal interface EntryRegistry {
    fun register(s: String, uid: RegistryEntry)

    fun get(s: String): RegistryEntry?
}
