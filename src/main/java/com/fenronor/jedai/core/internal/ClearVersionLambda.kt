/*
 * Records the priority as a key in the shared map with a null value if it is missing.
 */
package com.fenronor.jedai.core.internal

import kotlin.jvm.internal.Lambda

internal class ClearVersionLambda(
        private val map: MutableMap<Int, doBestEffortWrite?>
): (Int) -> Unit, Lambda<Unit>(1) {
    override fun invoke(priority: Int) {
        map.getOrPut(priority) { null }
    }
}
