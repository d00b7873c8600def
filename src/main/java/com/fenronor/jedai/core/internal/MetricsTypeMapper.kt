/*
 * Maps each MetricsType kind to the matching user-defined Stats.Type. The when has no else branch,
 * so a new MetricsType subtype will not compile until it is mapped here.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.common.stats.MetricsType
import com.fenronor.jedai.common.stats.Stats

internal class MetricsTypeMapper : Mapper<MetricsType, Stats.Type> {

    override fun mapFrom(from: MetricsType): Stats.Type =
        when (from) {
            is MetricsType.Integer -> Stats.Type.USER_DEFINED_INTEGER
            is MetricsType.Decimal -> Stats.Type.USER_DEFINED_DECIMAL
            is MetricsType.String -> Stats.Type.USER_DEFINED_STRING
        }
}
