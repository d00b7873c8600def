/*
 * Keeps registry entries in an insertion-ordered in-memory map keyed by string.
 */
package com.fenronor.jedai.core.internal

import java.util.LinkedHashMap

internal class InMemoryEntryRegistry : EntryRegistry {
    private val entries: MutableMap<String, RegistryEntry> =
        LinkedHashMap<String, RegistryEntry>()

    override fun register(s: String, uid: RegistryEntry) {
        // Registering an existing key replaces its earlier entry.
        entries[s] = uid
    }

    override fun get(s: String): RegistryEntry? {
        // Unknown keys yield null.
        return entries[s]
    }
}
