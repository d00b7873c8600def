/*
 * Declares an empty interface; implementing it adds no methods to a type.
 */
package com.fenronor.jedai.core.internal;

public interface Marker {
}
