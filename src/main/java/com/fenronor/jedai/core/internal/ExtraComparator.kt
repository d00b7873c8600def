/*
 * Orders Poi objects by their extra value through compareValues, so null extras sort first; any
 * argument that is not a Poi fails the cast.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.Poi
import java.util.Comparator

class ExtraComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as Poi).extra, (o2 as Poi).extra)
    }
}
