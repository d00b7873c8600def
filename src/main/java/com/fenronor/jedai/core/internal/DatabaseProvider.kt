/*
 * Wraps a database helper as a no-argument function that reads helper.db again on every invoke
 * instead of caching it.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import kotlin.jvm.internal.Lambda

/**
 * Supplies the database of [helper].
 */
internal class DatabaseProvider(private val helper: JedAiDatabaseHelper) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = helper.db
}
