/*
 * Holds a latitude, longitude and altitude that cannot change after construction, with value
 * equality over all three. equals compares the three doubles field by field, and hashCode folds
 * the same fields in the same order. The companion's decoder builds text from a shared character
 * table under ShiftDecodeState's lock, applying up to four steps in a fixed order: unfold, rotate,
 * reverse, shift.
 */
package com.fenronor.jedai.core.internal

internal class GeoCoordinate(private val latitude: Double, private val longitude: Double, private val altitude: Double) {
    fun altitude(): Double {
        return altitude
    }
    fun latitude(): Double
    {
        return latitude
    }

    fun longitude(): Double {
        return longitude
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Identical references
        if (other !is GeoCoordinate) return false // Check class first
        // Now compare fields
        return latitude == other.latitude &&
                longitude == other.longitude &&
                altitude == other.altitude
    }

    override fun hashCode(): Int {
        // Combine hash codes of all fields
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // Multiplying by 31 before each addition makes field order matter, so swapping latitude
        // and longitude usually changes the hash.
        result = 31 * result + altitude.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(decodeString(intArrayOf(), "", true).intern()).append(latitude)
            .append(decodeString(intArrayOf(), "", true).intern()).append(longitude)
            .append(decodeString(intArrayOf(), "", true).intern()).append(altitude)
            .append(')').toString()
    }

    companion object {
        private val chars: CharArray = CharArray(0)

        // Decodes an obfuscated string: unfolds bit flags, rotates, optionally reverses and shifts the characters
        private fun decodeString(params: IntArray, s: String?, reverse: Boolean): String {
            val bytes = s?.toByteArray(charset(""))
            synchronized(ShiftDecodeState.lock) {
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var result = CharArray(length)
                // params holds start, length, shift and rotation in that order; length characters
                // are copied from chars beginning at start.
                System.arraycopy(chars, start, result, 0, length)
                if (bytes != null) {
                    val unfolded = CharArray(length)
                    // The loop index lives on ShiftDecodeState rather than in a local, which is
                    // why every loop here must stay inside the lock.
                    ShiftDecodeState.index = 0
                    var previous = '\u0000'
                    while (ShiftDecodeState.index < length) {
                        val index = ShiftDecodeState.index
                        // Each output is twice the table char plus the byte bit, minus the
                        // previous output. For example, a char of 3 with byte 1 after a previous 0
                        // gives 7, and a following char of 5 with byte 0 gives 10 - 7 = 3.
                        if (bytes[index].toInt() == 1) {
                            unfolded[index] = ((result[index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unfolded[index] = ((result[index].code shl 1) - previous.code).toChar()
                        }
                        previous = unfolded[index]
                        ShiftDecodeState.index = index + 1
                    }
                    result = unfolded
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // This rotates left by rotation. With length 5 and rotation 2, tail is 3: the
                    // first two chars move to positions 3 and 4, and the other three move to 0
                    // through 2.
                    val tail = length - rotation
                    System.arraycopy(copy, 0, result, tail, rotation)
                    System.arraycopy(copy, rotation, result, 0, tail)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftDecodeState.index = 0
                    while (ShiftDecodeState.index < length) {
                        val index = ShiftDecodeState.index
                        reversed[index] = result[length - index - 1]
                        ShiftDecodeState.index = index + 1
                    }
                    result = reversed
                }
                // The shift is subtracted from every character only when positive; zero or a
                // negative value leaves them unchanged.
                if (shift > 0) {
                    ShiftDecodeState.index = 0
                    while (ShiftDecodeState.index < length) {
                        val index = ShiftDecodeState.index
                        result[index] = (result[index].code - params[2]).toChar()
                        ShiftDecodeState.index = index + 1
                    }
                }
                return String(result)
            }
        }
    }
}
