package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.common.stats.MetricsType
import com.fenronor.jedai.common.stats.Stats

internal class MetricsTypeMapper : Mapper {

    override fun mapFrom(from: Any?): Any =
        when (from as MetricsType) {
            is MetricsType.Integer -> Stats.Type.USER_DEFINED_INTEGER
            is MetricsType.Decimal -> Stats.Type.USER_DEFINED_DECIMAL
            is MetricsType.String -> Stats.Type.USER_DEFINED_STRING
        }
}
