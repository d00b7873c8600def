/*
 * Contract for keys that decide whether another key matches them.
 */
package com.fenronor.jedai.core.internal;

public interface Matchable {
   boolean matches(Matchable other);
}
