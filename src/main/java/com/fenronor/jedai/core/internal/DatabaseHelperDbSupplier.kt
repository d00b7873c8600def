package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper

/**
 * Supplies the database of the given helper.
 */
internal class DatabaseHelperDbSupplier(private val helper: JedAiDatabaseHelper) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return helper.db
    }
}
