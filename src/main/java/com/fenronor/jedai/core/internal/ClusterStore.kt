package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.ActivityModel

/** Turns one row of the Activity table into an [ActivityModel]. */
fun interface ClusterStore {
    fun readActivity(cursor: Cursor): ActivityModel
}
