/*
 * Dagger factory that builds a new ApiMethodImpl from the database helper provider each time get
 * is called; the private constructor leaves create as the only way to obtain one.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper

import dagger.internal.Factory
import javax.inject.Provider

class BaseImplementationResultHolder private constructor(private val mJedAiDatabaseHelper: Provider<JedAiDatabaseHelper>) :
    Factory<Any> {

    override fun get(): Any {
        return ApiMethodImpl(mJedAiDatabaseHelper.get())
    }

    companion object {
        @JvmStatic
        fun create(mJedAiDatabaseHelper: Provider<JedAiDatabaseHelper>): BaseImplementationResultHolder {
            return BaseImplementationResultHolder(mJedAiDatabaseHelper)
        }
    }
}
