/*
 * Builds and splits slash-separated path strings, returning a fixed fallback for null or empty
 * input instead of failing.
 */
package com.fenronor.jedai.common

import androidx.annotation.Keep

@Keep
fun appendExtensionToFilePath(path: String?, extension:String):String {
    return when {
        path.isNullOrEmpty() -> ""
        else -> "$path.$extension"
    }
}

@Keep
fun appendSegmentToPath(path: String?, segment: String): String {
    return when {
        // A null or empty path with segment "a" gives "/a", and "dir/" with "a" gives "dir/a" with
        // no doubled slash.
        path.isNullOrEmpty() -> "/" + segment
        path.last() == '/' -> path + segment
        else -> path + "/" + segment
    }
}

fun lastPathComponent(path: String?): String {
    return when {
        path.isNullOrEmpty() -> ""
        else -> path.substringAfterLast('/')
    }
}
