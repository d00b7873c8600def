package com.fenronor.jedai.core.internal

/** Finds the AID record of an activity for an auth type (implemented by UserAidResolver). */
interface AidRecordResolver {
    fun resolve(authType: AuthType, activityId: Long): AidRecord?
}
