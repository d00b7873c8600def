/*
 * Splits a file path at its last dot into the text after it and the text before it; null input
 * gives null from both methods.
 */
package com.fenronor.jedai.common.files

object FileNameUtils {

    @JvmStatic
    fun getFileExtension(filePath: String?): String? {
        if (filePath == null) return null
        val index = filePath.lastIndexOf('.')
        // For "a.tar.gz" this yields "gz", and a path with no dot yields an empty string.
        var ext = if (index < 0) "" else filePath.substring(index + 1)
        return ext
    }

    @JvmStatic
    fun getFileNameWithoutExtension(filePath: String?): String? {
        if (filePath == null) return null
        var ext = filePath
        var index = filePath.lastIndexOf('.')
        if (index >= 0) {
            ext = filePath.substring(0, index)
        }
        return ext
    }
}
