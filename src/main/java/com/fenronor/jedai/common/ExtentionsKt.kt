/*
 * Android helpers that add the PendingIntent mutability flag needed from API 31, walk Cursor rows
 * through a transform, and guard a block on two non-null values.
 */
package com.fenronor.jedai.common

import android.app.PendingIntent
import android.database.Cursor
import android.os.Build

private val isSDKFromS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

private fun getFlagOfMutability(mutable: Boolean) = when {
    mutable -> PendingIntent.FLAG_MUTABLE
    else -> PendingIntent.FLAG_IMMUTABLE
}

@JvmOverloads
fun getPendingIntentFlags(flags: Int, mutable: Boolean = true): Int {
    return when {
        // Before S the flags come back unchanged; from S exactly one mutability flag is added.
        isSDKFromS -> flags or getFlagOfMutability(mutable)
        else -> flags
    }
}

/**
 * Reads from the cursor's current position onward, so only rows after that position are mapped.
 */
fun <T> Cursor.map(transform: (cursor: Cursor) -> T): List<T> {
    return mutableListOf<T>().also {
        while (moveToNext()) {
            it.add(transform(this))
        }
    }
}

fun Cursor.iterate(transform: (cursor: Cursor) -> Unit) {
    while (moveToNext()) {
        transform(this)
    }
}

/**
 * Rewinds to the first row whatever the current position; an empty cursor returns null.
 */
fun <T> Cursor.takeFirst(transform: (cursor: Cursor) -> T) =
    when (moveToFirst()) {
        true -> transform(this)
        else -> null
    }

inline fun <T, D, R> notNull(
    data: T?,
    data2: D?,
    onNotNullDo: (T, D) -> R
): R? = when {
    data != null && data2 != null -> data.let { onNotNullDo(it, data2) }
    else -> null
}
