/*
 * Finds the AidRecord for an activity id by querying through the database helper, picking a path
 * by auth type. For CONVERTED, the record that was found is also passed through
 * helperImpl.convert. Every other type returns the record just as the query gave it.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper

class UserAidResolver(
    private val databaseHelper: JedAiDatabaseHelper,
    private val helperImpl: JedAiDatabaseHelperImpl
) : AidRecordResolver {

    override fun resolve(authType: AuthType, activityId: Long): AidRecord? =
        if (authType == AuthType.CONVERTED) {
            queryFromImpl(activityId, authType)
        } else {
            queryFromHelper(activityId, authType)
        }

    private fun queryFromHelper(activityId: Long, authType: AuthType) =
        AidQueries.query(databaseHelper, activityId, authType)

    private fun queryFromImpl(activityId: Long, authType: AuthType) =
        AidQueries.query(databaseHelper, activityId, authType)?.let {
            helperImpl.convert(it)
        }
}
