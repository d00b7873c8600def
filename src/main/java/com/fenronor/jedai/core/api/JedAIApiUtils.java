/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.fenronor.jedai.core.api;

public final class JedAIApiUtils {
}
