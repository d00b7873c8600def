package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper

import lc.b_2
import pc.a_2

class BaseImplementationResultHolder private constructor(private val mJedAiDatabaseHelper: a_2<JedAiDatabaseHelper>) :
    b_2 {

    override fun get(): Any {
        return ApiMethodImpl(mJedAiDatabaseHelper.get())
    }

    companion object {
        @JvmStatic
        fun create(mJedAiDatabaseHelper: a_2<JedAiDatabaseHelper>): BaseImplementationResultHolder {
            return BaseImplementationResultHolder(mJedAiDatabaseHelper)
        }
    }
}
