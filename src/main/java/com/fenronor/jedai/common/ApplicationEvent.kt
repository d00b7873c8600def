/*
 * Names an event and keeps its parameters in four maps by value type: text, float, boolean and
 * Point.
 */
package com.fenronor.jedai.common

import com.fenronor.jedai.common.poi.Point

data class ApplicationEvent(
    val identifier: String
) {
    /**
     * These maps sit outside the constructor, so equals, hashCode and copy see only identifier,
     * and a copy starts with empty maps.
     */
    val textParameters = hashMapOf<String, String>()
    val numericParameters = hashMapOf<String, Float>()
    val booleanParameters = hashMapOf<String, Boolean>()
    val locationParameters = hashMapOf<String, Point>()

    /**
     * Returns the value this name replaced in that type's map, or null.
     */
    fun addParameter(name: String, text: String) = textParameters.put(name, text)
    fun addParameter(name: String, value: Float) = numericParameters.put(name, value)
    fun addParameter(name: String, value: Boolean) = booleanParameters.put(name, value)
    fun addParameter(name: String, location: Point) = locationParameters.put(name, location)

    override fun toString(): String {
        return "ApplicationEvent('$identifier', textParameters=$textParameters, numericParameters=$numericParameters, booleanParameters=$booleanParameters, locationParameters=$locationParameters)"
    }
}
