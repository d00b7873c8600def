/*
 * Adds the priority to the shared map with a null value unless it is already present.
 */
package com.fenronor.jedai.core.internal

import kotlin.jvm.internal.Lambda

internal class GetVersionLambda(
        private val map: MutableMap<Int, doBestEffortWrite?>
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(priority: Int) {
        map.getOrPut(priority) { null }
    }
}
