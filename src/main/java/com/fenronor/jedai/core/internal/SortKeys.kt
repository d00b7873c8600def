package com.fenronor.jedai.core.internal

/** Builds the three-part sort key EtagComparator compares (part by part, the first part most significant). */
object SortKeys {
    @JvmStatic
    fun keyOf(primary: Long, secondary: Long, tertiary: Long): Key = Key(primary, secondary, tertiary)

    data class Key(val primary: Long, val secondary: Long, val tertiary: Long) : Comparable<Key> {
        override fun compareTo(other: Key): Int =
            compareValuesBy(this, other, Key::primary, Key::secondary, Key::tertiary)
    }
}
