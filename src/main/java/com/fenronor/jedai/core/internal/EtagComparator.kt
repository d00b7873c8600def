/*
 * Orders two items by comparing composite sort keys built from each item's primary, secondary and
 * tertiary keys.
 */
package com.fenronor.jedai.core.internal

import java.util.Comparator

class EtagComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast to GoogleApi, so passing any other type throws
        // ClassCastException.
        val api = o1 as GoogleApi
        val key = SortKeys.keyOf(
            api.primaryKey(), api.secondaryKey(),
            api.tertiaryKey()
        )
        val otherApi = o2 as GoogleApi
        return compareValues(
            key,
            SortKeys.keyOf(
                otherApi.primaryKey(), otherApi.secondaryKey(),
                otherApi.tertiaryKey()
            )
        )
    }
}
